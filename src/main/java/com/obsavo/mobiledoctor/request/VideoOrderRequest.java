/*
 * Write-only request for a video order: seller number, start time and description, all passed as
 * text with no checks.
 */
package com.obsavo.mobiledoctor.request;

public class VideoOrderRequest {
    private String SellerNumber;
    /**
     * The start time is plain text, so its format is whatever the caller builds.
     */
    private String StartTime;
    private String Description;

    public void setSellerNumber(String SellerNumber) {
        this.SellerNumber = SellerNumber;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }
}
