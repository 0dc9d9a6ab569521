/*
 * Binds the llLayout, submitTv and phoneBtnSwitch fields of SelectMarkActivity to views found by
 * id under the given root. Each lookup is required and checked against the field's type. unbind
 * nulls those fields and drops the target; calling it a second time throws IllegalStateException.
 */
package com.obsavo.mobiledoctor.activitys.club;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;

public class SelectMarkActivity_ViewBinding<T extends SelectMarkActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SelectMarkActivity_ViewBinding(T target, View source) {
        this.target = target;

        // A missing view or a wrong view type fails here in the constructor, so a layout without
        // these ids cannot be bound.
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'llLayout'", LinearLayout.class);
        target.submitTv = Utils.findRequiredViewAsType(source, R.id.submitTv, "field 'submitTv'", TextView.class);
        target.phoneBtnSwitch = Utils.findRequiredViewAsType(source, R.id.phone_btnSwitch, "field 'phoneBtnSwitch'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llLayout = null;
        target.submitTv = null;
        target.phoneBtnSwitch = null;

        this.target = null;
    }
}
