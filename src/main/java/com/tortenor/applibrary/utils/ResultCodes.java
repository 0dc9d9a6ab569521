/*
 * Result codes for pick, crop and capture actions, numbered pick 1, crop 2 and capture 3.
 */
package com.tortenor.applibrary.utils;

/**
 * Intent remote 请求回调参数
 */

public interface ResultCodes {

    public static final int RESULT_ACTION_PICK = 1;
    public static final int RESULT_ACTION_CAPTURE = 3;
    public static final int RESULT_ACTION_CROP = 2;

}
