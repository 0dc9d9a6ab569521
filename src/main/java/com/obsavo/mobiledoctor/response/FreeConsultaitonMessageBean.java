/*
 * A read-only pair of advice GUID and customer account strings, both null until filled.
 */
package com.obsavo.mobiledoctor.response;

public class FreeConsultaitonMessageBean {
    private String AdviceGuid;
    private String CustomerAccount;

    public String getAdviceGuid() {
        return AdviceGuid;
    }

    public String getCustomerAccount() {
        return CustomerAccount;
    }
}
