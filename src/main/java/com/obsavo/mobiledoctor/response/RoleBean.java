/*
 * A read-only holder of an int id, an int kind and a QR content string.
 */
package com.obsavo.mobiledoctor.response;

public class RoleBean {
    private int Id;
    private int Kind;
    private String QRContent;

    public int getId() {
        return Id;
    }

    public int getKind() {
        return Kind;
    }

    public String getQRContent() {
        return QRContent;
    }
}
