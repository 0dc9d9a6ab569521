/*
 * Fills a UserReportsActivity's view fields from its layout and routes clicks on the patient-type,
 * sex and birthday views to the activity's onClick. For those four views, the constructor looks
 * each one up, casts it into the field, keeps it in a private field and sets a listener that
 * forwards the clicked view. The other views are only looked up. unbind nulls every activity
 * field, then removes the four listeners through the kept references, and finally drops the
 * activity, so it can run only once.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;

public class UserReportsActivity_ViewBinding<T extends UserReportsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener even after the activity's field has been nulled.
   */
  private View doorPatientTvView;

  private View doorHospitalTvView;

  private View userSexView;

  private View userBirthdayView;

  @UiThread
  public UserReportsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.topTips = Utils.findRequiredViewAsType(source, R.id.topTips, "field 'topTips'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    View view;
    // The lookup and the type check are split so the untyped view can also carry the click
    // listener; the description names both the field and onClick for error messages.
    view = Utils.findRequiredView(source, R.id.doorPatientTv, "field 'doorPatientTv' and method 'onClick'");
    target.doorPatientTv = Utils.castView(view, R.id.doorPatientTv, "field 'doorPatientTv'", TextView.class);
    doorPatientTvView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.doorHospitalTv, "field 'doorHospitalTv' and method 'onClick'");
    target.doorHospitalTv = Utils.castView(view, R.id.doorHospitalTv, "field 'doorHospitalTv'", TextView.class);
    doorHospitalTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    target.patientTypeRl = Utils.findRequiredViewAsType(source, R.id.patientTypeRl, "field 'patientTypeRl'", RelativeLayout.class);
    // reportButton and selectCityRl get no listener here; the activity sets theirs in business.
    target.reportButton = Utils.findRequiredViewAsType(source, R.id.report_button, "field 'reportButton'", Button.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_sex, "field 'userSex' and method 'onClick'");
    target.userSex = Utils.castView(view, R.id.user_sex, "field 'userSex'", TextView.class);
    userSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_birthday, "field 'userBirthday' and method 'onClick'");
    target.userBirthday = Utils.castView(view, R.id.user_birthday, "field 'userBirthday'", TextView.class);
    userBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    target.patientCityTv = Utils.findRequiredViewAsType(source, R.id.patientCityTv, "field 'patientCityTv'", TextView.class);
    target.selectCityRl = Utils.findRequiredViewAsType(source, R.id.selectCityRl, "field 'selectCityRl'", RelativeLayout.class);
    target.userView = Utils.findRequiredViewAsType(source, R.id.user_view, "field 'userView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topTips = null;
    target.tips = null;
    target.doorPatientTv = null;
    target.doorHospitalTv = null;
    target.patientTypeRl = null;
    target.reportButton = null;
    target.name = null;
    target.userName = null;
    target.userSex = null;
    target.userBirthday = null;
    target.patientCityTv = null;
    target.selectCityRl = null;
    target.userView = null;

    // Listener removal comes after the fields are cleared but uses the private references, which
    // stay valid until they are nulled here.
    doorPatientTvView.setOnClickListener(null);
    doorPatientTvView = null;
    doorHospitalTvView.setOnClickListener(null);
    doorHospitalTvView = null;
    userSexView.setOnClickListener(null);
    userSexView = null;
    userBirthdayView.setOnClickListener(null);
    userBirthdayView = null;

    this.target = null;
  }
}
