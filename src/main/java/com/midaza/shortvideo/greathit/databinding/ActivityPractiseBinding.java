// Generated form of the view binding for res/layout/activity_practise.xml, as Android's build writes it.
package com.midaza.shortvideo.greathit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.midaza.shortvideo.greathit.R;

/**
 * Holds the practise page's root LinearLayout and six child views. Each is found once in bind, so
 * callers read fields instead of searching the view tree again.
 */
public final class ActivityPractiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvLearned;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSongValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, called directly or through inflate.
   */
  private ActivityPractiseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivPlay, @NonNull TextView tvLearned, @NonNull TextView tvNext,
      @NonNull TextView tvSongValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.tvLearned = tvLearned;
    this.tvNext = tvNext;
    this.tvSongValue = tvSongValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPractiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller has to put it on screen itself.
    return bind(inflater.inflate(R.layout.activity_practise, null, false));
  }

  @NonNull
  public static ActivityPractiseBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or the cast throws. Each child is looked up by its id under
    // that root, in the constructor's argument order.
    return new ActivityPractiseBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_back), rootView.findViewById(R.id.iv_play),
        rootView.findViewById(R.id.tv_learned), rootView.findViewById(R.id.tv_next),
        rootView.findViewById(R.id.tv_song_value), rootView.findViewById(R.id.tv_title));
  }
}
