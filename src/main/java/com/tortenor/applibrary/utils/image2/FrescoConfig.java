/*
 * Builds one Fresco ImagePipelineConfig and keeps it in a static field. The config decodes to
 * RGB_565 with downsampling, uses Java code paths, limits the bitmap memory cache to a third of
 * the VM's max heap and places the main disk cache, capped at 300 MB, in the app's image storage
 * directory. registerMemoryTrimmer adds a trimmer that clears the pipeline's memory caches on
 * low-memory trim types. getCachedFile reads Fresco's disk caches through ImagePipelineFactory, so
 * it relies on the pipeline having been initialized.
 */
package com.tortenor.applibrary.utils.image2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tortenor.applibrary.utils.storage.StorageHelper;
import com.tortenor.applibrary.utils.storage.StorageType;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.File;

public class FrescoConfig {

    /**
     * Max heap the VM will attempt to use, in bytes, read once when the class loads.
     */
    private static final int maxMemory = (int) Runtime.getRuntime().maxMemory();

    /**
     * Example: a 256 MB heap (268435456 bytes) gives 89478485 bytes, about 85 MB.
     */
    public static final int MEMORY_CACHE_SIZE = maxMemory / 3;

    /**
     * 314572800 bytes.
     */
    public static final int MAX_DISK_CACHE_SIZE = 300 * 1024 * 1024;

    private static ImagePipelineConfig config;

    public static ImagePipelineConfig getConfig(Context context) {
        if (config == null) { // don't initialize twice
            ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(context);
            // RGB_565 stores 2 bytes per pixel with no alpha, half of ARGB_8888.
            builder.setBitmapsConfig(Bitmap.Config.RGB_565);
            // Lets decodes shrink to the ResizeOptions that ImageLoader.loadResizedImage passes.
            builder.setDownsampleEnabled(true);
            // Java decoding, transcoding and byte buffers: no native library is loaded.
            builder.experiment().setNativeCodeDisabled(true);
            configureCaches(builder, context);

            // To use a memory trimmable registry, use the line below.
            // Otherwise you can omit it.
            builder.setMemoryTrimmableRegistry(NoOpMemoryTrimmableRegistry.getInstance());
            // Runs inside the null check, so a trimmer is added once for each config built.
            registerMemoryTrimmer();
            config = builder.build();
        }
        return config;
    }

    private static void configureCaches(ImagePipelineConfig.Builder configBuilder, final Context context) {
        // Entry counts and single-entry size are unbounded, so total bytes alone bound both the
        // cache and its eviction queue.
        final MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(
                MEMORY_CACHE_SIZE, // Max total size of elements in the cache
                Integer.MAX_VALUE, // Max entries in the cache
                MEMORY_CACHE_SIZE, // Max total size of elements in eviction queue
                Integer.MAX_VALUE, // Max length of eviction queue
                Integer.MAX_VALUE); // Max cache entry size
        // Returns the same params object on every call, so the limits never change at runtime.
        configBuilder.setBitmapMemoryCacheParamsSupplier(
                new Supplier<MemoryCacheParams>() {
                    @Override
                    public MemoryCacheParams get() {
                        return bitmapCacheParams;
                    }
                })
                .setMainDiskCacheConfig(DiskCacheConfig.newBuilder(context)
                        .setBaseDirectoryPath(getImageCacheDir())
                        .setMaxCacheSize(MAX_DISK_CACHE_SIZE)
                        .build());
    }

    public static void registerMemoryTrimmer() {
        NoOpMemoryTrimmableRegistry.getInstance().registerMemoryTrimmable(new MemoryTrimmable() {
            @Override
            public void trim(MemoryTrimType trimType) {
                final double suggestedTrimRatio = trimType.getSuggestedTrimRatio();
                // Trim types are matched by their suggested trim ratio, not by identity; any type
                // whose ratio differs from these three leaves the caches untouched.
                if (MemoryTrimType.OnCloseToDalvikHeapLimit.getSuggestedTrimRatio() == suggestedTrimRatio
                        || MemoryTrimType.OnSystemLowMemoryWhileAppInBackground.getSuggestedTrimRatio() == suggestedTrimRatio
                        || MemoryTrimType.OnSystemLowMemoryWhileAppInForeground.getSuggestedTrimRatio() == suggestedTrimRatio
                        ) {
                    // Clears memory caches only; the disk caches keep their files.
                    ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
                }
            }
        });
    }

    public static File getImageCacheDir() {
        // With an empty child name the returned File is the image directory itself.
        return getOrCreateFile(StorageHelper.getDirectoryByType(StorageType.TYPE_IMAGE), "");
    }

    /**
     * Only `path` is created; the child named by `dir` is returned but not created.
     */
    public static File getOrCreateFile(String path, String dir) {
        File storageDir = new File(path);
        if (!storageDir.exists())
            storageDir.mkdirs();
        return new File(path, dir);
    }

    /**
     * Looks up the encoded cache key for a default request of the URI, first in the main disk
     * cache, then in the small-image cache; returns null for a null URI or when neither cache
     * holds it.
     */
    public static File getCachedFile(Uri uri) {
        if (uri != null) {
            CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(ImageRequest.fromUri(uri), null);
            if (ImagePipelineFactory.getInstance().getMainFileCache().hasKey(cacheKey)) {
                return ((FileBinaryResource) ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey)).getFile();
            } else if (ImagePipelineFactory.getInstance().getSmallImageFileCache().hasKey(cacheKey)) {
                return ((FileBinaryResource) ImagePipelineFactory.getInstance().getSmallImageFileCache().getResource(cacheKey)).getFile();
            }
        }
        return null;
    }

}
