/*
 * Shows a video consultation card from JSON in a custom attachment's extra field: start time,
 * title and content. It also has a detail link that opens booking details for the order number,
 * and its views are looked up from rootView on each bind.
 */
package com.obsavo.mobiledoctor.chat.message;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.expert.BookingDetailsActivity;
import com.obsavo.mobiledoctor.activitys.message.extension.MessageAttachment;
import com.obsavo.mobiledoctor.entitys.MessageVideo;

public class VideoMessageItem extends BaseMessageItem {
    @Override
    protected int getLayoutId() {
        return R.layout.nim_message_video_message;
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void bindView() {
        TextView time;

        TextView title;

        TextView content;

        time = (TextView) rootView.findViewById(R.id.time_video);
        content = (TextView) rootView.findViewById(R.id.content_video);
        title = (TextView) rootView.findViewById(R.id.title_video);

        TextView detailVideo;
        detailVideo = (TextView) rootView.findViewById(R.id.detail);

        // parseVideo returns null unless the attachment is a MessageAttachment with non-empty
        // extra.
        final MessageVideo msg = parseVideo();
        if (msg == null) {
            // Clearing the texts and the click means no values or click target from an earlier
            // bind remain on these views.
            time.setText(null);
            title.setText(null);
            content.setText(null);
            detailVideo.setOnClickListener(null);
            return;
        }
        time.setText(msg.getStarttime());
        title.setText(msg.getTitle());
        content.setText(msg.getContent());

        // The listener captures the message parsed in this bind, so a tap opens that order.
        detailVideo.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                openBookingDetails(msg, view);
            }
        });

    }

    private void openBookingDetails(MessageVideo msg, View view) {
        // context must be an Activity for this cast.
        BookingDetailsActivity.start((Activity) context, msg.getOrdernumber());
    }

    /**
     * fastjson maps the extra JSON onto MessageVideo and throws on malformed input.
     */
    protected MessageVideo parseVideo() {
        if (message.getAttachment() != null && message.getAttachment() instanceof MessageAttachment) {
            MessageAttachment vc = (MessageAttachment) message.getAttachment();
            if (!TextUtils.isEmpty(vc.getExtra())) {
                return JSONObject.parseObject(vc.getExtra(), MessageVideo.class);
            }
        }
        return null;
    }
}
