/*
 * Serializable, read-only advert holding a pop-up address, a link address and a title, with no
 * setters.
 */
package com.obsavo.mobiledoctor.response;

import java.io.Serializable;

public class AdvBean implements Serializable {
    private static final long serialVersionUID = -6987470337471101346L;

    /**
     * PopUpUrl and Url are separate fields, so an advert can carry two different addresses.
     */
    private String PopUpUrl;
    private String Url;
    private String Title;

    public String getPopUpUrl() {
        return PopUpUrl;
    }

    public String getUrl() {
        return Url;
    }

    public String getTitle() {
        return Title;
    }
}
