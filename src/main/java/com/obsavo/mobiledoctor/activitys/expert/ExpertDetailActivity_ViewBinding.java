/*
 * Connects the bound fields of an ExpertDetailActivity to the views of an inflated layout, and
 * later disconnects them. The constructor looks up each view id in source and assigns the view,
 * cast to its declared type, to the matching field of target. unbind sets every one of those
 * fields back to null and then drops target. The two are meant to run in that order, once each,
 * because a second unbind throws.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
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
 * The type parameter lets one binding class serve ExpertDetailActivity or any subclass. The fields
 * it writes are package-visible members declared in that activity, which this class can reach
 * because it sits in the same package.
 */
public class ExpertDetailActivity_ViewBinding<T extends ExpertDetailActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Must run on the UI thread. findRequiredViewAsType fails with an exception when an id is absent
   * from source or the view is not of the expected class, and the quoted field name goes into that
   * error message. So a layout change that drops or retypes any of these views breaks construction
   * instead of leaving a field null.
   */
  @UiThread
  public ExpertDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
    target.toolbarLeftImg = Utils.findRequiredViewAsType(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'", ImageView.class);
    target.toolbarViewLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_view_left, "field 'toolbarViewLeft'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar_view, "field 'toolbarView'", RelativeLayout.class);
    target.toolbarTitleRight = Utils.findRequiredViewAsType(source, R.id.toolbar_title_right, "field 'toolbarTitleRight'", TextView.class);
    target.toolbarRightImg = Utils.findRequiredViewAsType(source, R.id.toolbar_right_img, "field 'toolbarRightImg'", ImageView.class);
    target.toolbarViewRight = Utils.findRequiredViewAsType(source, R.id.toolbar_view_right, "field 'toolbarViewRight'", LinearLayout.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mainToolbar'", Toolbar.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'userHead'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.jobTv = Utils.findRequiredViewAsType(source, R.id.job_tv, "field 'jobTv'", TextView.class);
    target.meettingTv = Utils.findRequiredViewAsType(source, R.id.meetting_tv, "field 'meettingTv'", TextView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.moneyTv1 = Utils.findRequiredViewAsType(source, R.id.moneyTv1, "field 'moneyTv1'", TextView.class);
    target.tips1 = Utils.findRequiredViewAsType(source, R.id.tips1, "field 'tips1'", TextView.class);
    target.noOpenTv1 = Utils.findRequiredViewAsType(source, R.id.noOpenTv1, "field 'noOpenTv1'", TextView.class);
    // Each row container is looked up right after its slot's five views, so the lookup order
    // differs from the field order in the activity. The order does not change the result, since
    // each assignment stands alone.
    target.rlOnlineConsultant = Utils.findRequiredViewAsType(source, R.id.rlOnlineConsultant, "field 'rlOnlineConsultant'", RelativeLayout.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.moneyTv2 = Utils.findRequiredViewAsType(source, R.id.moneyTv2, "field 'moneyTv2'", TextView.class);
    target.tips2 = Utils.findRequiredViewAsType(source, R.id.tips2, "field 'tips2'", TextView.class);
    target.noOpenTv2 = Utils.findRequiredViewAsType(source, R.id.noOpenTv2, "field 'noOpenTv2'", TextView.class);
    target.rlFaceConsultant = Utils.findRequiredViewAsType(source, R.id.rlFaceConsultant, "field 'rlFaceConsultant'", RelativeLayout.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
    target.moneyTv3 = Utils.findRequiredViewAsType(source, R.id.moneyTv3, "field 'moneyTv3'", TextView.class);
    target.tips3 = Utils.findRequiredViewAsType(source, R.id.tips3, "field 'tips3'", TextView.class);
    target.noOpenTv3 = Utils.findRequiredViewAsType(source, R.id.noOpenTv3, "field 'noOpenTv3'", TextView.class);
    target.rlPhoneConsultant = Utils.findRequiredViewAsType(source, R.id.rlPhoneConsultant, "field 'rlPhoneConsultant'", RelativeLayout.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
    target.title4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'title4'", TextView.class);
    target.moneyTv4 = Utils.findRequiredViewAsType(source, R.id.moneyTv4, "field 'moneyTv4'", TextView.class);
    target.tips4 = Utils.findRequiredViewAsType(source, R.id.tips4, "field 'tips4'", TextView.class);
    target.noOpenTv4 = Utils.findRequiredViewAsType(source, R.id.noOpenTv4, "field 'noOpenTv4'", TextView.class);
    target.rlVedioConsultant = Utils.findRequiredViewAsType(source, R.id.rlVedioConsultant, "field 'rlVedioConsultant'", RelativeLayout.class);
    target.image5 = Utils.findRequiredViewAsType(source, R.id.image5, "field 'image5'", ImageView.class);
    target.title5 = Utils.findRequiredViewAsType(source, R.id.title5, "field 'title5'", TextView.class);
    target.moneyTv5 = Utils.findRequiredViewAsType(source, R.id.moneyTv5, "field 'moneyTv5'", TextView.class);
    target.tips5 = Utils.findRequiredViewAsType(source, R.id.tips5, "field 'tips5'", TextView.class);
    target.noOpenTv5 = Utils.findRequiredViewAsType(source, R.id.noOpenTv5, "field 'noOpenTv5'", TextView.class);
    target.rlPrivateConsultant = Utils.findRequiredViewAsType(source, R.id.rlPrivateConsultant, "field 'rlPrivateConsultant'", RelativeLayout.class);
  }

  /**
   * Subclasses that override this must call it. It reads target into a local first so that the
   * null check and all the clearing act on one reference. After the clearing, the activity no
   * longer holds the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared in the same order they were assigned and cover every field the
    // constructor set. A field added to the constructor needs a matching line here, or its view
    // stays referenced after unbind.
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
    target.nameTv = null;
    target.jobTv = null;
    target.meettingTv = null;
    target.image1 = null;
    target.title1 = null;
    target.moneyTv1 = null;
    target.tips1 = null;
    target.noOpenTv1 = null;
    target.rlOnlineConsultant = null;
    target.image2 = null;
    target.title2 = null;
    target.moneyTv2 = null;
    target.tips2 = null;
    target.noOpenTv2 = null;
    target.rlFaceConsultant = null;
    target.image3 = null;
    target.title3 = null;
    target.moneyTv3 = null;
    target.tips3 = null;
    target.noOpenTv3 = null;
    target.rlPhoneConsultant = null;
    target.image4 = null;
    target.title4 = null;
    target.moneyTv4 = null;
    target.tips4 = null;
    target.noOpenTv4 = null;
    target.rlVedioConsultant = null;
    target.image5 = null;
    target.title5 = null;
    target.moneyTv5 = null;
    target.tips5 = null;
    target.noOpenTv5 = null;
    target.rlPrivateConsultant = null;

    // Clearing target last makes the binding single-use: any later call fails the null check above
    // with IllegalStateException.
    this.target = null;
  }
}
