/*
 * Shows a card that links to a web page, built from JSON in a custom attachment's extra field.
 * bindView sets the bubble background, parses a PushMessageEntity, then fills in a title line and
 * a fixed button label whose click opens the URL in H5WebActivity. Without data, it blanks both
 * texts and drops the click.
 */
package com.obsavo.mobiledoctor.chat.message;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.H5WebActivity;
import com.obsavo.mobiledoctor.activitys.message.extension.MessageAttachment;
import com.obsavo.mobiledoctor.entitys.PushMessageEntity;

public class PushMessageItem extends BaseMessageItem {
    @Override
    protected int getLayoutId() {
        return R.layout.nim_message_item_push;
    }

    @Override
    protected void findViews() {

    }

    private void applyBubbleBackground() {
        LinearLayout push_message_view;
        push_message_view = (LinearLayout) findViewById(R.id.message_push_view);
        // Both directions set the same min_push_message_custom_left background.
        if (isMine()) {
            push_message_view.setBackgroundResource(R.mipmap.min_push_message_custom_left);
        } else {
            push_message_view.setBackgroundResource(R.mipmap.min_push_message_custom_left);
        }
    }

    @Override
    protected void bindView() {
        applyBubbleBackground();
        TextView push_title;
        TextView push_h5_title;
        push_title = (TextView) findViewById(R.id.push_title);
        push_h5_title = (TextView) findViewById(R.id.push_h5_title);
        // An attachment without non-empty extra JSON leaves the card blank.
        final PushMessageEntity pushMessage = parsePushMessage();
        if (pushMessage == null) {
            push_title.setText("");
            push_h5_title.setText("");
            push_h5_title.setOnClickListener(null);
            return;
        }
        // Both branches set the same text; they differ only in which click method is called, and
        // both methods open the same page.
        if (isMine()) {
            String title = pushMessage.getTitle();
            // A non-empty bio goes on its own line above the bracketed title: bio "A" and title
            // "B" give "A\n【B】", while an empty bio shows just "B".
            push_title.setText(!TextUtils.isEmpty(pushMessage.getBio()) ? pushMessage.getBio() + "\n【" + title + "】" : title);
            push_h5_title.setText("去填写");
            push_h5_title.setOnClickListener( new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onPushClick(pushMessage, view);
                }
            });
        } else {
            String title = pushMessage.getTitle();
            push_title.setText(!TextUtils.isEmpty(pushMessage.getBio()) ? pushMessage.getBio() + "\n【" + title + "】" : title);
            push_h5_title.setText("去填写");
            push_h5_title.setOnClickListener( new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    openPushUrl(pushMessage, view);
                }
            });
        }
    }

    /**
     * Opens H5WebActivity with the entity's URL and title; context must be an Activity for the
     * cast.
     */
    final void onPushClick(final PushMessageEntity pushMessage, View view) {
        H5WebActivity.start2((Activity) context, pushMessage.getUrl(), pushMessage.getTitle());
    }

    private void openPushUrl(PushMessageEntity pushMessage, View view) {
        H5WebActivity.start2((Activity) context, pushMessage.getUrl(), pushMessage.getTitle());
    }

    /**
     * Returns null unless the attachment is a MessageAttachment with non-empty extra. fastjson
     * maps that JSON onto PushMessageEntity and throws on malformed input.
     */
    protected PushMessageEntity parsePushMessage() {
        if (message.getAttachment() != null && message.getAttachment() instanceof MessageAttachment) {
            MessageAttachment pushMessage = (MessageAttachment) message.getAttachment();
            if (!TextUtils.isEmpty(pushMessage.getExtra())) {
                return JSONObject.parseObject(pushMessage.getExtra(), PushMessageEntity.class);
            }
        }
        return null;
    }
}
