/*
 * Measures and clears the app's cache: the size of the internal cache directory, plus the external
 * one when storage is mounted, is summed and formatted as readable text. Clearing deletes both
 * directories and two WebView databases. Sizes come from a recursive walk in getFileSize and
 * deletion from a recursive walk in deleteDir.
 */
package com.tortenor.applibrary.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {

    /**
     * 获取缓存大小
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFileSize(context.getCacheDir());
        File externalCacheDir = context.getExternalCacheDir();
        // External cache is counted only when storage is mounted and the directory exists, since
        // getExternalCacheDir may return null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && externalCacheDir != null) {
            cacheSize += getFileSize(externalCacheDir);
        }
        return formatSize(cacheSize);
    }

    /**
     * 清除缓存
     */
    public static void clearAllCache(Context context) {
        // Deletion is best effort: the result of deleteDir is ignored, and the HTTP response cache
        // that ApiClient keeps under the cache directory is removed with it.
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
        clearWebViewDatabases(context);
    }

    /**
     * 格式化缓存大小
     */
    private static String formatSize(double size) {
        String formatString = "";
        double k = size / 1024;
        if (k < 1) {
            formatString = size + "Byte";
            return formatString;
        }

        double m = k / 1024;
        if (m < 1) {
            formatString = new BigDecimal(Double.toString(k)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
            return formatString;
        }

        double g = m / 1024;
        if (g < 1) {
            formatString = new BigDecimal(Double.toString(m)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
            return formatString;
        }

        double t = g / 1024;
        if (t < 1) {
            formatString = new BigDecimal(Double.toString(g)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        } else {
            formatString = new BigDecimal(t).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
        }
        return formatString;

    }

    /**
     * 获取文件大小
     * Context.getExternalFilesDir() --> SDCard/Android/data/你的应用的包名/files/ 目录，一般放一些长时间保存的数据
     * Context.getExternalCacheDir() --> SDCard/Android/data/你的应用包名/cache/目录，一般存放临时缓存数据
     */
    private static long getFileSize(File dir) throws Exception {
        long size = 0;
        if (dir.isFile()) {
            size = dir.length();
        } else {
            File[] files = dir.listFiles();
            for (File file : files) {
                if (file.isDirectory()) {
                    size += getFileSize(file);
                } else {
                    size += file.length();
                }
            }
        }
        return size;
    }

    /**
     * Removes children depth first and stops at the first failure by returning false; a null
     * directory also returns false, and a plain file is deleted directly.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null) {
            if (dir.isDirectory()) {
            String[] children = dir.list();
            for (String aChildren : children) {
                boolean success = deleteDir(new File(dir, aChildren));
                if (!success) {
                    return false;
                }
            }
        }
            return dir.delete();
        }
        return false;
    }

    /**
     * 清除 WebView 缓存数据库 webview.db、webviewCache.db
     **/
    private static void clearWebViewDatabases(Context context) {
        //清除WebView缓存数据库
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
    }
}
