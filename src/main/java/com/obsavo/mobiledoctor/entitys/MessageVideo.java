/*
 * Holds four text fields of a video consultation message, each with its own getter and setter;
 * nothing here checks, trims or converts them.
 */
package com.obsavo.mobiledoctor.entitys;

/**
 * 视频咨询消息
 */
public class MessageVideo {
    private String title;
    private String content;
    /**
     * Kept as raw text with no date parsing, so whatever format the sender uses passes through
     * unchanged.
     */
    private String starttime;
    /**
     * Stored as text, so leading zeros or letters in an order number are kept as given.
     */
    private String ordernumber;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }
}
