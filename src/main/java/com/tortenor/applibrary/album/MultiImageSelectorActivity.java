/*
 * Hosts MultiImageSelectorFragment for picking images and returns the picks to the caller.
 * onCreate reads the caller's options from the Intent, passes them to the fragment as arguments,
 * and in multi mode shows a commit button that returns selectedPaths. The fragment reports picks
 * through the SelectionListener callbacks, which keep selectedPaths and the button label in step.
 * A single pick or camera shot is first compressed through resolveImagePath. With cropping on,
 * CropImageActivity is then launched towards a new storage path, and that path is returned from
 * onActivityResult; otherwise the result is returned at once.
 */
package com.tortenor.applibrary.album;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.tortenor.applibrary.R;
import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.utils.MediaUtils;
import com.tortenor.applibrary.utils.files.FileUtil;
import com.tortenor.applibrary.utils.storage.StorageHelper;
import com.tortenor.applibrary.utils.storage.StorageType;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

/**
 * 多图选择
 */
public class MultiImageSelectorActivity extends AppCompatActivity implements MultiImageSelectorFragment.SelectionListener {

	/** 最大图片选择次数，int类型 */
    public final static String EXTRA_MAX_SELECT_COUNT = "max_select_count";
	/** 拍照功能，boolean类型，返回数据在path_result*/
	public final static String EXTRA_TAKE_A_PHOTO = "take_a_photo";
	/** 图片裁剪功能，boolean类型，返回数据在path_result*/
	public final static String EXTRA_CROP_PICTURE = "crop_pictrue";
	/** 图片选择模式，int类型，默认多选 */
    public final static String EXTRA_SELECT_COUNT_MODE = "select_count_mode";
	/** 是否显示相机，boolean类型，默认显示 */
	public final static String EXTRA_SHOW_CAMERA = "show_camera";
	/** 选择结果，返回为 ArrayList&lt;String&gt; 图片路径列表 */
    public final static String EXTRA_SELECT_RESULT = "select_result";
	/** 图片路径 */
	public final static String EXTRA_PATH_RESULT = "path_result";
	/** 默认选择集，ArrayList&lt;String&gt; 图片路径列表 */
    public final static String EXTRA_DEFAULT_LIST = "default_list";

	/** 单选 */
    public final static int MODE_SINGLE = 0;
	/** 多选 */
    public final static int MODE_MULTI = 1;

	/** 默认最多可选择图片的数量 */
    private final static int DEFAULT_MAX_COUNT = 9;
	/**
	 * Request code for CropImageActivity; onActivityResult matches it to return the cropped file's
	 * path.
	 */
	private final static int REQUEST_CROP = 3;

    /**
     * Shared selection state: seeded from EXTRA_DEFAULT_LIST in multi mode, changed by the
     * listener callbacks, and returned as EXTRA_SELECT_RESULT.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
	private Button commitButton;
    private int maxCount = DEFAULT_MAX_COUNT;
	private boolean cropEnabled;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setTheme(R.style.MIS_NO_ACTIONBAR);
        // 改变状态栏颜色
		setContentView(R.layout.mis_activity_default);
		if (Build.VERSION.SDK_INT >= 21) {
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
		final Intent intent = getIntent();

		maxCount = intent.getIntExtra(EXTRA_MAX_SELECT_COUNT, DEFAULT_MAX_COUNT);
		final int mode = intent.getIntExtra(EXTRA_SELECT_COUNT_MODE,MODE_MULTI);
		final boolean isShow = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);
		final boolean takeAPhoto = intent.getBooleanExtra(EXTRA_TAKE_A_PHOTO,
				false);
		// Cropping is on unless the caller sets EXTRA_CROP_PICTURE to false.
		cropEnabled = intent.getBooleanExtra(EXTRA_CROP_PICTURE, true);
		// Default selections apply only in multi mode; in single mode the list starts empty.
		if (mode == MODE_MULTI && intent.hasExtra(EXTRA_DEFAULT_LIST)) {
			selectedPaths = intent.getStringArrayListExtra(EXTRA_DEFAULT_LIST);
		}

		commitButton = (Button) findViewById(R.id.commit);
		if (mode == MODE_MULTI) {
			updateCommitButton(selectedPaths);
			commitButton.setVisibility(View.VISIBLE);
			commitButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// An empty selection is reported as RESULT_CANCELED rather than as an empty
					// list.
					if (selectedPaths != null && selectedPaths.size() > 0) {
						Intent data = new Intent();
						data.putStringArrayListExtra(EXTRA_SELECT_RESULT, selectedPaths);
						setResult(RESULT_OK, data);
					} else {
						setResult(RESULT_CANCELED);
					}
					finish();
				}
			});
		} else {
			commitButton.setVisibility(View.GONE);
		}

		// The fragment is added only on a fresh start; after recreation the fragment manager
		// restores it, and adding it again would stack a second copy.
		if (savedInstanceState == null) {
			Bundle args = new Bundle();
			args.putInt(EXTRA_MAX_SELECT_COUNT, maxCount);
			args.putInt(EXTRA_SELECT_COUNT_MODE, mode);
			args.putBoolean(EXTRA_SHOW_CAMERA, isShow);
			args.putBoolean(EXTRA_TAKE_A_PHOTO, takeAPhoto);
			args.putStringArrayList(EXTRA_DEFAULT_LIST,selectedPaths);

			getSupportFragmentManager().beginTransaction()
					.add(R.id.image_grid,Fragment.instantiate(this, MultiImageSelectorFragment.class.getName(), args))
					.commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		switch (item.getItemId()) {
			case android.R.id.home:
				setResult(RESULT_CANCELED);
				finish();
				result = true;
				break;
			default:
				result = super.onOptionsItemSelected(item);
				break;
		}
		return result;
	}

	/**
	 * The label is filled with the done text, the current count and maxCount, for example (done,
	 * 3, 9) after three picks with the default maximum; with nothing picked the count is 0 and the
	 * button is disabled.
	 */
	private void updateCommitButton(ArrayList<String> seletedPaths) {
		int size = 0;
		if (seletedPaths != null && seletedPaths.size() > 0) {
			size = seletedPaths.size();
			commitButton.setEnabled(true);
		} else {
			commitButton.setText(R.string.mis_action_done);
			commitButton.setEnabled(false);
		}
		commitButton.setText(getString(R.string.mis_action_button_string,getString(R.string.mis_action_done),size, maxCount));
	}

    @Override
    public void onSingleImageSelected(String path) {
        Intent intent = new Intent();
        // Single mode keeps just this one path, replacing any earlier pick.
        selectedPaths.clear();
        selectedPaths.add(path);
        intent.putStringArrayListExtra(EXTRA_SELECT_RESULT, selectedPaths);
		intent.putExtra(EXTRA_PATH_RESULT, resolveImagePath(path));
		if (cropEnabled) {
			// The compressed copy is cropped to a 500 by 500 output and saved under a new random
			// name; the result arrives in onActivityResult.
			CropImageActivity.startCropToPath(this,resolveImagePath(path),500,500,createStoragePath(selectedPaths.get(0)),REQUEST_CROP);
		} else {
			setResult(RESULT_OK, intent);
			finish();
		}
    }

	@Override
	public void onImageSelected(String path) {
		// The contains check keeps a path from being listed twice if the fragment reports it
		// again.
		if (!selectedPaths.contains(path)) {
			selectedPaths.add(path);
		}
		updateCommitButton(selectedPaths);
	}

	@Override
	public void onImageUnselected(String path) {
		if (selectedPaths.contains(path)) {
			// remove(Object) drops the first matching entry before the count is refreshed.
			selectedPaths.remove(path);
		}
		updateCommitButton(selectedPaths);
	}

	@Override
	public void onCameraShot(File cameraFile){
		// A null file does nothing, so the selector stays open.
		if (cameraFile != null) {
			// notify system
			sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(cameraFile)));
			Intent intent = new Intent();
			// The shot is appended to the current selection, so the returned list holds earlier
			// picks plus the new file.
			selectedPaths.add(cameraFile.getAbsolutePath());
			intent.putStringArrayListExtra(EXTRA_SELECT_RESULT, selectedPaths);
			intent.putExtra(EXTRA_PATH_RESULT,resolveImagePath(cameraFile.getAbsolutePath()));
			if (cropEnabled) {
				CropImageActivity.startCropToPath(this,resolveImagePath(cameraFile.getAbsolutePath()),500,500,createStoragePath(cameraFile.getAbsolutePath()),REQUEST_CROP);
			} else {
				setResult(RESULT_OK, intent);
				finish();
			}
		}
	}

	/**
	 * Returns the path of a compressed copy made with the same suffix, not the original path.
	 */
	public String resolveImagePath(String old) {
		File localFile = new File(old);
		String suffix = FileUtil.getSuffix(old);
		File sampleFile = MediaUtils.compressAndSave(localFile,suffix);
		return sampleFile.getAbsolutePath();
	}

	public String createStoragePath(String oldname) {
		// A random UUID followed by the suffix FileUtil.getSuffix gives for the old name, resolved
		// by StorageHelper for TYPE_IMAGE.
		return StorageHelper.getWritePath(AppContext.getContext(),UUID.randomUUID() + "" + FileUtil.getSuffix(oldname), StorageType.TYPE_IMAGE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case REQUEST_CROP:
					Intent intent = new Intent();
					// Only the cropped file's path is returned here; EXTRA_SELECT_RESULT is not
					// included.
					intent.putExtra(EXTRA_PATH_RESULT,data.getStringExtra("file_path"));
					setResult(RESULT_OK,intent);
					finish();
					break;
				default:
					break;
			}
		} else if (resultCode == RESULT_CANCELED) {
			// A cancelled child result, including a cancelled crop, closes the selector too.
			finish();
		}
	}
}
