/*
 * Read-only pair of an int image id and a title; with no setters both keep their defaults, 0 and
 * null, unless filled directly.
 */
package com.obsavo.mobiledoctor.entitys;

/**
 * 分享渠道：图标与名称
 */
public class UmengShareEntity {
    private int imgId;
    private String title;

    public int getImgId() {
        return imgId;
    }

    public String getTitle() {
        return title;
    }
}
