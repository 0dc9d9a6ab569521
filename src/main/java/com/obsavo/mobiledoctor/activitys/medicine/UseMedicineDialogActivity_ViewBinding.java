/*
 * Copies the views of the medicine-use dialog into the matching fields of a
 * UseMedicineDialogActivity, and clears those fields again later. The constructor assigns each
 * view by id from the given root. unbind nulls the same fields and then drops its target, so a
 * second unbind throws.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortenor.applibrary.view.wheel.WheelView;
import com.obsavo.mobiledoctor.R;

/**
 * The type parameter lets this binding fill a subclass, because it only writes fields that
 * UseMedicineDialogActivity declares.
 */
public class UseMedicineDialogActivity_ViewBinding<T extends UseMedicineDialogActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind, and is null afterwards, which marks the
   * binding as spent.
   */
  protected T target;

  @UiThread
  public UseMedicineDialogActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, makes ButterKnife throw
    // with the quoted field name in the message.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.topRl, "field 'topRl'", RelativeLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.doseTv = Utils.findRequiredViewAsType(source, R.id.doseTv, "field 'doseTv'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.timeValueTipsTv = Utils.findRequiredViewAsType(source, R.id.timeValueTipsTv, "field 'timeValueTipsTv'", TextView.class);
    target.timeValueTv = Utils.findRequiredViewAsType(source, R.id.timeValueTv, "field 'timeValueTv'", TextView.class);
    target.timeRl = Utils.findRequiredViewAsType(source, R.id.timeRl, "field 'timeRl'", RelativeLayout.class);
    target.doseValueTipsTv = Utils.findRequiredViewAsType(source, R.id.doseValueTipsTv, "field 'doseValueTipsTv'", TextView.class);
    target.doseValueTv = Utils.findRequiredViewAsType(source, R.id.doseValueTv, "field 'doseValueTv'", TextView.class);
    target.doseEt = Utils.findRequiredViewAsType(source, R.id.doseEt, "field 'doseEt'", EditText.class);
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.unitTv, "field 'unitTv'", TextView.class);
    target.doseRl = Utils.findRequiredViewAsType(source, R.id.doseRl, "field 'doseRl'", RelativeLayout.class);
    target.isSelectImg = Utils.findRequiredViewAsType(source, R.id.isSelectImg, "field 'isSelectImg'", ImageView.class);
    target.arrowTv = Utils.findRequiredViewAsType(source, R.id.arrowTv, "field 'arrowTv'", TextView.class);
    target.selectRl = Utils.findRequiredViewAsType(source, R.id.selectRl, "field 'selectRl'", RelativeLayout.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
    // The field named dialog holds the RelativeLayout that the activity hides on confirm and
    // close.
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.bgTwoTv = Utils.findRequiredViewAsType(source, R.id.bgTwoTv, "field 'bgTwoTv'", TextView.class);
    target.cancelTwoTv = Utils.findRequiredViewAsType(source, R.id.cancelTwoTv, "field 'cancelTwoTv'", TextView.class);
    target.sureTwoTv = Utils.findRequiredViewAsType(source, R.id.sureTwoTv, "field 'sureTwoTv'", TextView.class);
    // These two WheelView fields and the timeLL container make up the hour and minute picker that
    // the activity shows and hides.
    target.hourSelect = Utils.findRequiredViewAsType(source, R.id.hourSelect, "field 'hourSelect'", WheelView.class);
    target.minuteSelect = Utils.findRequiredViewAsType(source, R.id.minuteSelect, "field 'minuteSelect'", WheelView.class);
    target.timeLL = Utils.findRequiredViewAsType(source, R.id.timeLL, "field 'timeLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check catches a second unbind, which would otherwise run on a cleared binding.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field assigned in the constructor is nulled here, so the activity no longer holds its
    // views; a field added above must also be added here.
    target.timeTv = null;
    target.topRl = null;
    target.nameTv = null;
    target.doseTv = null;
    target.line = null;
    target.timeValueTipsTv = null;
    target.timeValueTv = null;
    target.timeRl = null;
    target.doseValueTipsTv = null;
    target.doseValueTv = null;
    target.doseEt = null;
    target.unitTv = null;
    target.doseRl = null;
    target.isSelectImg = null;
    target.arrowTv = null;
    target.selectRl = null;
    target.sureTv = null;
    target.closeImg = null;
    target.dialog = null;
    target.titleTv = null;
    target.emptyView = null;
    target.bgTwoTv = null;
    target.cancelTwoTv = null;
    target.sureTwoTv = null;
    target.hourSelect = null;
    target.minuteSelect = null;
    target.timeLL = null;

    // This is cleared last, so the check at the top trips on any later call.
    this.target = null;
  }
}
