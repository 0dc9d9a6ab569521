/*
 * Holds one page of a paged order list: paging counters and flags, plus a list of short entries
 * that each give an order number, a start time and a status code. The class computes nothing.
 * TotalPages, HasPreviousPage and HasNextPage are only stored, so with TotalCount 45 and PageSize
 * 20 the page count is whatever was set, not a derived 3.
 */
package com.obsavo.mobiledoctor.response;

import java.util.List;

public class OrderInfoBean {

    /**
     * PageIndex : 0
     * PageSize : 0
     * TotalCount : 0
     * TotalPages : 0
     * HasPreviousPage : true
     * HasNextPage : true
     * Items : [{"OrderNumber":"string","StartTime":"string","Status":0}]
     */

    private int PageIndex;
    private int PageSize;
    private int TotalCount;
    private int TotalPages;
    private boolean HasPreviousPage;
    private boolean HasNextPage;
    /**
     * Items is null until setItems runs. getItems returns the stored list itself, so adding or
     * removing through it changes this page.
     */
    private List<ItemsBean> Items;

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public int getTotalPages() {
        return TotalPages;
    }

    public void setTotalPages(int TotalPages) {
        this.TotalPages = TotalPages;
    }

    public boolean isHasPreviousPage() {
        return HasPreviousPage;
    }

    public void setHasPreviousPage(boolean HasPreviousPage) {
        this.HasPreviousPage = HasPreviousPage;
    }

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean HasNextPage) {
        this.HasNextPage = HasNextPage;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * Status is an int code with no meaning attached in this class, and StartTime is an unparsed
     * string.
     */
    public static class ItemsBean {
        /**
         * OrderNumber : string
         * StartTime : string
         * Status : 0
         */

        private String OrderNumber;
        private String StartTime;
        private int Status;

        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String OrderNumber) {
            this.OrderNumber = OrderNumber;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }
    }
}
