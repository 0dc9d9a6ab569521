/*
 * Decodes bitmaps from resources, file paths, files and streams as RGB_565, catching
 * OutOfMemoryError and returning null instead of throwing. The size-aware methods first run a
 * bounds-only decode through getBounds. They turn those bounds into a sample size with
 * TextureUtils.calculateInSampleSize and then call the matching decodeSampled method. For streams,
 * the bounds pass and the pixel decode read the same stream, so decodeScaledStream marks the
 * stream and rewinds it between them. decodeAdjustedFile picks a target size by aspect ratio and
 * retries with larger sample sizes, and scaleBitmap resizes a bitmap that is already decoded.
 */
package com.tortenor.applibrary.utils.image;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;

import com.tortenor.applibrary.utils.TextureUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    public static void checkBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
        }
    }

    /**
     * Returns null instead of propagating OutOfMemoryError, so callers must check the result;
     * other failures of createBitmap, such as a zero or negative size, are not caught.
     */
    public static Bitmap createBitmapSafely(int width, int height, Bitmap.Config config) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(width, height, config);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * decode bitmap from resources as RGB_565, returns null when OOM occurs
     *
     * @param resources
     * @param resId
     * @return
     */
    public static Bitmap decodeResource(Resources resources, int resId) {
        // RGB_565 stores two bytes per pixel and has no alpha channel, half the memory of
        // ARGB_8888, so transparent areas of the resource are lost.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap result = null;
        try {
            result = BitmapFactory.decodeResource(resources, resId, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * decode bitmap from file without sampling
     *
     * @param path
     * @return
     */
    public static Bitmap decodeFile(String path) {
        // A sample size of 1 decodes at full resolution, and the decode still goes through the
        // null retry in decodeSampledFile.
        return decodeSampledFile(path, 1);
    }

    public static Bitmap decodeStream(InputStream inputStream) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        try {
            // Reset is only tried on streams that report mark support; an IOException from reset
            // is printed and decoding continues from wherever the stream stands.
            if (inputStream.markSupported()) {
                inputStream.reset();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap result = null;
        try {
            result = BitmapFactory.decodeStream(inputStream, null, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int[] getBounds(Resources resources, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds makes BitmapFactory read only the header and fill outWidth and
        // outHeight without allocating pixels; when the header cannot be decoded both are -1, so
        // callers receive {-1, -1}.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);
        return new int[] {options.outWidth, options.outHeight};
    }

    public static int[] getBounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[] {options.outWidth, options.outHeight};
    }

    public static int[] getBounds(InputStream inputStream) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This reads bytes from the stream, so a later decode of the same stream needs the mark
        // and reset that decodeScaledStream performs.
        BitmapFactory.decodeStream(inputStream, null, options);
        return new int[] {options.outWidth, options.outHeight};
    }

    public static int[] getBounds(File file) {
        // Stays {0, 0} when the file cannot be opened, which differs from the {-1, -1} of a header
        // that fails to decode.
        int[] result = new int[2];
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            result = getBounds(inputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public static int calculateSampleSize(Resources resources, int resId, int requestWidth, int requestHeight) {
        int[] bounds = getBounds(resources, resId);
        int targetWidth = bounds[0];
        int targetHeight = bounds[1];
        return TextureUtils.calculateInSampleSize(targetWidth, targetHeight, requestWidth, requestHeight);
    }

    public static int calculateSampleSize(String path, int requestWidth, int requestHeight) {
        int[] bounds = getBounds(path);
        int targetWidth = bounds[0];
        int targetHeight = bounds[1];
        return TextureUtils.calculateInSampleSize(targetWidth, targetHeight, requestWidth, requestHeight);
    }

    public static int calculateSampleSize(InputStream inputStream, int requestWidth, int requestHeight) {
        int[] bounds = getBounds(inputStream);
        int targetWidth = bounds[0];
        int targetHeight = bounds[1];
        return TextureUtils.calculateInSampleSize(targetWidth, targetHeight, requestWidth, requestHeight);
    }

    public static int calculateSampleSize(File file, int requestWidth, int requestHeight) {
        // Falls back to 1, which is full resolution, when the file cannot be opened.
        int result = 1;
        try {
            result = calculateSampleSize(new FileInputStream(file), requestWidth, requestHeight);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * decode bitmap from resources with the given sample size, returns null when OOM occurs
     *
     * @param resources
     * @param resId
     * @param sampleSize the new sample size
     * @return
     */
    public static Bitmap decodeSampledResource(Resources resources, int resId, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // BitmapFactory treats values below 1 as 1 and rounds other values down to a power of two,
        // so 3 decodes at half size, the same as 2.
        options.inSampleSize = sampleSize;
        Bitmap result = null;
        try {
            result = BitmapFactory.decodeResource(resources, resId, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * decode bitmap from file with the given sample size, retrying once when the first decode returns null
     *
     * @param path
     * @param sampleSize
     * @return
     */
    public static Bitmap decodeSampledFile(String path, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = sampleSize;
        Bitmap result = null;
        try {
            result = BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            // An OutOfMemoryError ends the call at once with null; only a decode that returns null
            // without throwing reaches retryDecodeFile.
            return null;
        }
        return retryDecodeFile(result, options, path);
    }

    public static Bitmap decodeSampledStream(InputStream inputStream, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = sampleSize;
        Bitmap result = null;
        try {
            result = BitmapFactory.decodeStream(inputStream, null, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Bitmap decodeSampledFile(File file, int sampleSize) {
        Bitmap result = null;
        try {
            // Decodes the opened file in one pass with the given sample size and no bounds read; a
            // missing file gives null.
            result = decodeSampledStream(new FileInputStream(file), sampleSize);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * decode bitmap from resources sampled for the given width and height
     *
     * @param resources
     * @param resId
     * @param requestWidth
     * @param requestHeight
     * @return
     */
    public static Bitmap decodeScaledResource(Resources resources, int resId, int requestWidth, int requestHeight) {
        // The resource is parsed twice, once for its header to choose the sample size and once for
        // the pixels.
        int sampleSize = calculateSampleSize(resources, resId, requestWidth, requestHeight);
        return decodeSampledResource(resources, resId, sampleSize);
    }

    /**
     * decode bitmap from file sampled for the given width and height
     *
     * @param path
     * @param requestWidth
     * @param requestHeight
     * @return
     */
    public static Bitmap decodeScaledFile(String path, int requestWidth, int requestHeight) {
        int sampleSize = calculateSampleSize(path, requestWidth, requestHeight);
        return decodeSampledFile(path, sampleSize);
    }

    public static Bitmap decodeScaledStream(InputStream inputStream, int requestWidth, int requestHeight) {
        // the bounds pass reads the stream, so it is marked first and rewound for the decode
        if (!inputStream.markSupported()) {
            inputStream = new BufferedInputStream(inputStream);
        }
        // A read limit of Integer.MAX_VALUE lets the buffer keep every byte the header pass reads,
        // so reset still works however far BitmapFactory reads.
        inputStream.mark(Integer.MAX_VALUE);
        int sampleSize = calculateSampleSize(inputStream, requestWidth, requestHeight);
        try {
            inputStream.reset();
        } catch (IOException e) {
            e.printStackTrace();
            // If rewinding fails, the stream is no longer at the start of the image, so null is
            // returned rather than decoding from the middle.
            return null;
        }
        return decodeSampledStream(inputStream, sampleSize);
    }

    public static Bitmap decodeScaledFile(File file, int requestWidth, int requestHeight) {
        Bitmap result = null;
        try {
            result = decodeScaledStream(new FileInputStream(file), requestWidth, requestHeight);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Bitmap decodeAdjustedFile(String path) {
        return decodeAdjustedFile(path, true);
    }

    public static Bitmap decodeAdjustedFile(String path, boolean autoGL2) {
        Bitmap result = null;
        // After the first decode, up to five more attempts are made, each with the sample size
        // raised by one.
        int retries = 5;
        // decode targets {width, height} (0: follows the other side) for very wide, very tall and other pictures
        int[][] SAMPLE_SIZE_LEVELS = new int[][] {
                {0, 640}, {640, 0}, {1280, 1280}
        };
        int[] bounds = getBounds(path);
        // get sampler size from lookup table.
        int[] axis = pickCandidate(bounds, SAMPLE_SIZE_LEVELS, 5);
        int outWidth = bounds[0];
        int outHeight = bounds[1];
        int sampleSize = TextureUtils.calculateInSampleSize(outWidth, outHeight, axis[0], axis[1]);
        if (autoGL2) {
            // The one-argument overload always passes true, so by default the sample size is
            // adjusted from the original bounds by TextureUtils.fitToMaxTexture.
            sampleSize = TextureUtils.fitToMaxTexture(sampleSize, outWidth, outHeight);
        }
        // try with available sampler size
        result = decodeSampledFile(path, sampleSize);
        // try larger sample size when decoding fails.
        while (result == null && retries > 0) {
            // BitmapFactory rounds down to a power of two, so a step only decodes smaller when it
            // reaches the next power: 2 and 3 both decode at half size, and 4 decodes at a
            // quarter.
            sampleSize++;
            result = decodeSampledFile(path, sampleSize);
            retries--;
        }
        return result;
    }

    /**
     * Width over height is tested first, so a picture matches at most one case; a zero side sets
     * both ratios to 0, and {-1, -1} gives ratios of 1, so unreadable bounds always pick
     * candidates[2], and candidates must hold at least three entries.
     */
    private static int[] pickCandidate(int[] bounds, int[][] candidates, float rush) {
        int width = bounds[0];
        int height = bounds[1];
        float widthRate = height != 0 ? (float) width / (float) height : 0;
        float heightRate = width != 0 ? (float) height / (float) width : 0;
        if (widthRate >= rush) {
            return candidates[0];
        } else if (heightRate >= rush) {
            return candidates[1];
        } else {
            return candidates[2];
        }
    }

    /**
     * Runs after a decode that returned without throwing. A reuse bitmap in options.inBitmap,
     * which exists from API 11, is recycled and cleared when the decode did not return it. Then,
     * if the result is null, the file is decoded once more with the same options, and an
     * OutOfMemoryError there leaves the result null.
     */
    @TargetApi(11)
    private static Bitmap retryDecodeFile(Bitmap result, BitmapFactory.Options options, String path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (result != options.inBitmap && options.inBitmap != null) {
                options.inBitmap.recycle();
                options.inBitmap = null;
            }
        }
        if (result == null) {
            try {
                result = BitmapFactory.decodeFile(path, options);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Each axis is scaled on its own to reach exactly w by h, so the aspect ratio is not kept:
     * 200x100 scaled to 96x96 uses factors 0.48 and 0.96. Filtering is on, and the original bitmap
     * is not recycled here.
     */
    public static Bitmap scaleBitmap(Bitmap original, int w , int h) {
        if (original == null) {
            return null;
        }
        int width = original.getWidth();
        int height = original.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) w / width);
        float scaleHeight = ((float) h / height);
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newbmp = Bitmap.createBitmap(original, 0, 0, width, height, matrix, true);
        return newbmp;
    }
}
