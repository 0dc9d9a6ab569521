/*
 * Shows one push message row. The message's content is parsed as JSON into a MessageContentBean,
 * whose text, order mode and time fill three text views. createView inflates and caches the views,
 * and bindData does the parsing on each bind. A null item, or content that GsonHelper turns into
 * null, leaves the views unchanged.
 */
package com.obsavo.mobiledoctor.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortenor.applibrary.push.PushBaseBean;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.DateUtils;
import com.tortenor.applibrary.utils.GsonHelper;
import com.tortenor.applibrary.view.adapter.BaseHolder;
import com.google.gson.reflect.TypeToken;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.MessageContentBean;

public class PushMessageHolder extends
        BaseHolder<PushBaseBean> {

    private TextView messageContentText, messageTypeText, timeText;
    @Override
    public View createView(LayoutInflater inflater) {
        View convertView = inflater.inflate(R.layout.common_push_message_item, null);
        messageContentText = (TextView) convertView.findViewById(R.id.message_content);
        messageTypeText = (TextView) convertView.findViewById(R.id.message_type);
        timeText = (TextView) convertView.findViewById(R.id.time);
        return convertView;
    }

    @Override
    public void bindData(int position, PushBaseBean data) {
        if (data != null) {
            // The content object's toString() output is what gets parsed, so it must be the JSON
            // form of a MessageContentBean. The anonymous TypeToken supplies the target type to
            // Gson.
            MessageContentBean messageBean = (MessageContentBean) GsonHelper.fromJson(data.getContent().toString(), new TypeToken<MessageContentBean>() {
            }.getType());
            if (messageBean != null) {
                messageContentText.setText(CommonUtils.normalizeNullString(messageBean.getText()));
                messageTypeText.setText(CommonUtils.normalizeNullString(messageBean.getOrderMode()));
                // The raw time string is normalized for null first and then turned into a friendly
                // display form by DateUtils.
                timeText.setText(DateUtils.formatFriendlyDate(CommonUtils.normalizeNullString(messageBean.getTime())));
            }
        }
    }
}
