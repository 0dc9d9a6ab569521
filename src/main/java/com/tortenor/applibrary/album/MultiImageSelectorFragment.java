/*
 * onCreateView reads the options from the fragment arguments, loads picture paths from MediaStore
 * and builds a three-column grid. The grid's adapter puts an optional camera cell at position 0,
 * ahead of the paths. A tap either starts the camera, writing to a file shared through a
 * FileProvider, or toggles a path in the selection. Each outcome goes to the hosting activity,
 * which must implement SelectionListener, and the grid is redrawn so frames follow the selection.
 */
package com.tortenor.applibrary.album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tortenor.applibrary.R;
import com.tortenor.applibrary.utils.ToastUtils2;
import com.tortenor.applibrary.utils.display.DisplayInfo;
import com.tortenor.applibrary.utils.storage.StorageHelper;
import com.tortenor.applibrary.utils.storage.StorageType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The picture grid of {@link MultiImageSelectorActivity}: the device's pictures, newest first, with
 * a camera cell in front. Picks are reported to the hosting activity's {@link SelectionListener}.
 */
public class MultiImageSelectorFragment extends Fragment {

    /**
     * Callbacks to the host: the one pick in single mode, each add or remove in multi mode, and
     * the file of a finished camera shot.
     */
    public interface SelectionListener {
        void onSingleImageSelected(String path);

        void onImageSelected(String path);

        void onImageUnselected(String path);

        void onCameraShot(File cameraFile);
    }

    /**
     * Request code of the camera intent, matched in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 100;

    private SelectionListener listener;
    /**
     * Paths of existing picture files, newest first.
     */
    private final List<String> images = new ArrayList<>();
    /**
     * Paths picked so far; starts as a copy of EXTRA_DEFAULT_LIST when that extra is given.
     */
    private ArrayList<String> selected = new ArrayList<>();
    private int maxCount;
    private boolean multi;
    private boolean showCamera;
    /**
     * Target file of the current camera shot, checked and possibly deleted in onActivityResult.
     */
    private File cameraFile;
    private BaseAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement SelectionListener.
        listener = (SelectionListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // getInt gives 0 when the extra is absent.
        maxCount = args.getInt(MultiImageSelectorActivity.EXTRA_MAX_SELECT_COUNT);
        multi = args.getInt(MultiImageSelectorActivity.EXTRA_SELECT_COUNT_MODE) == MultiImageSelectorActivity.MODE_MULTI;
        // The camera cell is shown unless the extra is explicitly false.
        showCamera = args.getBoolean(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
        if (args.getStringArrayList(MultiImageSelectorActivity.EXTRA_DEFAULT_LIST) != null) {
            // Copied, so changes to the selection leave the arguments' list as it was.
            selected = new ArrayList<>(args.getStringArrayList(MultiImageSelectorActivity.EXTRA_DEFAULT_LIST));
        }
        loadImages();

        GridView grid = new GridView(getActivity());
        grid.setNumColumns(3);
        grid.setBackgroundColor(Color.BLACK);
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With the camera cell shown, position 0 is the camera and getItem shifts the
                // other positions by one.
                if (showCamera && position == 0) {
                    openCamera();
                } else {
                    pick((String) adapter.getItem(position));
                }
            }
        });
        // Only on a fresh creation; after a state restore the camera is not opened a second time.
        if (savedInstanceState == null && args.getBoolean(MultiImageSelectorActivity.EXTRA_TAKE_A_PHOTO)) {
            openCamera();
        }
        return grid;
    }

    private void loadImages() {
        // Asks only for the DATA column, the file path, sorted by DATE_ADDED descending so the
        // newest pictures come first.
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with a null path or a missing file are skipped, so each cell points to a
                // file that existed at load time.
                if (path != null && new File(path).exists()) {
                    images.add(path);
                }
            }
            cursor.close();
        }
    }

    private void pick(String path) {
        // Single mode reports the tap at once and keeps no selection.
        if (!multi) {
            listener.onSingleImageSelected(path);
        } else if (selected.contains(path)) {
            selected.remove(path);
            listener.onImageUnselected(path);
        } else if (selected.size() >= maxCount) {
            ToastUtils2.showShortToast(getActivity(), getString(R.string.mis_msg_amount_limit, maxCount));
        } else {
            selected.add(path);
            listener.onImageSelected(path);
        }
        // Redraws the grid so the frames match the new selection.
        adapter.notifyDataSetChanged();
    }

    private void openCamera() {
        Context context = getActivity();
        // The file name comes from the current time in ms, in the image directory chosen by
        // StorageHelper.
        cameraFile = new File(StorageHelper.getWritePath(context, "IMG_" + System.currentTimeMillis() + ".jpg", StorageType.TYPE_IMAGE));
        // The camera app gets a content URI through this app's FileProvider, whose authority is
        // the package name plus ".fileprovider"; the grant flag lets it write there.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes go to the base class.
        if (requestCode != REQUEST_CAMERA) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == Activity.RESULT_OK && cameraFile != null && cameraFile.length() > 0) {
            listener.onCameraShot(cameraFile);
        } else {
            if (cameraFile != null) {
                cameraFile.delete();
            }
            // When the picker was opened straight on the camera, a failed or cancelled shot closes
            // the hosting activity.
            if (getArguments().getBoolean(MultiImageSelectorActivity.EXTRA_TAKE_A_PHOTO)) {
                getActivity().finish();
            }
        }
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One extra cell when the camera is shown.
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            // Null for the camera cell; other positions shift by one, e.g. position 3 reads
            // images.get(2).
            return showCamera && position == 0 ? null : images.get(showCamera ? position - 1 : position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Square cells a third of the screen width wide, matching the three columns.
            int size = DisplayInfo.screenWidth / 3;
            if (showCamera && position == 0) {
                TextView camera = new TextView(parent.getContext());
                camera.setLayoutParams(new AbsListView.LayoutParams(size, size));
                camera.setGravity(Gravity.CENTER);
                camera.setTextColor(Color.WHITE);
                camera.setBackgroundColor(Color.DKGRAY);
                camera.setText(R.string.take_photo);
                return camera;
            }
            String path = (String) getItem(position);
            SimpleDraweeView image = new SimpleDraweeView(parent.getContext());
            image.setLayoutParams(new AbsListView.LayoutParams(size, size));
            // A picked picture shows a coloured frame.
            int frame = selected.contains(path) ? size / 16 : 0;
            // The padding lets the background show as a frame of size/16, e.g. 22 px for a 360-px
            // cell; unpicked cells get no padding and a black background.
            image.setPadding(frame, frame, frame, frame);
            image.setBackgroundColor(frame > 0 ? Color.rgb(0x2e, 0xb8, 0x72) : Color.BLACK);
            image.setImageURI(Uri.fromFile(new File(path)));
            return image;
        }
    }
}
