/*
 * Shows a questionnaire card whose data comes from JSON in a custom attachment's extra field.
 * bindView first styles the bubble by direction, then parses a GaugeEntiy. With data, it sets
 * direction-specific title and prompt text and a click that opens the gauge URL in H5WebActivity;
 * without data, it removes the click and stops.
 */
package com.obsavo.mobiledoctor.chat.message;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tortenor.applibrary.app.AppContext;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.H5WebActivity;
import com.obsavo.mobiledoctor.activitys.message.extension.MessageAttachment;
import com.obsavo.mobiledoctor.entitys.GaugeEntiy;

public class GaugeMessageItem extends BaseMessageItem {
    @Override
    protected int getLayoutId() {
        return R.layout.message_item_gauge;
    }

    @Override
    protected void findViews() {
    }

    /**
     * Own messages use the left bubble with dark title text; others use the blue right bubble with
     * white title and content.
     */
    private void applyBubbleBackground() {
        LinearLayout layout;
        TextView gauge_title;
        TextView gauge_content;
        layout = (LinearLayout) findViewById(R.id.gauge_view);
        gauge_title = (TextView) findViewById(R.id.gauge_title);
        gauge_content = (TextView) findViewById(R.id.gauge_content);
        if (isMine()) {
            layout.setBackgroundResource(R.mipmap.content_btn_doctor_nor_left);
            gauge_title.setTextColor(AppContext.getContext().getResources().getColor(R.color.gray_333));
            gauge_content.setTextColor(AppContext.getContext().getResources().getColor(R.color.toolbar_background));
        } else {
            layout.setBackgroundResource(R.mipmap.icon_input_blue_right);
            gauge_title.setTextColor(AppContext.getContext().getResources().getColor(R.color.white));
            gauge_content.setTextColor(AppContext.getContext().getResources().getColor(R.color.white));
        }
    }

    @Override
    protected void bindView() {
        applyBubbleBackground();
        final GaugeEntiy gauge = parseGauge();
        if (gauge == null) {
            // Removes any listener on the card, so it does nothing when tapped.
            findViewById(R.id.gauge_view).setOnClickListener(null);
            return;
        }
        final MessageAttachment attachment = (MessageAttachment) message.getAttachment();
        TextView gauge_title;
        gauge_title = (TextView) findViewById(R.id.gauge_title);
        gauge_title.setText(attachment.getContent());
        TextView gauge_content;
        gauge_content = (TextView) findViewById(R.id.gauge_content);
        // Own messages read as sent, e.g. title "Mood" gives 已向你发送【Mood】, and others read as
        // filled in, 已填完【Mood】. Both clicks open the same URL and title.
        if (isMine()) {
            gauge_content.setText("请如实填写");
            gauge_title.setText("已向你发送【" + gauge.getTitle() +"】");
            findViewById(R.id.gauge_view).setOnClickListener( new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onGaugeClick(gauge, view);
                }
            });
        } else {
            gauge_content.setText("点击查看");
            gauge_title.setText("已填完【" + gauge.getTitle() +"】");
            findViewById(R.id.gauge_view).setOnClickListener( new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    openGaugeUrl(gauge, view);
                }
            });
        }
        gauge_content.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // setFlags replaced the whole flag set with underline only, so anti-aliasing has to be
        // switched back on here.
        gauge_content.getPaint().setAntiAlias(true);
    }

    /**
     * Both click paths call H5WebActivity.start2 with the gauge URL and title; context must be an
     * Activity for the cast.
     */
    final void onGaugeClick(final GaugeEntiy gauge, View view) {
        H5WebActivity.start2((Activity) context, gauge.getUrl(), gauge.getTitle());
    }

    private void openGaugeUrl(GaugeEntiy gauge, View view) {
        H5WebActivity.start2((Activity) context, gauge.getUrl(), gauge.getTitle());
    }

    /**
     * Returns null unless the attachment is a MessageAttachment with non-empty extra. fastjson
     * maps that JSON onto GaugeEntiy and throws on malformed input.
     */
    protected GaugeEntiy parseGauge() {
        if (message.getAttachment() != null && message.getAttachment() instanceof MessageAttachment) {
            MessageAttachment recommendeds = (MessageAttachment) message.getAttachment();
            if (!TextUtils.isEmpty(recommendeds.getExtra())) {
                return JSONObject.parseObject(recommendeds.getExtra(), GaugeEntiy.class);
            }
        }
        return null;
    }
}
