/*
 * Finds NewUserMedicineManageListActivity's list and empty-state container inside a root view, and
 * clears both on unbind.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;

public class NewUserMedicineManageListActivity_ViewBinding<T extends NewUserMedicineManageListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public NewUserMedicineManageListActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.medicineList = Utils.findRequiredViewAsType(source, R.id.madicine_list, "field 'medicineList'", ListView.class);
        // Uses findRequiredView without a type because mEmptyContainer is a plain View; the call
        // still throws if the id is absent.
        target.mEmptyContainer = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyContainer'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;;
        // A second unbind throws, because the first call has already set target to null.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.medicineList = null;
            target.mEmptyContainer = null;
            this.target = null;
        }
    }
}
