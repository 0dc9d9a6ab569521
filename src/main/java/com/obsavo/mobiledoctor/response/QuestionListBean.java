/*
 * One page of question items with a next-page flag. Each item holds an id, nickname, avatar URL,
 * content, creation time, string labels, reply count and an anonymous flag. QuestionDetailBean
 * extends the item type, and HomeFragmentBean holds a whole page.
 */
package com.obsavo.mobiledoctor.response;

import java.util.List;

public class QuestionListBean {
    private boolean HasNextPage;
    private List<ItemsBean> Items;

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public static class ItemsBean {
        private int Id;
        private String UserNickName;
        private String AvatarUrl;
        private String Content;
        private String CreateTime;
        private List<String> Labels;
        private int ReplyCount;
        /**
         * Read-only. Nothing here blanks the nickname or avatar when it is true, so callers decide
         * what to show.
         */
        private boolean Anonymous;

        public int getId() {
            return Id;
        }

        public String getUserNickName() {
            return UserNickName;
        }

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public String getContent() {
            return Content;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public List<String> getLabels() {
            return Labels;
        }

        public int getReplyCount() {
            return ReplyCount;
        }

        /**
         * The only item setter, so the reply count is the one value that can change after filling.
         */
        public void setReplyCount(int ReplyCount) {
            this.ReplyCount = ReplyCount;
        }

        public boolean isAnonymous() {
            return Anonymous;
        }
    }
}
