/*
 * A read-only date, alias and list of string items, laid out the same as DoctorVideoTimeBean.
 */
package com.obsavo.mobiledoctor.response;

import java.util.List;

public class ReservationTimeBean {
    private String Date;
    private String Alias;
    private List<String> Items;

    public String getDate() {
        return Date;
    }

    public String getAlias() {
        return Alias;
    }

    public List<String> getItems() {
        return Items;
    }
}
