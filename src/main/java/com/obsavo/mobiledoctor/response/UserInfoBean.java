/*
 * A user profile: id, phone, nickname, avatar, int gender, birth date, city id, and province and
 * city names. UserId, Phone and CityId are read-only, while the other six have setters, so edits
 * can be applied to the same object. CityId has no setter while the province and city names do, so
 * the names can change here while the id stays as it was filled.
 */
package com.obsavo.mobiledoctor.response;

public class UserInfoBean {
    private String UserId;
    private String Phone;
    private String NickName;
    private String Avatar;
    /**
     * An int code; this class defines no meaning for its values.
     */
    private int Gender;
    /**
     * A plain string, with no date format checked here.
     */
    private String BirthDate;
    private String CityId;
    private String ProvinceName;
    private String CityName;

    public String getUserId() {
        return UserId;
    }

    public String getPhone() {
        return Phone;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String Avatar) {
        this.Avatar = Avatar;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int Gender) {
        this.Gender = Gender;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(String BirthDate) {
        this.BirthDate = BirthDate;
    }

    public String getCityId() {
        return CityId;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String ProvinceName) {
        this.ProvinceName = ProvinceName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }
}
