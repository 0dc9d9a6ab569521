package com.tortenor.applibrary.utils.encode;

/**
 * The MD5 hex of {@link com.tortenor.applibrary.utils.codec.FileNameHelper} under the name its callers use.
 */
public class StringUtils {

    public static String encodePassword(String source) {
        return com.tortenor.applibrary.utils.codec.FileNameHelper.encode(source);
    }
}
