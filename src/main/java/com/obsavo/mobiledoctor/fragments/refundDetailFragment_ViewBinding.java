/*
 * ButterKnife binding for refundDetailFragment: the constructor looks up each bound id in the
 * source view and assigns it to the matching fragment field, and unbind clears those fields and
 * its own target reference. Lookups go through findRequiredViewAsType, so a missing id or a view
 * of the wrong class fails at bind time, with the field name in the error message.
 */
package com.obsavo.mobiledoctor.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;

public class refundDetailFragment_ViewBinding<T extends refundDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public refundDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.closeTv = Utils.findRequiredViewAsType(source, R.id.closeTv, "field 'closeTv'", TextView.class);
    target.refundMoneyTv = Utils.findRequiredViewAsType(source, R.id.refundMoneyTv, "field 'refundMoneyTv'", TextView.class);
    target.consultantFeeTv = Utils.findRequiredViewAsType(source, R.id.consultantFeeTv, "field 'consultantFeeTv'", TextView.class);
    target.debitMoneyTv = Utils.findRequiredViewAsType(source, R.id.debitMoneyTv, "field 'debitMoneyTv'", TextView.class);
    target.reservationTimeTv = Utils.findRequiredViewAsType(source, R.id.reservationTimeTv, "field 'reservationTimeTv'", TextView.class);
    target.cancelReservationTimeTv = Utils.findRequiredViewAsType(source, R.id.cancelReservationTimeTv, "field 'cancelReservationTimeTv'", TextView.class);
    target.refundRuleTv = Utils.findRequiredViewAsType(source, R.id.refundRuleTv, "field 'refundRuleTv'", TextView.class);
    target.dialogView = Utils.findRequiredViewAsType(source, R.id.dialog_view, "field 'dialogView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second call throws and unbinding can happen at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.closeTv = null;
    target.refundMoneyTv = null;
    target.consultantFeeTv = null;
    target.debitMoneyTv = null;
    target.reservationTimeTv = null;
    target.cancelReservationTimeTv = null;
    target.refundRuleTv = null;
    target.dialogView = null;

    // Dropping target releases the fragment and makes any later unbind fail the check above.
    this.target = null;
  }
}
