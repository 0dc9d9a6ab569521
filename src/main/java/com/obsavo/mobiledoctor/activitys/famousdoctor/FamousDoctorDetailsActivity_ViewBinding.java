/*
 * Looks up the detail screen's views by resource id under a source view and stores each one in a
 * field of the target activity, then clears those same fields on unbind. The constructor does
 * every lookup at once through Butter Knife's Utils.findRequiredViewAsType, and unbind nulls the
 * identical set of fields before dropping the target. The two methods must stay in step: any field
 * bound in the constructor should also be cleared in unbind. The source view has to already
 * contain the inflated layout when the binding is built, and unbind is meant to be called once.
 */
package com.obsavo.mobiledoctor.activitys.famousdoctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.SurfaceView;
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
 * The type parameter lets the binding fill fields on FamousDoctorDetailsActivity or any subclass
 * of it. The target is kept between construction and unbind so unbind can reach the same fields
 * later.
 */
public class FamousDoctorDetailsActivity_ViewBinding<T extends FamousDoctorDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind runs. A null value means the bindings were already
   * cleared, which is what unbind checks for.
   */
  protected T target;

  /**
   * Marked for the UI thread because it touches views. The source must be the root that holds
   * every id looked up below.
   */
  @UiThread
  public FamousDoctorDetailsActivity_ViewBinding(T target, View source) {
    // Stored first so that unbind can later reach the same target object whose fields are filled
    // here.
    this.target = target;

    // Each lookup finds the view with this id under source and casts it to the given class. A
    // missing id or a view of another type makes it throw, and the quoted field text names the
    // field in that error. Because lookups run in order, a failure partway leaves the fields
    // assigned before it set on the target.
    target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
    target.toolbarLeftImg = Utils.findRequiredViewAsType(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'", ImageView.class);
    target.toolbarViewLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_view_left, "field 'toolbarViewLeft'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar_view, "field 'toolbarView'", RelativeLayout.class);
    target.toolbarTitleRight = Utils.findRequiredViewAsType(source, R.id.toolbar_title_right, "field 'toolbarTitleRight'", TextView.class);
    target.toolbarRightImg = Utils.findRequiredViewAsType(source, R.id.toolbar_right_img, "field 'toolbarRightImg'", ImageView.class);
    target.toolbarViewRight = Utils.findRequiredViewAsType(source, R.id.toolbar_view_right, "field 'toolbarViewRight'", LinearLayout.class);
    // The toolbar is the support library v7 Toolbar, so the layout must use that class (or a
    // subclass) at main_toolbar, or the cast fails.
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mainToolbar'", Toolbar.class);
    // Fresco's SimpleDraweeView. The same type is also required at imgDetail and headView below.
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
    target.topRl = Utils.findRequiredViewAsType(source, R.id.topRl, "field 'topRl'", RelativeLayout.class);
    // The SurfaceView, the imgDetail image and playImg are bound alongside their RelativeLayout
    // container imgAndVedio.
    target.surfaceview = Utils.findRequiredViewAsType(source, R.id.surfaceview, "field 'surfaceview'", SurfaceView.class);
    target.imgDetail = Utils.findRequiredViewAsType(source, R.id.imgDetail, "field 'imgDetail'", SimpleDraweeView.class);
    target.playImg = Utils.findRequiredViewAsType(source, R.id.playImg, "field 'playImg'", ImageView.class);
    target.imgAndVedio = Utils.findRequiredViewAsType(source, R.id.imgAndVedio, "field 'imgAndVedio'", RelativeLayout.class);
    // A second group repeats name, level, position, job, line, work time and meeting views under
    // their own "Dc" ids. It is bound independently of the first group, so both groups must exist
    // in the layout.
    target.backDcImg = Utils.findRequiredViewAsType(source, R.id.backDcImg, "field 'backDcImg'", ImageView.class);
    target.reportDcTv = Utils.findRequiredViewAsType(source, R.id.reportDcTv, "field 'reportDcTv'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", SimpleDraweeView.class);
    target.nameDcTv = Utils.findRequiredViewAsType(source, R.id.nameDcTv, "field 'nameDcTv'", TextView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.levelTv, "field 'levelTv'", TextView.class);
    target.positionDcTv = Utils.findRequiredViewAsType(source, R.id.positionDcTv, "field 'positionDcTv'", TextView.class);
    target.jobDcTv = Utils.findRequiredViewAsType(source, R.id.jobDcTv, "field 'jobDcTv'", TextView.class);
    target.lineaDcTv = Utils.findRequiredViewAsType(source, R.id.lineaDcTv, "field 'lineaDcTv'", TextView.class);
    target.workTimeDcTv = Utils.findRequiredViewAsType(source, R.id.workTimeDcTv, "field 'workTimeDcTv'", TextView.class);
    target.meettingDcTv = Utils.findRequiredViewAsType(source, R.id.meettingDcTv, "field 'meettingDcTv'", TextView.class);
    target.imgAndVedioRl = Utils.findRequiredViewAsType(source, R.id.imgAndVedioRl, "field 'imgAndVedioRl'", RelativeLayout.class);
    // Seven rows follow, each a week TextView, a time TextView and their LinearLayout, numbered 1
    // to 7 to match the ids. Adding a row needs a field on the activity, an id in the layout, a
    // lookup here and a matching null in unbind.
    target.weekTv1 = Utils.findRequiredViewAsType(source, R.id.weekTv1, "field 'weekTv1'", TextView.class);
    target.timeTv1 = Utils.findRequiredViewAsType(source, R.id.timeTv1, "field 'timeTv1'", TextView.class);
    target.weekLL1 = Utils.findRequiredViewAsType(source, R.id.weekLL1, "field 'weekLL1'", LinearLayout.class);
    target.weekTv2 = Utils.findRequiredViewAsType(source, R.id.weekTv2, "field 'weekTv2'", TextView.class);
    target.timeTv2 = Utils.findRequiredViewAsType(source, R.id.timeTv2, "field 'timeTv2'", TextView.class);
    target.weekLL2 = Utils.findRequiredViewAsType(source, R.id.weekLL2, "field 'weekLL2'", LinearLayout.class);
    target.weekTv3 = Utils.findRequiredViewAsType(source, R.id.weekTv3, "field 'weekTv3'", TextView.class);
    target.timeTv3 = Utils.findRequiredViewAsType(source, R.id.timeTv3, "field 'timeTv3'", TextView.class);
    target.weekLL3 = Utils.findRequiredViewAsType(source, R.id.weekLL3, "field 'weekLL3'", LinearLayout.class);
    target.weekTv4 = Utils.findRequiredViewAsType(source, R.id.weekTv4, "field 'weekTv4'", TextView.class);
    target.timeTv4 = Utils.findRequiredViewAsType(source, R.id.timeTv4, "field 'timeTv4'", TextView.class);
    target.weekLL4 = Utils.findRequiredViewAsType(source, R.id.weekLL4, "field 'weekLL4'", LinearLayout.class);
    target.weekTv5 = Utils.findRequiredViewAsType(source, R.id.weekTv5, "field 'weekTv5'", TextView.class);
    target.timeTv5 = Utils.findRequiredViewAsType(source, R.id.timeTv5, "field 'timeTv5'", TextView.class);
    target.weekLL5 = Utils.findRequiredViewAsType(source, R.id.weekLL5, "field 'weekLL5'", LinearLayout.class);
    target.weekTv6 = Utils.findRequiredViewAsType(source, R.id.weekTv6, "field 'weekTv6'", TextView.class);
    target.timeTv6 = Utils.findRequiredViewAsType(source, R.id.timeTv6, "field 'timeTv6'", TextView.class);
    target.weekLL6 = Utils.findRequiredViewAsType(source, R.id.weekLL6, "field 'weekLL6'", LinearLayout.class);
    target.weekTv7 = Utils.findRequiredViewAsType(source, R.id.weekTv7, "field 'weekTv7'", TextView.class);
    target.timeTv7 = Utils.findRequiredViewAsType(source, R.id.timeTv7, "field 'timeTv7'", TextView.class);
    target.weekLL7 = Utils.findRequiredViewAsType(source, R.id.weekLL7, "field 'weekLL7'", LinearLayout.class);
    target.addressUseTv = Utils.findRequiredViewAsType(source, R.id.addressUseTv, "field 'addressUseTv'", TextView.class);
    // line1 and line2 are bound as TextView, so the layout must declare them as TextView or a
    // subclass.
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    // Both FlexboxLayout containers, markFlowLayout and tagFlowLayout, come from the Google
    // flexbox library. rlFlowLayout is the RelativeLayout bound between them.
    target.markFlowLayout = Utils.findRequiredViewAsType(source, R.id.markFlowLayout, "field 'markFlowLayout'", FlexboxLayout.class);
    target.rlFlowLayout = Utils.findRequiredViewAsType(source, R.id.rlFlowLayout, "field 'rlFlowLayout'", RelativeLayout.class);
    target.expertiseTv = Utils.findRequiredViewAsType(source, R.id.expertise_tv, "field 'expertiseTv'", TextView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", FlexboxLayout.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.introduceTv = Utils.findRequiredViewAsType(source, R.id.introduce_tv, "field 'introduceTv'", TextView.class);
    // Four sections follow (good method, other job, experience, achievement). Each binds three
    // TextViews, suffixed "line", "tips" and none, in that order.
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
    // Cast to the app's own MyScrollView, so the view at R.id.scroller must be that class or a
    // subclass of it.
    target.scroller = Utils.findRequiredViewAsType(source, R.id.scroller, "field 'scroller'", MyScrollView.class);
    // The bottom area binds moneyTv, reservationTv and noReservationTv along with their container
    // bottomRl.
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.reservationTv = Utils.findRequiredViewAsType(source, R.id.reservationTv, "field 'reservationTv'", TextView.class);
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottomRl, "field 'bottomRl'", RelativeLayout.class);
    // A separate header set: backImg, titleTv, reportTv and the top_bg RelativeLayout, bound apart
    // from the toolbar views above.
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.reportTv = Utils.findRequiredViewAsType(source, R.id.reportTv, "field 'reportTv'", TextView.class);
    target.topBg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'topBg'", RelativeLayout.class);
    target.noReservationTv = Utils.findRequiredViewAsType(source, R.id.noReservationTv, "field 'noReservationTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so that every assignment below goes to the same object even though the
    // field is cleared at the end.
    T target = this.target;
    // A second call finds the field already null and throws here rather than silently doing
    // nothing. Callers must therefore unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all the fields set in the constructor, in the same order, so the activity no longer
    // holds references to the views. A field bound above but left out here would keep its view
    // referenced after unbind.
    target.toolbarTitleLeft = null;
    target.toolbarLeftImg = null;
    target.toolbarViewLeft = null;
    target.toolbarTitle = null;
    target.toolbarView = null;
    target.toolbarTitleRight = null;
    target.toolbarRightImg = null;
    target.toolbarViewRight = null;
    target.mainToolbar = null;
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
    target.surfaceview = null;
    target.imgDetail = null;
    target.playImg = null;
    target.imgAndVedio = null;
    target.backDcImg = null;
    target.reportDcTv = null;
    target.headView = null;
    target.nameDcTv = null;
    target.levelTv = null;
    target.positionDcTv = null;
    target.jobDcTv = null;
    target.lineaDcTv = null;
    target.workTimeDcTv = null;
    target.meettingDcTv = null;
    target.imgAndVedioRl = null;
    // The seven week rows are cleared as the same triples that were bound, from 1 to 7.
    target.weekTv1 = null;
    target.timeTv1 = null;
    target.weekLL1 = null;
    target.weekTv2 = null;
    target.timeTv2 = null;
    target.weekLL2 = null;
    target.weekTv3 = null;
    target.timeTv3 = null;
    target.weekLL3 = null;
    target.weekTv4 = null;
    target.timeTv4 = null;
    target.weekLL4 = null;
    target.weekTv5 = null;
    target.timeTv5 = null;
    target.weekLL5 = null;
    target.weekTv6 = null;
    target.timeTv6 = null;
    target.weekLL6 = null;
    target.weekTv7 = null;
    target.timeTv7 = null;
    target.weekLL7 = null;
    target.addressUseTv = null;
    target.line1 = null;
    target.line2 = null;
    target.markFlowLayout = null;
    target.rlFlowLayout = null;
    target.expertiseTv = null;
    target.tagFlowLayout = null;
    target.addressTv = null;
    target.introduceTv = null;
    // The four section triples are cleared in the same line, tips, text order used when binding.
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
    target.moneyTv = null;
    target.reservationTv = null;
    target.bottomRl = null;
    target.backImg = null;
    target.titleTv = null;
    target.reportTv = null;
    target.topBg = null;
    target.noReservationTv = null;

    // Clearing the target makes the null check at the top of unbind throw on any later call.
    this.target = null;
  }
}
