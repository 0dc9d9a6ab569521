/*
 * Represents one page of organisation entries: paging counters and flags, plus a list of
 * ItemsBean. Each ItemsBean holds an organisation's id, count, contact, location and registration
 * data. The paging values are independent fields, and nothing here derives TotalPages or the
 * has-page flags from PageIndex, PageSize or TotalCount. Neither class implements Serializable,
 * unlike the doctor-list page type.
 */
package com.obsavo.mobiledoctor.response;

import java.util.List;

public class PsychologistOrganizationListBean {

    /**
     * Each counter defaults to 0 and each flag to false until set. An unfilled object therefore
     * reports zero counts and no next or previous page.
     */
    private int PageIndex;
    private int PageSize;
    private int TotalCount;
    private int TotalPages;
    private int IndexFrom;
    private boolean HasPreviousPage;
    private boolean HasNextPage;
    /**
     * Null until setItems is called, which is not the same as an empty list. Code looping over
     * getItems() must check for null first.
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

    public int getIndexFrom() {
        return IndexFrom;
    }

    public void setIndexFrom(int IndexFrom) {
        this.IndexFrom = IndexFrom;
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

    public static class ItemsBean {

        /**
         * A boxed Boolean, so getRegistration returns null when it was never set. Unboxing that
         * null, as in if (item.getRegistration()), throws NullPointerException.
         */
        private Boolean Registration;
        /**
         * Stored independently of Registration, and no method ties one to the other.
         */
        private String RegistrationUrl;
        /**
         * An int that starts at 0, which cannot be told apart from an explicit 0.
         */
        private int DCounts;
        /**
         * Id is a String, as in OrganizationDetailBean, while UserId, ProvinceId and CityId are
         * ints.
         */
        private String Id;
        private String AvatarUrl;
        private String Name;
        private int UserId;
        private String Phone;
        /**
         * AFCUrl and WXFCUrl are plain Strings, and nothing here checks their form.
         */
        private String AFCUrl;
        private String WXFCUrl;
        /**
         * ProvinceId and CityId sit beside ProvinceName and CityName with no link kept between
         * them. Changing an id leaves its name as it was.
         */
        private int ProvinceId;
        private String ProvinceName;
        private int CityId;
        private String CityName;
        private String Address;

        public Boolean getRegistration() {
            return Registration;
        }

        public void setRegistration(Boolean registration) {
            Registration = registration;
        }

        public String getRegistrationUrl() {
            return RegistrationUrl;
        }

        public void setRegistrationUrl(String registrationUrl) {
            RegistrationUrl = registrationUrl;
        }

        public int getDCounts() {
            return DCounts;
        }

        public void setDCounts(int DCounts) {
            this.DCounts = DCounts;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String AvatarUrl) {
            this.AvatarUrl = AvatarUrl;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getAFCUrl() {
            return AFCUrl;
        }

        public void setAFCUrl(String AFCUrl) {
            this.AFCUrl = AFCUrl;
        }

        public String getWXFCUrl() {
            return WXFCUrl;
        }

        public void setWXFCUrl(String WXFCUrl) {
            this.WXFCUrl = WXFCUrl;
        }

        public int getProvinceId() {
            return ProvinceId;
        }

        public void setProvinceId(int ProvinceId) {
            this.ProvinceId = ProvinceId;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        public void setProvinceName(String ProvinceName) {
            this.ProvinceName = ProvinceName;
        }

        public int getCityId() {
            return CityId;
        }

        public void setCityId(int CityId) {
            this.CityId = CityId;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }
    }
}
