/*
 * Connects OrganizationDoctorReservationActivity's view fields to its layout and later clears
 * them. The constructor looks up each view in source by its resource id and assigns it to the
 * matching field of target, failing if a view is absent or of another type. unbind() sets every
 * one of those fields back to null and then drops target, so the instance can be unbound exactly
 * once.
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
import com.google.android.flexbox.FlexboxLayout;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.view.MyScrollView;

/**
 * T is bounded by the activity so that a subclass can also be bound; every field written here must
 * stay reachable from this package.
 */
public class OrganizationDoctorReservationActivity_ViewBinding<T extends OrganizationDoctorReservationActivity> implements Unbinder {
  /**
   * Holds the activity whose fields are filled; unbind() sets it to null, and that null is how a
   * second unbind() call is detected.
   */
  protected T target;

  @UiThread
  public OrganizationDoctorReservationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The id and class in each lookup must agree with the matching @BindView field and the layout;
    // a changed id or widget type needs changing here as well.
    target.userHead = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'userHead'", SimpleDraweeView.class);
    target.rlHeadImg = Utils.findRequiredViewAsType(source, R.id.rlHeadImg, "field 'rlHeadImg'", RelativeLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.levelOneTv = Utils.findRequiredViewAsType(source, R.id.levelOneTv, "field 'levelOneTv'", TextView.class);
    target.jobTv = Utils.findRequiredViewAsType(source, R.id.job_tv, "field 'jobTv'", TextView.class);
    target.lineaTv = Utils.findRequiredViewAsType(source, R.id.lineaTv, "field 'lineaTv'", TextView.class);
    target.workTimeTv = Utils.findRequiredViewAsType(source, R.id.workTimeTv, "field 'workTimeTv'", TextView.class);
    target.linebTv = Utils.findRequiredViewAsType(source, R.id.linebTv, "field 'linebTv'", TextView.class);
    target.positionTv = Utils.findRequiredViewAsType(source, R.id.positionTv, "field 'positionTv'", TextView.class);
    target.llCharacter = Utils.findRequiredViewAsType(source, R.id.llCharacter, "field 'llCharacter'", LinearLayout.class);
    target.meettingTv = Utils.findRequiredViewAsType(source, R.id.meetting_tv, "field 'meettingTv'", TextView.class);
    // topRl is the header whose measured height later sets the scroll threshold, so it has to be
    // bound before the activity posts that measurement.
    target.topRl = Utils.findRequiredViewAsType(source, R.id.topRl, "field 'topRl'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.consultantMethod = Utils.findRequiredViewAsType(source, R.id.consultant_method, "field 'consultantMethod'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.yuan = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'yuan'", TextView.class);
    target.consultantMethodRl = Utils.findRequiredViewAsType(source, R.id.consultantMethodRl, "field 'consultantMethodRl'", RelativeLayout.class);
    target.expertiseTv = Utils.findRequiredViewAsType(source, R.id.expertise_tv, "field 'expertiseTv'", TextView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", FlexboxLayout.class);
    target.introduceTv = Utils.findRequiredViewAsType(source, R.id.introduce_tv, "field 'introduceTv'", TextView.class);
    target.goodMethodTvline = Utils.findRequiredViewAsType(source, R.id.goodMethodTvline, "field 'goodMethodTvline'", TextView.class);
    target.goodMethodTvtips = Utils.findRequiredViewAsType(source, R.id.goodMethodTvtips, "field 'goodMethodTvtips'", TextView.class);
    target.goodMethodTv = Utils.findRequiredViewAsType(source, R.id.goodMethodTv, "field 'goodMethodTv'", TextView.class);
    target.otherJobTvline = Utils.findRequiredViewAsType(source, R.id.otherJobTvline, "field 'otherJobTvline'", TextView.class);
    target.otherJobTvtips = Utils.findRequiredViewAsType(source, R.id.otherJobTvtips, "field 'otherJobTvtips'", TextView.class);
    target.otherJobTv = Utils.findRequiredViewAsType(source, R.id.otherJobTv, "field 'otherJobTv'", TextView.class);
    target.experienceTvline = Utils.findRequiredViewAsType(source, R.id.experienceTvline, "field 'experienceTvline'", TextView.class);
    target.experienceTvtips = Utils.findRequiredViewAsType(source, R.id.experienceTvtips, "field 'experienceTvtips'", TextView.class);
    target.experienceTv = Utils.findRequiredViewAsType(source, R.id.experienceTv, "field 'experienceTv'", TextView.class);
    target.achievementTvline = Utils.findRequiredViewAsType(source, R.id.achievementTvline, "field 'achievementTvline'", TextView.class);
    target.achievementTvtips = Utils.findRequiredViewAsType(source, R.id.achievementTvtips, "field 'achievementTvtips'", TextView.class);
    target.achievementTv = Utils.findRequiredViewAsType(source, R.id.achievementTv, "field 'achievementTv'", TextView.class);
    // scroller must be bound before the activity attaches its scroll listener to it.
    target.scroller = Utils.findRequiredViewAsType(source, R.id.scroller, "field 'scroller'", MyScrollView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.reportTv = Utils.findRequiredViewAsType(source, R.id.reportTv, "field 'reportTv'", TextView.class);
    target.topBg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'topBg'", RelativeLayout.class);
    target.submitTv = Utils.findRequiredViewAsType(source, R.id.submitTv, "field 'submitTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice is an error rather than a silent no-op, because target is already
    // null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields cleared here are exactly the ones assigned in the constructor; a field added
    // there also needs its own line here.
    target.userHead = null;
    target.rlHeadImg = null;
    target.nameTv = null;
    target.levelOneTv = null;
    target.jobTv = null;
    target.lineaTv = null;
    target.workTimeTv = null;
    target.linebTv = null;
    target.positionTv = null;
    target.llCharacter = null;
    target.meettingTv = null;
    target.topRl = null;
    target.img = null;
    target.consultantMethod = null;
    target.moneyTv = null;
    target.yuan = null;
    target.consultantMethodRl = null;
    target.expertiseTv = null;
    target.tagFlowLayout = null;
    target.introduceTv = null;
    target.goodMethodTvline = null;
    target.goodMethodTvtips = null;
    target.goodMethodTv = null;
    target.otherJobTvline = null;
    target.otherJobTvtips = null;
    target.otherJobTv = null;
    target.experienceTvline = null;
    target.experienceTvtips = null;
    target.experienceTv = null;
    target.achievementTvline = null;
    target.achievementTvtips = null;
    target.achievementTv = null;
    target.scroller = null;
    target.backImg = null;
    target.titleTv = null;
    target.reportTv = null;
    target.topBg = null;
    target.submitTv = null;

    // Clearing target last is what makes a repeated call fail the null check above.
    this.target = null;
  }
}
