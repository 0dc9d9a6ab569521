/*
 * Request toggling a like on one reply, carrying the reply id, the new like state and an optional
 * like count.
 */
package com.obsavo.mobiledoctor.request;

public class ZanRequest {
    private int ReplyId;
    private boolean Like;
    /**
     * Boxed Integer rather than int, so an unset count stays null instead of 0 and callers must
     * check it before unboxing.
     */
    private Integer LikeCount;

    public int getReplyId() {
        return ReplyId;
    }

    public void setReplyId(int ReplyId) {
        this.ReplyId = ReplyId;
    }

    public boolean isLike() {
        return Like;
    }

    public void setLike(boolean Like) {
        this.Like = Like;
    }

    public Integer getLikeCount() {
        return LikeCount;
    }

    public void setLikeCount(Integer LikeCount) {
        this.LikeCount = LikeCount;
    }
}
