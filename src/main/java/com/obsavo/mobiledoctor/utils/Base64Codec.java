package com.obsavo.mobiledoctor.utils;

import android.util.Base64;

/**
 * Base64 text of bytes and back, on one line without wrapping.
 */
public class Base64Codec {

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
