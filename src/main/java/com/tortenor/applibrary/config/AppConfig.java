/*
 * Holds app-wide constants: event names, preference keys read by ApiClient and ExceptionHandler,
 * format patterns and the debug switch.
 */
package com.tortenor.applibrary.config;

/**
 * 全局常量
 */
public class AppConfig {
    /**
     * 推送预设标签
     */
    public static final String KEY_GETUI_BIND_TAG = "getui_bind_tag";
    /**事件*/
    /**
     * 登陆状态改变
     */
    public static final String EVENT_LOGIN = "login_event";
    /**
     * 退出
     */
    public static final String EVENT_LOGIN_OUT = "login_out_event";
    /**
     * key*/
    public static final String KEY_LOGIN_TAG = "login_tag";

    public static final String KEY_PHONE = "phone";
    public static final String KEY_PWD = "pwd";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_ORDER_NUMBER = "OrderNumber";

    public static final String APP_SECRET = "YOUR_APP_SECRET";

    /**
     * Patterns taking one string argument, e.g. String.format with name gives name-d and name-c.
     */
    public static final String FORMAT_DEBUG_SUFFIX = "%s-d";
    public static final String FORMAT_CACHE_SUFFIX = "%s-c";

    /**
     * 是否调试状态
     */
    private static final boolean DEBUG = false;

    /**
     * Returns the compile-time DEBUG flag, which gates HTTP body logging and error logging in the
     * network and exception code.
     */
    public static boolean isDebug() {
        return DEBUG;
    }
}
