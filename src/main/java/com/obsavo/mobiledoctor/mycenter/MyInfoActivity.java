/*
 * Shows and edits the signed-in user's profile. initData fetches the record with an
 * "L0008"/"GetData" request and fills the fields. Tapping a field opens an editor activity under
 * its own request code, and onActivityResult writes the returned "count" extra back into that
 * field. Save sends every field in one "EditData" request; on success it posts a RefreshEventMsg
 * that this activity also receives, which makes it reload. The portrait goes through a chain of
 * results: camera (1) or gallery (2) leads to a crop (0), whose output file is decoded, shown and
 * uploaded on an AsyncTask.
 */
package com.obsavo.mobiledoctor.mycenter;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsavo.frame.BaseActivity;
import com.obsavo.frame.MyAPP;
import com.obsavo.frame.event.EventID;
import com.obsavo.frame.event.RefreshEventMsg;
import com.obsavo.frame.net.DataCallBackNew;
import com.obsavo.frame.net.NetWorkRequest;
import com.obsavo.frame.util.AppUtil;
import com.obsavo.frame.util.BitmapUtils;
import com.obsavo.frame.util.Constant;
import com.tortenor.applibrary.utils.files.FileCopier;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activity.CityActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyInfoActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Bitmap decoded from the crop output in uploadNewPhoto; it is both shown in job_title and
	 * compressed for upload.
	 */
	private Bitmap protraitBitmap;
	/**
	 * Crop output file and its path, set by getUploadTempFile and checked by uploadNewPhoto before
	 * decoding.
	 */
	private File protraitFile;
	private String protraitPath;
	/**
	 * Camera output location, kept so the request-code-1 result can hand the same file to the
	 * cropper.
	 */
	private Uri origUri;
	private Uri cropUri;
	TextView m_content;
	TextView tv_common_right;

	EditText id_et;
	TextView id_et_name;
	TextView id_et_sex;
	TextView id_et_birthday;
	TextView id_et_city;
	TextView id_et_wenhua;
	TextView id_et_sections;
	ImageView job_title;

	DatePickerDialog pickerDialog;
	// 弹框
	Dialog dialog;
	TextView id_tv_cancel;
	TextView id_tv_ok;
	/**
	 * Records which field was tapped (1 to 6) so tianchong knows which view receives the dialog
	 * text.
	 */
	int index;

	/***************************************提交图片***********/
	String touxiang_file;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_info);

		m_content = (TextView) findViewById(R.id.m_content);
		tv_common_right = (TextView) findViewById(R.id.tv_common_right);

		tv_common_right.setVisibility(View.VISIBLE);
		tv_common_right.setText("保存");
		tv_common_right.setOnClickListener(this);

		m_content.setText("个人信息");

		id_et_name = (TextView) findViewById(R.id.id_et_name);
		id_et_name.setOnClickListener(this);

		id_et_birthday = (TextView) findViewById(R.id.id_et_birthday);
		id_et_birthday.setOnClickListener(this);

		id_et_sex = (TextView) findViewById(R.id.id_et_sex);
		id_et_sex.setOnClickListener(this);

		id_et_city = (TextView) findViewById(R.id.id_et_city);
		id_et_city.setOnClickListener(this);

		id_et_wenhua = (TextView) findViewById(R.id.id_et_wenhua);
		id_et_wenhua.setOnClickListener(this);

		id_et_sections = (TextView) findViewById(R.id.id_et_sections);
		id_et_sections.setOnClickListener(this);

		job_title = (ImageView) findViewById(R.id.job_title);
		job_title.setOnClickListener(this);

		initData();

		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	/**
	 * The params array holds two leading entries followed by name/value pairs; here the one pair
	 * is the current user's id from MyAPP.
	 */
	private void initData() {
		Object[] params = new Object[] { "L0008","GetData",
		"consultant_guid",MyAPP.getInstance().getId() };
		NetWorkRequest get_my_info = new NetWorkRequest(new DataCallBackNew() {

			@Override
			public void onSuccess(JSONArray result) {
				JSONArray n = new JSONArray();
				// Each element overwrites every field, so with several records the last one wins;
				// an empty array leaves the fields as they were.
				for (int i = 0; i < result.length(); i++) {
					try {
						JSONObject ob = (JSONObject) result.get(i);
						// optString turns a JSON null into the text "null", so "null" and "" are
						// both treated as missing and clear the field.
						if (ob.optString("real_name") != null
								&& !"".equals(ob.optString("real_name"))
								&& !"null".equals(ob.optString("real_name"))) {
							id_et_name.setText(ob.optString("real_name"));
						} else {
							id_et_name.setText("");
						}
						String birthday = ob.optString("birth_date");
						// A value longer than 10 characters keeps only its first 10, so
						// "1990-05-12 00:00:00" shows as "1990-05-12".
						if (birthday != null && birthday.length() > 10) {
							id_et_birthday.setText(birthday.substring(0, 10));
						} else if(birthday != null && !"null".equals(birthday)&& !"".equals(birthday)){
							id_et_birthday.setText(birthday);
						}else{
							id_et_birthday.setText("");
						}
						if (ob.optString("sex") != null
								&& !"".equals(ob.optString("sex"))
								&& !"null".equals(ob.optString("sex"))) {
							id_et_sex.setText(ob.optString("sex"));
						} else {
							id_et_sex.setText("");
						}
						if (ob.optString("city") != null
								&& !"".equals(ob.optString("city"))
								&& !"null".equals(ob.optString("city"))) {
							id_et_city.setText(ob.optString("city"));
						} else {
							id_et_city.setText("");
						}
						if (ob.optString("education_degree") != null
								&& !"".equals(ob.optString("education_degree"))
								&& !"null".equals(ob
										.optString("education_degree"))) {
							id_et_wenhua.setText(ob
									.optString("education_degree"));
						} else {
							id_et_wenhua.setText("");
						}

						if (ob.optString("occupation") != null
								&& !"".equals(ob.optString("occupation"))
								&& !"null".equals(ob.optString("occupation"))) {
							id_et_sections.setText(ob.optString("occupation"));
						} else {
							id_et_sections.setText("");
						}
						// Keeps the whole raw record on the shared MyAPP field.
						MyAPP.PatientInfo = ob;

						// Loads the personal_icon address into the portrait view, with image
						// options built around the morentoux drawable.
						ImageLoader.getInstance().displayImage(
								ob.optString("personal_icon"),
								job_title,
								BitmapUtils
										.getImageOption(R.drawable.morentoux));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onS(JSONObject result) {
			}

			@Override
			public void onPreExecute() {
				super.onPreExecute();

			}

			@Override
			public void onFail(String code, String msg) {
				super.onFail(code, msg);
			}
		});
		get_my_info.started(params);
	}

	/**
	 * Handles every RefreshEventID, including the one that submit posts after a successful save,
	 * by fetching the profile again.
	 */
	public void onEventMainThread(RefreshEventMsg event) {
		if (event.id == EventID.RefreshEventID) {
			Log.v(TAG, "EventID LoginEventMsg" + event.msg1);
			initData();
		}
	}

	@Override
	protected void onDestroy() {
		// Unregistration happens in both finish and onDestroy; the isRegistered check means the
		// second call finds nothing to do.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		super.onDestroy();
	};

	@Override
	public void finish() {
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		super.finish();
	}

	@Override
	public void onClick(View v) {
		// Created up front because most cases only set its class; the name case replaces it with a
		// new Intent.
		Intent intent = new Intent();

		switch (v.getId()) {
		case R.id.job_title:
			startPictureDialog(MyInfoActivity.this);
			break;
		case R.id.id_et_name:
			index = 1;
			// Request codes 50 to 54 tell onActivityResult which field the returned "count"
			// belongs to.
			intent = new Intent(MyInfoActivity.this, EditNameActivity.class);
			intent.putExtra("type", "1");
			intent.putExtra("title", "修改名称");
			intent.putExtra("count", id_et_name.getText().toString());
			startActivityForResult(intent, 50);
			break;
		case R.id.id_et_birthday:
			index = 2;
			showData();
			break;
		case R.id.id_et_sex:
			index = 3;
			intent.setClass(MyInfoActivity.this, CheckSexActivity.class);
			intent.putExtra("type", "1");
			intent.putExtra("title", "修改性别");
			intent.putExtra("count", id_et_sex.getText().toString());
			startActivityForResult(intent, 51);
			break;
		case R.id.id_et_city:
			index = 4;
			intent.setClass(MyInfoActivity.this, CityActivity.class);
			intent.putExtra("type", "1");
			intent.putExtra("title", "修改城市");
			intent.putExtra("count", id_et_city.getText().toString());
			startActivityForResult(intent, 52);
			break;
		case R.id.id_et_wenhua:
			index = 5;
			intent.setClass(MyInfoActivity.this,
					OccupationWenhuaActivity.class);
			intent.putExtra("type", "1");
			intent.putExtra("title", "文化程度");
			intent.putExtra("count", id_et_wenhua.getText());
			startActivityForResult(intent, 53);
			break;
		case R.id.id_et_sections:
			index = 6;
			intent.setClass(MyInfoActivity.this, EditNameActivity.class);
			intent.putExtra("type", "1");
			intent.putExtra("title", "职业");
			intent.putExtra("count", id_et_sections.getText().toString());
			startActivityForResult(intent, 54);
			break;
		case R.id.ll_pic_dialog:
			stopPictureDialog();
			break;
		case R.id.tv_take_pic:
			// On API 23 and later the photo permissions are requested, but the camera or picker
			// starts right after without waiting for the answer.
			if (Build.VERSION.SDK_INT >= 23) {
				AppUtil.verifyPhotoPermissions(MyInfoActivity.this);
			}
			startTakePhoto();
			break;
		case R.id.tv_take_file:
			if (Build.VERSION.SDK_INT >= 23) {
				AppUtil.verifyPhotoPermissions(MyInfoActivity.this);
			}
			startImagePick();
			break;
		case R.id.id_tv_cancel:
			dialog.dismiss();
			break;
		case R.id.tv_common_right:
			submit();
			break;
		// Copies the dialog's edit text into the field chosen by index, then closes the dialog.
		case R.id.id_tv_ok:
			tianchong();
			dialog.dismiss();
			break;
		}
	}

	private void tianchong() {
		switch (index) {
		case 1:
			id_et_name.setText(id_et.getText().toString());
			break;
		case 2:
			id_et_birthday.setText(id_et.getText().toString());
			break;
		case 3:
			id_et_sex.setText(id_et.getText().toString());
			break;
		case 4:
			id_et_city.setText(id_et.getText().toString());
			break;
		case 5:
			id_et_wenhua.setText(id_et.getText().toString());
			break;
		case 6:
			id_et_sections.setText(id_et.getText().toString());
			break;
		case 7:
			id_et_name.setText(id_et.getText().toString());
			break;
		}
	}

	/**
	 * 生日
	 *
	 * **/
	public void showData() {

		// The picker opens on today's date. Its month is zero-based, so onDateSet adds 1:
		// monthOfYear 2 with dayOfMonth 5 becomes "3-5", with no zero padding.
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int mounce = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);

		pickerDialog = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						String text = year + "-" + (monthOfYear + 1) + "-"
								+ dayOfMonth;
						id_et_birthday.setText(text);

					}
				}, year, mounce, day);
		pickerDialog.show();
	}

	/**
	 * Sends the text currently shown in each of the six fields; the portrait goes separately
	 * through SubmitAnsyTask.
	 */
	private void submit() {
		Object[] params = new Object[] { "L0008","EditData",
				"real_name", id_et_name.getText().toString(),
				"sex",id_et_sex.getText().toString(),
				"birth_date",id_et_birthday.getText().toString(),
				"occupation",id_et_sections.getText().toString(),
				"city",id_et_city.getText().toString(),
				"education_degree", id_et_wenhua.getText().toString() };
		NetWorkRequest ed = new NetWorkRequest(new DataCallBackNew(){
			@Override
			public void onSuccess(JSONArray result) {
				// On success, a toast is shown and a refresh event is posted; onEventMainThread
				// catches it and reloads the fields from the server.
				showToastMsg("修改成功");
				EventBus.getDefault().post(
						new RefreshEventMsg(EventID.RefreshEventID, "刷新数据"));
			}

			@Override
			public void onS(JSONObject result) {
			}

			@Override
			public void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			public void onFail(String code, String msg) {
				// Shows the failure message the server returned.
				showToastMsg(msg);
				super.onFail(code, msg);
			}});
		ed.started(params);
	}

	private void startTakePhoto() {// 摄影
		String savePath = "";
		// The save path is set only when external storage is mounted. If it is not, savePath stays
		// empty and the method ends without opening the camera.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			savePath = Constant.IMAGE;
			File savedir = new File(savePath);
			if (!savedir.exists()) {
				// If the image folder cannot be created, the camera is not started.
				Boolean isSuccess = savedir.mkdirs();
				if (!isSuccess) {
					return;
				}
			}
		}
		if (!AppUtil.isEmpty(savePath)) {
			// The photo always goes to the same touxiang.jpg, so each capture replaces the
			// previous one.
			String fileName = "touxiang.jpg";
			File out = new File(savePath, fileName);
			Uri uri = Uri.fromFile(out);
			origUri = uri;
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			// Checks with AppUtil before launching; a failed check, or an exception from the
			// launch, shows a permission toast instead.
			if (AppUtil.isIntentAvailable(MyInfoActivity.this,
					Manifest.permission.CAMERA)) {
				try {
					startActivityForResult(intent, 1);
				} catch (Exception e) {
					e.printStackTrace();
					showToastMsg("请在系统设置中允许的的心理拍照权限!");
				}
			} else {
				showToastMsg("请在系统设置中允许的的心理拍照权限");
			}
		}
	}

	private void startImagePick() {// 选择相册
		// Before API 19 a GET_CONTENT chooser is used, otherwise ACTION_PICK on external images;
		// both return under request code 2.
		if (Build.VERSION.SDK_INT < 19) {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
		} else {
			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
		}
	}

	/**
	 * Asks for a square crop scaled to 150×150 and written to the file from getUploadTempFile; the
	 * result comes back as request code 0.
	 */
	private void startActionCrop(Uri data) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(data, "image/*");
		intent.putExtra("output", getUploadTempFile());
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 95);
		intent.putExtra("aspectY", 95);
		// outputX,outputY 是剪裁图片的宽高
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true); // 黑边
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, 0);
	}

	/**
	 * Points the crop output at Constant.PATH_TOUXIANG and records that path and file for
	 * uploadNewPhoto; returns null when external storage is not mounted.
	 */
	private Uri getUploadTempFile() {

		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File savedir = new File(Constant.IMAGE);
			if (!savedir.exists()) {
				savedir.mkdirs();
			}
			// 小图
			protraitPath = Constant.PATH_TOUXIANG;
			touxiang_file = protraitPath;
			protraitFile = new File(protraitPath);
			cropUri = Uri.fromFile(protraitFile);
			return cropUri;
		} else {
			return null;
		}
	}

	private void uploadNewPhoto() {
		// The empty-path test runs first, so protraitFile is only dereferenced once a path has
		// been set.
		if (AppUtil.isEmpty(protraitPath) || protraitFile.exists() == false) {
			stopPictureDialog();
			return;
		} else {
			// Decodes the cropped file scaled against a 200×200 bound.
			protraitBitmap = com.tortenor.applibrary.utils.image.BitmapUtils.decodeScaledFile(protraitPath, 200, 200);

			if (protraitBitmap != null) {
				getBitmapSize(protraitBitmap);
				AppUtil.bitmap2base64(protraitBitmap);
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// Compresses to JPEG at quality 100; the resulting bytes are uploaded in the
				// background while the bitmap is shown at once.
				protraitBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				byte[] byteArray = baos.toByteArray();
				new SubmitAnsyTask().execute(byteArray);

				job_title.setImageBitmap(protraitBitmap);
				stopPictureDialog();
			} else {
				stopPictureDialog();
			}
		}
	}
	/**
	 * Sends the portrait bytes through AppUtil.send off the main thread, then deletes the crop
	 * file whether or not a result came back.
	 */
	private class SubmitAnsyTask extends AsyncTask<Object, Object, Object> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params) {
			byte[] byteArray = (byte[]) params[0];
			return AppUtil.send(byteArray);
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			FileCopier.deleteFile(Constant.PATH_TOUXIANG);
			if(result == null){
				Log.v("Hanjh", "null touxiang result");
				return;
			}
			Log.v("Hanjh", result.toString());
		}
	}
	/**
	 * Bytes held by the pixel rows: a 150×150 ARGB_8888 bitmap has 600 bytes per row, giving 600 ×
	 * 150 = 90000.
	 */
	public int getBitmapSize(Bitmap bitmap) {
		return bitmap.getRowBytes() * bitmap.getHeight();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnIntent) {
		// Only RESULT_OK is handled, so a cancelled editor, camera or crop leaves everything
		// unchanged.
		if (resultCode == RESULT_OK) {// 结果OK
			switch (requestCode) {
			case 0:// 照片裁剪
				uploadNewPhoto();
				break;
			case 1:// 照相
				startActionCrop(origUri);
				break;
			case 2:// 从相册选取
				startActionCrop(imageReturnIntent.getData());
				break;
			case 50:// 修改名称
				id_et_name.setText(imageReturnIntent.getStringExtra("count"));
				break;
			case 51:// 修改性别
				id_et_sex.setText(imageReturnIntent.getStringExtra("count"));
				break;
			case 52:// 修改城市
				id_et_city.setText(imageReturnIntent.getStringExtra("count"));
				break;
			case 53:// 文化程度
				id_et_wenhua.setText(imageReturnIntent.getStringExtra("count"));
				break;
			case 54:// 职业
				id_et_sections.setText(imageReturnIntent.getStringExtra("count"));
				break;
			default:
				break;
			}
		}
	}
}
