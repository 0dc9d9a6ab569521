package com.tortenor.applibrary.utils.file;

/**
 * The MD5 hex of {@link com.tortenor.applibrary.utils.codec.FileNameHelper} under the name its callers use.
 */
public class FileNameHelper {

    public static String generate(String source) {
        return com.tortenor.applibrary.utils.codec.FileNameHelper.encode(source);
    }
}
