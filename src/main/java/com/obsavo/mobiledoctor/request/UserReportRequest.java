/*
 * Serializable, mostly write-only request describing a patient report: name, gender, birth year,
 * city, doctor, diagnoses and their time, patient kind, remark and TpKind.
 */
package com.obsavo.mobiledoctor.request;

import java.io.Serializable;
import java.util.List;

public class UserReportRequest implements Serializable {
    /**
     * Version id for Java serialization; altering it breaks reading instances serialized under the
     * old value.
     */
    private static final long serialVersionUID = -6987470337471101346L;

    private String Name;
    private int Gender;
    /**
     * Birth year is text, not a number, so no range check or arithmetic applies to it here.
     */
    private String BirthYear;
    /**
     * CityId is a String while CityBean.ItemsBean.Code is an int, so a city code must be turned
     * into text before it is set here.
     */
    private String CityId;
    private int DoctorId;
    /**
     * The list reference is stored as given, so changes the caller later makes to the same list
     * show up in this request.
     */
    private List<String> DiagnosisResult;
    private String DiagnosisTime;
    private int PatientKind;
    private String Remark;
    private int TpKind;

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setGender(int Gender) {
        this.Gender = Gender;
    }

    public void setBirthYear(String BirthYear) {
        this.BirthYear = BirthYear;
    }

    public void setCityId(String CityId) {
        this.CityId = CityId;
    }

    public void setDoctorId(int DoctorId) {
        this.DoctorId = DoctorId;
    }

    public void setDiagnosisResult(List<String> DiagnosisResult) {
        this.DiagnosisResult = DiagnosisResult;
    }

    public void setDiagnosisTime(String DiagnosisTime) {
        this.DiagnosisTime = DiagnosisTime;
    }

    /**
     * PatientKind is the only field that can also be read back; every other field has a setter
     * alone.
     */
    public int getPatientKind() {
        return PatientKind;
    }

    public void setPatientKind(int PatientKind) {
        this.PatientKind = PatientKind;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public void setTpKind(int TpKind) {
        this.TpKind = TpKind;
    }
}
