package com.obsavo.mobiledoctor.chat.modle;

import android.app.Activity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * The conversation a chat screen shows: its peer, the session type, the order it belongs to and
 * the screen that handles its actions.
 */
public class ChatContext {
    public final Activity activity;
    public final String account;
    public SessionTypeEnum sessionType;
    public MessageActionListener actionListener;
    public String orderNumber;

    public ChatContext(Activity activity, String account, SessionTypeEnum sessionType,
                       MessageActionListener actionListener, String orderNumber) {
        this.activity = activity;
        this.account = account;
        this.sessionType = sessionType;
        this.actionListener = actionListener;
        this.orderNumber = orderNumber;
    }
}
