/*
 * Binds the activity's four annotated fields to views found by id under the given root, failing if
 * any view is missing or of the wrong type, and unbind sets them back to null. unbind works once
 * per binding, and a second call throws because target is already null.
 */
package com.obsavo.mobiledoctor.activitys.club;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.view.FreeQuestionAnswerDialog;

public class QuestionAndAnswerDialogActivity_ViewBinding<T extends QuestionAndAnswerDialogActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QuestionAndAnswerDialogActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.editTextMessage = Utils.findRequiredViewAsType(source, R.id.editTextMessage, "field 'editTextMessage'", EditText.class);
    target.sendTv = Utils.findRequiredViewAsType(source, R.id.sendTv, "field 'sendTv'", TextView.class);
    target.dialogRl = Utils.findRequiredViewAsType(source, R.id.dialogRl, "field 'dialogRl'", FreeQuestionAnswerDialog.class);
    target.informDialogRl = Utils.findRequiredViewAsType(source, R.id.informDialogRl, "field 'informDialogRl'", FreeQuestionAnswerDialog.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editTextMessage = null;
    target.sendTv = null;
    target.dialogRl = null;
    target.informDialogRl = null;

    this.target = null;
  }
}
