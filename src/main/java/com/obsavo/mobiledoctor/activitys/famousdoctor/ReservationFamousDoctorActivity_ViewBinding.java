/*
 * Connects each @BindView field of ReservationFamousDoctorActivity to its view in a view tree,
 * then releases those links on request. The constructor looks up every required id in source and
 * stores the view, checked against the field's type, into the matching field of target. unbind
 * sets each of those fields back to null and then drops target, so a second call finds no target
 * and throws IllegalStateException. Field names and ids here must stay in step with the activity's
 * annotations.
 */
package com.obsavo.mobiledoctor.activitys.famousdoctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;

public class ReservationFamousDoctorActivity_ViewBinding<T extends ReservationFamousDoctorActivity> implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind checks it to refuse a second call.
     */
    protected T target;

    @UiThread
    public ReservationFamousDoctorActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the field if the id is
        // absent or the view has another type, so a layout missing any of these ids fails binding.
        target.userHead = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'userHead'", SimpleDraweeView.class);
        target.doctorName = Utils.findRequiredViewAsType(source, R.id.doctor_name, "field 'doctorName'", TextView.class);
        target.doctorTitle = Utils.findRequiredViewAsType(source, R.id.doctor_title, "field 'doctorTitle'", TextView.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        target.consultantTimeTips = Utils.findRequiredViewAsType(source, R.id.consultant_time_tips, "field 'consultantTimeTips'", TextView.class);
        target.reservationTv = Utils.findRequiredViewAsType(source, R.id.reservation_tv, "field 'reservationTv'", TextView.class);
        target.backArrow = Utils.findRequiredViewAsType(source, R.id.back_arrow, "field 'backArrow'", ImageView.class);
        target.rlReservationTime = Utils.findRequiredViewAsType(source, R.id.rl_reservation_time, "field 'rlReservationTime'", RelativeLayout.class);
        target.patientNameEt = Utils.findRequiredViewAsType(source, R.id.patient_name_et, "field 'patientNameEt'", EditText.class);
        target.rlReservation = Utils.findRequiredViewAsType(source, R.id.rl_reservation, "field 'rlReservation'", RelativeLayout.class);
        target.reservationer = Utils.findRequiredViewAsType(source, R.id.reservationer, "field 'reservationer'", TextView.class);
        target.patientPhoneEt = Utils.findRequiredViewAsType(source, R.id.patient_phone_et, "field 'patientPhoneEt'", EditText.class);
        target.questionDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.question_description_title, "field 'questionDescriptionTitle'", TextView.class);
        target.questionDescription = Utils.findRequiredViewAsType(source, R.id.question_description, "field 'questionDescription'", EditText.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.bottomPriceOff = Utils.findRequiredViewAsType(source, R.id.bottom_price_off, "field 'bottomPriceOff'", TextView.class);
        target.bottomPriceFinal = Utils.findRequiredViewAsType(source, R.id.bottom_price_final, "field 'bottomPriceFinal'", TextView.class);
        target.orderSubmit = Utils.findRequiredViewAsType(source, R.id.order_submit, "field 'orderSubmit'", TextView.class);
        target.bgOneTv = Utils.findRequiredViewAsType(source, R.id.bgOneTv, "field 'bgOneTv'", TextView.class);
        target.cancelOneTv = Utils.findRequiredViewAsType(source, R.id.cancelOneTv, "field 'cancelOneTv'", TextView.class);
        target.sureOneTv = Utils.findRequiredViewAsType(source, R.id.sureOneTv, "field 'sureOneTv'", TextView.class);
        target.weekListView = Utils.findRequiredViewAsType(source, R.id.weekListView, "field 'weekListView'", ListView.class);
        target.weekSelectLL = Utils.findRequiredViewAsType(source, R.id.weekSelectLL, "field 'weekSelectLL'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against clearing twice; the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing each field drops the activity's references to the views so that they are not
        // held after unbinding.
        target.userHead = null;
        target.doctorName = null;
        target.doctorTitle = null;
        target.moneyTv = null;
        target.addressTv = null;
        target.consultantTimeTips = null;
        target.reservationTv = null;
        target.backArrow = null;
        target.rlReservationTime = null;
        target.patientNameEt = null;
        target.rlReservation = null;
        target.reservationer = null;
        target.patientPhoneEt = null;
        target.questionDescriptionTitle = null;
        target.questionDescription = null;
        target.scrollView = null;
        target.bottomPriceOff = null;
        target.bottomPriceFinal = null;
        target.orderSubmit = null;
        target.bgOneTv = null;
        target.cancelOneTv = null;
        target.sureOneTv = null;
        target.weekListView = null;
        target.weekSelectLL = null;

        // Cleared last so that the null check above rejects any later call.
        this.target = null;
    }
}
