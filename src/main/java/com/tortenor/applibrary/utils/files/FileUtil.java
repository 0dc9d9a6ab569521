package com.tortenor.applibrary.utils.files;

/**
 * File name parts.
 */
public class FileUtil {

    /** The extension with its dot (".jpg"), or "" when the name has none. */
    public static String getSuffix(String path) {
        String name = new java.io.File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    /** The extension without its dot ("jpg"), or "" when the name has none. */
    public static String getExtension(String path) {
        String suffix = getSuffix(path);
        return suffix.isEmpty() ? "" : suffix.substring(1);
    }
}
