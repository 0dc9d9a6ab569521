/*
 * ButterKnife binding that fills the activity's three EditText fields and its confirm Button from
 * the root view, throwing if any id is absent or of another type, and clears them again in unbind.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.edPhone = Utils.findRequiredViewAsType(source, R.id.edPhone, "field 'edPhone'", EditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.edPassword, "field 'edPassword'", EditText.class);
    // The layout id edPassword_again maps to the camel-case field edPasswordAgain.
    target.edPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edPassword_again, "field 'edPasswordAgain'", EditText.class);
    target.btnDetermine = Utils.findRequiredViewAsType(source, R.id.btnDetermine, "field 'btnDetermine'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws because the first call nulls target; afterwards the activity's
    // view fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edPhone = null;
    target.edPassword = null;
    target.edPasswordAgain = null;
    target.btnDetermine = null;

    this.target = null;
  }
}
