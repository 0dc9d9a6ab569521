/*
 * loadImage first reads only the file's dimensions. It then picks a power-of-two subsample that
 * keeps the bitmap at least the requested size, and decodes the file. If decoding yields nothing,
 * it shows the placeholder resource.
 */
package com.obsavo.mobiledoctor.view.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The thumbnail of a picture message, scaled down from the picture's file; the side of the
 * bubble's arrow (0 left, 1 right) gets the wider margin.
 */
public class MsgThumbImageView extends ImageView {
    private static final int ARROW_WIDTH = 8;

    public MsgThumbImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setmArrowLocation(int location) {
        // 8 dp in pixels, e.g. 24 px at density 3.
        int arrow = (int) (ARROW_WIDTH * getResources().getDisplayMetrics().density);
        // Location 0 pads the left side; any other value pads the right.
        setPadding(location == 0 ? arrow : 0, 0, location == 0 ? 0 : arrow, 0);
    }

    public void loadImage(String path, int width, int height, int placeholderRes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no bitmap is
        // kept.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles while both halved sides still reach the target: for 4000x3000 and 500x500 it
        // goes 1, 2, 4 and stops, since 3000/8 = 375 < 500, decoding a 1000x750 bitmap.
        while (options.outWidth / (options.inSampleSize * 2) >= width && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null) {
            setImageBitmap(bitmap);
        } else {
            setImageResource(placeholderRes);
        }
    }

    public void loadImage(int resId, int width, int height, int placeholderRes) {
        setImageResource(resId);
    }
}
