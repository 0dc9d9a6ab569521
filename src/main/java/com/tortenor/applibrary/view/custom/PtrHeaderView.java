/*
 * A fixed-height, centred text header for a pull-to-refresh frame whose callbacks only swap its
 * text: the pull prompt at rest and after a refresh, the release prompt while the pull is past the
 * threshold, and the refreshing text while a refresh runs.
 */
package com.tortenor.applibrary.view.custom;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.tortenor.applibrary.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;

/**
 * The header above a pull-to-refresh list: tells whether letting go refreshes, and that it does.
 */
public class PtrHeaderView extends TextView implements PtrUIHandler {

    public PtrHeaderView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 56 dp turned into pixels; on a density of 2.0 the header is 112 px tall, and the cast
        // truncates any fraction.
        int height = (int) (56 * context.getResources().getDisplayMetrics().density);
        setHeight(height);
        setText(R.string.ptr_pull_down);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean overThreshold) {
        // Called on every position change, so the text returns to the pull prompt if the finger
        // goes back under the threshold.
        setText(overThreshold ? R.string.ptr_release : R.string.ptr_pull_down);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        setText(R.string.ptr_refreshing);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        setText(R.string.ptr_pull_down);
    }
}
