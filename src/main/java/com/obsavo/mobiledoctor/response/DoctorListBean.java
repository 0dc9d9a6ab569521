/*
 * Models one page of doctor entries: the page index and size, total counts, previous and next
 * flags, and an item list. Values are stored as given; nothing here derives TotalPages or the
 * flags from the counts.
 */
package com.obsavo.mobiledoctor.response;

import java.util.List;

/**
 * 医生列表
 */
public class DoctorListBean {

    private int PageIndex;
    private int PageSize;
    private int TotalCount;
    private int TotalPages;
    private boolean HasPreviousPage;
    private boolean HasNextPage;
    /**
     * Null until set; the getter returns this same list reference rather than a copy.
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
     * One doctor entry in a page; only Name is typed as a String.
     */
    public static class ItemsBean {

        /**
         * DoctorNumber and Icon are typed Object, so the getters give no compile-time guarantee
         * about what they hold, and callers must check the runtime type before casting.
         */
        private Object DoctorNumber;
        private String Name;
        private Object Icon;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public Object getDoctorNumber() {
            return DoctorNumber;
        }

        public void setDoctorNumber(Object DoctorNumber) {
            this.DoctorNumber = DoctorNumber;
        }

        public Object getIcon() {
            return Icon;
        }

        public void setIcon(Object Icon) {
            this.Icon = Icon;
        }
    }
}
