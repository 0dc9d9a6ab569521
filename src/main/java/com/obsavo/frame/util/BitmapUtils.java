package com.obsavo.frame.util;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Image-loader options of the older screens: the given resource shows while loading, for an
 * empty URL and on failure.
 */
public class BitmapUtils {

    public static DisplayImageOptions getImageOption(int placeholder) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholder)
                .showImageForEmptyUri(placeholder)
                .showImageOnFail(placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }
}
