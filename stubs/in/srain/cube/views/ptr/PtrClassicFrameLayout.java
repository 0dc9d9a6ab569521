/*
 * Stand-in for the pull-to-refresh library's PtrClassicFrameLayout (see PtrFrameLayout): the
 * screens give it their own header view.
 */
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;

public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
