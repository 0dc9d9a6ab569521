/*
 * Serializable request describing one medication record: its id, uuid, drug name, dosage, time and
 * whether the medicine was taken.
 */
package com.obsavo.mobiledoctor.request;

import java.io.Serializable;

public class SubmitRecordRequest implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes instances serialized under the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = -6987470337471101346L;

    /**
     * Id has a setter but no getter, unlike the other fields, so callers cannot read it back from
     * this object.
     */
    private int Id;
    private String Uuid;
    private String DrugName;
    /**
     * A whole number, so a fractional dosage such as 0.5 cannot be stored here.
     */
    private int Dosage;
    private String Time;
    private boolean TakeMedicine;

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getUuid() {
        return Uuid;
    }

    public void setUuid(String Uuid) {
        this.Uuid = Uuid;
    }

    public String getDrugName() {
        return DrugName;
    }

    public void setDrugName(String DrugName) {
        this.DrugName = DrugName;
    }

    public int getDosage() {
        return Dosage;
    }

    public void setDosage(int Dosage) {
        this.Dosage = Dosage;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public boolean isTakeMedicine() {
        return TakeMedicine;
    }

    public void setTakeMedicine(boolean TakeMedicine) {
        this.TakeMedicine = TakeMedicine;
    }
}
