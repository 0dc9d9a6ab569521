/*
 * Plain holder of a scale's title and the address of its form page, each read and written only
 * through its getter and setter.
 */
package com.obsavo.mobiledoctor.entitys;

/**
 * 量表：名称与填写页地址
 */
public class GaugeEntiy {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
