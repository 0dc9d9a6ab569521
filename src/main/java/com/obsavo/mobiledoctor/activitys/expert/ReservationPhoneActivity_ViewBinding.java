/*
 * Connects the views of the phone reservation screen to the @BindView fields of the target
 * activity, and later disconnects them. The constructor finds each view by id inside source and
 * casts it to the field's declared type. A missing id stops binding with an exception that names
 * the field. unbind must be called once, after the constructor. It nulls every field it set and
 * then its own target reference, so a second call fails.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;

public class ReservationPhoneActivity_ViewBinding<T extends ReservationPhoneActivity> implements Unbinder {
  /**
   * Kept so unbind can reach the same activity. Its null value marks the bindings as already
   * cleared.
   */
  protected T target;

  @UiThread
  public ReservationPhoneActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.userHead = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'userHead'", SimpleDraweeView.class);
    target.doctorName = Utils.findRequiredViewAsType(source, R.id.doctor_name, "field 'doctorName'", TextView.class);
    target.doctorTitle = Utils.findRequiredViewAsType(source, R.id.doctor_title, "field 'doctorTitle'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.consultantTimeTips = Utils.findRequiredViewAsType(source, R.id.consultant_time_tips, "field 'consultantTimeTips'", TextView.class);
    target.patientNameEt = Utils.findRequiredViewAsType(source, R.id.patient_name_et, "field 'patientNameEt'", EditText.class);
    target.rlReservationTime = Utils.findRequiredViewAsType(source, R.id.rl_reservation_time, "field 'rlReservationTime'", RelativeLayout.class);
    target.reservationer = Utils.findRequiredViewAsType(source, R.id.reservationer, "field 'reservationer'", TextView.class);
    target.patientPhoneEt = Utils.findRequiredViewAsType(source, R.id.patient_phone_et, "field 'patientPhoneEt'", EditText.class);
    target.questionDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.question_description_title, "field 'questionDescriptionTitle'", TextView.class);
    target.questionDescription = Utils.findRequiredViewAsType(source, R.id.question_description, "field 'questionDescription'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.bottomPriceOff = Utils.findRequiredViewAsType(source, R.id.bottom_price_off, "field 'bottomPriceOff'", TextView.class);
    target.bottomPriceFinal = Utils.findRequiredViewAsType(source, R.id.bottom_price_final, "field 'bottomPriceFinal'", TextView.class);
    target.orderSubmit = Utils.findRequiredViewAsType(source, R.id.order_submit, "field 'orderSubmit'", TextView.class);
  }

  /**
   * Overrides must call this, as CallSuper requires. Nulling the fields stops the activity from
   * holding on to views after the binding is no longer needed.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userHead = null;
    target.doctorName = null;
    target.doctorTitle = null;
    target.moneyTv = null;
    target.consultantTimeTips = null;
    target.patientNameEt = null;
    target.rlReservationTime = null;
    target.reservationer = null;
    target.patientPhoneEt = null;
    target.questionDescriptionTitle = null;
    target.questionDescription = null;
    target.scrollView = null;
    target.bottomPriceOff = null;
    target.bottomPriceFinal = null;
    target.orderSubmit = null;

    // Cleared last, so the guard above catches any later call.
    this.target = null;
  }
}
