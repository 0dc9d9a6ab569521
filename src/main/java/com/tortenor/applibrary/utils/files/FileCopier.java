package com.tortenor.applibrary.utils.files;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies, creates and deletes files on the device.
 */
public class FileCopier {

    /**
     * Copies a file, creating the target's folder.
     *
     * @return the number of bytes copied, or -1 when it failed
     */
    public static long copyFile(String sourcePath, String targetPath) {
        File target = new File(targetPath);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(sourcePath); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            long total = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                total += n;
            }
            return total;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    /** The file name without its folder and extension. */
    public static String getBaseName(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    /**
     * Creates an empty file at the path (and its folder).
     *
     * @return the file, or null when it could not be created
     */
    public static File getTempFile(String path) {
        File file = new File(path);
        try {
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            file.createNewFile();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
