/*
 * Plain record of one assessment entry with an id, a name, a URL string, a status code and a kind
 * code; getters return exactly what setters stored, with 0 for unset ints and null for unset
 * strings.
 */
package com.obsavo.mobiledoctor.response;

public class MainTableBean {

    private int Id;
    private String AssessmentName;
    private String AssessmentUrl;
    /**
     * Status and AssessmentKind are bare int codes with no allowed values defined here.
     */
    private int Status;
    private int AssessmentKind;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getAssessmentName() {
        return AssessmentName;
    }

    public void setAssessmentName(String AssessmentName) {
        this.AssessmentName = AssessmentName;
    }

    public String getAssessmentUrl() {
        return AssessmentUrl;
    }

    public void setAssessmentUrl(String AssessmentUrl) {
        this.AssessmentUrl = AssessmentUrl;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getAssessmentKind() {
        return AssessmentKind;
    }

    public void setAssessmentKind(int AssessmentKind) {
        this.AssessmentKind = AssessmentKind;
    }
}
