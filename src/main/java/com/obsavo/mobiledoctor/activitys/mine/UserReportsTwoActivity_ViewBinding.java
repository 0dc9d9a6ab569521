/*
 * Connects UserReportsTwoActivity's view fields and its onClick handler to views found under a
 * source view. The constructor looks up each field by id and throws if a required view is missing
 * or of the wrong type. Six of the views also get a debouncing click listener that forwards to
 * target.onClick, and these views are kept in private fields. unbind reverses this: it nulls the
 * target's view fields, detaches and drops the six listeners and clears target, so a second call
 * throws.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavo.mobiledoctor.R;

public class UserReportsTwoActivity_ViewBinding <T extends UserReportsTwoActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The six clickable views are held here as well as in target's fields, so that unbind can still
   * remove their listeners after it has nulled the target fields.
   */
  private View judgeResultView;
  
  private View selectDateView;
  
  private View selectImgView;
  
  private View selectImgTwoView;
  
  private View selectImgThreeView;
  
  private View reportButtonView;
  
  @UiThread
  public UserReportsTwoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView gets the raw View for the listener, and
    // castView then checks and casts it for the typed field.
    View view;
    target.topTips = Utils.findRequiredViewAsType(source, R.id.topTips, "field 'topTips'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.judgeResultTv = Utils.findRequiredViewAsType(source, R.id.judgeResultTv, "field 'judgeResultTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.judgeResultRl, "field 'judgeResultRl' and method 'onClick'");
    target.judgeResultRl = Utils.castView(view, R.id.judgeResultRl, "field 'judgeResultRl'", RelativeLayout.class);
    judgeResultView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, and doClick passes the view to
    // target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.selectDatekRl, "field 'selectDatekRl' and method 'onClick'");
    target.selectDatekRl = Utils.castView(view, R.id.selectDatekRl, "field 'selectDatekRl'", RelativeLayout.class);
    selectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.caseTv = Utils.findRequiredViewAsType(source, R.id.caseTv, "field 'caseTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.selectImg, "field 'selectImg' and method 'onClick'");
    target.selectImg = Utils.castView(view, R.id.selectImg, "field 'selectImg'", ImageView.class);
    selectImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    // Views without a click handler need only the single lookup-and-cast call.
    target.selectRl = Utils.findRequiredViewAsType(source, R.id.selectRl, "field 'selectRl'", RelativeLayout.class);
    target.caseTwoTv = Utils.findRequiredViewAsType(source, R.id.caseTwoTv, "field 'caseTwoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.selectImgTwo, "field 'selectImgTwo' and method 'onClick'");
    target.selectImgTwo = Utils.castView(view, R.id.selectImgTwo, "field 'selectImgTwo'", ImageView.class);
    selectImgTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.selectTwoRl = Utils.findRequiredViewAsType(source, R.id.selectTwoRl, "field 'selectTwoRl'", RelativeLayout.class);
    target.caseThreeTv = Utils.findRequiredViewAsType(source, R.id.caseThreeTv, "field 'caseThreeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.selectImgThree, "field 'selectImgThree' and method 'onClick'");
    target.selectImgThree = Utils.castView(view, R.id.selectImgThree, "field 'selectImgThree'", ImageView.class);
    selectImgThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.questionDescriptionEt = Utils.findRequiredViewAsType(source, R.id.questionDescriptionEt, "field 'questionDescriptionEt'", EditText.class);
    target.questionView = Utils.findRequiredViewAsType(source, R.id.question_view, "field 'questionView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.report_button, "field 'reportButton' and method 'onClick'");
    target.reportButton = Utils.castView(view, R.id.report_button, "field 'reportButton'", Button.class);
    reportButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.caseTypeTv = Utils.findRequiredViewAsType(source, R.id.caseTypeTv, "field 'caseTypeTv'", TextView.class);
    target.dateTipsTv = Utils.findRequiredViewAsType(source, R.id.dateTipsTv, "field 'dateTipsTv'", TextView.class);
    target.selectThreeRl = Utils.findRequiredViewAsType(source, R.id.selectThreeRl, "field 'selectThreeRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topTips = null;
    target.name = null;
    target.judgeResultTv = null;
    target.judgeResultRl = null;
    target.dateTv = null;
    target.selectDatekRl = null;
    target.caseTv = null;
    target.selectImg = null;
    target.line = null;
    target.selectRl = null;
    target.caseTwoTv = null;
    target.selectImgTwo = null;
    target.selectTwoRl = null;
    target.caseThreeTv = null;
    target.selectImgThree = null;
    target.questionDescriptionEt = null;
    target.questionView = null;
    target.reportButton = null;
    target.caseTypeTv = null;
    target.dateTipsTv = null;
    target.selectThreeRl = null;

    // Each listener is removed before its reference is dropped, so these views no longer call back
    // into the activity.
    judgeResultView.setOnClickListener(null);
    judgeResultView = null;
    selectDateView.setOnClickListener(null);
    selectDateView = null;
    selectImgView.setOnClickListener(null);
    selectImgView = null;
    selectImgTwoView.setOnClickListener(null);
    selectImgTwoView = null;
    selectImgThreeView.setOnClickListener(null);
    selectImgThreeView = null;
    reportButtonView.setOnClickListener(null);
    reportButtonView = null;

    this.target = null;
  }
}
