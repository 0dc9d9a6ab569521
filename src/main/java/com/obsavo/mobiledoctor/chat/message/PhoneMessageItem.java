/*
 * Shows a fixed-layout phone message bubble; binding only picks the bubble background by
 * direction.
 */
package com.obsavo.mobiledoctor.chat.message;

import android.widget.RelativeLayout;

import com.obsavo.mobiledoctor.R;

/**
 * 语音消息文本
 */

public class PhoneMessageItem extends BaseMessageItem {
    @Override
    protected int getLayoutId() {
        return R.layout.nim_message_item_phone;
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void bindView() {
        applyBubbleBackground();
    }

    /**
     * Own messages get icon_qipao and others get qipao; nothing else from the message is bound to
     * this view.
     */
    private void applyBubbleBackground() {
        RelativeLayout push_message_view;
        push_message_view = (RelativeLayout) findView(R.id.message_phone_view);
        if (isMine()) {
            push_message_view.setBackgroundResource(R.mipmap.icon_qipao);
        } else {
            push_message_view.setBackgroundResource(R.mipmap.qipao);
        }
    }
}
