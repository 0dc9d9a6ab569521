/*
 * Common base for app activities. onCreate sets the layout from getLayoutResID, binds views with
 * ButterKnife, registers with AppManager, then calls initView and business; finish unregisters the
 * activity. It offers a toolbar with a centred title and left or right image or text slots,
 * progress-dialog and toast helpers, and posting on one Handler shared by all instances. It also
 * builds RxJava subscribers whose errors close the dialog and call refreshOver, and replaces
 * fragments. onResume and onPause report to MobclickAgent; onResume and onDestroy forward to the
 * resume and destroy hooks.
 */
package com.tortenor.applibrary.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenor.applibrary.R;
import com.tortenor.applibrary.exception.ExceptionHandler;
import com.tortenor.applibrary.utils.AppManager;
import com.tortenor.applibrary.utils.ToastUtils2;
import com.tortenor.applibrary.view.dialog.DialogMaker;
import com.umeng.analytics.MobclickAgent;

import rx.Subscriber;
import rx.functions.Action1;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseActivity {

    /**
     * Set only by setActionBar; every toolbar helper below dereferences it, so setActionBar must
     * run first.
     */
    protected Toolbar mToolbar;
    protected ActionBar mActionBar;
    protected Context mContext;

    /**
     * These toolbar slots are looked up on first use and cached, so null means that kind of slot
     * has not been used yet.
     */
    private RelativeLayout toolbar_left;
    private RelativeLayout toolbar_view;
    private TextView mTitle;
    private LinearLayout toolbar_right;

    /**
     * One Handler is shared by every BaseActivity, bound to the looper of the thread that first
     * loads the class.
     */
    private static final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResID());
        // ButterKnife needs the content view set above to find the annotated views; mContext and
        // AppManager registration come before initView and business, so subclasses can rely on
        // them there.
        ButterKnife.bind(this);
        mContext = this;
        AppManager.getInstance().addActivity(this);
        initView();
        business(this);
    }


    /**
     * 设置是否显示返回标识
     */
    protected void setActionBar(boolean homeAsUpEnabled) {
        // The layout must contain a Toolbar with id main_toolbar.
        mToolbar = (Toolbar) findViewById(R.id.main_toolbar);
        setSupportActionBar(mToolbar);
        mActionBar = getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(homeAsUpEnabled);
    }

    protected void setTitleMiddle(String title) {
        // The first call finds the title view and shows the centre container; later calls reuse
        // them.
        if (toolbar_view == null) {
            mTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
            toolbar_view = (RelativeLayout) mToolbar.findViewById(R.id.toolbar_view);
            toolbar_view.setVisibility(View.VISIBLE);
        }
        // Hides any visible side slot, so calling setTitleMiddle after setLeftImg or setRightText
        // removes those slots; set the title first.
        if (toolbar_left != null && toolbar_left.getVisibility() == View.VISIBLE) {
            toolbar_left.setVisibility(View.GONE);
        }
        if (toolbar_right != null && toolbar_right.getVisibility() == View.VISIBLE) {
            toolbar_right.setVisibility(View.GONE);
        }
        // Clears the default action-bar title so only the centred TextView shows text.
        setTitle("");
        mTitle.setText(title);
    }

    protected void setRightImg(int imgRes, View.OnClickListener listener) {
        if (toolbar_right == null) {
            toolbar_right = (LinearLayout) mToolbar.findViewById(R.id.toolbar_view_right);
        }
        toolbar_right.setVisibility(View.VISIBLE);
        ImageView right = (ImageView) mToolbar.findViewById(R.id.toolbar_right_img);
        right.setImageResource(imgRes);
        right.setOnClickListener(listener);
    }

    protected void setLeftImg(int imgRes, View.OnClickListener listener) {
        if (toolbar_left == null) {
            toolbar_left = (RelativeLayout) mToolbar.findViewById(R.id.toolbar_view_left);
        }
        toolbar_left.setVisibility(View.VISIBLE);
        ImageView right = (ImageView) mToolbar.findViewById(R.id.toolbar_left_img);
        right.setImageResource(imgRes);
        // The click listener goes on the whole left container, whereas setRightImg attaches it to
        // the image only.
        toolbar_left.setOnClickListener(listener);
    }

    protected void setLeftText(String msg, int colorTextID, int textSize, View.OnClickListener listener) {
        if (toolbar_left == null) {
            toolbar_left = (RelativeLayout) mToolbar.findViewById(R.id.toolbar_view_left);
        }
        toolbar_left.setVisibility(View.VISIBLE);
        TextView title_left = (TextView) mToolbar.findViewById(R.id.toolbar_title_left);
        title_left.setText(msg);
        title_left.setTextColor(getResources().getColor(colorTextID));
        // textSize is taken in sp, and colorTextID is a colour resource id resolved through
        // getResources.
        title_left.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        toolbar_left.setOnClickListener(listener);
    }

    protected void setRightText(String msg,
                                int colorTextID,
                                int textSize, int res,
                                View.OnClickListener listener) {
        if (toolbar_right == null) {
            toolbar_right = (LinearLayout) mToolbar.findViewById(R.id.toolbar_view_right);
        }
        toolbar_right.setVisibility(View.VISIBLE);
        TextView title_right = (TextView) mToolbar.findViewById(R.id.toolbar_title_right);
        title_right.setText(msg);
        title_right.setTextColor(getResources().getColor(colorTextID));
        title_right.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // res is a drawable resource used as the right text's background; the listener is set on
        // the text itself.
        title_right.setBackgroundResource(res);
        title_right.setOnClickListener(listener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and finishes the activity directly instead of passing to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void finish() {
        // Unregisters from AppManager before the framework finish; the back key and the Up button
        // both end here.
        AppManager.getInstance().removeCurrentActivity();
        super.finish();
    }

    public final Handler getHandler() {
        return handler;
    }

    protected final void postRunnable(final Runnable runnable) {
        // Unlike BaseFragment's version, the runnable runs without any check on whether the
        // activity is still alive.
        handler.post(new Runnable() {
            @Override
            public void run() {
                runnable.run();
            }
        });
    }

    protected final void postDelayed(final Runnable runnable, long delay) {
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                runnable.run();
            }
        }, delay);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // The toolbar's Up button closes the activity through finish.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 进入页面需要执行的操作
     **/
    @Override
    public void resume() {

    }

    /**
     * 退出页面需要执行的操作
     **/
    @Override
    public void destroy() {
    }

    /**
     * 显示ProgressDialog
     */
    public void startProgressDialog() {
        // Uses R.string.load_data as the default message.
        DialogMaker.showProgressDialog(this, getString(R.string.load_data));
    }

    public void startProgressDialog(String msg) {
        DialogMaker.showProgressDialog(this, msg);
    }

    public void startProgressDialog(boolean cancelable) {
        DialogMaker.showProgressDialog(this, getString(R.string.load_data), cancelable);
    }
    
    public void startProgressDialog(String msg, boolean cancelable) {
        DialogMaker.showProgressDialog(this, msg, cancelable);
    }

    /**
     * 取消ProgressDialog
     */
    public void stopProgressDialog() {
        DialogMaker.dismissProgressDialog();
    }

    /**
     * Toast提示
     */
    public void showToastMsg(String msg) {
        // Null or empty messages show no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils2.makeToast(this, msg).show();
        }
    }

    /**
     * onCompleted does nothing; on error the dialog is closed and refreshOver runs before
     * ExceptionHandler gets the throwable, so subclasses such as BasePtrActivity can end their
     * refresh animation.
     */
    protected <T> Subscriber<T> newSubscriber(final Action1<? super T> onNext) {
        return new Subscriber<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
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

    public BaseFragment switchContent(BaseFragment fragment) {
        return switchContent(fragment, false);
    }

    /**
     * Replaces whatever is in the container whose id the fragment holds from setFragmentId, which
     * is 0 unless set.
     */
    protected BaseFragment switchContent(BaseFragment fragment, boolean addBackStack) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(fragment.getFragmentId(), fragment);
        if (addBackStack) {
            ft.addToBackStack(null);
        }

        try {
            // Allowing state loss lets the commit run after the state is saved; any exception is
            // dropped and the fragment is returned either way.
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
        }
        return fragment;
    }
}
