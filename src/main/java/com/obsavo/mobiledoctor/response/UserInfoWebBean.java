/*
 * A write-only holder: eight setters and no getters, covering id, token, user name, photo, user
 * type, app version, system version and device id. The values are read back only by code that
 * reaches the fields directly.
 */
package com.obsavo.mobiledoctor.response;

public class UserInfoWebBean {
    /**
     * The only long field, so ids beyond the int range fit.
     */
    private long Id;
    private String Token;
    private String UserName;
    private String UserPhoto;
    private int UserType;
    private String AppVersion;
    private String SysVersion;
    private String DeviceId;

    public void setId(long Id) {
        this.Id = Id;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public void setUserPhoto(String UserPhoto) {
        this.UserPhoto = UserPhoto;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public void setAppVersion(String AppVersion) {
        this.AppVersion = AppVersion;
    }

    public void setSysVersion(String SysVersion) {
        this.SysVersion = SysVersion;
    }

    public void setDeviceId(String DeviceId) {
        this.DeviceId = DeviceId;
    }
}
