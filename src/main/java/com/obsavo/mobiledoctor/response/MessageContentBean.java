/*
 * Read-only text, time, order number and order mode, all strings. OrderMode is a String here but
 * an int in FreeMsgBean.
 */
package com.obsavo.mobiledoctor.response;

public class MessageContentBean {
    private String Text;
    private String Time;
    private String OrderNumber;
    private String OrderMode;

    public String getText() {
        return Text;
    }

    public String getTime() {
        return Time;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public String getOrderMode() {
        return OrderMode;
    }
}
