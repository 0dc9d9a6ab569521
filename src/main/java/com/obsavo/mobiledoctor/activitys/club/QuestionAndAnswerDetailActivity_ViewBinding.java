/*
 * Copies the five annotated views from the layout into the activity's fields and clears them again
 * on unbind.
 */
package com.obsavo.mobiledoctor.activitys.club;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.view.FreeQuestionAnswerDialog;

public class QuestionAndAnswerDetailActivity_ViewBinding<T extends QuestionAndAnswerDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QuestionAndAnswerDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.editTextMessage = Utils.findRequiredViewAsType(source, R.id.editTextMessage, "field 'editTextMessage'", EditText.class);
    target.sendTv = Utils.findRequiredViewAsType(source, R.id.sendTv, "field 'sendTv'", TextView.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottomLl, "field 'bottomLl'", LinearLayout.class);
    target.dialogRl = Utils.findRequiredViewAsType(source, R.id.dialogRl, "field 'dialogRl'", FreeQuestionAnswerDialog.class);
    target.informDialogRl = Utils.findRequiredViewAsType(source, R.id.informDialogRl, "field 'informDialogRl'", FreeQuestionAnswerDialog.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, because the first one already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editTextMessage = null;
    target.sendTv = null;
    target.bottomLl = null;
    target.dialogRl = null;
    target.informDialogRl = null;

    this.target = null;
  }
}
