/*
 * Process-wide singleton that builds the intent for MultiImageSelectorActivity. The intent carries
 * single or multi mode from the stored flag, and whether to go straight to the camera. openAlbum
 * and openCamera differ only in that flag, and both start the activity for a result under the
 * caller's request code.
 */
package com.tortenor.applibrary.album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Opens the picture picker ({@link MultiImageSelectorActivity}) on the album or straight on the
 * camera; the picked paths come back to the activity's onActivityResult.
 */
public class AlbumManager {

    private static AlbumManager instance;
    /**
     * Read each time an intent is built, so it holds for every later open until changed; false
     * gives MODE_SINGLE.
     */
    private boolean multiSelect;

    /**
     * Created on the first call; synchronized so two threads cannot create two instances.
     */
    public static synchronized AlbumManager getInstance(Context context) {
        if (instance == null) {
            instance = new AlbumManager();
        }
        return instance;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void openAlbum(Activity activity, int requestCode) {
        activity.startActivityForResult(intent(activity, false), requestCode);
    }

    public void openCamera(Activity activity, int requestCode) {
        activity.startActivityForResult(intent(activity, true), requestCode);
    }

    private Intent intent(Activity activity, boolean takeAPhoto) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT_MODE,
                multiSelect ? MultiImageSelectorActivity.MODE_MULTI : MultiImageSelectorActivity.MODE_SINGLE);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_TAKE_A_PHOTO, takeAPhoto);
        return intent;
    }
}
