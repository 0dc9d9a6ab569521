/*
 * Common base for app fragments. onCreateView inflates getLayoutResID without attaching it, binds
 * ButterKnife to that view and calls initView. onActivityCreated clears the destroyed flag and
 * calls business with the host activity. It turns on the options menu and mirrors BaseActivity's
 * progress-dialog and subscriber helpers. It posts work on a Handler shared by all BaseFragment
 * instances, dropping runnables once the fragment is no longer added, and shows or hides the soft
 * keyboard.
 */
package com.tortenor.applibrary.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.tortenor.applibrary.R;
import com.tortenor.applibrary.config.AppConfig;
import com.tortenor.applibrary.exception.ExceptionHandler;
import com.tortenor.applibrary.view.dialog.CustomProgressView;
import com.tortenor.applibrary.view.dialog.DialogMaker;

import rx.Subscriber;
import rx.functions.Action1;

public abstract class BaseFragment extends Fragment implements IBaseFragment {

    /**
     * Set true in onDestroy and false again in onActivityCreated.
     */
    protected final boolean isDestroyed() {
        return destroyed;
    }
    /**
     * Container view id that BaseActivity.switchContent replaces into; stays 0 until setFragmentId
     * is called.
     */
    private int fragmentId;
    private CustomProgressView customProgressView;
    private static final Handler handler = new Handler();

    private boolean destroyed;

    public Activity getHostActivity() {
        return getActivity();
    }

    public int getFragmentId() {
        return fragmentId;
    }

    public void setFragmentId(int fragmentId) {
        this.fragmentId = fragmentId;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        destroyed = false;
        business(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the fragment would not receive options-menu callbacks.
        this.setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager, while the container still
        // supplies layout params for the root.
        View view = inflater.inflate(getLayoutResID(), container, false);
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 显示ProgressDialog
     */
    public void startProgressDialog() {
        DialogMaker.showProgressDialog(getActivity(), getString(R.string.load_data));
    }

    public void startProgressDialog(String msg) {
        DialogMaker.showProgressDialog(getActivity(), msg);
    }

    public void startProgressDialog(boolean cancelable) {
        DialogMaker.showProgressDialog(getActivity(), getString(R.string.load_data), cancelable);
    }

    public void startProgressDialog(String msg, boolean cancelable) {
        DialogMaker.showProgressDialog(getActivity(), msg, cancelable);
    }

    /**
     * 取消ProgressDialog
     */
    public void stopProgressDialog() {
        DialogMaker.dismissProgressDialog();
    }

    public final Handler getHandler() {
        return handler;
    }

    protected final void postRunnable(final Runnable runnable) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // If the fragment was removed before the message runs, the runnable is skipped:
                // postDelayed(r, 500) followed by removal at 200 ms never runs r.
                if (BaseFragment.this.isAdded()) {
                    runnable.run();
                }
            }
        });
    }

    protected final void postDelayed(final Runnable runnable, long delay) {
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (BaseFragment.this.isAdded()) {
                    runnable.run();
                }
            }
        }, delay);
    }

    public <T> Subscriber<T> newSubscriber(final Action1<? super T> onNext) {
        return new Subscriber<T>() {
            @Override
            public void onCompleted() {
                // Logs only when AppConfig.isDebug returns true.
                if (AppConfig.isDebug()) {
                    Log.e("onCompleted", "onCompleted");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Same error path as BaseActivity: close the dialog, end any refresh through
                // refreshOver, then hand the throwable to ExceptionHandler.
                stopProgressDialog();
                refreshOver();
                ExceptionHandler.handle(e);
            }

            @Override
            public void onNext(T t) {
                onNext.call(t);
            }
        };
    }

    public void refreshOver() {
    }


    /**
     * 显示/隐藏键盘
     *
     * @param show true:显示，false:隐藏
     */
    protected void showKeyboard(boolean show) {
        Activity activity = getActivity();
        if (activity == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        if (show) {
            // With no focused view, showing uses a forced toggle, which would hide a keyboard that
            // is already visible; otherwise the keyboard is shown for the focused view.
            if (activity.getCurrentFocus() == null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                imm.showSoftInput(activity.getCurrentFocus(), 0);
            }
        } else {
            // Hiding needs a focused view's window token, so without focus nothing is hidden.
            if (activity.getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
