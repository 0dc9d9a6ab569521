/*
 * Plain data holder for a push message, filled and read through getters and setters. Content stays
 * a raw JsonElement so its shape can vary and the reader parses it later into whatever type it
 * needs, and Time stays a String with no parsing here. If Gson fills it with default settings,
 * JSON keys must match these capitalized field names exactly.
 */
package com.tortenor.applibrary.push;

import com.google.gson.JsonElement;

public class PushBaseBean {

    private String Id;
    private int Kind;
    private String Time;
    private String Title;
    private JsonElement Content;
    private String Link;
    private int Flag;

    public JsonElement getContent() {
        return Content;
    }

    public void setContent(JsonElement content) {
        Content = content;
    }

    public int getFlag() {
        return Flag;
    }

    public void setFlag(int flag) {
        Flag = flag;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getKind() {
        return Kind;
    }

    public void setKind(int kind) {
        Kind = kind;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
