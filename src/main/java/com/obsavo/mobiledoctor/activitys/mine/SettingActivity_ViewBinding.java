/*
 * Links SettingActivity's six view fields to views found by id under the given root, and clears
 * them on unbind. findRequiredViewAsType throws when an id is absent or the view is not the
 * expected type, naming the field in the message. updateTv is bound here like the others, though
 * only handleUpgradeInfo gives it a click listener. unbind nulls all six fields and target, so a
 * second call throws IllegalStateException instead of silently doing nothing.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.btnChangePassword = Utils.findRequiredViewAsType(source, R.id.btnChangePassword, "field 'btnChangePassword'", TextView.class);
    target.btnAbout = Utils.findRequiredViewAsType(source, R.id.btnAbout, "field 'btnAbout'", TextView.class);
    target.btnClearCache = Utils.findRequiredViewAsType(source, R.id.btnClearCache, "field 'btnClearCache'", TextView.class);
    target.feedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback'", TextView.class);
    target.lineLogout = Utils.findRequiredViewAsType(source, R.id.lineLogout, "field 'lineLogout'", LinearLayout.class);
    target.updateTv = Utils.findRequiredViewAsType(source, R.id.updateTv, "field 'updateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind was already called once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnChangePassword = null;
    target.btnAbout = null;
    target.btnClearCache = null;
    target.feedback = null;
    target.lineLogout = null;
    target.updateTv = null;

    this.target = null;
  }
}
