/*
 * Stand-in for the pull-to-refresh library's PtrHandler (see PtrFrameLayout).
 */
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler {

    /** Whether a pull down may start now, e.g. only when the list is at its top. */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
