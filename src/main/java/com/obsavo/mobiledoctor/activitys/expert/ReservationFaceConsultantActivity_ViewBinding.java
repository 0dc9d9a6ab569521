/*
 * Binds views for `ReservationFaceConsultantActivity` in two phases. The constructor finds each
 * view by id under `source`, checks its type and stores it in the activity's package-visible
 * field. `unbind` sets every one of those fields back to null and drops the target. Each
 * `@BindView` field in the activity has one matching line in each phase, so a field added to or
 * removed from the activity needs the same change in both places.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortenor.applibrary.view.custom.PagerSlidingTabStrip;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;

public class ReservationFaceConsultantActivity_ViewBinding<T extends ReservationFaceConsultantActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReservationFaceConsultantActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.userHead = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'userHead'", SimpleDraweeView.class);
    target.doctorNameTv = Utils.findRequiredViewAsType(source, R.id.doctor_name_tv, "field 'doctorNameTv'", TextView.class);
    target.jobTv = Utils.findRequiredViewAsType(source, R.id.job_tv, "field 'jobTv'", TextView.class);
    target.doctorPriceTv = Utils.findRequiredViewAsType(source, R.id.doctor_price_tv, "field 'doctorPriceTv'", TextView.class);
    target.doctorPriceDescriptionTv = Utils.findRequiredViewAsType(source, R.id.doctor_price_description_tv, "field 'doctorPriceDescriptionTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.consultantTimeTips = Utils.findRequiredViewAsType(source, R.id.consultant_time_tips, "field 'consultantTimeTips'", TextView.class);
    target.reservationTv = Utils.findRequiredViewAsType(source, R.id.reservation_tv, "field 'reservationTv'", TextView.class);
    target.backArrow = Utils.findRequiredViewAsType(source, R.id.back_arrow, "field 'backArrow'", ImageView.class);
    target.rlReservationTime = Utils.findRequiredViewAsType(source, R.id.rl_reservation_time, "field 'rlReservationTime'", RelativeLayout.class);
    target.reservationer = Utils.findRequiredViewAsType(source, R.id.reservationer, "field 'reservationer'", TextView.class);
    target.patientNameEt = Utils.findRequiredViewAsType(source, R.id.patient_name_et, "field 'patientNameEt'", EditText.class);
    target.patientPhoneEt = Utils.findRequiredViewAsType(source, R.id.patient_phone_et, "field 'patientPhoneEt'", EditText.class);
    target.questionDescription = Utils.findRequiredViewAsType(source, R.id.question_description, "field 'questionDescription'", TextView.class);
    target.questionDescriptionEt = Utils.findRequiredViewAsType(source, R.id.question_description_et, "field 'questionDescriptionEt'", EditText.class);
    target.privilegeTv = Utils.findRequiredViewAsType(source, R.id.privilege_tv, "field 'privilegeTv'", TextView.class);
    target.needPayTv = Utils.findRequiredViewAsType(source, R.id.need_pay_tv, "field 'needPayTv'", TextView.class);
    target.submitTv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submitTv'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", ImageView.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", TextView.class);
    // These two are the same views that `initView` fetches again by `findViewById` into its
    // private fields.
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'tabStrip'", PagerSlidingTabStrip.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.llReservationTime = Utils.findRequiredViewAsType(source, R.id.ll_reservation_time, "field 'llReservationTime'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second `unbind` hits this check because the first call clears `this.target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userHead = null;
    target.doctorNameTv = null;
    target.jobTv = null;
    target.doctorPriceTv = null;
    target.doctorPriceDescriptionTv = null;
    target.addressTv = null;
    target.consultantTimeTips = null;
    target.reservationTv = null;
    target.backArrow = null;
    target.rlReservationTime = null;
    target.reservationer = null;
    target.patientNameEt = null;
    target.patientPhoneEt = null;
    target.questionDescription = null;
    target.questionDescriptionEt = null;
    target.privilegeTv = null;
    target.needPayTv = null;
    target.submitTv = null;
    target.cancelBtn = null;
    target.sureBtn = null;
    target.tabStrip = null;
    target.viewpager = null;
    target.llReservationTime = null;
    target.scrollView = null;

    // Cleared last, so the null check above makes any repeated `unbind` fail instead of silently
    // running again.
    this.target = null;
  }
}
