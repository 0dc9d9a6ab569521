/*
 * Binds PaySuccessActivity's four annotated views by id when constructed, each required to exist
 * with the declared type. unbind nulls them and throws if the bindings were already cleared. No
 * click listeners are attached here, because the activity sets its own.
 */
package com.obsavo.mobiledoctor.activitys.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PaySuccessActivity_ViewBinding(T target, View source) {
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
    // The target is nulled last, so a second unbind call reaches this check and throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.tipsTv = null;
    target.tips2Tv = null;
    target.returnTv = null;

    this.target = null;
  }
}
