/*
 * One page of doctor items plus a flag for whether another page exists. Each item extends
 * DoctorListDataBean.ItemsBean with a user id and a reservation number.
 */
package com.obsavo.mobiledoctor.response;

import java.util.List;

public class FamousDcBean {
    /**
     * False by default, so a page without this value reads as the last one.
     */
    private boolean HasNextPage;
    private List<ItemsBean> Items;

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public static class ItemsBean extends DoctorListDataBean.ItemsBean {
        private int UserId;
        private int ReservationNumber;

        public int getUserId() {
            return UserId;
        }

        public int getReservationNumber() {
            return ReservationNumber;
        }
    }
}
