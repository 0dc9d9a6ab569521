/*
 * Renders a consultation card from JSON in a custom attachment's extra field. bindView prepares
 * the layout, parses the extra into a FreeMsgBean, and fills in content, title and start time. It
 * then adjusts the time row and the icon by order mode, and tapping the detail area opens the
 * booking details screen for the order number.
 */
package com.obsavo.mobiledoctor.chat.message;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.expert.BookingDetailsActivity;
import com.obsavo.mobiledoctor.activitys.message.extension.MessageAttachment;
import com.obsavo.mobiledoctor.response.FreeMsgBean;

/**
 * 对患者发起问诊消息文本
 */

public class FreeMessageItem extends BaseMessageItem {

    @Override
    protected int getLayoutId() {
        return R.layout.nim_message_item_free;
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void bindView() {
        // setupLayout runs before any view lookup or binding.
        prepareLayout();

        TextView time;
        TextView title;
        TextView content;

        // Views are looked up on each bind, since findViews caches nothing for this item.
        content = (TextView) findViewById(R.id.content_free);
        title = (TextView) findViewById(R.id.title_free);
        time = (TextView) findViewById(R.id.time_free);
        // Nothing is bound unless the attachment is a MessageAttachment with non-empty extra JSON.
        final FreeMsgBean freeMsg = parseFreeMessage();
        if (freeMsg == null) {
            return;
        }
        ImageView rightView = (ImageView) findView(R.id.free_message_image);
        content.setText(freeMsg.getContent());
        title.setText(freeMsg.getTitle());
        time.setText(freeMsg.getStartTime());

        TextView freeTimeTitle;
        // This is the label next to the time; its text and visibility are set per mode below.
        freeTimeTitle = (TextView) findViewById(R.id.time_title);

        // The listener captures the bean parsed in this bind, so a tap uses these values.
        findViewById(R.id.free_detail).setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                openBookingDetails(freeMsg, view);
            }
        });

        // Order mode picks the right-hand icon and whether the time row shows. Modes 2 and 5 hide
        // it, mode 9 relabels it and shows the end time, and any unlisted value, such as 7, falls
        // to default, which matches mode 1.
        switch (freeMsg.getOrderMode()) {
            case 1://面对面发起问诊
                freeTimeTitle.setText("预约时间:");
                time.setVisibility(View.VISIBLE);
                freeTimeTitle.setVisibility(View.VISIBLE);
                rightView.setImageResource(R.mipmap.header_icon_mianduimian_hig);
                break;
            case 2://电话问诊
                freeTimeTitle.setText("预约时间:");
                // In modes 2 and 5 the label text is still set, but both the label and the time
                // are hidden.
                time.setVisibility(View.GONE);
                freeTimeTitle.setVisibility(View.GONE);
                rightView.setImageResource(R.mipmap.icon_doctor_call_phone);
                break;
            case 3://视频问诊
                freeTimeTitle.setText("预约时间:");
                freeTimeTitle.setVisibility(View.VISIBLE);
                time.setVisibility(View.VISIBLE);
                rightView.setImageResource(R.mipmap.icon_sp_big);
                break;
            case 4://语音问诊
                freeTimeTitle.setText("预约时间:");
                freeTimeTitle.setVisibility(View.VISIBLE);
                time.setVisibility(View.VISIBLE);
                rightView.setImageResource(R.mipmap.icon_ma_big_nor);
                break;
            case 5:// 在线问诊
                freeTimeTitle.setText("预约时间:");
                freeTimeTitle.setVisibility(View.GONE);
                time.setVisibility(View.GONE);
                rightView.setImageResource(R.mipmap.book_detail_content_icon_zaixian_hig);
                break;
            case 6:// 机构签约
                freeTimeTitle.setText("预约时间:");
                freeTimeTitle.setVisibility(View.VISIBLE);
                time.setVisibility(View.VISIBLE);
                rightView.setImageResource(R.mipmap.jigou_big_headimg);
                break;
            case 8:// 名医会诊
                freeTimeTitle.setText("预约时间:");
                freeTimeTitle.setVisibility(View.VISIBLE);
                time.setVisibility(View.VISIBLE);
                rightView.setImageResource(R.mipmap.icon_famous_doctor_big);
                break;
            case 9:// 私人医生
                // This case shows the end time, overwriting the start time set above.
                freeTimeTitle.setText("服务期限:");
                freeTimeTitle.setVisibility(View.VISIBLE);
                time.setText(freeMsg.getEndTime());
                time.setVisibility(View.VISIBLE);
                rightView.setImageResource(R.mipmap.icon_private_doctor_big);
                break;
            // Default uses mode 1's icon and shows the time row.
            default:
                freeTimeTitle.setText("预约时间:");
                freeTimeTitle.setVisibility(View.VISIBLE);
                time.setVisibility(View.VISIBLE);
                rightView.setImageResource(R.mipmap.header_icon_mianduimian_hig);
                break;
        }
    }


    /**
     * context is cast to Activity, so the item needs an Activity context or the tap throws
     * ClassCastException.
     */
    private void openBookingDetails(FreeMsgBean freeMsg, View view) {
        BookingDetailsActivity.start((Activity) context, freeMsg.getOrdernumber());
    }

    private void prepareLayout() {
        setupLayout();
    }


    /**
     * Returns null when the attachment is missing, is not a MessageAttachment, or has empty extra.
     * Otherwise fastjson maps the extra JSON onto FreeMsgBean fields; malformed JSON makes
     * parseObject throw, and nothing here catches it.
     */
    protected FreeMsgBean parseFreeMessage() {
        if (message.getAttachment() != null && message.getAttachment() instanceof MessageAttachment) {
            MessageAttachment freeMsg = (MessageAttachment) message.getAttachment();
            if (!TextUtils.isEmpty(freeMsg.getExtra())) {
                return JSONObject.parseObject(freeMsg.getExtra(), FreeMsgBean.class);
            }
        }
        return null;
    }
}
