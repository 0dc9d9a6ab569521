/*
 * Read-only message holder with no setters, so type and data stay null unless the fields are
 * filled directly from outside this class.
 */
package com.obsavo.mobiledoctor.entitys;

/**
 * 网页发来的消息：类型与内容（类型 url 时内容为量表）
 */
public class H5TypeJson {
    private String type;
    private GaugeEntiy data;

    public String getType() {
        return type;
    }

    public GaugeEntiy getData() {
        return data;
    }
}
