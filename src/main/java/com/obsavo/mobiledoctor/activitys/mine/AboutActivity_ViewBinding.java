/*
 * ButterKnife binding that looks up the two TextViews in the given root view and assigns them to
 * the activity's fields, failing if either id is missing or has the wrong type; unbind clears them
 * again.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AboutActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvAboutInfo = Utils.findRequiredViewAsType(source, R.id.tvAboutInfo, "field 'tvAboutInfo'", TextView.class);
    target.tvCustomerServices = Utils.findRequiredViewAsType(source, R.id.tvCustomerServices, "field 'tvCustomerServices'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAboutInfo = null;
    target.tvCustomerServices = null;

    this.target = null;
  }
}
