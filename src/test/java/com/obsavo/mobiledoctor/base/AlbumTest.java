package com.obsavo.mobiledoctor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.tortenor.applibrary.album.AlbumManager;
import com.tortenor.applibrary.album.CropImageActivity;
import com.tortenor.applibrary.album.MultiImageSelectorActivity;
import com.tortenor.applibrary.utils.storage.StorageHelper;
import com.tortenor.applibrary.utils.storage.StorageType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    @Test
    public void aPhotoTakenWithTheCameraComesBackCropped() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AlbumManager.getInstance(host).openCamera(host, 2);
        MultiImageSelectorActivity selector = Robolectric.buildActivity(MultiImageSelectorActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();

        ShadowActivity.IntentForResult camera = shadowOf(selector).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File shot = new File(StorageHelper.getDirectoryByType(StorageType.TYPE_IMAGE), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(selector).receiveResult(camera.intent, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult crop = shadowOf(selector).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        cropper.findViewById(com.tortenor.applibrary.R.id.ok_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());

        shadowOf(selector).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        assertTrue(selector.isFinishing());
        String picked = shadowOf(selector).getResultIntent().getStringExtra(MultiImageSelectorActivity.EXTRA_PATH_RESULT);
        assertTrue(new File(picked).length() > 0);
    }
}
