/*
 * Read-only description of a chat partner doctor: id, name, avatar, user number, job post, status,
 * extension text and a personal flag.
 */
package com.obsavo.mobiledoctor.response;

public class ChaterInfoBean {
    private int DoctorId;
    private String DoctorName;
    private String DoctorAvatarUrl;
    private String DoctorUserNumber;
    private String JobPost;
    /**
     * Status is numeric, while StatusName carries its display text; the two are not tied together
     * in this class.
     */
    private int Status;
    private String StatusName;
    /**
     * Kept as an opaque string; nothing here parses it.
     */
    private String Extension;
    /**
     * Boolean defaults to false when never filled.
     */
    private boolean Personal;

    public int getDoctorId() {
        return DoctorId;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public String getDoctorAvatarUrl() {
        return DoctorAvatarUrl;
    }

    public String getDoctorUserNumber() {
        return DoctorUserNumber;
    }

    public String getJobPost() {
        return JobPost;
    }

    public int getStatus() {
        return Status;
    }

    public String getStatusName() {
        return StatusName;
    }

    public String getExtension() {
        return Extension;
    }

    public boolean isPersonal() {
        return Personal;
    }
}
