/*
 * Connects the user-info screen's views to a UserInfoActivity's fields and later disconnects them.
 * The constructor looks up twenty views by id inside the given root view and stores each one in
 * the matching activity field. unbind sets those same fields back to null and drops its own
 * reference to the activity, so it must follow construction and can run only once. No click
 * listeners are attached here, so clearing the fields is all unbind has to undo.
 */
package com.obsavo.mobiledoctor.activitys.mine;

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
 * Generic over T, so the same binder can fill the fields of UserInfoActivity or of any subclass;
 * the fields it assigns directly must be visible from this package.
 */
public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * Holds the activity between construction and unbind and is null afterwards, which is how unbind
   * detects a repeated call.
   */
  protected T target;

  @UiThread
  public UserInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from source or the
    // view is not of the given class, so the layout and these types must change together.
    target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
    target.toolbarLeftImg = Utils.findRequiredViewAsType(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'", ImageView.class);
    target.toolbarViewLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_view_left, "field 'toolbarViewLeft'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar_view, "field 'toolbarView'", RelativeLayout.class);
    target.toolbarTitleRight = Utils.findRequiredViewAsType(source, R.id.toolbar_title_right, "field 'toolbarTitleRight'", TextView.class);
    target.toolbarRightImg = Utils.findRequiredViewAsType(source, R.id.toolbar_right_img, "field 'toolbarRightImg'", ImageView.class);
    target.toolbarViewRight = Utils.findRequiredViewAsType(source, R.id.toolbar_view_right, "field 'toolbarViewRight'", LinearLayout.class);
    // Bound as the support-library Toolbar from the v7 import, so the layout must use that class
    // for R.id.main_toolbar.
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mainToolbar'", Toolbar.class);
    // Bound as a Fresco SimpleDraweeView, so the layout must declare that view type for
    // R.id.userHead.
    target.userHead = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'userHead'", SimpleDraweeView.class);
    target.arrow1 = Utils.findRequiredViewAsType(source, R.id.arrow1, "field 'arrow1'", ImageView.class);
    target.rlUserHead = Utils.findRequiredViewAsType(source, R.id.rlUserHead, "field 'rlUserHead'", RelativeLayout.class);
    target.btnNickname = Utils.findRequiredViewAsType(source, R.id.btnNickname, "field 'btnNickname'", TextView.class);
    target.rlNickname = Utils.findRequiredViewAsType(source, R.id.rlNickname, "field 'rlNickname'", RelativeLayout.class);
    target.btnSex = Utils.findRequiredViewAsType(source, R.id.btnSex, "field 'btnSex'", TextView.class);
    target.rlSex = Utils.findRequiredViewAsType(source, R.id.rlSex, "field 'rlSex'", RelativeLayout.class);
    target.btnDateBirth = Utils.findRequiredViewAsType(source, R.id.btnDateBirth, "field 'btnDateBirth'", TextView.class);
    target.rlDateBirth = Utils.findRequiredViewAsType(source, R.id.rlDateBirth, "field 'rlDateBirth'", RelativeLayout.class);
    target.btnDistrict = Utils.findRequiredViewAsType(source, R.id.btnDistrict, "field 'btnDistrict'", TextView.class);
    target.rlDistrict = Utils.findRequiredViewAsType(source, R.id.rlDistrict, "field 'rlDistrict'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind after the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.arrow1 = null;
    target.rlUserHead = null;
    target.btnNickname = null;
    target.rlNickname = null;
    target.btnSex = null;
    target.rlSex = null;
    target.btnDateBirth = null;
    target.rlDateBirth = null;
    target.btnDistrict = null;
    target.rlDistrict = null;

    // Clearing the reference last is what lets the null check above reject any later call.
    this.target = null;
  }
}
