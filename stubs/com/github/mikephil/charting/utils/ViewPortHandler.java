/* Stand-in for MPAndroidChart (not served by a registry): only the members this app calls. */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The chart's content area. */
public class ViewPortHandler {
    public final RectF mContentRect = new RectF();

    public RectF getContentRect() { return mContentRect; }
}
