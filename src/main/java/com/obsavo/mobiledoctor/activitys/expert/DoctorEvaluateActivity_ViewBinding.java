/*
 * Binds the evaluation screen's views and click handlers to the activity. The constructor finds
 * each required view in source, casts it to its field's type and assigns it to the matching
 * activity field. The nine clickable views also get a DebouncingOnClickListener that forwards to
 * the activity's onClick and are kept in private fields for later. unbind clears every field and
 * listener and drops the target, so a second call throws.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;

public class DoctorEvaluateActivity_ViewBinding<T extends DoctorEvaluateActivity> implements Unbinder {
  /**
   * Held until unbind; null marks bindings already cleared.
   */
  protected T target;

  /**
   * One private reference per clickable view, kept only so unbind can remove its listener.
   */
  private View view2131755355;

  private View view2131755356;

  private View view2131755357;

  private View view2131755359;

  private View view2131755360;

  private View view2131755361;

  private View view2131755363;

  private View view2131755364;

  private View view2131755365;

  @UiThread
  public DoctorEvaluateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imgDoctor = Utils.findRequiredViewAsType(source, R.id.imgDoctor, "field 'imgDoctor'", SimpleDraweeView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tvDoctorName, "field 'tvDoctorName'", TextView.class);
    target.jobTv = Utils.findRequiredViewAsType(source, R.id.jobTv, "field 'jobTv'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
    target.evaluateContentEt = Utils.findRequiredViewAsType(source, R.id.evaluateContentEt, "field 'evaluateContentEt'", EditText.class);
    // Clickable views are first found as plain View so the same reference can be stored and given
    // a listener, then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.goodTv, "field 'goodTv' and method 'onClick'");
    target.goodTv = Utils.castView(view, R.id.goodTv, "field 'goodTv'", TextView.class);
    view2131755355 = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // them, and that flag is shared by every instance, so a rapid double tap across these views
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.generalTv, "field 'generalTv' and method 'onClick'");
    target.generalTv = Utils.castView(view, R.id.generalTv, "field 'generalTv'", TextView.class);
    view2131755356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.badTv, "field 'badTv' and method 'onClick'");
    target.badTv = Utils.castView(view, R.id.badTv, "field 'badTv'", TextView.class);
    view2131755357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step and get no stored reference.
    target.attitudeLinear = Utils.findRequiredViewAsType(source, R.id.attitude_linear, "field 'attitudeLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.state_one, "field 'stateOne' and method 'onClick'");
    target.stateOne = Utils.castView(view, R.id.state_one, "field 'stateOne'", TextView.class);
    view2131755359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.state_two, "field 'stateTwo' and method 'onClick'");
    target.stateTwo = Utils.castView(view, R.id.state_two, "field 'stateTwo'", TextView.class);
    view2131755360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.state_three, "field 'stateThree' and method 'onClick'");
    target.stateThree = Utils.castView(view, R.id.state_three, "field 'stateThree'", TextView.class);
    view2131755361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.attitudeViewOne = Utils.findRequiredViewAsType(source, R.id.attitude_view_one, "field 'attitudeViewOne'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.state_four, "field 'stateFour' and method 'onClick'");
    target.stateFour = Utils.castView(view, R.id.state_four, "field 'stateFour'", TextView.class);
    view2131755363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.state_five, "field 'stateFive' and method 'onClick'");
    target.stateFive = Utils.castView(view, R.id.state_five, "field 'stateFive'", TextView.class);
    view2131755364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.state_six, "field 'stateSix' and method 'onClick'");
    target.stateSix = Utils.castView(view, R.id.state_six, "field 'stateSix'", TextView.class);
    view2131755365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.attitudeViewTwo = Utils.findRequiredViewAsType(source, R.id.attitude_view_two, "field 'attitudeViewTwo'", LinearLayout.class);
    // Bound like the other fields, though no click handler is attached.
    target.evaluateContentEt1 = Utils.findRequiredViewAsType(source, R.id.evaluateContentEt1, "field 'evaluateContentEt1'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran; repeating it is rejected instead of failing on
    // the nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgDoctor = null;
    target.tvDoctorName = null;
    target.jobTv = null;
    target.ratingBar = null;
    target.evaluateContentEt = null;
    target.goodTv = null;
    target.generalTv = null;
    target.badTv = null;
    target.attitudeLinear = null;
    target.stateOne = null;
    target.stateTwo = null;
    target.stateThree = null;
    target.attitudeViewOne = null;
    target.stateFour = null;
    target.stateFive = null;
    target.stateSix = null;
    target.attitudeViewTwo = null;
    target.evaluateContentEt1 = null;

    // Removing the listeners stops these views from holding the activity through the forwarding
    // listeners.
    view2131755355.setOnClickListener(null);
    view2131755355 = null;
    view2131755356.setOnClickListener(null);
    view2131755356 = null;
    view2131755357.setOnClickListener(null);
    view2131755357 = null;
    view2131755359.setOnClickListener(null);
    view2131755359 = null;
    view2131755360.setOnClickListener(null);
    view2131755360 = null;
    view2131755361.setOnClickListener(null);
    view2131755361 = null;
    view2131755363.setOnClickListener(null);
    view2131755363 = null;
    view2131755364.setOnClickListener(null);
    view2131755364 = null;
    view2131755365.setOnClickListener(null);
    view2131755365 = null;

    // Marks the binding cleared, which is what makes a second unbind throw.
    this.target = null;
  }
}
