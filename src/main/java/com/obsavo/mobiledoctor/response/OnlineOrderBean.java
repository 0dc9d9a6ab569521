package com.obsavo.mobiledoctor.response;

/**
 * The order answer has the same fields for every service kind: this name stands on PhoneOrderBean.
 */
public class OnlineOrderBean extends PhoneOrderBean {
}
