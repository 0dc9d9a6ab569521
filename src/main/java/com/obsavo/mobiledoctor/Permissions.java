/*
 * Holds permission strings built from the application ID, so they change whenever that ID changes.
 */
package com.obsavo.mobiledoctor;

/**
 * 存放app里所有的权限字符串
 */

public final class Permissions {

    public static final class PermissionNames{
        public static final String RECEIVE_MSG_PERMISSION = BuildConfig.APPLICATION_ID + ".permission.RECEIVE_MSG";
        public static final String GETUI_SERVICE_PERMISSION = "getui.permission.GetuiService."+BuildConfig.APPLICATION_ID;

    }

}
