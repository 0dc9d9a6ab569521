/*
 * Binds the views of a booking details layout to fields of a BookingDetailsActivity and later
 * releases them. The constructor looks up each view by id inside the given root view and writes it
 * straight into the matching field of the target. unbind then sets each of those fields back to
 * null and drops its own reference to the target. The calls must come in that order, and unbind
 * may run only once per binding, because a second call throws.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;

/**
 * Generic in T so the same binding also accepts subclasses of BookingDetailsActivity. Fields are
 * assigned directly on the target, so they cannot be private in the activity.
 */
public class BookingDetailsActivity_ViewBinding<T extends BookingDetailsActivity> implements Unbinder {
  /**
   * Holds the activity whose fields were filled. It becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Marked for the main thread because it reads and stores views.
   */
  @UiThread
  public BookingDetailsActivity_ViewBinding(T target, View source) {
    // Stored before any lookup so that unbind later clears the same object that was filled here.
    this.target = target;

    // Each lookup searches source for the id and casts the found view to the given class. The
    // quoted text names the field in the error raised when the id is missing or the view has
    // another type, so a layout lacking any of these ids fails here rather than leaving a null
    // field.
    target.imgbookiItem1 = Utils.findRequiredViewAsType(source, R.id.imgbookiItem1, "field 'imgbookiItem1'", SimpleDraweeView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.stateTv, "field 'stateTv'", TextView.class);
    target.cancelTipsTv = Utils.findRequiredViewAsType(source, R.id.cancelTipsTv, "field 'cancelTipsTv'", TextView.class);
    target.payTimeTv = Utils.findRequiredViewAsType(source, R.id.payTimeTv, "field 'payTimeTv'", TextView.class);
    target.tvCreateTimeItem1 = Utils.findRequiredViewAsType(source, R.id.tvCreateTimeItem1, "field 'tvCreateTimeItem1'", TextView.class);
    target.createTimeTV = Utils.findRequiredViewAsType(source, R.id.createTimeTV, "field 'createTimeTV'", TextView.class);
    target.refundTipsTv = Utils.findRequiredViewAsType(source, R.id.refundTipsTv, "field 'refundTipsTv'", TextView.class);
    target.debitTipsTv = Utils.findRequiredViewAsType(source, R.id.debitTipsTv, "field 'debitTipsTv'", TextView.class);
    target.imgDoctor = Utils.findRequiredViewAsType(source, R.id.imgDoctor, "field 'imgDoctor'", SimpleDraweeView.class);
    target.doctorNameTv = Utils.findRequiredViewAsType(source, R.id.doctorNameTv, "field 'doctorNameTv'", TextView.class);
    target.jobTv = Utils.findRequiredViewAsType(source, R.id.jobTv, "field 'jobTv'", TextView.class);
    target.organizationImg = Utils.findRequiredViewAsType(source, R.id.organizationImg, "field 'organizationImg'", SimpleDraweeView.class);
    target.organizationNameTv = Utils.findRequiredViewAsType(source, R.id.organizationNameTv, "field 'organizationNameTv'", TextView.class);
    // findRequiredView returns a plain View with no cast, so line and line1 to line5 accept
    // whatever view type the layout uses for those ids.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.organizationRl = Utils.findRequiredViewAsType(source, R.id.organizationRl, "field 'organizationRl'", RelativeLayout.class);
    target.consultantTypeTv = Utils.findRequiredViewAsType(source, R.id.consultantTypeTv, "field 'consultantTypeTv'", TextView.class);
    target.reservationTimeTv = Utils.findRequiredViewAsType(source, R.id.reservationTimeTv, "field 'reservationTimeTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.consultantAddressTv = Utils.findRequiredViewAsType(source, R.id.consultantAddressTv, "field 'consultantAddressTv'", TextView.class);
    // The field name and the id differ here: contactInfoContainer is read from
    // contact_info_container. Renaming either the id or the field means changing this line.
    target.contactInfoContainer = Utils.findRequiredViewAsType(source, R.id.contact_info_container, "field 'contactInfoContainer'", LinearLayout.class);
    target.consultantFeeTv = Utils.findRequiredViewAsType(source, R.id.consultantFeeTv, "field 'consultantFeeTv'", TextView.class);
    target.discountFeeTv = Utils.findRequiredViewAsType(source, R.id.discountFeeTv, "field 'discountFeeTv'", TextView.class);
    target.realPayMoneyTv = Utils.findRequiredViewAsType(source, R.id.realPayMoneyTv, "field 'realPayMoneyTv'", TextView.class);
    target.reservationerTv = Utils.findRequiredViewAsType(source, R.id.reservationerTv, "field 'reservationerTv'", TextView.class);
    target.reservationerPhoneTv = Utils.findRequiredViewAsType(source, R.id.reservationerPhoneTv, "field 'reservationerPhoneTv'", TextView.class);
    target.questionDescriptionTv = Utils.findRequiredViewAsType(source, R.id.questionDescriptionTv, "field 'questionDescriptionTv'", TextView.class);
    // Same split naming as above: patientInfoContainer comes from patient_info_container, just as
    // llEvaluate and bottomContainer below come from ll_evaluate and bottom_container.
    target.patientInfoContainer = Utils.findRequiredViewAsType(source, R.id.patient_info_container, "field 'patientInfoContainer'", LinearLayout.class);
    target.llReservationTime = Utils.findRequiredViewAsType(source, R.id.llReservationTime, "field 'llReservationTime'", LinearLayout.class);
    // The five star images are bound one field per id, startImg1 through startImg5, rather than as
    // a list.
    target.startImg1 = Utils.findRequiredViewAsType(source, R.id.startImg1, "field 'startImg1'", ImageView.class);
    target.startImg2 = Utils.findRequiredViewAsType(source, R.id.startImg2, "field 'startImg2'", ImageView.class);
    target.startImg3 = Utils.findRequiredViewAsType(source, R.id.startImg3, "field 'startImg3'", ImageView.class);
    target.startImg4 = Utils.findRequiredViewAsType(source, R.id.startImg4, "field 'startImg4'", ImageView.class);
    target.startImg5 = Utils.findRequiredViewAsType(source, R.id.startImg5, "field 'startImg5'", ImageView.class);
    target.evaluateContentTv = Utils.findRequiredViewAsType(source, R.id.evaluateContentTv, "field 'evaluateContentTv'", TextView.class);
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.llEndTime = Utils.findRequiredViewAsType(source, R.id.llEndTime, "field 'llEndTime'", LinearLayout.class);
    target.llExpireTime = Utils.findRequiredViewAsType(source, R.id.llExpireTime, "field 'llExpireTime'", LinearLayout.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.endTimeTv, "field 'endTimeTv'", TextView.class);
    target.expireTimeTv = Utils.findRequiredViewAsType(source, R.id.expireTimeTv, "field 'expireTimeTv'", TextView.class);
    target.consultanterInfoLl = Utils.findRequiredViewAsType(source, R.id.consultanterInfoLl, "field 'consultanterInfoLl'", LinearLayout.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    target.reservationConsultantTv = Utils.findRequiredViewAsType(source, R.id.reservationConsultantTv, "field 'reservationConsultantTv'", TextView.class);
    target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'bottomContainer'", LinearLayout.class);
    // Last lookup; a new field in the activity is only filled if a matching line is added here and
    // a clearing line in unbind.
    target.contactPhoneLl = Utils.findRequiredViewAsType(source, R.id.contactPhoneLl, "field 'contactPhoneLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and all the clearing below work on one reference.
    T target = this.target;
    // A second call finds target already null and throws, since this.target is cleared at the end
    // of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are cleared in the same order as they were bound, which keeps the two lists easy
    // to compare when a field is added or removed.
    target.imgbookiItem1 = null;
    target.stateTv = null;
    target.cancelTipsTv = null;
    target.payTimeTv = null;
    target.tvCreateTimeItem1 = null;
    target.createTimeTV = null;
    target.refundTipsTv = null;
    target.debitTipsTv = null;
    target.imgDoctor = null;
    target.doctorNameTv = null;
    target.jobTv = null;
    target.organizationImg = null;
    target.organizationNameTv = null;
    target.line = null;
    target.organizationRl = null;
    target.consultantTypeTv = null;
    target.reservationTimeTv = null;
    target.phoneTv = null;
    target.consultantAddressTv = null;
    target.contactInfoContainer = null;
    target.consultantFeeTv = null;
    target.discountFeeTv = null;
    target.realPayMoneyTv = null;
    target.reservationerTv = null;
    target.reservationerPhoneTv = null;
    target.questionDescriptionTv = null;
    target.patientInfoContainer = null;
    target.llReservationTime = null;
    target.startImg1 = null;
    target.startImg2 = null;
    target.startImg3 = null;
    target.startImg4 = null;
    target.startImg5 = null;
    target.evaluateContentTv = null;
    target.llEvaluate = null;
    target.llAddress = null;
    target.llEndTime = null;
    target.llExpireTime = null;
    target.endTimeTv = null;
    target.expireTimeTv = null;
    target.consultanterInfoLl = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;
    target.line5 = null;
    target.reservationConsultantTv = null;
    target.bottomContainer = null;
    target.contactPhoneLl = null;

    // Cleared last, after every field; this is the state that the check at the top tests for.
    this.target = null;
  }
}
