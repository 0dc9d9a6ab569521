/*
 * One page of answers with a next-page flag. Each Serializable item holds the author's id, kind,
 * nickname, avatar and job kind name, plus the text, time, comment count, like count and a Like
 * flag. Only LikeCount and Like have setters, so a like can be applied to an item in place.
 */
package com.obsavo.mobiledoctor.response;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested items are Serializable; this page wrapper is not.
 */
public class QuestionAnswerBean {
    private boolean HasNextPage;
    private List<ItemsBean> Items;

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public static class ItemsBean implements Serializable {
        private static final long serialVersionUID = -6987470337471101346L;

        private int Id;
        /**
         * UserId is a String here, while FamousDcBean keeps its UserId as an int.
         */
        private String UserId;
        private int UserKind;
        private String UserNickName;
        private String AvatarUrl;
        private String JobKindName;
        private String Content;
        private String CreateTime;
        private int CommentCount;
        /**
         * A boxed Integer, unlike the int CommentCount, so it can be null; unboxing a null count
         * into an int throws NullPointerException.
         */
        private Integer LikeCount;
        private boolean Like;

        public int getId() {
            return Id;
        }

        public String getUserId() {
            return UserId;
        }

        public int getUserKind() {
            return UserKind;
        }

        public String getUserNickName() {
            return UserNickName;
        }

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public String getJobKindName() {
            return JobKindName;
        }

        public String getContent() {
            return Content;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public int getCommentCount() {
            return CommentCount;
        }

        public Integer getLikeCount() {
            return LikeCount;
        }

        /**
         * This setter and setLike are independent and nothing keeps them consistent, so a caller
         * that flips Like must adjust the count itself.
         */
        public void setLikeCount(Integer LikeCount) {
            this.LikeCount = LikeCount;
        }

        public boolean isLike() {
            return Like;
        }

        public void setLike(boolean Like) {
            this.Like = Like;
        }
    }
}
