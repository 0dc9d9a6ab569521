/*
 * Lets the user crop one image and hands the result back to the caller. startCrop asks for the
 * cropped bytes in the result Intent, while startCropToPath asks for the crop to be written to a
 * given file. onCreate reads these extras; setupViews sets the crop view's output size and, in a
 * posted task, decodes the source, rotates it by its EXIF data and shows it. onClick then returns
 * the bytes or saves to the path, and sets RESULT_OK only when that worked.
 */
package com.tortenor.applibrary.album;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.tortenor.applibrary.R;
import com.tortenor.applibrary.utils.files.FileCopier;
import com.tortenor.applibrary.utils.image.BitmapUtils;
import com.tortenor.applibrary.utils.image.ExifUtils;
import com.tortenor.applibrary.view.custom.CropImageView;

public class CropImageActivity extends AppCompatActivity implements View.OnClickListener {

	private CropImageView cropView;
	private RelativeLayout cancleBtn;

	/**
	 * True when the caller wants the cropped bytes in the result; false means the crop is saved to
	 * filePath.
	 */
	private boolean returnData;
	/**
	 * Destination for the crop when returnData is false; null if the caller gave no file_path.
	 */
	private String filePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.MIS_NO_ACTIONBAR);
		setContentView(R.layout.image_activity);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.setStatusBarColor(Color.BLACK);
		}
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		if (toolbar != null) {
			setSupportActionBar(toolbar);
		}
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
		setTitle("");
		readArguments();
		setupViews();
	}

	@Override
	protected void onDestroy() {
		cropView.clear();
		super.onDestroy();
	}

	/**
	 * 读取输入参数
	 */
	private void readArguments() {
		Intent intent = getIntent();
		returnData = intent.getBooleanExtra("return-data", false);
		filePath = intent.getStringExtra("file_path");
	}

	/**
	 * 准备界面元素
	 */
	private void setupViews() {
		cropView = (CropImageView) findViewById(R.id.cropable_image_view);
		cancleBtn = (RelativeLayout) findViewById(R.id.cancel_btn);
		cancleBtn.setOnClickListener(this);

		Intent intent = getIntent();
		final String srcFile = intent.getStringExtra("src-file");
		int outX = intent.getIntExtra("outputX", 0);
		int outY = intent.getIntExtra("outputY", 0);
		cropView.setOutput(outX, outY);

		// The Handler is created here on the main thread, so decoding runs on the UI thread but
		// only after onCreate has returned.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				Bitmap srcBitmap = BitmapUtils.decodeAdjustedFile(srcFile);
				Bitmap afterRotate = ExifUtils.rotateByExif(srcFile, srcBitmap);
				cropView.setImageBitmap(afterRotate);
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				result = true;
				break;
			default:
				result = super.onOptionsItemSelected(item);
				break;
		}
		return result;
	}

	@Override
	public void onClick(View v) {
		final int id = v.getId();
		if (id == R.id.ok_btn) {
			// Bytes mode: if getCroppedImage returns null no result is set, so the caller gets the
			// default RESULT_CANCELED.
			if (returnData) {
				byte[] data = cropView.getCroppedImage();
				if (data != null) {
					Intent intent = new Intent();
					intent.putExtra("data", data);
					setResult(RESULT_OK, intent);
				}
				finish();
			} else {
				// Path mode: filePath is echoed back under file_path only when saving reported
				// success; otherwise the result stays cancelled.
				boolean ret = cropView.saveCroppedIamge(filePath);
				if (ret) {
					Intent intent = new Intent();
					intent.putExtra("file_path", filePath);
					setResult(RESULT_OK, intent);
				}
				finish();
			}
		} else if (id == R.id.cancel_btn) {
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {
			// Only request code 4098 is handled: on success the returned file is copied over
			// filePath and the activity finishes with RESULT_OK and no data.
			case 4098:
				if (resultCode == RESULT_OK) {
					String oldFilePath = data.getStringExtra("file_path");
					FileCopier.copyFile(oldFilePath,filePath);
					setResult(Activity.RESULT_OK);
					finish();
				}
				break;
		}
	}

	public static void startCrop(Activity activity, String srcFile, int outX, int outY, int requestocde) {
		Intent intent = new Intent(activity, CropImageActivity.class);
		intent.putExtra("src-file", srcFile);
		intent.putExtra("outputX", outX);
		intent.putExtra("outputY", outY);
		// return-data makes onClick return the crop as bytes instead of writing a file.
		intent.putExtra("return-data", true);
		activity.startActivityForResult(intent, requestocde);
	}

	public static void startCropToPath(Activity activity, String srcFile, int outX, int outY, String destFile, int requestcode) {
		Intent intent = new Intent(activity, CropImageActivity.class);
		intent.putExtra("src-file", srcFile);
		intent.putExtra("outputX", outX);
		intent.putExtra("outputY", outY);
		// No return-data extra, so readArguments reads false and the crop is saved to destFile.
		intent.putExtra("file_path", destFile);
		activity.startActivityForResult(intent, requestcode);
	}
}
