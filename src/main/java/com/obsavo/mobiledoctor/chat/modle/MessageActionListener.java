package com.obsavo.mobiledoctor.chat.modle;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * What the chat screen offers to its input bar, action panel and message list.
 */
public interface MessageActionListener {
    boolean sendMessage(IMMessage message);

    void loadHistory();

    void hideActionPanel();

    boolean isPanelHidden();
}
