package com.tortenor.applibrary.utils;

/**
 * 常量定义类
 */
public class Constants {

    /**
     * 性别选择对话框——年
     */
    public static final int DIALOG_YEAR = 0x1002;
    /**
     * 性别选择对话框——月
     */
    public static final int DIALOG_MONTH = 0x1010;
    /**
     * 性别选择对话框——日
     */
    public static final int DIALOG_DAY = 0x1011;
    /**
     * 性别选择对话框——性别
     */
    public static final int DIALOG_GENDER = 0x1020;
    /**
     * 性别选择对话框——星座
     */
    public static final int DIALOG_CONSTELLATION = 0x1030;
    /**
     * 点击“自己选择”
     */
    public static final int CHOOSE_SELF = 0x0101;
    /**
     * 选择添加照片来源
     */
    public static final int PHOTO_SOURCE = 0x1006;
    /**
     * 拍照
     */
    public static final int TAKE_PHOTO = 0x1007;
    /**
     * 从相册选择相关
     */
    public static final int PICK_FROM_ALBUM = 0x1008;
}
