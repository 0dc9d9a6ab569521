package com.tortenor.applibrary.utils.encrypt;

/**
 * The MD5 hex of {@link com.tortenor.applibrary.utils.codec.FileNameHelper} under the name its callers use.
 */
public class FileNameHelper {

    public static String encode(String source) {
        return com.tortenor.applibrary.utils.codec.FileNameHelper.encode(source);
    }
}
