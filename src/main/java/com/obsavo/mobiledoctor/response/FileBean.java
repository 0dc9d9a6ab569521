/*
 * Holds one URL string, which stays null until the field is filled.
 */
package com.obsavo.mobiledoctor.response;

public class FileBean {
    private String Url;

    public String getUrl() {
        return Url;
    }
}
