package com.obsavo.mobiledoctor.activitys.mine;

import com.tortenor.applibrary.utils.PermissionHelper;

/**
 * Holds no state, so one instance is shared. Only the granted callback is handled, passing its
 * code to LoginActivity.onPermissionIgnored.
 */
final class l implements PermissionHelper.PermissionCallback {
  private static final l INSTANCE = new l();

  private l() {
  }

  public static PermissionHelper.PermissionCallback a() {
    return INSTANCE;
  }

  @Override
  public void onPermissionGranted(int code) {
    LoginActivity.onPermissionIgnored(code);
  }
}
