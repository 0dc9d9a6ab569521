/*
 * A page of doctor list items with a next-page flag; each item adds a relationship tag string to
 * DoctorListDataBean.ItemsBean.
 */
package com.obsavo.mobiledoctor.response;

import java.util.List;

public class RegisterDoctorBean {
    private boolean HasNextPage;
    private List<ItemsBean> Items;

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public static class ItemsBean extends DoctorListDataBean.ItemsBean {
        private String RelationshipTag;

        public String getRelationshipTag() {
            return RelationshipTag;
        }
    }
}
