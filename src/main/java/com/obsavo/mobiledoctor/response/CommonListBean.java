/*
 * One page of comments: a next-page flag and a list of items, each with id, content, time, author
 * name and avatar, and an optional target user.
 */
package com.obsavo.mobiledoctor.response;

import java.util.List;

public class CommonListBean {
    /**
     * Defaults to false when never filled, so a missing flag reads as the last page.
     */
    private boolean HasNextPage;
    private List<ItemsBean> Items;

    /**
     * Getter named isHasNextPage after the field, so code looking for hasNextPage-style names will
     * not find it.
     */
    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    /**
     * Read-only comment entry with no setters; all fields stay null or 0 unless filled directly.
     */
    public static class ItemsBean {
        private int Id;
        private String Content;
        private String CreateTime;
        private String UserName;
        /**
         * Getter name follows the field spelling UserAvauarUrl as it stands.
         */
        private String UserAvauarUrl;
        /**
         * The target user id is text while the comment's own id is an int.
         */
        private String TargetUserId;
        private String TargetUserName;

        public int getId() {
            return Id;
        }

        public String getContent() {
            return Content;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getUserName() {
            return UserName;
        }

        public String getUserAvauarUrl() {
            return UserAvauarUrl;
        }

        public String getTargetUserId() {
            return TargetUserId;
        }

        public String getTargetUserName() {
            return TargetUserName;
        }
    }
}
