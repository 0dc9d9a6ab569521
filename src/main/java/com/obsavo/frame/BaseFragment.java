/*
 * Base for fragments hosted by a BaseActivity: on attach it keeps the host and the app instance,
 * then forwards toast, loading-dialog and picture-dialog calls to that host. Each forwarding
 * method does nothing while mActivity is null, which holds before onAttach runs.
 */
package com.obsavo.frame;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortenor.applibrary.utils.ToastUtils;

public class BaseFragment extends Fragment implements View.OnClickListener {

    public BaseActivity mActivity;
    public MyAPP mApp;
    public String TAG = getClass().getSimpleName();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast makes attachment to any activity that is not a BaseActivity fail with
        // ClassCastException.
        mActivity = (BaseActivity) activity;
        mApp = MyAPP.getInstance();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.v(TAG, "onCreateView");
        // The superclass returns null, so a subclass that shows a UI must override this.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v(TAG, "onResume");
    }

    @Override
    public void onClick(View v) {

    }

    public void showToastMsg(String msg) {
        if (mActivity != null) {
            ToastUtils.showToast(mActivity, msg);
        }
    }

    public void showToastMsg(int strId) {
        if (mActivity != null) {
            ToastUtils.showToast(mActivity, strId);
        }
    }

    public void startProgressDialog() {
        if (mActivity != null) {
            mActivity.startProgressDialog();
        }
    }

    public void stopProgressDialog() {
        if (mActivity != null) {
            mActivity.stopProgressDialog();
        }
    }

    /**
     * ctx must implement View.OnClickListener, because the host casts it.
     */
    public void startPictureDialog(Context ctx) {
        if (mActivity != null) {
            mActivity.startPictureDialog(ctx);
        }
    }

    public void stopPictureDialog() {
        if (mActivity != null) {
            mActivity.stopPictureDialog();
        }
    }

}
