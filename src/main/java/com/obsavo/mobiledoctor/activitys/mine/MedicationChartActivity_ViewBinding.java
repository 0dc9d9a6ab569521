/*
 * Binds MedicationChartActivity's tab layout, view pager, empty view and tab container to their
 * views by id when constructed, and clears those four fields on unbind. The constructor must run
 * on the UI thread against a view tree that holds all four ids. Each lookup is required and fails
 * on a missing id or a wrong view type.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortenor.applibrary.view.custom.EmptyView;
import com.obsavo.mobiledoctor.R;

public class MedicationChartActivity_ViewBinding<T extends MedicationChartActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MedicationChartActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.medicationTabLayout = Utils.findRequiredViewAsType(source, R.id.medication_tab_layout, "field 'medicationTabLayout'", TabLayout.class);
        target.idMedicationViewpager = Utils.findRequiredViewAsType(source, R.id.id_medication_viewpager, "field 'idMedicationViewpager'", ViewPager.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind works only once: a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to these views.
        target.medicationTabLayout = null;
        target.idMedicationViewpager = null;
        target.emptyView = null;
        target.tabView = null;
    }
}
