/*
 * Connects a DoctorDetailsActivity instance to the views of its inflated layout. For each view it
 * looks up an id under a given root, casts the view to the expected widget type and stores it in
 * the matching activity field. The constructor does every lookup at once and keeps the activity in
 * target. unbind later clears each of those fields and then target itself. The calls must run in
 * that order and unbind only once, since a second unbind finds target null and throws. The field
 * list in unbind mirrors the constructor's list, so adding or removing a binding means editing
 * both.
 */
package com.obsavo.mobiledoctor.activitys.expert;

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
import com.obsavo.mobiledoctor.view.MyListView;
import com.obsavo.mobiledoctor.view.MyScrollView;

/**
 * The type parameter lets the same binding serve DoctorDetailsActivity or any subclass of it. Each
 * field written below must be visible from this package, so making one of them private on the
 * activity would stop this class from compiling.
 */
public class DoctorDetailsActivity_ViewBinding<T extends DoctorDetailsActivity> implements Unbinder {
  /**
   * Holds the activity between construction and unbind. A null value marks that the bindings were
   * already cleared, and unbind relies on that as its only guard against a repeated call.
   */
  protected T target;

  /**
   * The annotation marks for Android lint that the constructor expects the main thread, where
   * views may be touched. Nothing in this class checks the thread at run time.
   */
  @UiThread
  public DoctorDetailsActivity_ViewBinding(T target, View source) {
    // target is stored before any lookup. If a lookup below throws, the constructor fails and no
    // binding object is returned, so fields already assigned on the activity stay set with nothing
    // to clear them.
    this.target = target;

    // Each line searches source for one id, casts the found view to the given class and writes it
    // to the named field. The quoted text only feeds the error message. If R.id.toolbar_title_left
    // were missing from the layout, the call would throw with a message naming field
    // 'toolbarTitleLeft', and a view of another type also throws rather than storing a wrong
    // object. Layout edits must therefore keep every id and widget type here in step.
    target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
    target.toolbarLeftImg = Utils.findRequiredViewAsType(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'", ImageView.class);
    target.toolbarViewLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_view_left, "field 'toolbarViewLeft'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar_view, "field 'toolbarView'", RelativeLayout.class);
    target.toolbarTitleRight = Utils.findRequiredViewAsType(source, R.id.toolbar_title_right, "field 'toolbarTitleRight'", TextView.class);
    target.toolbarRightImg = Utils.findRequiredViewAsType(source, R.id.toolbar_right_img, "field 'toolbarRightImg'", ImageView.class);
    target.toolbarViewRight = Utils.findRequiredViewAsType(source, R.id.toolbar_view_right, "field 'toolbarViewRight'", LinearLayout.class);
    // Toolbar here is the support-library v7 widget, so the layout must declare that class or a
    // subclass of it. A platform android.widget.Toolbar would fail the cast and throw.
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mainToolbar'", Toolbar.class);
    // SimpleDraweeView comes from the Fresco image library. The fields userHead, imgDetail and
    // headView all require that type, so swapping any of them for a plain ImageView in the layout
    // makes its lookup throw.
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
    target.checkInTv = Utils.findRequiredViewAsType(source, R.id.checkInTv, "field 'checkInTv'", TextView.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.topRl, "field 'topRl'", RelativeLayout.class);
    // The SurfaceView is bound like any other view. Only the reference is stored here, and this
    // class attaches no surface callback to it.
    target.surfaceview = Utils.findRequiredViewAsType(source, R.id.surfaceview, "field 'surfaceview'", SurfaceView.class);
    target.imgDetail = Utils.findRequiredViewAsType(source, R.id.imgDetail, "field 'imgDetail'", SimpleDraweeView.class);
    target.playImg = Utils.findRequiredViewAsType(source, R.id.playImg, "field 'playImg'", ImageView.class);
    target.imgAndVedio = Utils.findRequiredViewAsType(source, R.id.imgAndVedio, "field 'imgAndVedio'", RelativeLayout.class);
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
    // The four option rows that follow each bind an ImageView, a TextView and their LinearLayout,
    // in that order. The clearing in unbind walks them in the same order.
    target.onlineConsultantImg = Utils.findRequiredViewAsType(source, R.id.online_consultant_img, "field 'onlineConsultantImg'", ImageView.class);
    target.onlineConsultantTv = Utils.findRequiredViewAsType(source, R.id.online_consultant_tv, "field 'onlineConsultantTv'", TextView.class);
    target.llOnlineConsultant = Utils.findRequiredViewAsType(source, R.id.ll_online_consultant, "field 'llOnlineConsultant'", LinearLayout.class);
    target.phoneConsultantImg = Utils.findRequiredViewAsType(source, R.id.phone_consultant_img, "field 'phoneConsultantImg'", ImageView.class);
    target.phoneConsultantTv = Utils.findRequiredViewAsType(source, R.id.phone_consultant_tv, "field 'phoneConsultantTv'", TextView.class);
    target.llPhoneConsultant = Utils.findRequiredViewAsType(source, R.id.ll_phone_consultant, "field 'llPhoneConsultant'", LinearLayout.class);
    target.faceConsultantImg = Utils.findRequiredViewAsType(source, R.id.face_consultant_img, "field 'faceConsultantImg'", ImageView.class);
    target.faceConsultantTv = Utils.findRequiredViewAsType(source, R.id.face_consultant_tv, "field 'faceConsultantTv'", TextView.class);
    target.llFaceConsultant = Utils.findRequiredViewAsType(source, R.id.ll_face_consultant, "field 'llFaceConsultant'", LinearLayout.class);
    target.privateDoctorImg = Utils.findRequiredViewAsType(source, R.id.private_doctor_img, "field 'privateDoctorImg'", ImageView.class);
    target.privateDoctorTv = Utils.findRequiredViewAsType(source, R.id.private_doctor_tv, "field 'privateDoctorTv'", TextView.class);
    target.llPrivateDoctor = Utils.findRequiredViewAsType(source, R.id.ll_private_doctor, "field 'llPrivateDoctor'", LinearLayout.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    // markFlowLayout and tagFlowLayout must both be FlexboxLayout instances from the Google
    // flexbox library. A layout that uses any other container for either id fails the cast.
    target.markFlowLayout = Utils.findRequiredViewAsType(source, R.id.markFlowLayout, "field 'markFlowLayout'", FlexboxLayout.class);
    target.rlFlowLayout = Utils.findRequiredViewAsType(source, R.id.rlFlowLayout, "field 'rlFlowLayout'", RelativeLayout.class);
    target.expertiseTv = Utils.findRequiredViewAsType(source, R.id.expertise_tv, "field 'expertiseTv'", TextView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", FlexboxLayout.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.introduceTv = Utils.findRequiredViewAsType(source, R.id.introduce_tv, "field 'introduceTv'", TextView.class);
    // The ids in this block come in triples named with a line suffix, a tips suffix and the bare
    // name, all plain TextView lookups. Every id must be present in the layout whether or not it
    // is shown, because each lookup here is required and none is optional.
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
    // MyScrollView is a project class. The cast succeeds only if the layout declares that class or
    // a subclass of it, not a plain ScrollView.
    target.scroller = Utils.findRequiredViewAsType(source, R.id.scroller, "field 'scroller'", MyScrollView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.reportTv = Utils.findRequiredViewAsType(source, R.id.reportTv, "field 'reportTv'", TextView.class);
    target.topBg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'topBg'", RelativeLayout.class);
    target.backgroundTv = Utils.findRequiredViewAsType(source, R.id.background_tv, "field 'backgroundTv'", TextView.class);
    target.doctorPriceTv = Utils.findRequiredViewAsType(source, R.id.doctor_price_tv, "field 'doctorPriceTv'", TextView.class);
    target.baseInfo = Utils.findRequiredViewAsType(source, R.id.base_info, "field 'baseInfo'", RelativeLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.submitTv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submitTv'", TextView.class);
    target.llReservation = Utils.findRequiredViewAsType(source, R.id.ll_reservation, "field 'llReservation'", LinearLayout.class);
    // The online, phone and private groups that follow each bind a background TextView, a
    // base-info RelativeLayout and a LinearLayout container. Changing one group's layout structure
    // means changing its lines here and in unbind.
    target.onlineBackground = Utils.findRequiredViewAsType(source, R.id.online_background, "field 'onlineBackground'", TextView.class);
    target.onlineDoctorPrice = Utils.findRequiredViewAsType(source, R.id.online_doctor_price, "field 'onlineDoctorPrice'", TextView.class);
    target.onlineBaseInfo = Utils.findRequiredViewAsType(source, R.id.online_base_info, "field 'onlineBaseInfo'", RelativeLayout.class);
    target.onlineLine = Utils.findRequiredViewAsType(source, R.id.online_line, "field 'onlineLine'", TextView.class);
    target.onlineSubmit = Utils.findRequiredViewAsType(source, R.id.online_submit, "field 'onlineSubmit'", TextView.class);
    target.onlineContainer = Utils.findRequiredViewAsType(source, R.id.online_container, "field 'onlineContainer'", LinearLayout.class);
    // Only the phone group binds a time TextView. The online group has no matching field, so the
    // two groups are not line-for-line symmetric.
    target.phoneBackground = Utils.findRequiredViewAsType(source, R.id.phone_background, "field 'phoneBackground'", TextView.class);
    target.phoneConsultantTimeTv = Utils.findRequiredViewAsType(source, R.id.phoneConsultantTimeTv, "field 'phoneConsultantTimeTv'", TextView.class);
    target.phoneDoctorPrice = Utils.findRequiredViewAsType(source, R.id.phone_doctor_price, "field 'phoneDoctorPrice'", TextView.class);
    target.phoneBaseInfo = Utils.findRequiredViewAsType(source, R.id.phone_base_info, "field 'phoneBaseInfo'", RelativeLayout.class);
    target.phoneLine = Utils.findRequiredViewAsType(source, R.id.phone_line, "field 'phoneLine'", TextView.class);
    target.phoneSubmit = Utils.findRequiredViewAsType(source, R.id.phone_submit, "field 'phoneSubmit'", TextView.class);
    target.phoneContainer = Utils.findRequiredViewAsType(source, R.id.phone_container, "field 'phoneContainer'", LinearLayout.class);
    // The private group binds three tip TextViews and a MyListView instead of a price field. Its
    // background, base-info and container fields still follow the pattern of the groups above.
    target.privateBackground = Utils.findRequiredViewAsType(source, R.id.privateBackground, "field 'privateBackground'", TextView.class);
    target.privateDcTipsTv = Utils.findRequiredViewAsType(source, R.id.privateDcTipsTv, "field 'privateDcTipsTv'", TextView.class);
    target.privateLineTv = Utils.findRequiredViewAsType(source, R.id.privateLineTv, "field 'privateLineTv'", TextView.class);
    target.privateDcTipsTwoTv = Utils.findRequiredViewAsType(source, R.id.privateDcTipsTwoTv, "field 'privateDcTipsTwoTv'", TextView.class);
    target.privateDcTipsThreeTv = Utils.findRequiredViewAsType(source, R.id.privateDcTipsThreeTv, "field 'privateDcTipsThreeTv'", TextView.class);
    target.privateBaseInfo = Utils.findRequiredViewAsType(source, R.id.private_base_info, "field 'privateBaseInfo'", RelativeLayout.class);
    // MyListView is another project class that the layout must declare for this id. Only the
    // reference is stored, and this class sets no adapter on it.
    target.timeListView = Utils.findRequiredViewAsType(source, R.id.timeListView, "field 'timeListView'", MyListView.class);
    target.privateSubmit = Utils.findRequiredViewAsType(source, R.id.privateSubmit, "field 'privateSubmit'", TextView.class);
    target.privateContainer = Utils.findRequiredViewAsType(source, R.id.privateContainer, "field 'privateContainer'", LinearLayout.class);
    // Field names from here on use underscores. The quoted names and the assignments use them
    // exactly as declared on the activity, so renaming a field there requires renaming it both
    // here and in unbind.
    target.ll_private_video = Utils.findRequiredViewAsType(source, R.id.ll_private_video, "field 'll_private_video'", LinearLayout.class);
    target.private_video_img = Utils.findRequiredViewAsType(source, R.id.private_video_img, "field 'private_video_img'", ImageView.class);
    target.private_video_tv = Utils.findRequiredViewAsType(source, R.id.private_video_tv, "field 'private_video_tv'", TextView.class);
    target.common_video_reservation = Utils.findRequiredViewAsType(source, R.id.common_video_reservation, "field 'common_video_reservation'", LinearLayout.class);
    target.video_price_tv = Utils.findRequiredViewAsType(source, R.id.video_price_tv, "field 'video_price_tv'", TextView.class);
    target.video_submit_tv = Utils.findRequiredViewAsType(source, R.id.video_submit_tv, "field 'video_submit_tv'", TextView.class);
    // After this last lookup returns, every field assigned above is non-null, because a required
    // lookup either stores a view or throws.
    target.video_time_tv = Utils.findRequiredViewAsType(source, R.id.video_time_tv, "field 'video_time_tv'", TextView.class);
  }

  /**
   * CallSuper makes lint require that a subclass overriding unbind calls this version, so the
   * shared fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local lets the null check and all the clearing below work on one
    // reference.
    T target = this.target;
    // A second call to unbind reaches this throw, because the first call ends by setting target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field bound in the constructor is set back to null in the same order, 109 in all,
    // dropping the activity's references to the view tree. A field added to the constructor but
    // left out here would keep its view reachable from the activity after unbind.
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
    target.checkInTv = null;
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
    target.onlineConsultantImg = null;
    target.onlineConsultantTv = null;
    target.llOnlineConsultant = null;
    target.phoneConsultantImg = null;
    target.phoneConsultantTv = null;
    target.llPhoneConsultant = null;
    target.faceConsultantImg = null;
    target.faceConsultantTv = null;
    target.llFaceConsultant = null;
    target.privateDoctorImg = null;
    target.privateDoctorTv = null;
    target.llPrivateDoctor = null;
    target.line1 = null;
    target.line2 = null;
    target.markFlowLayout = null;
    target.rlFlowLayout = null;
    target.expertiseTv = null;
    target.tagFlowLayout = null;
    target.addressTv = null;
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
    target.backgroundTv = null;
    target.doctorPriceTv = null;
    target.baseInfo = null;
    target.line = null;
    target.submitTv = null;
    target.llReservation = null;
    target.onlineBackground = null;
    target.onlineDoctorPrice = null;
    target.onlineBaseInfo = null;
    target.onlineLine = null;
    target.onlineSubmit = null;
    target.onlineContainer = null;
    target.phoneBackground = null;
    target.phoneConsultantTimeTv = null;
    target.phoneDoctorPrice = null;
    target.phoneBaseInfo = null;
    target.phoneLine = null;
    target.phoneSubmit = null;
    target.phoneContainer = null;
    target.privateBackground = null;
    target.privateDcTipsTv = null;
    target.privateLineTv = null;
    target.privateDcTipsTwoTv = null;
    target.privateDcTipsThreeTv = null;
    target.privateBaseInfo = null;
    target.timeListView = null;
    target.privateSubmit = null;
    target.privateContainer = null;
    // The underscore-named fields are cleared with the same spelling as in the constructor. A
    // misspelling in either place fails to compile rather than failing at run time.
    target.ll_private_video = null;
    target.private_video_img = null;
    target.private_video_tv = null;
    target.common_video_reservation = null;
    target.video_price_tv = null;
    target.video_submit_tv = null;
    target.video_time_tv = null;

    // Clearing target last releases the activity itself and arms the check above. Any later unbind
    // then throws instead of silently doing nothing.
    this.target = null;
  }
}
