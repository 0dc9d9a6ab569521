/*
 * Binds EditMessageActivity's text field by id from the source view, and sets it back to null on
 * unbind. A missing view or a view of the wrong type fails at bind time, with the field named in
 * the message.
 */
package com.obsavo.mobiledoctor.activitys.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;

public class EditMessageActivity_ViewBinding<T extends EditMessageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EditMessageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.edMessage = Utils.findRequiredViewAsType(source, R.id.edMessage, "field 'edMessage'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edMessage = null;

    this.target = null;
  }
}
