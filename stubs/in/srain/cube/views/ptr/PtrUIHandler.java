/*
 * Stand-in for the pull-to-refresh library's PtrUIHandler (see PtrFrameLayout): what a header
 * view hears of the pull.
 */
package in.srain.cube.views.ptr;

public interface PtrUIHandler {

    /** While the list is pulled: overThreshold tells whether letting go now refreshes. */
    void onUIPositionChange(PtrFrameLayout frame, boolean overThreshold);

    void onUIRefreshBegin(PtrFrameLayout frame);

    void onUIRefreshComplete(PtrFrameLayout frame);
}
