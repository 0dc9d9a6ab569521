/*
 * Stand-in for the load-more handler of the pull-to-refresh library (see PtrFrameLayout): a pull
 * up starts when the content cannot scroll further down, and ends in onLoadMoreBegin.
 */
package in.srain.cube.views.ptr;

import android.view.View;

public abstract class PtrDefaultHandler2 extends PtrDefaultHandler {

    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        return !content.canScrollVertically(1);
    }

    public abstract void onLoadMoreBegin(PtrFrameLayout frame);
}
