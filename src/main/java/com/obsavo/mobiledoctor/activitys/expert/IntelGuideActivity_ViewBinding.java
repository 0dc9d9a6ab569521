/*
 * Binds the views behind IntelGuideActivity's annotated fields. The constructor looks up each id
 * in source and casts the view to the field's type, and unbind clears those fields again. The
 * fields are usable only after construction, and unbind may run once per binding.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.view.FreeQuestionAnswerDialog;

public class IntelGuideActivity_ViewBinding<T extends IntelGuideActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IntelGuideActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, and its message names the quoted field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.allDistrictTv = Utils.findRequiredViewAsType(source, R.id.allDistrictTv, "field 'allDistrictTv'", TextView.class);
    target.allDistrictRl = Utils.findRequiredViewAsType(source, R.id.allDistrictRl, "field 'allDistrictRl'", RelativeLayout.class);
    target.screenTv = Utils.findRequiredViewAsType(source, R.id.screenTv, "field 'screenTv'", TextView.class);
    target.screenRl = Utils.findRequiredViewAsType(source, R.id.screenRl, "field 'screenRl'", RelativeLayout.class);
    target.llScreen = Utils.findRequiredViewAsType(source, R.id.llScreen, "field 'llScreen'", LinearLayout.class);
    target.dialogRl = Utils.findRequiredViewAsType(source, R.id.dialogRl, "field 'dialogRl'", FreeQuestionAnswerDialog.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.emptyView = null;
    target.allDistrictTv = null;
    target.allDistrictRl = null;
    target.screenTv = null;
    target.screenRl = null;
    target.llScreen = null;
    target.dialogRl = null;

    // Dropping the reference lets the activity be released and marks this binding as cleared.
    this.target = null;
  }
}
