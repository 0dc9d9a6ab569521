/*
 * Shows the unsupported-message layout in a bubble styled by direction.
 */
package com.obsavo.mobiledoctor.chat.message;

import android.widget.TextView;

import com.obsavo.mobiledoctor.R;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class UnknownMessageItem extends BaseMessageItem {
    @Override
    protected int getLayoutId() {
        return R.layout.nim_message_item_unknown;
    }

    /**
     * The sender is shown for every session type except chat rooms.
     */
    @Override
    protected boolean showSender() {
        return message.getSessionType() != SessionTypeEnum.ChatRoom;
    }

    @Override
    protected void findViews() {
    }

    @Override
    protected void bindView() {
        applyBubbleBackground();
    }

    /**
     * Own messages use the left bubble and others the blue right bubble; no message text is bound
     * here.
     */
    private void applyBubbleBackground() {
        TextView containerView;
        containerView = (TextView) findViewById(R.id.message_item_unsupport_container);
        if (isMine()) {
            containerView.setBackgroundResource(R.mipmap.content_btn_doctor_nor_left);
        } else {
            containerView.setBackgroundResource(R.mipmap.icon_input_blue_right);
        }
    }
}
