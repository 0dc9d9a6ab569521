/* Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served: an image attached to a share, by URL. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
