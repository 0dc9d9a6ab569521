/*
 * Connects the activity's view fields to views inside a source view and clears them again. The
 * constructor looks up every bound id and assigns it as the expected type.
 * Utils.findRequiredViewAsType fails when a view is absent or has another type. unbind sets each
 * of those fields back to null and drops the target reference, so the activity must not touch its
 * views after unbinding.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;

public class ReservationOnlineActivity_ViewBinding<T extends ReservationOnlineActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public ReservationOnlineActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required, so the layout must contain all ten ids with matching view types.
    target.mUserHead = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'mUserHead'", SimpleDraweeView.class);
    target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.doctor_name, "field 'mDoctorName'", TextView.class);
    target.mDoctorTitle = Utils.findRequiredViewAsType(source, R.id.doctor_title, "field 'mDoctorTitle'", TextView.class);
    target.mPriceOriginal = Utils.findRequiredViewAsType(source, R.id.order_original_price, "field 'mPriceOriginal'", TextView.class);
    target.mPriceOff = Utils.findRequiredViewAsType(source, R.id.order_off_price, "field 'mPriceOff'", TextView.class);
    target.mQuestionDesc = Utils.findRequiredViewAsType(source, R.id.question_description, "field 'mQuestionDesc'", EditText.class);
    target.mBottomPriceOff = Utils.findRequiredViewAsType(source, R.id.bottom_price_off, "field 'mBottomPriceOff'", TextView.class);
    target.mBottomPriceFinal = Utils.findRequiredViewAsType(source, R.id.bottom_price_final, "field 'mBottomPriceFinal'", TextView.class);
    target.mOrderSubmit = Utils.findRequiredViewAsType(source, R.id.order_submit, "field 'mOrderSubmit'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mUserHead = null;
    target.mDoctorName = null;
    target.mDoctorTitle = null;
    target.mPriceOriginal = null;
    target.mPriceOff = null;
    target.mQuestionDesc = null;
    target.mBottomPriceOff = null;
    target.mBottomPriceFinal = null;
    target.mOrderSubmit = null;
    target.moneyTv = null;

    // Releasing the target lets the activity be collected even if this binding object is still
    // referenced.
    this.target = null;
  }
}
