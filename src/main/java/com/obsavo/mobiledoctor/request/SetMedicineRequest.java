/*
 * Carries a medicine schedule for a drug: an integer drug id, an integer record Id and a list of
 * MedicineBean entries, each a time and a dosage string.
 */
package com.obsavo.mobiledoctor.request;

import java.io.Serializable;
import java.util.List;

/**
 * Both this class and the nested MedicineBean implement Serializable, so the whole object, Drugs
 * included, can go through Java serialization if the list implementation is serializable too.
 */
public class SetMedicineRequest implements Serializable {
    /**
     * DrugId : 1000
     * Id : 1
     * Drugs : [{"Time":"02:30","Dosage":"100mg"},{"Time":"12:30","Dosage":"100mg"}]
     */

    private int DrugId;
    private int Id;
    private List<MedicineBean> Drugs;

    public int getDrugId() {
        return DrugId;
    }

    public void setDrugId(int DrugId) {
        this.DrugId = DrugId;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public List<MedicineBean> getDrugs() {
        return Drugs;
    }

    public void setDrugs(List<MedicineBean> Drugs) {
        this.Drugs = Drugs;
    }

    public static class MedicineBean implements Serializable {
        /**
         * Time : 02:30
         * Dosage : 100mg
         */

        private String Time;
        /**
         * Dosage is text with its unit, like 100mg in the sample, unlike the float Dosage of
         * AddUseMedicineRemindRequest.
         */
        private String Dosage;

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public String getDosage() {
            return Dosage;
        }

        public void setDosage(String Dosage) {
            this.Dosage = Dosage;
        }
    }
}
