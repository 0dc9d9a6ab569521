/*
 * Loads images through the Fresco pipeline, either into a SimpleDraweeView or as a plain Bitmap.
 * The view helpers parse the URL into a Uri and hand it to the view, either directly, through an
 * ImageRequest with resize options, or with circular rounding. The bitmap helpers read either the
 * encoded disk cache or a decoded-image data source. The cached file is decoded with
 * BitmapUtils.decodeScaledFile, and the decoded bitmap is resized with BitmapUtils.scaleBitmap.
 */
package com.tortenor.applibrary.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;

public class FrescoUtils {

    public static void loadImage(String url, SimpleDraweeView draweeView) {
        Uri uri = Uri.parse(url);
        draweeView.setImageURI(uri);
    }

    public static void loadResizedImage(String url, SimpleDraweeView draweeView, int width, int height) {
        Uri uri = Uri.parse(url);
        // ResizeOptions let the pipeline downsample to about width by height when decoding,
        // auto-rotation applies the EXIF orientation, and progressive rendering is off so only the
        // complete image is shown.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setAutoRotateEnabled(true)
                .setLocalThumbnailPreviewsEnabled(true)
                .setResizeOptions(new ResizeOptions(width, height))
                .setProgressiveRenderingEnabled(false)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .build();
        draweeView.setController(controller);
    }

    public static void loadCircleImage(String url, SimpleDraweeView draweeView) {
        Uri uri = Uri.parse(url);
        // The existing rounding params are reused so other rounding settings such as borders stay,
        // and the circle setting remains on the view's hierarchy for later loads as well.
        RoundingParams roundingParams = draweeView.getHierarchy().getRoundingParams();
        if (roundingParams == null) {
            roundingParams = new RoundingParams();
        }
        roundingParams.setRoundAsCircle(true);
        draweeView.getHierarchy().setRoundingParams(roundingParams);
        draweeView.setImageURI(uri);
    }

    public static Bitmap loadCachedBitmap(String url) {
        Uri uri = Uri.parse(url);
        ImageRequest imageRequest = ImageRequest.fromUri(uri);
        DefaultCacheKeyFactory cacheKeyFactory = DefaultCacheKeyFactory.getInstance();
        // The encoded cache key points to the undecoded bytes in the main disk cache; nothing is
        // fetched here, so an image that is not yet on disk gives null.
        CacheKey cacheKey = cacheKeyFactory.getEncodedCacheKey(imageRequest, null);
        ImagePipelineFactory imagePipelineFactory = ImagePipelineFactory.getInstance();
        FileBinaryResource resource = (FileBinaryResource)imagePipelineFactory.getMainFileCache().getResource(cacheKey);
        File file = resource == null ? null : resource.getFile();
        if (file != null) {
            // 120 by 120 only drives the choice of sample size, so the bitmap is reduced by that
            // factor and is not scaled to exactly 120x120.
            return BitmapUtils.decodeScaledFile(file, 120, 120);
        }
        return null;
    }

    public static Bitmap loadDecodedBitmap(String url, Context context) {
        Uri uri = Uri.parse(url);
        ImageRequest imageRequest = ImageRequest.fromUri(uri);
        DataSource<CloseableReference<CloseableImage>> imageSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context);
        // The result is read right away without waiting on the pipeline, so a bitmap comes back
        // only if the data source has already finished by then, and null otherwise.
        CloseableReference<CloseableImage> reference = imageSource.getResult();
        Bitmap scaled = null;
        if (imageSource.isFinished() && reference != null) {
            CloseableImage image = reference.get();
            if (image instanceof CloseableBitmap) {
                Bitmap underlyingBitmap = ((CloseableBitmap)image).getUnderlyingBitmap();
                // The 96 by 96 output ignores the aspect ratio of the decoded image.
                scaled = BitmapUtils.scaleBitmap(underlyingBitmap, 96, 96);
            }
        }
        // The scaled copy stays valid, so the decoded image and its request are released here.
        CloseableReference.closeSafely(reference);
        imageSource.close();
        return scaled;
    }

}
