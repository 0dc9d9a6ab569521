/*
 * Shows a plain text message in a bubble styled by direction, with emoji rendering, clickable
 * links and the shared long-press handler.
 */
package com.obsavo.mobiledoctor.chat.message;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.application.AppBootstrap;
import com.obsavo.mobiledoctor.chat.emoji.EmojiRenderer;

public class TextMessageItem extends BaseMessageItem {

    @Override
    protected int getLayoutId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void bindView() {
        applyBubbleBackground();
        TextView bodyTextView;
        bodyTextView = (TextView) findViewById(R.id.nim_message_item_text_body);
        // A tap on the body calls the inherited openBigImage.
        bodyTextView.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                TextMessageItem.this.openBigImage();
            }
        });
        // EmojiRenderer puts the message content, with its emoji, into the view; the movement
        // method then lets link spans respond to taps.
        EmojiRenderer.render(AppBootstrap.getContext(), bodyTextView, getTextContent(), 0);
        bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // A long press goes to the inherited itemLongClickListener.
        bodyTextView.setOnLongClickListener(itemLongClickListener);
    }


    private void applyBubbleBackground() {
        TextView bodyTextView;
        bodyTextView = (TextView) findViewById(R.id.nim_message_item_text_body);
        // Own messages use the left bubble with color_333 text; others use the blue right bubble
        // with white text.
        if (isMine()) {
            bodyTextView.setBackgroundResource(R.mipmap.content_btn_doctor_nor_left);
            bodyTextView.setTextColor(context.getResources().getColor(R.color.color_333));
        } else {
            bodyTextView.setBackgroundResource(R.mipmap.icon_input_blue_right);
            bodyTextView.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * Both side backgrounds return 0, and the bubble drawable is set in applyBubbleBackground.
     */
    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    protected String getTextContent() {
        return message.getContent();
    }


}
