/*
 * A mutable pair of date and time strings, with setters for both; no format is checked, and either
 * can be null.
 */
package com.obsavo.mobiledoctor.response;

public class SelectReservationTimeBean {
    private String Date;
    private String Time;

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }
}
