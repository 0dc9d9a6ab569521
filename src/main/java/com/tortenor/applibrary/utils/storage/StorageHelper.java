package com.tortenor.applibrary.utils.storage;

import android.content.Context;

import com.tortenor.applibrary.app.AppContext;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Where the app keeps its files: one folder per {@link StorageType} under the app's external
 * files folder (its internal files folder when there is none).
 */
public class StorageHelper {

    private static final List<String> IMAGE_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");

    private static File getRoot(Context context) {
        File root = context.getExternalFilesDir(null);
        return root != null ? root : context.getFilesDir();
    }

    public static String getDirectoryByType(StorageType type) {
        File dir = new File(getRoot(AppContext.getContext()), type.folder);
        dir.mkdirs();
        return dir.getPath();
    }

    public static String getWritePath(Context context, String fileName, StorageType type) {
        File dir = new File(getRoot(context), type.folder);
        dir.mkdirs();
        return new File(dir, fileName).getPath();
    }

    public static String getWritePath(String fileName, StorageType type) {
        return getWritePath(AppContext.getContext(), fileName, type);
    }

    public static String getStoragePath(Context context, String fileName, StorageType type) {
        return getWritePath(context, fileName, type);
    }

    public static boolean isStorageReady() {
        Context context = AppContext.getContext();
        return context != null && getRoot(context).canWrite();
    }

    /**
     * Whether a file with this extension (with or without its dot) is a picture the app can store.
     */
    public static boolean isValidPath(String extension) {
        return extension != null && IMAGE_EXTENSIONS.contains(extension.replace(".", "").toLowerCase());
    }
}
