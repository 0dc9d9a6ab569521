/*
 * Binds MyQuestionHolder's four annotated TextView fields to views looked up by id in the source
 * view. unbind nulls those fields and drops the holder reference. Binding happens in the
 * constructor, and unbind may be called only once.
 */
package com.obsavo.mobiledoctor.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;

public class MyQuestionHolder_ViewBinding<T extends MyQuestionHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyQuestionHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the inflated layout or the view found is not a
    // TextView.
    target.questionContent = Utils.findRequiredViewAsType(source, R.id.question_content, "field 'questionContent'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.questionTime = Utils.findRequiredViewAsType(source, R.id.question_time, "field 'questionTime'", TextView.class);
    target.questionNum = Utils.findRequiredViewAsType(source, R.id.question_num, "field 'questionNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.questionContent = null;
    target.line = null;
    target.questionTime = null;
    target.questionNum = null;

    this.target = null;
  }
}
