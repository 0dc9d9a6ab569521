/*
 * Attaches SideEffectiHolder's sideEffectTime field to its TextView when constructed, and unbind
 * resets that field and forgets the holder.
 */
package com.obsavo.mobiledoctor.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;

public class SideEffectiHolder_ViewBinding<T extends SideEffectiHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SideEffectiHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks side_effect_time or that view is not a TextView.
    target.sideEffectTime = Utils.findRequiredViewAsType(source, R.id.side_effect_time, "field 'sideEffectTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sideEffectTime = null;

    this.target = null;
  }
}
