/*
 * Carries one customer's profile: identity, contact details, family and personal background, a
 * group of fields about another person, an icon string and a numeric status. Every accessor reads
 * or writes one field directly, with no validation, trimming or formatting, so strings stay null
 * and ints stay 0 until set. Several setters take parameter names that differ from their field,
 * but each one still writes the field its getter reads.
 */
package com.obsavo.mobiledoctor.response;

public class CustomerMessageBean {

    /**
     * Id, Gender and Status are primitive ints, so an unset value reads as 0 and cannot be told
     * apart from an explicit 0.
     */
    private int Id;
    private String Phone;
    private String RealName;
    private String NickName;
    private int Gender;
    /**
     * Values that have an obvious structure, such as the birth date and the marriage and maternity
     * fields, are held as plain strings, and any parsing is left to callers.
     */
    private String BirthDate;
    private String Occupation;
    private String City;
    private String Marriage;
    private String Maternity;
    private String Qq;
    private String WeiXin;
    private String Email;
    /**
     * The OtherPerson fields and OtherCommonTel are independent strings; nothing links the name,
     * relation and phone to one another or requires them to be set together.
     */
    private String OtherPerson;
    private String OtherPersonName;
    private String OtherPersonRelation;
    private String OtherPersonTel;
    private String OtherCommonTel;
    private String PersonalIcon;
    private int Status;
    private String Character;
    private String SelfEvaluation;
    private String EducationDegree;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int Gender) {
        this.Gender = Gender;
    }

    public String getEducationDegree() {
        return EducationDegree;
    }

    public void setEducationDegree(String educationDegree) {
        EducationDegree = educationDegree;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    /**
     * The parameter is named Birthday, but it is stored in BirthDate, which getBirthDate returns.
     */
    public void setBirthDate(String Birthday) {
        this.BirthDate = Birthday;
    }

    public String getOccupation() {
        return Occupation;
    }

    public void setOccupation(String Occupation) {
        this.Occupation = Occupation;
    }


    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getMarriage() {
        return Marriage;
    }

    public void setMarriage(String Marriage) {
        this.Marriage = Marriage;
    }

    public String getMaternity() {
        return Maternity;
    }

    public void setMaternity(String Maternity) {
        this.Maternity = Maternity;
    }

    public String getQq() {
        return Qq;
    }

    /**
     * Writes Qq; the parameter spelling QQ makes no difference to callers.
     */
    public void setQq(String QQ) {
        this.Qq = QQ;
    }

    public String getWeiXin() {
        return WeiXin;
    }

    public void setWeiXin(String Weixin) {
        this.WeiXin = Weixin;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getOtherCommonTel() {
        return OtherCommonTel;
    }

    /**
     * The otherTel argument goes to OtherCommonTel, not to OtherPersonTel.
     */
    public void setOtherCommonTel(String otherTel) {
        OtherCommonTel = otherTel;
    }

    public String getOtherPerson() {
        return OtherPerson;
    }

    public void setOtherPerson(String OtherPerson) {
        this.OtherPerson = OtherPerson;
    }

    public String getOtherPersonName() {
        return OtherPersonName;
    }

    public void setOtherPersonName(String OtherPersonName) {
        this.OtherPersonName = OtherPersonName;
    }

    public String getOtherPersonRelation() {
        return OtherPersonRelation;
    }

    public void setOtherPersonRelation(String OtherPersonRelation) {
        this.OtherPersonRelation = OtherPersonRelation;
    }

    public String getOtherPersonTel() {
        return OtherPersonTel;
    }

    /**
     * The OtherPersonMobile argument is stored in OtherPersonTel.
     */
    public void setOtherPersonTel(String OtherPersonMobile) {
        this.OtherPersonTel = OtherPersonMobile;
    }

    public String getPersonalIcon() {
        return PersonalIcon;
    }

    /**
     * Stores the icon string unchanged; this class does not decide whether it is a path, a name or
     * a link.
     */
    public void setPersonalIcon(String icon) {
        PersonalIcon = icon;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getCharacter() {
        return Character;
    }

    public void setCharacter(String character) {
        Character = character;
    }

    public String getSelfEvaluation() {
        return SelfEvaluation;
    }

    public void setSelfEvaluation(String selfEvaluation) {
        SelfEvaluation = selfEvaluation;
    }
}
