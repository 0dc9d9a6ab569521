/*
 * Carries a content post with an integer user kind, an integer reply id, a target comment id and
 * the text itself, with getters and setters only.
 */
package com.obsavo.mobiledoctor.request;

public class CommonRequest {

    /**
     * UserKind : 2
     * ReplyId : 31
     * TargetCommentId : 123
     * Content : 123
     */

    private int UserKind;
    /**
     * ReplyId is an int, but TargetCommentId is a String, so callers pass that comment id as text.
     */
    private int ReplyId;
    private String TargetCommentId;
    private String Content;

    public int getUserKind() {
        return UserKind;
    }

    public void setUserKind(int UserKind) {
        this.UserKind = UserKind;
    }

    public int getReplyId() {
        return ReplyId;
    }

    public void setReplyId(int ReplyId) {
        this.ReplyId = ReplyId;
    }

    public String getTargetCommentId() {
        return TargetCommentId;
    }

    public void setTargetCommentId(String TargetCommentId) {
        this.TargetCommentId = TargetCommentId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }
}
