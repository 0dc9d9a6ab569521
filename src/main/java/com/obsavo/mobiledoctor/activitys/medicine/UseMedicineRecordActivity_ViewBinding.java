/*
 * Binds and releases the view fields of UseMedicineRecordActivity. The constructor looks up each
 * id under the given source view and assigns it to the matching field, with
 * Utils.findRequiredViewAsType throwing when a view is missing or of the wrong type. unbind clears
 * every field and the stored target so the activity's views can be released, and refuses a second
 * call.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;

public class UseMedicineRecordActivity_ViewBinding<T extends UseMedicineRecordActivity> implements Unbinder {
  /**
   * Held until unbind; null means the bindings have already been cleared.
   */
  protected T target;

  @UiThread
  public UseMedicineRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup names its field in the description string, which the library puts in its error
    // message when the view cannot be bound.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.lineTop = Utils.findRequiredViewAsType(source, R.id.lineTop, "field 'lineTop'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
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
    target.doseRl = Utils.findRequiredViewAsType(source, R.id.doseRl, "field 'doseRl'", RelativeLayout.class);
    target.isSelectImg = Utils.findRequiredViewAsType(source, R.id.isSelectImg, "field 'isSelectImg'", ImageView.class);
    target.arrowTv = Utils.findRequiredViewAsType(source, R.id.arrowTv, "field 'arrowTv'", TextView.class);
    target.selectRl = Utils.findRequiredViewAsType(source, R.id.selectRl, "field 'selectRl'", RelativeLayout.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of doing nothing, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the same set of fields the constructor assigned, so no bound view stays reachable
    // through the activity.
    target.gridView = null;
    target.lineTop = null;
    target.viewpager = null;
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
    target.doseRl = null;
    target.isSelectImg = null;
    target.arrowTv = null;
    target.selectRl = null;
    target.sureTv = null;
    target.dialog = null;

    // Dropping the target last both releases the activity and arms the guard above.
    this.target = null;
  }
}
