/*
 * Turns bitmaps upright using a file's EXIF orientation tag and computes target sizes whose sides
 * lie between a minimum and a maximum. rotateByExif reads the tag with ExifInterface and maps it
 * to degrees with exifOrientationToDegrees. When a rotation is needed, it replaces the source with
 * a rotated bitmap. computeTargetSize returns its result as a Size.
 */
package com.tortenor.applibrary.utils.image;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import java.io.IOException;

public class ExifUtils {

    /**
     * Callers must use the returned bitmap, because the source is recycled after a successful
     * rotation; an IOException while reading the tags, or a rotation of 0 degrees, returns the
     * source unchanged, and an empty path or null source gives null.
     */
    public static Bitmap rotateByExif(String path, Bitmap source) {
        if (TextUtils.isEmpty(path) || source == null) {
            return null;
        }
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            float degrees = exifOrientationToDegrees(orientation);
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                Bitmap rotateBmp = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, false);
                if (rotateBmp != null) {
                    if (source != null && !source.isRecycled()) {
                        // recycle source immediately
                        source.recycle();
                    }
                    return rotateBmp;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return source;
    }


    /**
     * Only the three pure rotations are mapped; mirrored and transposed orientations, and unknown
     * values, give 0, so rotateByExif leaves those images as they are.
     */
    public static float exifOrientationToDegrees(int orientation) {
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        } else {
            return 0;
        }
    }

    // fits the size between minDimen and maxDimen, keeping the orientation
    public static Size computeTargetSize(float originWidth, float originHeight, float maxDimen, float minDimen) {
        Size size;
        // A missing or non-positive size falls back to a square with minDimen on each side.
        if (originWidth <= 0 || originHeight <= 0) {
            size = new Size((int)minDimen, (int)minDimen);
        } else {

            int targetWidth, targetHeight;
            float tmpMax;
            float tmpMin;
            boolean isOrientationInvert;

            if (originHeight < originWidth) {
                isOrientationInvert = false;
                tmpMax = originWidth;
                tmpMin = originHeight;
            } else {
                isOrientationInvert = true;
                tmpMax = originHeight;
                tmpMin = originWidth;
            }

            // Raising the short side to minDimen comes first, and the long side grows by the same
            // factor but is capped at maxDimen: with min 320 and max 1280, 100x50 becomes 640x320,
            // while 10000x100 becomes 1280x320 and loses its aspect ratio.
            if (tmpMin < minDimen) {
                float scale = minDimen / tmpMin;
                tmpMax *= scale;
                tmpMin = minDimen;
                if (tmpMax > maxDimen) {
                    tmpMax = maxDimen;
                }
            } else if (tmpMax > maxDimen) {
                float scale = maxDimen / tmpMax;
                tmpMax = maxDimen;
                tmpMin *= scale;
                if (tmpMin < minDimen) {
                    tmpMin = minDimen;
                    tmpMax = maxDimen;
                }
            }

            // The int casts drop fractions, so a side can end up one pixel under the scaled value.
            if (!isOrientationInvert) {
                targetHeight = (int)tmpMin;
                targetWidth = (int)tmpMax;
            } else {
                targetHeight = (int)tmpMax;
                targetWidth = (int)tmpMin;
            }

            size = new Size(targetWidth, targetHeight);
        }

        return size;
    }


    /**
     * Holder with public mutable fields whose values are not checked.
     */
    public static class Size {

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int width = 0;
        public int height = 0;
    }
}
