/*
 * A drug id and name, a list of integer repeat values and schedules, each a time and a float
 * dosage; everything is read-only.
 */
package com.obsavo.mobiledoctor.response;

import java.util.List;

public class UseMedicineRemindDetailBean {
    /**
     * DrugId is a String here, while NewMedicineBean keeps it as an int.
     */
    private String DrugId;
    private String DrugName;
    /**
     * Holds boxed Integers, so a null element throws when it is unboxed.
     */
    private List<Integer> Repeat;
    private List<SchedulesBean> Schedules;

    public String getDrugId() {
        return DrugId;
    }

    public String getDrugName() {
        return DrugName;
    }

    public List<Integer> getRepeat() {
        return Repeat;
    }

    public List<SchedulesBean> getSchedules() {
        return Schedules;
    }

    public static class SchedulesBean {
        private String Time;
        private float Dosage;

        public String getTime() {
            return Time;
        }

        public float getDosage() {
            return Dosage;
        }
    }
}
