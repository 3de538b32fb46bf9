/*
 * Practice screen for a list of songs: it shows one item's title and lyrics-style text, plays its
 * audio, and marks it as learned. The list and starting index come from the launching intent, and
 * currentIndex selects the item shown. A play toggle keeps isPlaying in step with the icon and
 * AudioPlayer. Moving to the next item stops the audio and calls initView again. Learned state is
 * stored in preferences per item id.
 */
package com.midaza.shortvideo.greathit.activity

import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.midaza.shortvideo.greathit.R
import com.midaza.shortvideo.greathit.VideoBean
import com.midaza.shortvideo.greathit.databinding.ActivityPractiseBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.AudioPlayer
import unnamed.ImageLoader
import unnamed.PrefsHelper

/**
 * 文件描述：答题页面
 *
 */
class PractiseAct : AbstractActivity<ActivityPractiseBinding>() {

    /**
     * Filled from the "bean" extra in getViewBinding; it replaces this empty list.
     */
    var videoList = ArrayList<VideoBean>()

    /**
     * Index into videoList of the item on screen; it starts at the "position" extra, or 0 when
     * that extra is absent.
     */
    var currentIndex = 0

    /**
     * True only between a play tap and a stop, the next-item action or the completion callback.
     */
    var isPlaying = false

    /**
     * Reads the extras here so that videoList and currentIndex are set before the binding is
     * returned.
     */
    override fun getViewBinding(inflater: LayoutInflater): ActivityPractiseBinding {
        if (intent != null) {
            videoList = intent.getSerializableExtra("bean") as ArrayList<VideoBean>
            currentIndex = intent.getIntExtra("position", 0)
        }
        return ActivityPractiseBinding.inflate(inflater)
    }

    override fun initView() {
        // Makes the song text scroll inside its TextView when it is longer than the view.
        mVB.tvSongValue.movementMethod = ScrollingMovementMethod.getInstance()
        mVB.tvTitle.text = videoList[currentIndex].title
        mVB.tvSongValue.text = videoList[currentIndex].songValue

        // Learned state is keyed by the item id, so the same song shows as done wherever it
        // appears in a list.
        if (PrefsHelper.getBoolean("key_is_learn_song" + videoList[currentIndex].id, false)) {
            mVB.tvLearned.text = "已完成"
            mVB.tvLearned.setBackgroundResource(R.drawable.shape_e7d8ff_crn28)
        } else {
            mVB.tvLearned.text = "已学会"
            mVB.tvLearned.setBackgroundResource(R.drawable.shape_b284fc_crn28)
        }

        // Initial icon; the same image is restored whenever playback stops or finishes.
        ImageLoader.with(this@PractiseAct)
            .load("https://assets.example/web_static_assets/androidApp/150347/WinningCheckrc-upload-1708913959226-12/img_cd_pause.webp")
            .into(mVB.ivPlay)
    }

    override fun initListener() {

        // Each tap flips between starting playback of the current item's sourceUrl and stopping
        // and releasing the player.
        mVB.ivPlay.setOnClickListener {
            if (isPlaying) {
                isPlaying = false
                ImageLoader.with(this@PractiseAct)
                    .load("https://assets.example/web_static_assets/androidApp/150347/WinningCheckrc-upload-1708913959226-12/img_cd_pause.webp")
                    .into(mVB.ivPlay)
                AudioPlayer.stop()
                AudioPlayer.release()

            } else {
                isPlaying = true
                ImageLoader.with(this@PractiseAct)
                    .load("https://assets.example/web_static_assets/androidApp/150347/WinningCheckrc-upload-1708913959226-15/img_cd_play.webp")
                    .into(mVB.ivPlay)
                // The callback runs when playback ends; it restores the idle icon, clears
                // isPlaying and releases the player so the next tap starts fresh.
                AudioPlayer.play(videoList[currentIndex].sourceUrl,
                    { mp ->
                        ImageLoader.with(this@PractiseAct)
                            .load("https://assets.example/web_static_assets/androidApp/150347/WinningCheckrc-upload-1708913959226-12/img_cd_pause.webp")
                            .into(mVB.ivPlay)
                        isPlaying = false
                        AudioPlayer.release()
                    }, true)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        mVB.tvNext.setOnClickListener {
            // For example, with 5 items and currentIndex 4 the condition fails and only the toast
            // appears.
            if (currentIndex < videoList.size - 1) {
                //播放和按钮初始状态复原
                AudioPlayer.stop()
                AudioPlayer.release()
                isPlaying = false
                currentIndex++
                ImageLoader.with(this@PractiseAct)
                    .load("https://assets.example/web_static_assets/androidApp/150347/WinningCheckrc-upload-1708913959226-12/img_cd_pause.webp")
                    .into(mVB.ivPlay)
                // Re-runs initView so the title, text, learned button and icon reflect the new
                // index.
                initView()
            } else {
                ToastUtils.showShort("当前已是最大练习题数")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        mVB.tvLearned.setOnClickListener {
            // The flag is checked first, so the shared answer counter rises at most once per song
            // id.
            if (PrefsHelper.getBoolean("key_is_learn_song" + videoList[currentIndex].id, false)){
               ToastUtils.showShort("您已学会该歌曲")
            }else{
                // Counts items marked learned across all sessions, then sets this item's flag and
                // closes the screen.
                val answerNum = PrefsHelper.getInt("key_greathit_practise_answer_num", 0)
                PrefsHelper.putInt("key_greathit_practise_answer_num", answerNum+1)
                PrefsHelper.putBoolean("key_is_learn_song" + videoList[currentIndex].id, true)
                finish()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        mVB.ivBack.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Stops and releases the player so audio does not continue after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        AudioPlayer.stop()
        AudioPlayer.release()
    }
}
