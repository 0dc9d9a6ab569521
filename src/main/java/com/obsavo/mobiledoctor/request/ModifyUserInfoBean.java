/*
 * Carries a profile edit: avatar, nickname, gender, degree, birth date, job, marriage, character,
 * bio, city id and consultant number. Every field is a String, even those the sample fills with
 * numbers such as Gender 1 or Job 3, so callers turn numbers into text themselves.
 */
package com.obsavo.mobiledoctor.request;

public class ModifyUserInfoBean {

    /**
     * Avatar : xxxxxxxxxxxxxxx
     * NickName : first
     * Gender : 1
     * Degree : 3
     * BirthDate : 2015-10-27 02:13:24
     * Job : 3
     * Marriage : von
     * Character : 3333
     * Bio : 111111111111111
     */

    private String Avatar;
    private String NickName;
    /**
     * Gender, Degree and Job are text codes whose values are not defined in this class; any field
     * left unset stays null.
     */
    private String Gender;
    private String Degree;
    /**
     * BirthDate is plain text in the yyyy-MM-dd HH:mm:ss form shown in the sample, and nothing
     * here checks it.
     */
    private String BirthDate;
    private String Job;
    private String Marriage;
    private String Character;
    private String Bio;
    /**
     * CityId and ConsultantNumber are not in the sample; their setters take lower-case parameters
     * and assign the fields directly.
     */
    private String CityId;
    private String ConsultantNumber;

    public String getConsultantNumber() {
        return ConsultantNumber;
    }

    public void setConsultantNumber(String consultantNumber) {
        ConsultantNumber = consultantNumber;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String Avatar) {
        this.Avatar = Avatar;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String Gender) {
        this.Gender = Gender;
    }

    public String getDegree() {
        return Degree;
    }

    public void setDegree(String Degree) {
        this.Degree = Degree;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(String BirthDate) {
        this.BirthDate = BirthDate;
    }

    public String getJob() {
        return Job;
    }

    public void setJob(String Job) {
        this.Job = Job;
    }

    public String getMarriage() {
        return Marriage;
    }

    public void setMarriage(String Marriage) {
        this.Marriage = Marriage;
    }

    public String getCharacter() {
        return Character;
    }

    public void setCharacter(String Character) {
        this.Character = Character;
    }

    public String getBio() {
        return Bio;
    }

    public void setBio(String Bio) {
        this.Bio = Bio;
    }
}
