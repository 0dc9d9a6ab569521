/*
 * Builds a two-choice dialog in code and exposes its layout and two text views through static
 * fields, so callers can attach click handlers after createDialog. Each dialog also keeps its own
 * references. It copies them back into the statics when it starts, and on stop it clears the
 * statics only if they still point at its own views.
 */
package com.obsavo.frame.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsavo.mobiledoctor.R;

/**
 * The portrait source picker: take a picture or choose a file; the caller wires the three views.
 */
public class PictureAlterDialog extends Dialog {

    public static TextView ivTakePhoto;
    public static TextView ivFilePhoto;
    public static LinearLayout llDialog;

    private TextView mTakePhoto;
    private TextView mFilePhoto;
    private LinearLayout mDialogLayout;

    private PictureAlterDialog(Context context) {
        super(context, R.style.CustomAlterDialog);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restores the statics to this dialog's views in case a later createDialog replaced them.
        llDialog = mDialogLayout;
        ivTakePhoto = mTakePhoto;
        ivFilePhoto = mFilePhoto;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Checks ownership first, so stopping an older dialog does not wipe the views of a dialog
        // created after it.
        if (llDialog == mDialogLayout) {
            llDialog = null;
            ivTakePhoto = null;
            ivFilePhoto = null;
        }
    }

    public static PictureAlterDialog createDialog(Context context) {
        PictureAlterDialog dialog = new PictureAlterDialog(context);
        llDialog = new LinearLayout(context);
        llDialog.setId(R.id.ll_pic_dialog);
        llDialog.setOrientation(LinearLayout.VERTICAL);
        ivTakePhoto = new TextView(context);
        ivTakePhoto.setId(R.id.tv_take_pic);
        ivTakePhoto.setText("拍照");
        ivFilePhoto = new TextView(context);
        ivFilePhoto.setId(R.id.tv_take_file);
        ivFilePhoto.setText("从相册选择");
        llDialog.addView(ivTakePhoto);
        llDialog.addView(ivFilePhoto);
        dialog.setContentView(llDialog);
        dialog.mDialogLayout = llDialog;
        dialog.mTakePhoto = ivTakePhoto;
        dialog.mFilePhoto = ivFilePhoto;
        return dialog;
    }
}
