/*
 * Pulls the status code out of a raw payment result string once, in the constructor.
 */
package com.obsavo.mobiledoctor.entitys;

/**
 * 支付宝支付结果："resultStatus={9000};memo={...};result={...}" 中的状态码
 */
public class PayResultEntity {
    private String resultStatus;

    public PayResultEntity(String rawResult) {
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus={")) {
                // Takes the text between the 14-character prefix and the part's last '}', so
                // "resultStatus={123}" yields "123"; with no matching part the field stays null.
                resultStatus = part.substring("resultStatus={".length(), part.lastIndexOf("}"));
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
