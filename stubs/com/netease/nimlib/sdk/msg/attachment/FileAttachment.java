/* Stand-in for the NetEase NIM IM SDK (served SDK works only through its cloud): only the members the app calls. */
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

/** A file kept on the device: path is the local file, url where it is served from. */
public class FileAttachment implements MsgAttachment {
    protected String path;
    protected String thumbPath;
    protected String url;

    public FileAttachment() {
    }

    public FileAttachment(String attach) {
        try {
            JSONObject json = new JSONObject(attach == null ? "{}" : attach);
            path = json.optString("path", null);
            thumbPath = json.optString("thumbPath", null);
            url = json.optString("url", null);
            read(json);
        } catch (JSONException e) {
            // not an attachment of this kind: it stays empty
        }
    }

    protected void read(JSONObject json) {
    }

    protected void write(JSONObject json) throws JSONException {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
        if (url == null && path != null) {
            url = new java.io.File(path).toURI().toString();
        }
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            json.put("path", path).put("thumbPath", thumbPath).put("url", url);
            write(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
