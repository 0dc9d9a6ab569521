/*
 * Wraps its first child and turns a vertical drag past the child's edge into a refresh or
 * load-more request. onInterceptTouchEvent takes the gesture once it moves beyond the touch slop
 * in a direction the child cannot scroll. onTouchEvent then shifts the child by half the finger's
 * travel. A release past the threshold calls the listener and marks the layout busy. While busy,
 * no new pull is intercepted until refreshFinish, loadmoreFinish or a cancel resets it.
 */
package com.obsavo.frame.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds one scrolling view: pulled down at its top it asks for a refresh, pulled up at its end it
 * asks for more; refreshFinish / loadmoreFinish put it back.
 */
public class PullToRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private final int touchSlop;
    private final float threshold;
    private OnRefreshListener listener;
    private float downY;
    private float offset;
    private boolean busy;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Sixty dp in pixels; with the half-speed drag, the finger must travel twice that.
        // Example: at density 2 the threshold is 120 px, reached after 240 px of finger travel.
        threshold = 60 * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    private View content() {
        return getChildAt(0);
    }

    /**
     * A Pullable child decides for itself. Any other child can be pulled down only when it cannot
     * scroll further up, and pulled up only when it cannot scroll further down.
     */
    private boolean canPull(float dy) {
        View content = content();
        if (content instanceof Pullable) {
            return dy > 0 ? ((Pullable) content).canPullDown() : ((Pullable) content).canPullUp();
        }
        return content != null && !content.canScrollVertically(dy > 0 ? -1 : 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The down position is recorded here even though the gesture is not taken yet, because
            // every later move is measured from it.
            downY = ev.getY();
            return false;
        }
        float dy = ev.getY() - downY;
        return !busy && ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(dy) > touchSlop && canPull(dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = (ev.getY() - downY) / 2;
                content().setTranslationY(offset);
                return true;
            case MotionEvent.ACTION_UP:
                if (listener != null && Math.abs(offset) >= threshold) {
                    busy = true;
                    if (offset > 0) {
                        listener.onRefresh(this);
                    } else {
                        listener.onLoadMore(this);
                    }
                } else {
                    reset();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                reset();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void reset() {
        busy = false;
        offset = 0;
        if (content() != null) {
            content().setTranslationY(0);
        }
    }

    /** Ends a refresh (state 0: done). */
    public void refreshFinish(int refreshResult) {
        reset();
    }

    /** Ends a load-more (state 0: done). */
    public void loadmoreFinish(int refreshResult) {
        reset();
    }
}
