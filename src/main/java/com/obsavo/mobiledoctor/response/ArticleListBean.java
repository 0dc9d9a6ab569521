/*
 * Read-only page of articles: a list of items, each with title, image address, remark and detail
 * page address.
 */
package com.obsavo.mobiledoctor.response;

import java.util.List;

public class ArticleListBean {
    private List<ItemsBean> Items;

    public List<ItemsBean> getItems() {
        return Items;
    }

    /**
     * Static nested type, so items can be created without an enclosing ArticleListBean.
     */
    public static class ItemsBean {
        private String Title;
        private String ImageUrl;
        private String Remark;
        /**
         * Address of the article's H5 detail page; nothing here rewrites it to another host.
         */
        private String DetailH5Url;

        public String getTitle() {
            return Title;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public String getRemark() {
            return Remark;
        }

        public String getDetailH5Url() {
            return DetailH5Url;
        }
    }
}
