// Stand-in for the outside base activity, which can't be had: it inflates the page's view binding,
// shows it, then lets the page set up its views and listeners.
package com.blizzard.tool.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

public abstract class AbstractActivity<VB extends ViewBinding> extends Activity {

    protected VB mVB;

    protected abstract VB getViewBinding(LayoutInflater inflater);

    protected abstract void initView();

    protected abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVB = getViewBinding(getLayoutInflater());
        setContentView(mVB.getRoot());
        initView();
        initListener();
    }
}
