/*
 * A read-only title and URL pair, both null until filled.
 */
package com.obsavo.mobiledoctor.response;

public class OpenPageWebBean {
    private String Title;
    private String Url;

    public String getTitle() {
        return Title;
    }

    public String getUrl() {
        return Url;
    }
}
