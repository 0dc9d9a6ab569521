/*
 * A read-only id, drug name and list of schedule strings; the list is null until filled.
 */
package com.obsavo.mobiledoctor.response;

import java.util.List;

public class UseMedicineRemindBean {
    private int Id;
    private String DrugName;
    private List<String> Schedules;

    public int getId() {
        return Id;
    }

    public String getDrugName() {
        return DrugName;
    }

    public List<String> getSchedules() {
        return Schedules;
    }
}
