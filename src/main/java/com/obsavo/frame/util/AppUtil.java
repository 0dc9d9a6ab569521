/*
 * Static helpers for the older screens: emptiness checks for lists and JSON arrays, joining two
 * result pages into one array, the display width, runtime permission requests, and a portrait
 * upload over a plain HttpURLConnection. None of them keeps state. The upload reads the id and cs
 * from MyAPP's session at call time and puts them in the query string.
 */
package com.obsavo.frame.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;

import com.obsavo.frame.MyAPP;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;

/**
 * Helpers of the older screens: list checks, merging result pages, the screen width, permissions
 * and the portrait upload.
 */
public class AppUtil {

    /** True when the list holds at least one entry. */
    public static boolean isInvalide(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * Same rule as the list form: null or a length of zero gives false.
     */
    public static boolean isInvalide(JSONArray array) {
        return array != null && array.length() > 0;
    }

    /** The rows of a followed by those of b; a may be null. */
    public static JSONArray mergeTwoJsonArray(JSONArray a, JSONArray b) {
        JSONArray merged = new JSONArray();
        // Walks a and then b, so a's rows come first. The loop condition skips a null part, so
        // either argument may be null, and two nulls give an empty array. Example: two rows in a
        // and three in b give five rows.
        for (JSONArray part : new JSONArray[]{a, b}) {
            for (int i = 0; part != null && i < part.length(); i++) {
                merged.put(part.opt(i));
            }
        }
        return merged;
    }

    public static int getScreenWidth() {
        // System resources give the width of the whole display in pixels, not the size of any
        // window.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static void verifyBasicPermissions(Activity activity) {
        request(activity, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void verifyPhotoPermissions(Activity activity) {
        request(activity, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Collects only the permissions not yet granted and asks for them together under request code
     * 1; when all are already granted, no request is made.
     */
    private static void request(Activity activity, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isIntentAvailable(activity, permission)) {
                denied.add(permission);
            }
        }
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), 1);
        }
    }

    /** Whether the app holds the given permission. */
    public static boolean isIntentAvailable(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static String bitmap2base64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 keeps the JPEG at full quality, and NO_WRAP keeps the base64 text on one
        // line with no breaks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** Uploads the signed-in consultant's portrait (JPEG bytes, sent as base64); the server's reply text, or null. */
    public static Object send(byte[] jpeg) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(Constant.HOST + "/mobile/portrait?id="
                    + MyAPP.getInstance().getId() + "&cs=" + MyAPP.getInstance().getCs()).openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "text/plain");
            try (OutputStream out = conn.getOutputStream()) {
                // The body is the base64 text of the JPEG, not the raw bytes, which is why the
                // content type is text/plain.
                out.write(Base64.encode(jpeg, Base64.NO_WRAP));
            }
            try (InputStream in = conn.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                // The \A delimiter makes the scanner return the whole stream as one token, and an
                // empty reply gives an empty string. Any exception, including an error status
                // thrown by getInputStream, makes the method return null.
                return s.useDelimiter("\\A").hasNext() ? s.next() : "";
            }
        } catch (Exception e) {
            return null;
        }
    }
}
