/*
 * Login screen that validates a phone number and password, passes them to the presenter and plays
 * a looping raw-resource clip on a transparent SurfaceView. initView wires the form and buttons
 * and creates a LoginPresenter. The presenter field is filled only through setPresenter. initView
 * also asks for the storage and phone-state permissions and sets up the surface: playback starts
 * when the surface is created and the player is released when it is destroyed. business fills in
 * saved credentials and logs in at once when the kick-out flag is set. The View2 callback showStep
 * posts an event and closes the screen.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.DialogHelper;
import com.tortenor.applibrary.utils.PermissionHelper;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.tortenor.applibrary.utils.Rc4Cipher;
import com.tortenor.applibrary.utils.ValidateUtils;
import com.tortenor.applibrary.view.custom.CustomToast;
import com.tortenor.applibrary.view.dialog.DialogMaker;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.common.UIHelper;
import com.obsavo.mobiledoctor.login.LoginContract;
import com.obsavo.mobiledoctor.login.LoginPresenter;
import com.obsavo.mobiledoctor.utils.FormUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

/**
 * 登陆
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener,LoginContract.View2{
    /**
     * Boolean extra. When it is true, business tries to log in right away with the saved phone and
     * password.
     */
    public static final String EXTRA_KICK_OUT = "kick_out";
    @BindView(R.id.btnForgotRegister)
    TextView btnForgotRegister;
    @BindView(R.id.edUsername)
    EditText edUsername;
    @BindView(R.id.edPassword)
    EditText edPassword;
    @BindView(R.id.isPwdGone)
    CheckBox isPwdGone;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.btnForgotPassword)
    TextView btnForgotPassword;
    @BindView(R.id.surfaceview)
    SurfaceView surfaceView;
    @BindView(R.id.backImg)
    TextView backImg;

    /**
     * onRequestPermissionsResult matches this code to decide whether to show the denial dialog.
     */
    private static final int PERMISSION_REQUEST_CODE = 77;

    /**
     * Set only through setPresenter and bindPresenter. The login calls and onActivityResult
     * dereference it, so it must be bound before any of them run.
     */
    private LoginContract.Presenter presenter;
    private SurfaceHolder surfaceHolder;
    /**
     * Created lazily by prepareMusic. It is released and nulled in surfaceDestroyed and in
     * releasePlayer, so each new surface gets a fresh player.
     */
    private MediaPlayer mediaPlayer;
    private PermissionHelper permissionHelper;

    @Override
    public void setPresenter(Object presenter) {
        // Any object that is not a LoginContract.Presenter makes this cast throw
        // ClassCastException.
        bindPresenter((LoginContract.Presenter) presenter);
    }

    public static void start(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        /** view绑定到相应的逻辑和事件处理*/
        FormUtils.bindTwoFieldsToButton(mContext, edUsername, edPassword, btnLogin);
        FormUtils.bindPasswordToggle(isPwdGone, edPassword);
        /** 注册button监听 */
        btnLogin.setOnClickListener(this);
        btnForgotRegister.setOnClickListener(this);
        btnForgotPassword.setOnClickListener(this);
        backImg.setOnClickListener(this);

        // The new instance is not stored at this line. The presenter field gets a value only if
        // setPresenter is called.
        new LoginPresenter(this);
        // showLoginError requests the two runtime permissions, so the permission prompt starts
        // each time initView runs.
        showLoginError();

        // Putting the surface on top of the window and giving it a transparent pixel format lets
        // the clip draw over the layout.
        surfaceView.setZOrderOnTop(true);
        surfaceView.setZOrderMediaOverlay(true);

        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setFormat(PixelFormat.TRANSPARENT);

        // The data source is set here so that startPlayback only has to prepare the player once
        // the surface exists.
        prepareMusic();

        surfaceView.getHolder().setKeepScreenOn(true);
        surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        surfaceHolder.addCallback(new SurfaceHolder.Callback2() {
            @Override
            public void surfaceRedrawNeeded(SurfaceHolder holder) {

            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // setDisplay needs a valid surface, so playback starts only once the surface has
                // been created.
                startPlayback();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The player is released and nulled here, so a later surfaceCreated goes through
                // prepareMusic again and builds a new player.
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        });
    }

    public void prepareMusic() {
        // Nothing happens when a player already exists, so the calls from initView and
        // startPlayback set the data source only once per player.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            try {
                AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.welcome);
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
            } catch (IOException e) {
            }
            mediaPlayer.setOnErrorListener(LoginActivity::onMusicError);
        }
    }

    final static boolean onMusicError(MediaPlayer mp, int what, int extra){
        // Returning false tells MediaPlayer the error was not handled, so it goes on to call any
        // completion listener.
        return false;
    }

    //播放视频_音频
    public void startPlayback() {
        prepareMusic();
        // prepareAsync returns at once. startMusic runs from the prepared listener once
        // preparation finishes.
        mediaPlayer.prepareAsync();
        mediaPlayer.setLooping(true);
        mediaPlayer.setOnPreparedListener(this::startMusic);
        mediaPlayer.setDisplay(surfaceView.getHolder());
    }

    private void startMusic(MediaPlayer player){
        // The field is started rather than the argument. Both are the same object while this
        // activity holds the player.
        mediaPlayer.start();
    }

    @Override
    public void destroy(){
        super.destroy();

        // This covers teardown without a surfaceDestroyed callback. It does nothing if the player
        // was already released.
        releasePlayer();
    }

    //释放占用资源
    private void releasePlayer(){
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void business(Context mContext) {
        // The saved phone decides whether the form is filled in. The saved password is stored
        // RC4-encrypted and is decrypted with UIHelper.PASSWORD_KEY before it is shown.
        if (!CommonUtils.isBlank(PreferenceUtils.getString2(this, "phone"))) {
            edUsername.setText(PreferenceUtils.getString2(this, "phone"));
            edPassword.requestFocus();
            //密码解密
            edPassword.setText(Rc4Cipher.rc4Crypt(
                    PreferenceUtils.getString2(this, UIHelper.PASSWORD), UIHelper.PASSWORD_KEY));
            // Moves the cursor to the end of the filled-in password.
            edPassword.setSelection(edPassword.getText().toString().length());
        }

        //踢出自动登录
        if (getIntent().getBooleanExtra(EXTRA_KICK_OUT, false)) {
            // Auto-login still goes through validateInput, so missing or malformed saved
            // credentials show a toast instead of calling the presenter.
            if (validateInput()) {
                presenter.login(edUsername.getText().toString(), edPassword.getText().toString());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogin:
                if (validateInput()) {
                    presenter.login(edUsername.getText().toString(), edPassword.getText().toString());
                }
                break;
            case R.id.btnForgotRegister:
                // The register and reset-password screens are started with request code 257, and
                // their results reach the presenter through onActivityResult.
                RegisteredActivity.start(this, 257);
                break;
            case R.id.btnForgotPassword:
                ResetPasswordActivity.start(this, 257);
                break;
            case R.id.backImg:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the presenter, including the one from the settings page opened with
        // request 0x1006. The Intent data is not passed on.
        presenter.onActivityResult(requestCode, resultCode);
    }

    /**
     * 验证用户输入
     *
     * @return true 验证通过;false 验证失败
     */
    private boolean validateInput() {
        // The checks run in order and stop at the first failure, each showing its own toast.
        // Emptiness is tested on the trimmed text, but the phone format and the length are tested
        // on the raw text. For example, a password of two spaces plus "abcd" plus two spaces is 8
        // characters and passes the 6 to 16 length check.
        if (TextUtils.isEmpty(edUsername.getText().toString().trim())) {
            CustomToast.showToast(getString(R.string.please_enter_name));
        } else if (!ValidateUtils.isPhoneNumber(edUsername.getText().toString())) {
            CustomToast.showToast(getString(R.string.phone_format_error));
        } else if (TextUtils.isEmpty(edPassword.getText().toString().trim())) {
            CustomToast.showToast(getString(R.string.please_enter_password));
        } else if (!ValidateUtils.isLengthBetween(edPassword.getText().toString(), 6, 16)) {
            CustomToast.showToast(getString(R.string.password_length));
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void showLoading(boolean show) {
        if (show) {
            DialogMaker.showProgressDialog(this, getString(R.string.loading_login));
        } else {
            DialogMaker.dismissProgressDialog();
        }
    }

    @Override
    public void showStep(int nextStep) {
        // Posts an EventBean to the default EventBus for subscribers elsewhere, then closes the
        // progress dialog and this screen. nextStep is not used.
        EventBus.getDefault().post(new EventBean(1, 1, ""));
        DialogMaker.dismissProgressDialog();
        finish();
    }

    @Override
    public void showLoginError() {
        // The helper is built once and reused on later calls. Its ignore callback does nothing.
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(LoginActivity::onPermissionIgnored);
        }
        permissionHelper.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE},
                getResources().getString(R.string.permission_storage), PERMISSION_REQUEST_CODE);
    }

    final static void onPermissionIgnored(int requestCode){
    }

    public void bindPresenter(LoginContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only grantResults[0] decides whether the dialog appears. Given the order of the request
        // array, that is the storage permission.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            new DialogHelper(this)
                    .setTitle(getString(R.string.permission_title))
                    .setContent(getString(R.string.permission_storage))
                    .setPositiveButtonWithText(getString(R.string.permission_setting),
                        this::openAppSettings)
                    .setNegativeButtonWithText(getString(R.string.permission_exit),
                            this::exitOnDenied)
                    .setCancelable(false)
                    .show();
        }
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Open the app settings page.
     */
    final void openAppSettings(MaterialDialog dialog, DialogAction which) {
        // Opens the system details page for this package. Its result comes back through
        // onActivityResult with request code 0x1006.
        Uri packageUri = Uri.parse("package:" + "com.obsavo.mobiledoctor");
        startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri), 0x1006);
    }

    /**
     * Exit the activity.
     */
    void exitOnDenied(MaterialDialog dialog, DialogAction which) {
        finish();
    }
}
