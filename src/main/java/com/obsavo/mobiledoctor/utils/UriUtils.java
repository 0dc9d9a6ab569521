/*
 * Looks up the MediaStore DATA column for a content Uri and returns its value, or null when the
 * query gives no cursor or reading the row fails.
 */
package com.obsavo.mobiledoctor.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class UriUtils {
    public static String getFilePathFromUri(Uri uri, ContentResolver contentResolver) {
        String result = null;
        String[] data = {MediaStore.Images.Media.DATA};
        Cursor cursor = contentResolver.query(uri, data, null, null, null);
        if (cursor != null) {
            try {
                // The result of moveToFirst is ignored. On an empty cursor getString throws, the
                // catch swallows it and result stays null, and finally closes the cursor.
                cursor.moveToFirst();
                result = cursor.getString(cursor.getColumnIndex(data[0]));
                cursor.close();
            } catch (Exception ex) {
                // no path available; fall through and return what we have
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        } else {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }
}
