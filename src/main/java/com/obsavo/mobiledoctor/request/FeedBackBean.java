/*
 * Carries user feedback: content text, a user id, a user name, a phone and an integer kind, with
 * getters and setters only.
 */
package com.obsavo.mobiledoctor.request;

public class FeedBackBean {
    /**
     * Content : xxxxxxx
     * UserId : 111
     * UserName : helloworld
     * Phone : 2222
     * Kind : 222
     */

    private String Content;
    /**
     * UserId and Kind are ints and read 0 unless set; Phone is a String, so leading zeros or a
     * plus sign are kept.
     */
    private int UserId;
    private String UserName;
    private String Phone;
    private int Kind;

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public int getKind() {
        return Kind;
    }

    public void setKind(int Kind) {
        this.Kind = Kind;
    }
}
