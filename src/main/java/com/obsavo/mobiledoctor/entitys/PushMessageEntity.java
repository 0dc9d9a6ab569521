/*
 * Mutable holder for a push message's title, URL, Bio, icon and remark strings. Setters assign
 * with no checks, so unset fields stay null.
 */
package com.obsavo.mobiledoctor.entitys;

/**
 * App推送消息实体
 */
public class PushMessageEntity {
    private String Title;
    private String Url;
    private String Bio;
    private String Icon;
    /**
     * Remark is the only field this class has beyond those of WebMessageEntity.
     */
    private String Remark;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getBio() {
        return Bio;
    }

    public void setBio(String bio) {
        Bio = bio;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
