/*
 * Every public method ends in setDrawable, which loads a drawable resource and sizes it to its own
 * intrinsic width and height. It then sets that drawable as the TextView's right compound
 * drawable, replacing whatever sat on the left, top or bottom.
 */
package com.tortenor.applibrary.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * Puts an icon at the right of a TextView's text (filters, check marks, states).
 * One method; the others are the names its callers use.
 */
public class ImageLoader {

    public static void setDrawable(Context context, TextView textView, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // setCompoundDrawables draws with the bounds the drawable already has, unlike
        // setCompoundDrawablesWithIntrinsicBounds. A freshly loaded drawable has empty bounds, so
        // without this line the icon would not show.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The nulls clear any left, top and bottom drawables set before, so only the new
        // right-hand icon remains.
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    public static void setTextDrawable(Context context, TextView textView, int resId) {
        setDrawable(context, textView, resId);
    }

    public static void showIcon(Context context, TextView textView, int resId) {
        setDrawable(context, textView, resId);
    }

    public static void setStateIcon(Context context, TextView textView, int resId) {
        setDrawable(context, textView, resId);
    }

    public static void setIcon(Context context, TextView textView, int resId) {
        setDrawable(context, textView, resId);
    }

    public static void setCompoundDrawable(Context context, TextView textView, int resId) {
        setDrawable(context, textView, resId);
    }

    public static void setSelectedDrawable(Context context, TextView textView, int resId) {
        setDrawable(context, textView, resId);
    }

    public static void setCheckedDrawable(Context context, TextView textView, int resId) {
        setDrawable(context, textView, resId);
    }
}
