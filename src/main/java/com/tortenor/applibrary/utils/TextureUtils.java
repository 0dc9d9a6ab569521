package com.tortenor.applibrary.utils;

import android.opengl.GLES10;

/**
 * 纹理操作类
 */

public class TextureUtils {

    private static int maxTextureSize = 0;

    public static int calculateInSampleSize(
            int width, int height, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        if (width > 0 && height > 0 && (reqWidth > 0 || reqHeight > 0)) {
            if (reqWidth <= 0) {
                reqWidth = (int) (0.5F + (width * reqHeight) / (float) height);
            } else if (reqHeight <= 0) {
                reqHeight = (int) (0.5F + (height * reqWidth) / (float) width);
            }
            if (height > reqHeight || width > reqWidth) {
                // Calculate ratios of height and width to requested height and width
                final int heightRatio = Math.round((float) height / (float) reqHeight);
                final int widthRatio = Math.round((float) width / (float) reqWidth);

                // Choose the smallest ratio as inSampleSize value, this will guarantee
                // a final image with both dimensions larger than or equal to the
                // requested height and width.
                inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
                if (inSampleSize == 0)
                    inSampleSize = 1;
                float totalPixels = (float) (width * height);
                float desiredTexels = (float) (reqWidth * reqHeight) * 2;
                // Anything more than 2x the requested pixels we'll sample down further
                while (totalPixels / (inSampleSize * inSampleSize) > desiredTexels) {
                    inSampleSize++;
                }
            }
        }
        return inSampleSize;
    }

    /**
     * Compute the sample size so that the sampled image has about
     * maxNumOfPixels pixels. A sample size of 1 is returned when
     * the result would be smaller than 1.
     *
     * @param width          width of original image
     * @param height         height of original image
     * @param maxNumOfPixels maximal number of pixels
     * @return The sample size.
     */
    public static int calculateSampleSize(int width, int height, int maxNumOfPixels) {
        int initialSize, roundedSize;

        if (width <= 0 || height <= 0) {
            return 1;
        }

        initialSize = (int) Math.sqrt((float) (width * height) / maxNumOfPixels);

        roundedSize = initialSize;
        return roundedSize >= 1 ? roundedSize : 1;
    }

    /**
     * 最适合的纹理; 等比例缩放时,使其刚好内切于 {@link #getMaxTextureSize()} 定义的尺寸,
     *
     * @param inSampleSize 初始采样率
     * @param width        原始宽度
     * @param height       原始高度
     * @return 2的幂次的采样率
     */
    public static final int fitToMaxTexture(int inSampleSize, int width, int height) {
        int maxTextureSize = getMaxTextureSize();
        if (maxTextureSize <= 0 || (width <= inSampleSize && height <= inSampleSize)) {
            return inSampleSize;
        }

        int result = inSampleSize;
        while ((((float) width / (float) result) > maxTextureSize)
                || (((float) height / (float) result) > maxTextureSize)) {
            result++;
        }
        return nextPowerOfTwo(result);
    }

    /**
     * 获取系统支持的最大纹理值
     *
     * @return 最大纹理尺寸
     */
    public static final int getMaxTextureSize() {
        if (maxTextureSize > 0) {
            return maxTextureSize;
        } else {
            int[] maxSize = new int[1];
            GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
            maxTextureSize = maxSize[0];
            return maxTextureSize;
        }
    }

    private static final int nextPowerOfTwo(int value) {
        if ((value & (value - 1)) != 0) {
            int i = 0;
            while (value > 0) {
                value >>= 1;
                i++;
            }
            value = 1 << i;
        }
        return value;
    }

    public static final int previousPowerOfTwo(int value) {
        if ((value & (value - 1)) != 0) {
            int i = 0;
            while (value > 0) {
                value >>= 1;
                i++;
            }
            i--;
            value = 1 << i;
        }
        return value;
    }

}
