/*
 * Binds four widgets of the ask-question layout into an AskQuestionActivity and nulls them on
 * unbind. No click listeners are set here; AskQuestionActivity attaches its own in business. Each
 * lookup throws if its id is missing or the view is of the wrong class. A second unbind throws
 * because target is cleared at the end.
 */
package com.obsavo.mobiledoctor.activitys.club;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;

public class AskQuestionActivity_ViewBinding<T extends AskQuestionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AskQuestionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.editTextMessage = Utils.findRequiredViewAsType(source, R.id.editTextMessage, "field 'editTextMessage'", EditText.class);
    target.markTv = Utils.findRequiredViewAsType(source, R.id.markTv, "field 'markTv'", ImageView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editTextMessage = null;
    target.markTv = null;
    target.numTv = null;
    target.rlBottom = null;

    // Clearing target is what makes a repeat unbind fail fast.
    this.target = null;
  }
}
