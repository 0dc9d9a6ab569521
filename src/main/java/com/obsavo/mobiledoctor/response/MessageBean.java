/*
 * One page of push items from the app library, with its page index and a next-page flag; all three
 * fields are read-only.
 */
package com.obsavo.mobiledoctor.response;

import com.tortenor.applibrary.push.PushBaseBean;

import java.util.List;

public class MessageBean {
    private int PageIndex;
    private boolean HasNextPage;
    private List<PushBaseBean> Items;

    public int getPageIndex() {
        return PageIndex;
    }

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public List<PushBaseBean> getItems() {
        return Items;
    }
}
