/*
 * A drug entry: row id, drug id, goods name, simple name, image URL and a list of dosage entries,
 * each a time and a dosage string. Id and Dosage are read-only, while the drug fields have
 * setters, so a different drug can be written onto an existing entry without changing its Id or
 * dosage list. Both classes are Serializable, so the entry can pass whole through Java
 * serialization.
 */
package com.obsavo.mobiledoctor.response;

import java.io.Serializable;
import java.util.List;

public class NewMedicineBean implements Serializable {
    private static final long serialVersionUID = -6987470337471101346L;

    /**
     * Has no setter, unlike DrugId, so it keeps whatever value it was filled with.
     */
    private int Id;
    private int DrugId;
    private String GoodsName;
    private String SimpleName;
    private String DrugImageUrl;
    private List<DosageBean> Dosage;

    public int getId() {
        return Id;
    }

    public int getDrugId() {
        return DrugId;
    }

    public void setDrugId(int DrugId) {
        this.DrugId = DrugId;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public String getSimpleName() {
        return SimpleName;
    }

    public void setSimpleName(String SimpleName) {
        this.SimpleName = SimpleName;
    }

    public String getDrugImageUrl() {
        return DrugImageUrl;
    }

    public void setDrugImageUrl(String DrugImageUrl) {
        this.DrugImageUrl = DrugImageUrl;
    }

    public List<DosageBean> getDosage() {
        return Dosage;
    }

    public static class DosageBean implements Serializable {
        private static final long serialVersionUID = -6987470337471101346L;

        /**
         * Time and dosage are free strings with no format checked.
         */
        private String Time;
        private String Dosage;

        public String getTime() {
            return Time;
        }

        public String getDosage() {
            return Dosage;
        }
    }
}
