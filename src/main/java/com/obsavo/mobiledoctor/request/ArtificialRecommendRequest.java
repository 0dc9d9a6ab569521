/*
 * Carries a request made of a name, city, phone, URL, free text, an amount and two integer kind
 * codes, with getters and setters only. Only CityName and Url appear in the sample below.
 */
package com.obsavo.mobiledoctor.request;

public class ArtificialRecommendRequest {
    /**
     * CityName : 北京市
     * Url : http://www.qq.com
     */

    private String Name;
    private String CityName;
    private String Phone;
    /**
     * PayKind and InfoKind are plain ints with no values defined in this class; left unset they
     * read as 0.
     */
    private int PayKind;
    private String Url;
    private String Text;
    private int InfoKind;
    /**
     * Amount is held as a String, not a number, so the caller decides its formatting.
     */
    private String Amount;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public int getPayKind() {
        return PayKind;
    }

    public void setPayKind(int PayKind) {
        this.PayKind = PayKind;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getText() {
        return Text;
    }

    public void setText(String Text) {
        this.Text = Text;
    }

    public int getInfoKind() {
        return InfoKind;
    }

    public void setInfoKind(int InfoKind) {
        this.InfoKind = InfoKind;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }
}
