/*
 * Abstract base for custom message attachments: it holds a numeric type fixed at construction, and
 * fromJson passes a non-null parsed object on to the subclass's readFields, while toJsonObject is
 * left for subclasses to build the outgoing JSON.
 */
package com.obsavo.mobiledoctor.activitys.message.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 自定义消息附件基类
 */

public abstract class CustomAttachment implements MsgAttachment {

    protected int type;

    CustomAttachment(int type) {
        this.type = type;
    }

    /**
     * 解析附件内容
     *
     * @param object
     */
    public void fromJson(JSONObject object) {
        if (object != null) {
            readFields(object);
        }
    }

    /**
     * 实现MsgAttachment接口
     *
     * @return 基类返回null
     */
    @Override
    public String toJson(boolean send) {
        // MessageAttachment overrides this to serialize through toJsonObject.
        return null;
    }

    /**
     * @return 附件类型
     */
    public int getType() {
        return type;
    }

    /**
     * 读取附件内容
     *
     * @param object
     */
    protected abstract void readFields(JSONObject object);

    /**
     * 封装数据
     */
    protected abstract JSONObject toJsonObject();
}
