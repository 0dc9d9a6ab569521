/*
 * Fills listViewOne and listViewTwo of a ScreenExpertActivity from a root view, failing if either
 * id is missing or is not a ListView. unbind nulls both fields and the target, so a second unbind
 * throws.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;

public class ScreenExpertActivity_ViewBinding<T extends ScreenExpertActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ScreenExpertActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listViewOne = Utils.findRequiredViewAsType(source, R.id.listViewOne, "field 'listViewOne'", ListView.class);
    target.listViewTwo = Utils.findRequiredViewAsType(source, R.id.listViewTwo, "field 'listViewTwo'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeat call because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listViewOne = null;
    target.listViewTwo = null;

    this.target = null;
  }
}
