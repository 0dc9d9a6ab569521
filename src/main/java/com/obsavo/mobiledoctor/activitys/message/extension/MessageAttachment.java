/*
 * Concrete attachment carrying five fields. readFields copies them from parsed JSON and
 * toJsonObject writes them back under the same keys, so a value produced by toJson reads back
 * unchanged through CustomAttachParser. The getters and setters let callers fill or inspect the
 * fields directly before sending.
 */
package com.obsavo.mobiledoctor.activitys.message.extension;

import com.alibaba.fastjson.JSONObject;

public class MessageAttachment extends CustomAttachment {

    private String property;
    private String content;
    private int tipType;
    private String extensions;
    private String extra;

    public MessageAttachment() {
        // Fixes the type code at 1, the same value as AttachmentType.TYPE_ONE.
        super(1);
    }

    @Override
    protected void readFields(JSONObject object) {
        if (object != null) {
            // fastjson's getIntValue yields 0 when the key is absent, while getString leaves the
            // string fields null.
            tipType = object.getIntValue("tiptype");
            property = object.getString("property");
            content = object.getString("content");
            extensions = object.getString("extensions");
            extra = object.getString("extra");
        }
    }

    @Override
    protected JSONObject toJsonObject() {
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("tiptype",tipType);
        jsonObject.put("property",property);
        jsonObject.put("content",content);
        jsonObject.put("extensions",extensions);
        jsonObject.put("extra",extra);
        return jsonObject;
    }

    @Override
    public String toJson(boolean send) {
        // The send flag is ignored, so the same JSON is produced whether the attachment is being
        // sent or stored.
        return toJsonObject().toString();
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtensions() {
        return extensions;
    }

    public void setExtensions(String extensions) {
        this.extensions = extensions;
    }

    public int getTipType() {
        return tipType;
    }

    public void setTipType(int tipType) {
        this.tipType = tipType;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

}
