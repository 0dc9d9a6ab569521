/*
 * Binds and releases the views of AddUseMedicineRemindActivity. The constructor finds every
 * @BindView field of the target in the source view by id and casts it to the declared type, and
 * unbind sets them all back to null. Utils.findRequiredViewAsType fails when a view is missing or
 * has another type, so the layout must contain all twenty-one ids. The target reference is kept
 * until unbind, which can succeed only once.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortenor.applibrary.view.wheel.WheelView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.view.MyListView;

public class AddUseMedicineRemindActivity_ViewBinding<T extends AddUseMedicineRemindActivity> implements Unbinder {
  /**
   * A null value marks the binding as released.
   */
  protected T target;

  /**
   * The quoted field description passed with each lookup names the field in the failure message.
   */
  @UiThread
  public AddUseMedicineRemindActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.medicineNameTv = Utils.findRequiredViewAsType(source, R.id.medicineNameTv, "field 'medicineNameTv'", TextView.class);
    target.addUseMedicineTimeTv = Utils.findRequiredViewAsType(source, R.id.addUseMedicineTimeTv, "field 'addUseMedicineTimeTv'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    // The id rotate_header_list_view maps to rotateHeaderListView and must resolve to a
    // MyListView.
    target.rotateHeaderListView = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view, "field 'rotateHeaderListView'", MyListView.class);
    target.addTimeTipsTv = Utils.findRequiredViewAsType(source, R.id.addTimeTipsTv, "field 'addTimeTipsTv'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RelativeLayout.class);
    target.doseTv = Utils.findRequiredViewAsType(source, R.id.doseTv, "field 'doseTv'", TextView.class);
    target.valueTv = Utils.findRequiredViewAsType(source, R.id.valueTv, "field 'valueTv'", TextView.class);
    target.bgOneTv = Utils.findRequiredViewAsType(source, R.id.bgOneTv, "field 'bgOneTv'", TextView.class);
    target.cancelOneTv = Utils.findRequiredViewAsType(source, R.id.cancelOneTv, "field 'cancelOneTv'", TextView.class);
    target.sureOneTv = Utils.findRequiredViewAsType(source, R.id.sureOneTv, "field 'sureOneTv'", TextView.class);
    target.weekList = Utils.findRequiredViewAsType(source, R.id.weekList, "field 'weekList'", ListView.class);
    target.weekSelectLL = Utils.findRequiredViewAsType(source, R.id.weekSelectLL, "field 'weekSelectLL'", LinearLayout.class);
    target.bgTwoTv = Utils.findRequiredViewAsType(source, R.id.bgTwoTv, "field 'bgTwoTv'", TextView.class);
    target.cancelTwoTv = Utils.findRequiredViewAsType(source, R.id.cancelTwoTv, "field 'cancelTwoTv'", TextView.class);
    target.sureTwoTv = Utils.findRequiredViewAsType(source, R.id.sureTwoTv, "field 'sureTwoTv'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    target.hourSelect = Utils.findRequiredViewAsType(source, R.id.hourSelect, "field 'hourSelect'", WheelView.class);
    target.minuteSelect = Utils.findRequiredViewAsType(source, R.id.minuteSelect, "field 'minuteSelect'", WheelView.class);
    target.doseLL = Utils.findRequiredViewAsType(source, R.id.doseLL, "field 'doseLL'", LinearLayout.class);
    target.remindImg = Utils.findRequiredViewAsType(source, R.id.remindImg, "field 'remindImg'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the view references held by the activity.
    target.medicineNameTv = null;
    target.addUseMedicineTimeTv = null;
    target.line = null;
    target.rotateHeaderListView = null;
    target.addTimeTipsTv = null;
    target.list = null;
    target.doseTv = null;
    target.valueTv = null;
    target.bgOneTv = null;
    target.cancelOneTv = null;
    target.sureOneTv = null;
    target.weekList = null;
    target.weekSelectLL = null;
    target.bgTwoTv = null;
    target.cancelTwoTv = null;
    target.sureTwoTv = null;
    target.searchEt = null;
    target.hourSelect = null;
    target.minuteSelect = null;
    target.doseLL = null;
    target.remindImg = null;

    // target is cleared last, and the null check above depends on it.
    this.target = null;
  }
}
