/*
 * Carries a medicine-reminder request: a drug id, a list of time-and-dosage entries, a list of
 * repeat integers and an Id that is absent from the sample below. Getters and setters only.
 */
package com.obsavo.mobiledoctor.request;

import java.util.List;

public class AddUseMedicineRemindRequest {

    /**
     * DrugId : 123456
     * Schedules : [{"Time":"09:30","Dosage":1},{"Time":"12:30","Dosage":1},{"Time":"17:30","Dosage":1}]
     * Repeat : [1,2,5]
     */

    private String DrugId;
    /**
     * Holds one entry per dose time, as in the three-entry sample; the list passed in is stored as
     * is.
     */
    private List<SchedulesBean> Schedules;
    private List<Integer> Repeat;
    private String Id;

    public String getDrugId() {
        return DrugId;
    }

    public void setDrugId(String DrugId) {
        this.DrugId = DrugId;
    }

    public List<SchedulesBean> getSchedules() {
        return Schedules;
    }

    public void setSchedules(List<SchedulesBean> Schedules) {
        this.Schedules = Schedules;
    }

    public List<Integer> getRepeat() {
        return Repeat;
    }

    public void setRepeat(List<Integer> Repeat) {
        this.Repeat = Repeat;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public static class SchedulesBean {
        /**
         * Time : 09:30
         * Dosage : 1
         */

        private String Time;

        /**
         * Dosage is a float, so fractional amounts such as 0.5 fit, unlike the string Dosage of
         * SetMedicineRequest.MedicineBean.
         */
        private float Dosage;

        public float getDosage() {
            return Dosage;
        }

        public void setDosage(float dosage) {
            Dosage = dosage;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }


    }
}
