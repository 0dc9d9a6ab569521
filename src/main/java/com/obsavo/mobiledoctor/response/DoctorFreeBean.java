/*
 * Holds a doctor's phone, name and avatar string for a listing; every accessor reads or writes one
 * field, with no checks.
 */
package com.obsavo.mobiledoctor.response;

//免费医生列表
public class DoctorFreeBean {

    private String Phone;
    private String Name;
    private String AvatarUrl;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    /**
     * The parameter named Icon is stored in AvatarUrl.
     */
    public void setAvatarUrl(String Icon) {
        this.AvatarUrl = Icon;
    }
}
