/*
 * When constructed, binds QuestionDialogHolder's single TextView field to the view with id
 * tv_building under the source view. unbind clears that field together with the holder reference.
 */
package com.obsavo.mobiledoctor.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;

public class QuestionDialogHolder_ViewBinding<T extends QuestionDialogHolder> implements Unbinder {
  protected T target;

  @UiThread
  public QuestionDialogHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if tv_building is missing from the layout or is not a TextView.
    target.questionContent = Utils.findRequiredViewAsType(source, R.id.tv_building, "field 'questionContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind throws if called a second time, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.questionContent = null;

    this.target = null;
  }
}
