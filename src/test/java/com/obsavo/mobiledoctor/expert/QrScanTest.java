/*
 * Checks that the scan screen decodes a QR code from a raw camera preview frame and returns the
 * text as its activity result. The preview size is fixed at 300 by 300 so that each frame byte
 * maps to one pixel. A flat grey frame goes in first and must not end the activity. Then a
 * generated code is written into the same frame and fed in again.
 */
package com.obsavo.mobiledoctor.expert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obsavo.mobiledoctor.scan.CaptureActivity;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrScanTest {

    /** A camera frame holding a QR code is decoded and returned as "result". */
    @Test
    public void previewFrameWithQrCodeIsReturnedAsResult() throws Exception {
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // The camera is a private field, so it is read by reflection; getDeclaredField throws if
        // the field is renamed, and the test then fails instead of running without a camera.
        Field field = CaptureActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(capture);
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(300, 300);
        camera.setParameters(parameters);

        // 300*300*3/2 = 135000 bytes is the size of a 4:2:0 frame: a 90000-byte luminance plane
        // followed by 45000 chroma bytes.
        byte[] frame = new byte[300 * 300 * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        shadowOf(camera).invokePreviewCallback(frame);
        // A uniform grey frame holds no code, so the activity must stay open; this proves it does
        // not finish on just any frame.
        assertEquals(false, capture.isFinishing());

        BitMatrix qr = new QRCodeWriter().encode("qrD1001", BarcodeFormat.QR_CODE, 300, 300);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                // Only the luminance plane is rewritten. Pixel (x, y) is at y*300+x, dark modules
                // become 0 and light ones 255, and the chroma bytes stay at 128.
                frame[y * 300 + x] = qr.get(x, y) ? 0 : (byte) 255;
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        assertEquals("qrD1001", shadowOf(capture).getResultIntent().getStringExtra("result"));
    }
}
