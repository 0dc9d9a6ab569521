/*
 * Points a SimpleDraweeView at an image URI string through Fresco, either as a plain load, as a
 * resized and auto-rotated load through a built controller, or as a circular load.
 */
package com.tortenor.applibrary.utils.image2;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class ImageLoader {

    public static void loadImage(String imageUri, SimpleDraweeView imageView) {
        Uri uri = Uri.parse(imageUri);
        imageView.setImageURI(uri);
    }

    /**
     * Width and height go into ResizeOptions, in pixels. Progressive rendering is off, so only the
     * final image appears, and local thumbnail previews may show first for local files.
     */
    public static void loadResizedImage(String imageUri, SimpleDraweeView imageView, int width, int height) {
        Uri uri = Uri.parse(imageUri);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setAutoRotateEnabled(true)
                .setLocalThumbnailPreviewsEnabled(true)
                .setResizeOptions(new ResizeOptions(width, height))
                .setProgressiveRenderingEnabled(false)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request).build();
        imageView.setController(controller);
    }

    public static void loadCircleImage(String imageUri, SimpleDraweeView imageView) {
        Uri uri = Uri.parse(imageUri);
        // Reuses any existing rounding params so their other settings survive, then sets them back
        // on the hierarchy with round-as-circle enabled.
        RoundingParams roundingParams = imageView.getHierarchy().getRoundingParams();
        if (roundingParams == null) {
            roundingParams = new RoundingParams();
        }
        roundingParams.setRoundAsCircle(true);
        imageView.getHierarchy().setRoundingParams(roundingParams);
        imageView.setImageURI(uri);
    }

}
