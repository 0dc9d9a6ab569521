/*
 * Connects the views of the organization consultant reservation screen to fields on the target
 * activity, and later disconnects them. The constructor finds each view by id inside source and
 * casts it to the field's declared type. If any of these ids is missing from the layout, binding
 * stops with an exception that names the field. unbind must be called once, after the constructor.
 * It nulls every field the constructor set and then its own target reference, so a second call
 * fails.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;

public class ReservationOrganizationConsultantActivity_ViewBinding<T extends ReservationOrganizationConsultantActivity> implements Unbinder {
  /**
   * Kept so unbind can reach the same activity. After unbind it is null, and that null is the
   * "already cleared" marker the guard checks.
   */
  protected T target;

  /**
   * Fills the fields in the order they are listed, on the UI thread. The quoted string only labels
   * the error. For example, if R.id.bottom_line is absent from source, the lookup fails with a
   * message about field 'bottomLine', and the fields after it stay unset.
   */
  @UiThread
  public ReservationOrganizationConsultantActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottom_line, "field 'bottomLine'", TextView.class);
    target.privilegeTv = Utils.findRequiredViewAsType(source, R.id.privilegeTv, "field 'privilegeTv'", TextView.class);
    target.needPayTv = Utils.findRequiredViewAsType(source, R.id.needPayTv, "field 'needPayTv'", TextView.class);
    target.submitTv = Utils.findRequiredViewAsType(source, R.id.submitTv, "field 'submitTv'", TextView.class);
    target.bottomLL = Utils.findRequiredViewAsType(source, R.id.bottomLL, "field 'bottomLL'", LinearLayout.class);
    target.organizationImg = Utils.findRequiredViewAsType(source, R.id.organizationImg, "field 'organizationImg'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.doctorNameTv = Utils.findRequiredViewAsType(source, R.id.doctorNameTv, "field 'doctorNameTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.moneyLl = Utils.findRequiredViewAsType(source, R.id.moneyLl, "field 'moneyLl'", LinearLayout.class);
    target.psychologistDoctorRl = Utils.findRequiredViewAsType(source, R.id.psychologistDoctorRl, "field 'psychologistDoctorRl'", RelativeLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.consultantTimeTv = Utils.findRequiredViewAsType(source, R.id.consultantTimeTv, "field 'consultantTimeTv'", TextView.class);
    target.timeSelectRl = Utils.findRequiredViewAsType(source, R.id.timeSelectRl, "field 'timeSelectRl'", RelativeLayout.class);
    target.consultanterTipsTv = Utils.findRequiredViewAsType(source, R.id.consultanterTipsTv, "field 'consultanterTipsTv'", TextView.class);
    // The id patient_name_et is spelled differently from the field patientNameEt, as bottom_line
    // is on the first line. Renaming either the layout id or the field means updating this line
    // and its counterpart in unbind.
    target.patientNameEt = Utils.findRequiredViewAsType(source, R.id.patient_name_et, "field 'patientNameEt'", EditText.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", TextView.class);
    target.contactPhoneEt = Utils.findRequiredViewAsType(source, R.id.contactPhoneEt, "field 'contactPhoneEt'", EditText.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", TextView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  /**
   * Subclasses that override this must call it, as CallSuper requires. Clearing the fields stops
   * the activity from holding on to views after the binding is no longer needed.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call finds target already null and throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bottomLine = null;
    target.privilegeTv = null;
    target.needPayTv = null;
    target.submitTv = null;
    target.bottomLL = null;
    target.organizationImg = null;
    target.nameTv = null;
    target.doctorNameTv = null;
    target.moneyTv = null;
    target.moneyLl = null;
    target.psychologistDoctorRl = null;
    target.line = null;
    target.consultantTimeTv = null;
    target.timeSelectRl = null;
    target.consultanterTipsTv = null;
    target.patientNameEt = null;
    target.line3 = null;
    target.contactPhoneEt = null;
    target.tips = null;
    target.line4 = null;
    target.contentEt = null;
    target.scrollView = null;

    // Cleared last, so the guard above catches any later call.
    this.target = null;
  }
}
