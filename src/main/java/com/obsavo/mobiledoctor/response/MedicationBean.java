/*
 * Holds one drug's id and name, two strings X and Y, and a list of ItemsBean entries that each
 * pair a date string with a float dosage; both classes are Serializable field holders with no
 * logic.
 */
package com.obsavo.mobiledoctor.response;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here, unlike ItemsBean, so Java derives one from the class
 * structure, and any added or renamed member makes previously serialized instances unreadable.
 */
public class MedicationBean implements Serializable {

    private int DrugId;
    private String DrugName;
    private String X;
    private String Y;
    private List<ItemsBean> Items;

    public int getDrugId() {
        return DrugId;
    }

    public void setDrugId(int DrugId) {
        this.DrugId = DrugId;
    }

    public String getDrugName() {
        return DrugName;
    }

    public void setDrugName(String DrugName) {
        this.DrugName = DrugName;
    }

    public String getX() {
        return X;
    }

    public void setX(String x) {
        X = x;
    }

    public String getY() {
        return Y;
    }

    public void setY(String y) {
        Y = y;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    public static class ItemsBean implements Serializable {
        private static final long serialVersionUID = 4466621772099684948L;

        private String Date;
        /**
         * A float keeps about seven significant decimal digits, so a dosage such as 0.1 is stored
         * as an approximation.
         */
        private float Dosage;

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public float getDosage() {
            return Dosage;
        }

        public void setDosage(float Dosage) {
            this.Dosage = Dosage;
        }
    }
}
