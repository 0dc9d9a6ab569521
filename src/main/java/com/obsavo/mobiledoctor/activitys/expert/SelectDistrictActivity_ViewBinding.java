/*
 * Looks up six views by id in the source view, casts each to its declared type, and assigns it to
 * the matching @BindView field of the target activity; unbind nulls those fields and the target,
 * so a second call is rejected.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;

public class SelectDistrictActivity_ViewBinding<T extends SelectDistrictActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SelectDistrictActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type,
        // quoting the field description in the message.
        target.selectedDistrictTv = Utils.findRequiredViewAsType(source, R.id.selectedDistrictTv, "field 'selectedDistrictTv'", TextView.class);
        target.positionImgTextTv = Utils.findRequiredViewAsType(source, R.id.positionImgTextTv, "field 'positionImgTextTv'", TextView.class);
        target.topRl = Utils.findRequiredViewAsType(source, R.id.topRl, "field 'topRl'", RelativeLayout.class);
        target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
        target.listViewOne = Utils.findRequiredViewAsType(source, R.id.listViewOne, "field 'listViewOne'", ListView.class);
        target.listViewTwo = Utils.findRequiredViewAsType(source, R.id.listViewTwo, "field 'listViewTwo'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after a previous unbind, so unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.selectedDistrictTv = null;
        target.positionImgTextTv = null;
        target.topRl = null;
        target.line1 = null;
        target.listViewOne = null;
        target.listViewTwo = null;

        // Clearing target is what marks this binding as used up.
        this.target = null;
    }
}
