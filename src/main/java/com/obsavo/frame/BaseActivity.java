/*
 * Base for the app's screens: it wires back buttons, installs itself as the process-wide crash
 * handler while started, manages a loading dialog and a photo-source dialog, and logs into the IM
 * SDK. The three IM login methods each build a TIMUser from the stored user id or a given name
 * plus the signature held by MyAPP. On success they either open a one-to-one chat, fetch the group
 * list and go to the main screen, or only fetch the group list. The crash handler is captured in
 * onStart and restored in onDestroy, so those two steps must stay paired.
 */
package com.obsavo.frame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsavo.frame.event.EventID;
import com.obsavo.frame.event.LoginEventMsg;
import com.obsavo.frame.tencent.UserInfoManagerNew;
import com.obsavo.frame.util.AppUtil;
import com.obsavo.frame.util.LoadingDialog;
import com.tortenor.applibrary.utils.log.LogUtils;
import com.obsavo.frame.util.PictureAlterDialog;
import com.tortenor.applibrary.utils.ToastUtils;
import com.obsavo.mobiledoctor.MainActivity;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.main.LoginActivity;
import com.tencent.TIMCallBack;
import com.tencent.TIMGroupBaseInfo;
import com.tencent.TIMGroupManager;
import com.tencent.TIMManager;
import com.tencent.TIMUser;
import com.tencent.TIMValueCallBack;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tencent.activity.ChatNewActivity;

public class BaseActivity extends FragmentActivity implements Thread.UncaughtExceptionHandler {

    public static final String MAIN_KEY = "main";
    public static final String LOADING_KEY = "loading";
    public static final String REGISTER_KEY = "register";
    public static final String ALL_KEY = "all";
    public static final String YUYUE_KEY = "yuyue";

    // Tencent IM SDK app id and account type (placeholders, set for the deployment)
    private static final int IM_SDK_APP_ID = 0;
    private static final int IM_ACCOUNT_TYPE = 0;

    /**
     * Title bar views start null here; subclasses assign them, and updateTitle does nothing until
     * mTitleV is set.
     */
    public TextView mTitleV;
    public ImageView mTitleLBtn;
    public TextView mTitleRightTextV;
    public ImageView mTitleRightV;
    public Activity mActivity;
    /**
     * Resolves to the runtime subclass name, so each screen logs under its own tag.
     */
    public String TAG = getClass().getSimpleName();
    public MyAPP mApp = MyAPP.getInstance();
    public FragmentManager mFm;
    /**
     * Request codes for the photo capture, gallery pick and crop steps.
     */
    public final static int PHOTO_TAKE_DATA = 16;// 拍照
    public final static int PHOTO_PICKED_WITH_DATA = 17;// 从相册选择
    public final static int PHOTO_CROP_DATA = 18;// 裁剪

    /**
     * Builds and shows a dialog only when none exists, so repeated calls show just one. Because
     * progressDialog is static, an open dialog from any activity stops another from opening until
     * stopProgressDialog clears it.
     */
    public void startProgressDialog() {
        if (progressDialog == null) {
            progressDialog = LoadingDialog.createDialog(getApplicationContext());
            progressDialog.show();
        }
    }

    /**
     * Dismissing and nulling lets the next start call build a fresh dialog; with no dialog open
     * this does nothing.
     */
    public void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * ctx must implement View.OnClickListener, or the casts throw ClassCastException. The three
     * views are static fields of PictureAlterDialog filled by createDialog, so they are read only
     * after that call. Each call builds a new dialog and overwrites mAlterDialog.
     */
    public void startPictureDialog(Context ctx) {
        mAlterDialog = PictureAlterDialog.createDialog(ctx);
        PictureAlterDialog.ivTakePhoto.setOnClickListener((View.OnClickListener) ctx);
        PictureAlterDialog.ivFilePhoto.setOnClickListener((View.OnClickListener) ctx);
        PictureAlterDialog.llDialog.setOnClickListener((View.OnClickListener) ctx);
        mAlterDialog.show();
    }

    public void stopPictureDialog() {
        if (mAlterDialog != null) {
            mAlterDialog.dismiss();
            mAlterDialog = null;
        }
    }

    /**
     * Static, so one loading dialog is shared by every BaseActivity instance.
     */
    public static LoadingDialog progressDialog = null;
    private PictureAlterDialog mAlterDialog;
    /**
     * The handler that was in place before any BaseActivity took over. It is static so it survives
     * screen changes and can be put back on destroy.
     */
    private static Thread.UncaughtExceptionHandler sSystemHandler;
    public LayoutInflater layoutInflater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Exposed for subclasses that inflate views by hand.
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mActivity = this;
        LogUtils.v(TAG, "onCreate");

        // Builds one log line from all extras in key-set order, e.g. extras id=5 and name=a give
        // "id:5 name:a ". Permissions are checked only when the launching intent carries extras.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            String bundleStirng = "";
            Set<String> keySet = bundle.keySet();
            for (String key : keySet) {
                Object value = bundle.get(key);
                bundleStirng = bundleStirng + key + ":" + value + " ";
            }
            AppUtil.verifyBasicPermissions(this);
            LogUtils.v(TAG, "onCreate " + bundleStirng);
        } else {
            LogUtils.v(TAG, "onCreate ");
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Either back-button id may appear in a layout, and whichever is present routes to
        // onBackPressed. This runs in onStart, after subclasses have set their content view in
        // onCreate.
        if (findViewById(R.id.back_btn) != null) {
            findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        if (findViewById(R.id.id_iv_back) != null) {
            findViewById(R.id.id_iv_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        // The previous handler is saved only if it is not another BaseActivity. Moving between
        // screens therefore keeps the original system handler instead of chaining to an older
        // activity, and then this activity becomes the default.
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (!(current instanceof BaseActivity)) {
            sSystemHandler = current;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.v(TAG, "onResume");
    }

    @Override
    protected void onDestroy() {
        stopPictureDialog();
        // Restores only if this instance is still the default, so destroying an older activity
        // does not undo the handler set by the one in front.
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            Thread.setDefaultUncaughtExceptionHandler(sSystemHandler);
        }
        super.onDestroy();
    }

    /**
     * Tries to show an exit notice, logs the throwable, logs out of the IM SDK and ends the
     * process with status 0. The dialog is wrapped because building or showing it off the UI
     * thread can throw a RuntimeException, which is logged without hiding the original error.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            AlertDialog dialog = new AlertDialog.Builder(this).setTitle("异常")
                    .setMessage("很抱歉，程序异常，即将退出")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create();
            dialog.show();
        } catch (RuntimeException e) {
            LogUtils.e(TAG, "exit dialog:" + e.toString());
        }
        LogUtils.e(TAG, "exit:" + ex.toString());
        ex.printStackTrace();

        TIMManager.getInstance().logout();

        System.exit(0);
    }

    public void updateTitle(int strRes) {
        if (mTitleV != null)
            mTitleV.setText(strRes);
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void loadFragment(BaseFragment fragment, boolean addBackStack) {
    }

    /**
     * Closes the keyboard attached to editText's window, then drops its focus; editText must not
     * be null, since its window token is read first.
     */
    public void hideInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

        if (null != editText)
            editText.clearFocus();
    }

    /**
     * Hides the keyboard only when the window's soft-input mode is not already hidden and some
     * view has focus, because the token comes from the focused view. HIDE_NOT_ALWAYS leaves up a
     * keyboard the user opened explicitly.
     */
    public void hideMsgIputKeyboard() {
        InputMethodManager inputKeyBoard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN && getCurrentFocus() != null) {
            inputKeyBoard.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showToastMsg(String msg) {
        ToastUtils.showToast(this, msg);
    }

    public void showToastMsg(int strId) {
        ToastUtils.showToast(this, strId);
    }

    //跳转到主界面
    public void toMainPage() {
        EventBus.getDefault().post(new LoginEventMsg(EventID.LoginEventID, "登录成功"));
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    // 跳转到聊天窗口
    public void tiaozhuan() {
        Intent intent = new Intent(getActivity(), ChatNewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("chatType", ChatNewActivity.CHATTYPE_C2C);
        intent.putExtra("userName", "4000000000");
        startActivityForResult(intent, 1);
    }

    // 跳转到聊天窗口
    public void tiaozhuan(String duifang_guid) {
        Intent intent = new Intent(getActivity(), ChatNewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("chatType", ChatNewActivity.CHATTYPE_C2C);
        intent.putExtra("userName", duifang_guid);
        startActivityForResult(intent, 1);
    }

    // duifang_guid 对方的guid
    public void loginToIMServerAndChat(final String duifang_guid) {
        LogUtils.d("devlog", "duifang_guid " + duifang_guid);
        TIMUser user = new TIMUser();
        user.setIdentifier(MyAPP.getInstance().getUSER());
        LogUtils.d("devlog", "MyAPP.getInstance().getUSER() " + MyAPP.getInstance().getUSER());
        user.setAccountType(String.valueOf(IM_ACCOUNT_TYPE));
        user.setAppIdAt3rd(String.valueOf(IM_SDK_APP_ID));
        TIMManager.getInstance().login(IM_SDK_APP_ID, user, MyAPP.getInstance().getAvcsign(), new TIMCallBack() {
            @Override
            public void onSuccess() {
                LogUtils.d(TAG, "IM login succ");
                /***
                 * 加载联系人列表、从云服务器获取群列表、获取个人资料、获取当前在线的好友列表、获取黑名单列表
                 */
                if (MyAPP.getInstance().bHostRelaytionShip) {
                    UserInfoManagerNew.getInstance().ClearData();
                    UserInfoManagerNew.getInstance().getGroupListFromServer();
                    UserInfoManagerNew.getInstance().getSelfProfile();
                    UserInfoManagerNew.getInstance().getContactsListFromServer();
                    UserInfoManagerNew.getInstance().getBlackListFromServer();
                }

                tiaozhuan(duifang_guid);
                LogUtils.d(TAG, "start main activity");
            }

            @Override
            public void onError(int code, String desc) {
                gotoLoginActivity();
                showToastMsg("IMServer登录失败需要重新登录:" + code + ":" + desc);
                LogUtils.e(TAG, "login IMServer failed. code: " + code + " errmsg: " + desc);
            }
        });

    }

    /**
     * Logs in under mStrUserName and only after that succeeds stores the name in MyAPP and asks
     * for the group list. The main page opens only if the group list call also succeeds, so a
     * group-list failure leaves the user here with a toast, and a login failure is only logged.
     */
    public void LoginToIMServer(final String mStrUserName) {
        final TIMUser user = new TIMUser();
        user.setAccountType(String.valueOf(IM_ACCOUNT_TYPE));
        user.setAppIdAt3rd(String.valueOf(IM_SDK_APP_ID));
        user.setIdentifier(mStrUserName);
        TIMManager.getInstance().login(IM_SDK_APP_ID, user, MyAPP.getInstance().getAvcsign(), new TIMCallBack() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "IM登录成功");
                MyAPP.getInstance().setUserName(mStrUserName);
                TIMGroupManager.getInstance().getGroupList(new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.e(TAG, "get gruop list failed: " + code + " desc: " + desc);
                        showToastMsg("IM获取群列表失败!");
                    }

                    @Override
                    public void onSuccess(List<TIMGroupBaseInfo> arg0) {
                        /***
                         * 加载联系人列表、从云服务器获取群列表、获取个人资料、获取当前在线的好友列表、获取黑名单列表
                         */
                        if (MyAPP.getInstance().bHostRelaytionShip) {
                            UserInfoManagerNew.getInstance().ClearData();
                            UserInfoManagerNew.getInstance().getGroupListFromServer();
                            UserInfoManagerNew.getInstance().getSelfProfile();
                            UserInfoManagerNew.getInstance().getContactsListFromServer();
                            UserInfoManagerNew.getInstance().getBlackListFromServer();
                        }
                        toMainPage();
                    }
                });
            }

            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "login imserver failed. code: " + code + " errmsg: " + desc);
            }
        });
    }

    /**
     * Logs in as the stored user and, on success, reads the group list into a local id-to-name
     * map. On login failure it toasts the code and description.
     */
    public void LoginToIMServer() {
        final TIMUser user = new TIMUser();
        user.setAccountType(String.valueOf(IM_ACCOUNT_TYPE));
        user.setAppIdAt3rd(String.valueOf(IM_SDK_APP_ID));
        user.setIdentifier(MyAPP.getInstance().getUSER());
        String userSig = MyAPP.getInstance().getAvcsign();
        TIMManager.getInstance().login(IM_SDK_APP_ID, user, userSig, new TIMCallBack() {
            @Override
            public void onSuccess() {
                LogUtils.d(TAG, "IM login succ");
                TIMGroupManager.getInstance().getGroupList(new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.e(TAG, "get gruop list failed: " + code + " desc: " + desc);
                        showToastMsg("获取群列表失败!");
                    }

                    @Override
                    public void onSuccess(List<TIMGroupBaseInfo> arg0) {
                        Map<String, String> mGroup = new HashMap<String, String>();
                        for (TIMGroupBaseInfo baseInfo : arg0) {
                            mGroup.put(baseInfo.getGroupId(), baseInfo.getGroupName());
                        }
                    }
                });
            }

            @Override
            public void onError(int code, String desc) {
                showToastMsg("IMServer登录失败:" + code + ":" + desc);
                LogUtils.e(TAG, "login imserver failed. code: " + code + " errmsg: " + desc);
            }
        });
    }

    /**
     * 跳转到登陆页面
     */
    private void gotoLoginActivity() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", "id");
        startActivity(intent);
    }
}
