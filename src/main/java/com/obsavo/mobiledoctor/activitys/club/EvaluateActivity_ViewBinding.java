/*
 * Connects the eighteen views of the evaluation layout to the matching fields of an
 * EvaluateActivity. Clicks on nine of them, the three rating labels and the six state tags, go to
 * its onClick. For each clickable view the constructor keeps the view in a private field, because
 * unbind nulls the target's fields first and then needs those copies to remove the listeners.
 * unbind finally clears target, so a second call throws. The constructor must run on the UI thread
 * once source contains every listed id.
 */
package com.obsavo.mobiledoctor.activitys.club;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;

public class EvaluateActivity_ViewBinding<T extends EvaluateActivity> implements Unbinder {
  protected T target;

  /**
   * These nine fields hold the clickable views only so unbind can detach their listeners; they are
   * set in the constructor and nulled in unbind.
   */
  private View goodView;
  private View generalView;
  private View badView;
  private View stateOneView;
  private View stateTwoView;
  private View stateThreeView;
  private View stateFourView;
  private View stateFiveView;
  private View stateSixView;

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  @UiThread
  public EvaluateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Plain fields use findRequiredViewAsType, which throws if the id is missing or the view is
    // not of the given class, quoting the field name.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", SimpleDraweeView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.doctorPosition = Utils.findRequiredViewAsType(source, R.id.doctor_position, "field 'doctorPosition'", TextView.class);
    // lineOne is typed View, so no cast is needed and only a missing id can fail.
    target.lineOne = Utils.findRequiredView(source, R.id.line_one, "field 'lineOne'");
    target.attitudeText = Utils.findRequiredViewAsType(source, R.id.attitude_text, "field 'attitudeText'", TextView.class);

    // Each clickable view is looked up once as a View, kept for unbind, cast into its field and
    // given a listener. The message names both the field and onClick, so a failure points at
    // either binding.
    View goodTvView = Utils.findRequiredView(source, R.id.goodTv, "field 'goodTv' and method 'onClick'");
    target.goodTv = Utils.castView(goodTvView, R.id.goodTv, "field 'goodTv'", TextView.class);
    goodView = goodTvView;
    // DebouncingOnClickListener drops a click that comes right after another. doClick then
    // forwards the view to target.onClick, which chooses the action by view id.
    goodTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    View generalTvView = Utils.findRequiredView(source, R.id.generalTv, "field 'generalTv' and method 'onClick'");
    target.generalTv = Utils.castView(generalTvView, R.id.generalTv, "field 'generalTv'", TextView.class);
    generalView = generalTvView;
    generalTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    View badTvView = Utils.findRequiredView(source, R.id.badTv, "field 'badTv' and method 'onClick'");
    target.badTv = Utils.castView(badTvView, R.id.badTv, "field 'badTv'", TextView.class);
    badView = badTvView;
    badTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    target.attitudeLinear = Utils.findRequiredViewAsType(source, R.id.attitude_linear, "field 'attitudeLinear'", LinearLayout.class);

    View stateOneTvView = Utils.findRequiredView(source, R.id.state_one, "field 'stateOne' and method 'onClick'");
    target.stateOne = Utils.castView(stateOneTvView, R.id.state_one, "field 'stateOne'", TextView.class);
    stateOneView = stateOneTvView;
    stateOneTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    View stateTwoTvView = Utils.findRequiredView(source, R.id.state_two, "field 'stateTwo' and method 'onClick'");
    target.stateTwo = Utils.castView(stateTwoTvView, R.id.state_two, "field 'stateTwo'", TextView.class);
    stateTwoView = stateTwoTvView;
    stateTwoTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    View stateThreeTvView = Utils.findRequiredView(source, R.id.state_three, "field 'stateThree' and method 'onClick'");
    target.stateThree = Utils.castView(stateThreeTvView, R.id.state_three, "field 'stateThree'", TextView.class);
    stateThreeView = stateThreeTvView;
    stateThreeTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    // attitudeViewOne is bound between the third and fourth tags. The order of lookups does not
    // change the result, since each uses its own id.
    target.attitudeViewOne = Utils.findRequiredViewAsType(source, R.id.attitude_view_one, "field 'attitudeViewOne'", LinearLayout.class);
    View stateFourTvView = Utils.findRequiredView(source, R.id.state_four, "field 'stateFour' and method 'onClick'");
    target.stateFour = Utils.castView(stateFourTvView, R.id.state_four, "field 'stateFour'", TextView.class);
    stateFourView = stateFourTvView;
    stateFourTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    View stateFiveTvView = Utils.findRequiredView(source, R.id.state_five, "field 'stateFive' and method 'onClick'");
    target.stateFive = Utils.castView(stateFiveTvView, R.id.state_five, "field 'stateFive'", TextView.class);
    stateFiveView = stateFiveTvView;
    stateFiveTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    View stateSixTvView = Utils.findRequiredView(source, R.id.state_six, "field 'stateSix' and method 'onClick'");
    target.stateSix = Utils.castView(stateSixTvView, R.id.state_six, "field 'stateSix'", TextView.class);
    stateSixView = stateSixTvView;
    stateSixTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    target.attitudeViewTwo = Utils.findRequiredViewAsType(source, R.id.attitude_view_two, "field 'attitudeViewTwo'", LinearLayout.class);
    target.feedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing here avoids calling setOnClickListener on
    // the view fields that were already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target fields are cleared first, while the clickable views stay reachable through this
    // binding's own fields for the next step.
    target.head = null;
    target.tvNickname = null;
    target.doctorPosition = null;
    target.lineOne = null;
    target.attitudeText = null;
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
    target.feedback = null;

    // Each listener is removed before its field is nulled, so the view no longer calls back into
    // target after unbind.
    goodView.setOnClickListener(null);
    goodView = null;
    generalView.setOnClickListener(null);
    generalView = null;
    badView.setOnClickListener(null);
    badView = null;
    stateOneView.setOnClickListener(null);
    stateOneView = null;
    stateTwoView.setOnClickListener(null);
    stateTwoView = null;
    stateThreeView.setOnClickListener(null);
    stateThreeView = null;
    stateFourView.setOnClickListener(null);
    stateFourView = null;
    stateFiveView.setOnClickListener(null);
    stateFiveView = null;
    stateSixView.setOnClickListener(null);
    stateSixView = null;

    // Clearing target last marks the binding as used up.
    this.target = null;
  }
}
