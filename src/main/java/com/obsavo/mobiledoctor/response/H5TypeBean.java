/*
 * Pairs a type string with a data string; both stay null until filled.
 */
package com.obsavo.mobiledoctor.response;

public class H5TypeBean {
    private String Type;
    private String Data;

    public String getType() {
        return Type;
    }

    public String getData() {
        return Data;
    }
}
