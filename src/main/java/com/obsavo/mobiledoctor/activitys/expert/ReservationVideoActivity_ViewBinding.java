/*
 * Fills the view fields of a ReservationVideoActivity from a root view and clears them again. The
 * constructor looks up each layout id with Utils.findRequiredViewAsType, which fails on a missing
 * or wrongly typed view and puts the quoted field name in its error. unbind sets every field and
 * the stored target to null, so it works only once.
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

/**
 * Generic in T so that it can also bind subclasses of the activity.
 */
public class ReservationVideoActivity_ViewBinding<T extends ReservationVideoActivity> implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread, with a source view whose hierarchy contains every id looked up
   * below.
   */
  @UiThread
  public ReservationVideoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.userHead = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'userHead'", SimpleDraweeView.class);
    target.doctorName = Utils.findRequiredViewAsType(source, R.id.doctor_name, "field 'doctorName'", TextView.class);
    target.doctorTitle = Utils.findRequiredViewAsType(source, R.id.doctor_title, "field 'doctorTitle'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.consultantTimeTips = Utils.findRequiredViewAsType(source, R.id.consultant_time_tips, "field 'consultantTimeTips'", TextView.class);
    target.patientNameEt = Utils.findRequiredViewAsType(source, R.id.patient_name_et, "field 'patientNameEt'", TextView.class);
    target.rlReservationTime = Utils.findRequiredViewAsType(source, R.id.rl_reservation_time, "field 'rlReservationTime'", RelativeLayout.class);
    target.questionDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.question_description_title, "field 'questionDescriptionTitle'", TextView.class);
    target.questionDescription = Utils.findRequiredViewAsType(source, R.id.question_description, "field 'questionDescription'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.bottomPriceOff = Utils.findRequiredViewAsType(source, R.id.bottom_price_off, "field 'bottomPriceOff'", TextView.class);
    target.bottomPriceFinal = Utils.findRequiredViewAsType(source, R.id.bottom_price_final, "field 'bottomPriceFinal'", TextView.class);
    target.orderSubmit = Utils.findRequiredViewAsType(source, R.id.order_submit, "field 'orderSubmit'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", ImageView.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", TextView.class);
    // initView later looks up tab_strip and viewpager again with findViewById and gets these same
    // views.
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'tabStrip'", PagerSlidingTabStrip.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.llReservationTime = Utils.findRequiredViewAsType(source, R.id.ll_reservation_time, "field 'llReservationTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views.
    target.userHead = null;
    target.doctorName = null;
    target.doctorTitle = null;
    target.moneyTv = null;
    target.consultantTimeTips = null;
    target.patientNameEt = null;
    target.rlReservationTime = null;
    target.questionDescriptionTitle = null;
    target.questionDescription = null;
    target.scrollView = null;
    target.bottomPriceOff = null;
    target.bottomPriceFinal = null;
    target.orderSubmit = null;
    target.cancelBtn = null;
    target.sureBtn = null;
    target.tabStrip = null;
    target.viewpager = null;
    target.llReservationTime = null;

    // Cleared last, so the guard above detects a repeat call.
    this.target = null;
  }
}
