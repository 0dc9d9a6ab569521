/*
 * A read-only comment message: id, int message kind, content, the content it targets, a remark and
 * a creation time string. Nothing here gives meaning to MessageKind values.
 */
package com.obsavo.mobiledoctor.response;

public class MessageCommentContentBean {
    private int Id;
    private int MessageKind;
    private String Content;
    private String TargetContent;
    private String Remark;
    private String CreateTime;

    public int getId() {
        return Id;
    }

    public int getMessageKind() {
        return MessageKind;
    }

    public String getContent() {
        return Content;
    }

    public String getTargetContent() {
        return TargetContent;
    }

    public String getRemark() {
        return Remark;
    }

    public String getCreateTime() {
        return CreateTime;
    }
}
