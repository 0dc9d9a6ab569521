/*
 * Connects GaugeHolder's two annotated TextView fields to views found by id under the source view,
 * and unbind clears them again. Binding happens in the constructor, and unbind may run only once.
 */
package com.obsavo.mobiledoctor.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;

public class GaugeHolder_ViewBinding<T extends GaugeHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GaugeHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a TextView.
    target.sideEffectTime = Utils.findRequiredViewAsType(source, R.id.side_effect_time, "field 'sideEffectTime'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sideEffectTime = null;
    target.score = null;

    this.target = null;
  }
}
