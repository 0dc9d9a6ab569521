package com.obsavo.frame.event;

/**
 * Identifies which kind of event an EventMsg carries.
 */
public enum EventID {

    // 刷新页面
    RefreshEventID,

    // 微信回调
    WxPayEventID,

    // 登录状态改变
    LoginEventID;
}
