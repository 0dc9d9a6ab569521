/*
 * Serializable, read-only banner with title, image, link, share link and contents, and no setters.
 */
package com.obsavo.mobiledoctor.response;

import java.io.Serializable;

public class BannerBean implements Serializable {
    /**
     * Fixed serialization version id; changing it makes older serialized banners unreadable.
     */
    private static final long serialVersionUID = -6987470337471101346L;

    private String Title;
    private String ImageUrl;
    private String Url;
    /**
     * Separate from Url, so the address shared can differ from the one opened.
     */
    private String ShareUrl;
    private String Contents;

    public String getTitle() {
        return Title;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getUrl() {
        return Url;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public String getContents() {
        return Contents;
    }
}
