/*
 * Binds the success screen's image, two tip texts and return button to a
 * UserReportSuccessActivity, and clears them again in unbind. A lookup throws when an id is
 * missing or belongs to another view type. A second unbind throws because the activity reference
 * is already null.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;

public class UserReportSuccessActivity_ViewBinding<T extends UserReportSuccessActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserReportSuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tipsTv, "field 'tipsTv'", TextView.class);
    target.tips2Tv = Utils.findRequiredViewAsType(source, R.id.tips2Tv, "field 'tips2Tv'", TextView.class);
    target.returnTv = Utils.findRequiredViewAsType(source, R.id.returnTv, "field 'returnTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only the first unbind finds a target; every later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.tipsTv = null;
    target.tips2Tv = null;
    target.returnTv = null;

    this.target = null;
  }
}
