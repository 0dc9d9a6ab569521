/*
 * Carries the full details of one organisation: descriptive text, contact data, location by
 * province and city id and name, tags, and registration info. Each field is reached only through
 * its own getter and setter, which store and return values unchanged. It implements Serializable
 * with the same serialVersionUID as the other serializable response types here.
 */
package com.obsavo.mobiledoctor.response;

import java.io.Serializable;
import java.util.List;

public class OrganizationDetailBean implements Serializable {
    private static final long serialVersionUID = -6987470337471101346L;

    private String BIO;
    private String AdvisoryBIO;
    private int DCounts;
    /**
     * Id is kept as a String, while UserId, ProvinceId and CityId are ints. Code that compares
     * this id with the int ids of the doctor types must convert one side first.
     */
    private String Id;
    private String AvatarUrl;
    private String Name;
    private int UserId;
    private String Phone;
    private String AFCUrl;
    private String WXFCUrl;
    /**
     * ProvinceId and CityId sit beside ProvinceName and CityName, and no method keeps the pairs
     * consistent. Setting an id does not update its name, or the other way round.
     */
    private int ProvinceId;
    private String ProvinceName;
    private int CityId;
    private String CityName;
    private String Address;
    /**
     * A list of strings here, whereas the doctor types hold Tag as a single String. It stays null
     * until set.
     */
    private List<String> Tag;
    /**
     * A boxed Boolean, so it stays null when never set and getRegistration then returns null.
     * Using that result in an if, or assigning it to a boolean, unboxes it and throws
     * NullPointerException.
     */
    private Boolean Registration;
    private String RegistrationUrl;

    public Boolean getRegistration() {
        return Registration;
    }

    public void setRegistration(Boolean registration) {
        Registration = registration;
    }

    public String getRegistrationUrl() {
        return RegistrationUrl;
    }

    public void setRegistrationUrl(String registrationUrl) {
        RegistrationUrl = registrationUrl;
    }

    public String getBIO() {
        return BIO;
    }

    public void setBIO(String BIO) {
        this.BIO = BIO;
    }

    public String getAdvisoryBIO() {
        return AdvisoryBIO;
    }

    public void setAdvisoryBIO(String AdvisoryBIO) {
        this.AdvisoryBIO = AdvisoryBIO;
    }

    public int getDCounts() {
        return DCounts;
    }

    public void setDCounts(int DCounts) {
        this.DCounts = DCounts;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public void setAvatarUrl(String AvatarUrl) {
        this.AvatarUrl = AvatarUrl;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getAFCUrl() {
        return AFCUrl;
    }

    public void setAFCUrl(String AFCUrl) {
        this.AFCUrl = AFCUrl;
    }

    public String getWXFCUrl() {
        return WXFCUrl;
    }

    public void setWXFCUrl(String WXFCUrl) {
        this.WXFCUrl = WXFCUrl;
    }

    public int getProvinceId() {
        return ProvinceId;
    }

    public void setProvinceId(int ProvinceId) {
        this.ProvinceId = ProvinceId;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String ProvinceName) {
        this.ProvinceName = ProvinceName;
    }

    public int getCityId() {
        return CityId;
    }

    public void setCityId(int CityId) {
        this.CityId = CityId;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public List<String> getTag() {
        return Tag;
    }

    public void setTag(List<String> Tag) {
        this.Tag = Tag;
    }
}
