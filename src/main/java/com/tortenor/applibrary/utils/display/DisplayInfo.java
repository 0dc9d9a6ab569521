package com.tortenor.applibrary.utils.display;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and density, read once from the system's display metrics.
 */
public class DisplayInfo {

    /** Longest side in pixels of a picture that is kept without scaling it down. */
    public static final int MAX_DIMENSION = 1280;

    public static int screenWidth;
    private static float density;

    static {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        density = metrics.density;
    }

    public static int dpToPx(float dp) {
        return (int) (dp * density + 0.5f);
    }
}
