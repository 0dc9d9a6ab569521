package com.obsavo.mobiledoctor.common;

public class UIHelper {
    /** Pref key: when the user last answered the upgrade prompt. */
    public static final String UPDATETIME = "update_time";
    /** Pref key of the saved sign-in password (cleared as "pwd" by Settings' sign-out). */
    public static final String PASSWORD = "pwd";
    /** Rc4Cipher key of the saved sign-in password: any fixed text, the same for saving and reading. */
    public static final String PASSWORD_KEY = "com.obsavo.mobiledoctor";
}
