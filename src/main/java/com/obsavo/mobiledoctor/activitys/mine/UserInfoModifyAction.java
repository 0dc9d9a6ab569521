/*
 * Rx Action1 that pairs a UserInfoActivity with the ModifyUserInfoBean sent in a request. When the
 * result arrives, it is cast to String and passed, together with that same bean, to
 * activity.onGenderSaved.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import com.obsavo.mobiledoctor.request.ModifyUserInfoBean;

import rx.functions.Action1;

final class UserInfoModifyAction implements Action1 {
  private final UserInfoActivity activity;

  private final ModifyUserInfoBean bean;

  private UserInfoModifyAction(UserInfoActivity activity, ModifyUserInfoBean bean) {
    this.activity = activity;
    this.bean = bean;
  }

  public static Action1 create(UserInfoActivity activity, ModifyUserInfoBean bean) {
    return wrap(activity, bean);
  }

  private static Action1 wrap(UserInfoActivity activity, ModifyUserInfoBean bean) {
    return new UserInfoModifyAction(activity, bean);
  }

  @Override
  public void call(Object result) {
    activity.onGenderSaved(bean, (String) result);
  }
}
