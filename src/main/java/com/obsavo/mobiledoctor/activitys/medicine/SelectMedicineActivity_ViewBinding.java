/*
 * ButterKnife binding for SelectMedicineActivity: the constructor looks up each required view in
 * source by id, casts it to the field's type and stores it on the target, and unbind sets those
 * fields back to null. findRequiredViewAsType throws when an id is missing, naming the field in
 * its message, so every id listed here must exist in the inflated layout.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;

public class SelectMedicineActivity_ViewBinding<T extends SelectMedicineActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectMedicineActivity_ViewBinding(T target, View source) {
    // Kept so that unbind later clears the same activity's fields.
    this.target = target;

    target.selectedDistrictTv = Utils.findRequiredViewAsType(source, R.id.selectedDistrictTv, "field 'selectedDistrictTv'", TextView.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.topRl, "field 'topRl'", RelativeLayout.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.titleLl, "field 'titleLl'", LinearLayout.class);
    target.searchRl = Utils.findRequiredViewAsType(source, R.id.searchRl, "field 'searchRl'", RelativeLayout.class);
    target.bgTv = Utils.findRequiredViewAsType(source, R.id.bgTv, "field 'bgTv'", TextView.class);
    target.searchplaceholdercontent = Utils.findRequiredViewAsType(source, R.id.search_placeholder_content, "field 'searchplaceholdercontent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectedDistrictTv = null;
    target.topRl = null;
    target.dialog = null;
    target.btnBack = null;
    target.searchEt = null;
    target.searchTv = null;
    target.titleLl = null;
    target.searchRl = null;
    target.bgTv = null;
    target.searchplaceholdercontent = null;

    // Clearing the reference marks this binding as used up and releases the activity.
    this.target = null;
  }
}
