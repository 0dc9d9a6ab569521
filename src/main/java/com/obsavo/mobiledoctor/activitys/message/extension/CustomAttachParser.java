/*
 * Rebuilds custom message attachments from their JSON text for the messaging SDK, and any
 * non-empty text becomes a MessageAttachment.
 */
package com.obsavo.mobiledoctor.activitys.message.extension;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 自定义消息附件解析器
 */
public class CustomAttachParser implements MsgAttachmentParser {

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        // Null or empty text skips parsing and returns null; otherwise fastjson builds the object
        // and fromJson copies its fields.
        if (!TextUtils.isEmpty(json)) {
            attachment = new MessageAttachment();
            JSONObject object = JSONObject.parseObject(json);
            attachment.fromJson(object);
        }
        return attachment;
    }
}
