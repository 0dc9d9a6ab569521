/*
 * A list of question items, each with content, creation time and reply count. Unlike
 * QuestionListBean, it has no next-page flag.
 */
package com.obsavo.mobiledoctor.response;

import java.util.List;

public class MineQuestionListBean {
    private List<ItemsBean> Items;

    public List<ItemsBean> getItems() {
        return Items;
    }

    public static class ItemsBean {
        private String Content;
        private String CreateTime;
        private int ReplyCount;

        public String getContent() {
            return Content;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public int getReplyCount() {
            return ReplyCount;
        }
    }
}
