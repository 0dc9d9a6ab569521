/*
 * Scans QR codes in the live camera preview and returns the decoded text to the caller.
 * startForResult launches the activity. onResume opens the camera and registers the activity for
 * preview frames, and surfaceCreated binds the camera to the SurfaceView and starts the preview.
 * Each frame then goes to the one shared QRCodeReader. The first successful decode returns
 * RESULT_OK with the text and finishes. onPause detaches the callback, stops the preview and
 * releases the camera, leaving the field null until the next resume.
 */
package com.obsavo.mobiledoctor.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tortenor.applibrary.base.BaseActivity;
import com.obsavo.mobiledoctor.R;

import java.io.IOException;

/**
 * 扫一扫：相机预览帧中识别二维码，把内容以 "result" 返回
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private Camera camera;
    /**
     * One reader is reused across frames and reset after each failed decode, which clears its
     * internal state before the next frame.
     */
    private final QRCodeReader reader = new QRCodeReader();

    /**
     * The caller receives the decoded text in onActivityResult, under the "result" extra, with
     * RESULT_OK.
     */
    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CaptureActivity.class), requestCode);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_capture;
    }

    @Override
    public void initView() {
        setActionBar(true);
        setTitle(getString(R.string.scan_title));
        ((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(this);
    }

    @Override
    public void business(Context mContext) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Camera.open() opens the first back-facing camera; it throws when it cannot connect and
        // returns null when the device has none.
        camera = Camera.open();
        camera.setPreviewCallback(this);
        SurfaceHolder holder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        // If the surface is already valid, surfaceCreated may not be called again for it, so it is
        // invoked here to bind the newly opened camera.
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            surfaceCreated(holder);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The callback is cleared before the camera is stopped and released so no frame is
        // delivered for a released camera; nulling the field drops the old instance.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // An IOException here is only logged, so the preview stays blank and no frames are
            // decoded.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * 预览帧为 NV21，前 width*height 字节是亮度，交给二维码识别；识别不出就等下一帧
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The size is read for each frame; the next line crops the whole frame (left 0, top 0,
        // full width and height) with no mirroring. For a 640x480 preview, the luminance plane is
        // the first 307200 bytes of data.
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
        try {
            // HybridBinarizer turns luminance into black and white. decode throws a
            // ReaderException subtype when no code is found or it cannot be read, so most frames
            // end in the catch.
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            setResult(RESULT_OK, new Intent().putExtra("result", result.getText()));
            // Closing after the first hit leads to onPause, which removes the callback and stops
            // the camera.
            finish();
        } catch (ReaderException e) {
            reader.reset();
        }
    }
}
