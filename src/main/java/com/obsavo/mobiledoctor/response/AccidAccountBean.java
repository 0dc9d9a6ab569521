/*
 * Read-only account details with no setters: IM account id, user number, name, phone, icon, user
 * id and video uid.
 */
package com.obsavo.mobiledoctor.response;

public class AccidAccountBean {
    private String AccId;
    private String UserNumber;
    private String Name;
    private String Phone;
    private String Icon;
    /**
     * Both ids are boxed Long, so they are null when absent, and unboxing a null one to long
     * throws NullPointerException.
     */
    private Long UserId;
    private Long VideoUid;

    public String getAccId() {
        return AccId;
    }

    public String getUserNumber() {
        return UserNumber;
    }

    public String getName() {
        return Name;
    }

    public String getPhone() {
        return Phone;
    }

    public String getIcon() {
        return Icon;
    }

    public Long getUserId() {
        return UserId;
    }

    public Long getVideoUid() {
        return VideoUid;
    }
}
