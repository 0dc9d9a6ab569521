package com.tortenor.applibrary.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Shows one picture, from a file or a web address, through Fresco.
 */
public class MyPhotoView extends SimpleDraweeView {

    public MyPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
