/*
 * Write-only request holding one Type string, set through its only method.
 */
package com.obsavo.mobiledoctor.request;

public class FreePatientBean {
    private String Type;

    public void setType(String Type) {
        this.Type = Type;
    }
}
