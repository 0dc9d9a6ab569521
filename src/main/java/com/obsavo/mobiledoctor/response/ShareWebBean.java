/*
 * A read-only title, description, picture and URL, all strings and each null until filled.
 */
package com.obsavo.mobiledoctor.response;

public class ShareWebBean {
    private String Title;
    private String Describe;
    private String Picture;
    private String Url;

    public String getTitle() {
        return Title;
    }

    public String getDescribe() {
        return Describe;
    }

    public String getPicture() {
        return Picture;
    }

    public String getUrl() {
        return Url;
    }
}
