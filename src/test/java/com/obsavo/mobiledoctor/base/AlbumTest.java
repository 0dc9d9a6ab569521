/*
 * Drives the album flow through Robolectric. A host asks AlbumManager to open the camera. The
 * selector screen this starts makes a capture request, which the test answers by writing a JPEG
 * where the request's output URI points. The test then checks that the selector starts the crop
 * screen and finishes with a non-empty file once the crop result comes back. A second run opens
 * the selector with an earlier pick preset and checks that the crop screen gets the new photo.
 */
package com.obsavo.mobiledoctor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    /** Writes an 800x600 picture where the selector's camera request asks and answers it. */
    private static void shoot(MultiImageSelectorActivity selector) throws Exception {
        ShadowActivity.IntentForResult camera = shadowOf(selector).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo goes into the image storage directory under the URI's last path segment, so
        // the test relies on the selector asking for a file there.
        write(new File(StorageHelper.getDirectoryByType(StorageType.TYPE_IMAGE), output.getLastPathSegment()), 800, 600);
        // The result carries no intent, so the selector has to take the photo from the output path
        // it chose itself.
        shadowOf(selector).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    private static void write(File file, int width, int height) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void aPhotoTakenWithTheCameraComesBackCropped() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AlbumManager.getInstance(host).openCamera(host, 2);
        // Built from the intent the host started for a result, so the selector receives whatever
        // extras AlbumManager put on it.
        MultiImageSelectorActivity selector = Robolectric.buildActivity(MultiImageSelectorActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();

        shoot(selector);

        ShadowActivity.IntentForResult crop = shadowOf(selector).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // Runs the crop screen's posted main-thread work before OK is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        cropper.findViewById(com.tortenor.applibrary.R.id.ok_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());

        // The cropper's own result intent is handed back to the selector, as the platform would
        // deliver it.
        shadowOf(selector).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        assertTrue(selector.isFinishing());
        String picked = shadowOf(selector).getResultIntent().getStringExtra(MultiImageSelectorActivity.EXTRA_PATH_RESULT);
        // A length above 0 shows that a real file was written at the returned path.
        assertTrue(new File(picked).length() > 0);

        // with earlier picks in multi mode, the new photo is the one cropped
        File earlier = new File(host.getCacheDir(), "earlier.jpg");
        // The earlier pick is 200 px wide and the new photo 800 px, so the decoded width tells
        // which file the crop screen was given.
        write(earlier, 200, 100);
        Intent open = new Intent(host, MultiImageSelectorActivity.class).putExtra(MultiImageSelectorActivity.EXTRA_TAKE_A_PHOTO, true)
                .putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_LIST, new ArrayList<>(Collections.singletonList(earlier.getPath())));
        MultiImageSelectorActivity multi = Robolectric.buildActivity(MultiImageSelectorActivity.class, open).setup().get();
        shoot(multi);
        // The crop request names its source file in the src-file extra.
        String cropped = shadowOf(multi).getNextStartedActivityForResult().intent.getStringExtra("src-file");
        assertEquals(800, BitmapFactory.decodeFile(cropped).getWidth());
    }
}
