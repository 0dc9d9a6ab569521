/*
 * Shows the cached signed-in profile and edits one field at a time. Each row opens its own picker:
 * the album, a text dialog, a two-item list, a date wheel or the province screen. The choice goes
 * into a fresh ModifyUserInfoBean that carries only that field, and save() sends it while a
 * progress dialog shows. onGenderSaved then merges the sent fields into the cached UserInfoBean
 * and redraws. An avatar takes one more step: the picked image is uploaded first, then the first
 * returned URL is saved. EventBus registration lasts from initView to onDestroy, and any event
 * with code 401 redraws the screen.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tortenor.applibrary.album.AlbumManager;
import com.tortenor.applibrary.album.MultiImageSelectorActivity;
import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.DateUtils;
import com.tortenor.applibrary.utils.DialogHelper;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.api2.FileService;
import com.obsavo.mobiledoctor.api2.UserService;
import com.obsavo.mobiledoctor.application.DDXLApplication;
import com.obsavo.mobiledoctor.request.ModifyUserInfoBean;
import com.obsavo.mobiledoctor.response.FileBean;
import com.obsavo.mobiledoctor.response.UserInfoBean;
import com.obsavo.mobiledoctor.view.DateWheelDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 个人资料: avatar, nickname, sex, birthday and district of the signed-in user, each saved with PUT
 * consultant.
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the album and the only code onActivityResult treats as an avatar pick.
     */
    public static final int REQUEST_AVATAR = 2;

    @BindView(R.id.toolbar_title_left)
    TextView toolbarTitleLeft;
    @BindView(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbar_view_left)
    RelativeLayout toolbarViewLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_view)
    RelativeLayout toolbarView;
    @BindView(R.id.toolbar_title_right)
    TextView toolbarTitleRight;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.toolbar_view_right)
    LinearLayout toolbarViewRight;
    @BindView(R.id.main_toolbar)
    Toolbar mainToolbar;
    @BindView(R.id.userHead)
    SimpleDraweeView userHead;
    @BindView(R.id.arrow1)
    ImageView arrow1;
    @BindView(R.id.rlUserHead)
    RelativeLayout rlUserHead;
    @BindView(R.id.btnNickname)
    TextView btnNickname;
    @BindView(R.id.rlNickname)
    RelativeLayout rlNickname;
    @BindView(R.id.btnSex)
    TextView btnSex;
    @BindView(R.id.rlSex)
    RelativeLayout rlSex;
    @BindView(R.id.btnDateBirth)
    TextView btnDateBirth;
    @BindView(R.id.rlDateBirth)
    RelativeLayout rlDateBirth;
    @BindView(R.id.btnDistrict)
    TextView btnDistrict;
    @BindView(R.id.rlDistrict)
    RelativeLayout rlDistrict;

    /**
     * Plain explicit intent with no extras, because the screen reads everything from the cached
     * user.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, UserInfoActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        setActionBar(true);
        // Paired with the unregister in onDestroy. EventBus throws if the same object registers
        // twice, so initView must run only once per instance.
        EventBus.getDefault().register(this);
        // All five rows share this activity as their listener, and onClick tells them apart by
        // view id.
        rlUserHead.setOnClickListener(this);
        rlNickname.setOnClickListener(this);
        rlSex.setOnClickListener(this);
        rlDateBirth.setOnClickListener(this);
        rlDistrict.setOnClickListener(this);
    }

    @Override
    public void business(Context context) {
        // Draws only from what DDXLApplication holds; nothing is fetched from the network here.
        showUserInfo();
    }

    /**
     * With no cached user it returns early and leaves the views as the layout made them. It is
     * called from business, after a merge in onGenderSaved and on a 401 event.
     */
    private void showUserInfo() {
        UserInfoBean user = DDXLApplication.getInstance().getUserInfo2();
        if (user == null) {
            return;
        }
        // A null or empty avatar falls back to a local resource URI, which is drawn without the
        // circle crop.
        if (!TextUtils.isEmpty(user.getAvatar())) {
            FrescoUtils.loadCircleImage(user.getAvatar(), userHead);
        } else {
            FrescoUtils.loadImage("res:/2130903396", userHead);
        }
        btnNickname.setText(CommonUtils.normalizeNullString(user.getNickName()));
        // Only gender 2 reads as woman; any other value, 0 included, shows man. This agrees with
        // the sex list, where index 1 is woman and onGenderSelected sends position + 1.
        btnSex.setText(user.getGender() == 2 ? getString(R.string.woman) : getString(R.string.man));
        btnDateBirth.setText(CommonUtils.normalizeNullString(user.getBirthDate()));
        btnDistrict.setText(CommonUtils.normalizeNullString(user.getProvinceName()) + " "
                + CommonUtils.normalizeNullString(user.getCityName()));
    }

    @Override
    public void onClick(View view) {
        // Read once per click and may be null. Only the sex and district cases use it, and both
        // guard against null.
        UserInfoBean user = DDXLApplication.getInstance().getUserInfo2();
        switch (view.getId()) {
            case R.id.rlUserHead:
                AlbumManager albumManager = AlbumManager.getInstance(this);
                // One image only; the path comes back in onActivityResult under REQUEST_AVATAR.
                albumManager.setMultiSelect(false);
                albumManager.openAlbum(this, REQUEST_AVATAR);
                break;
            case R.id.rlNickname:
                final EditText nameEdit = new EditText(this);
                // Prefilled from the displayed nickname rather than the cached bean, so the user
                // edits what they see.
                nameEdit.setText(btnNickname.getText());
                new DialogHelper(this).setTitle(getString(R.string.nickname))
                        .setCustomView(nameEdit)
                        .setPositiveButton((dialog, which) -> {
                            // Only the nickname is set. Every other field stays null, so the merge
                            // in onGenderSaved leaves those fields untouched.
                            ModifyUserInfoBean bean = new ModifyUserInfoBean();
                            // Surrounding spaces are dropped, so "  Li " is saved as "Li".
                            bean.setNickName(nameEdit.getText().toString().trim());
                            save(bean);
                        })
                        .setNegativeButton(null)
                        .show();
                break;
            case R.id.rlSex:
                // The order of this list fixes the mapping: index 0 is man, index 1 is woman.
                List<String> list = new ArrayList<>();
                list.add(getString(R.string.man));
                list.add(getString(R.string.woman));
                // Preselects index 1 for gender 2. It preselects index 0 for any other gender or
                // when there is no cached user.
                new DialogHelper(this).setTitle(getString(R.string.sex_title))
                        .setItemsWithSelection(list, user != null && user.getGender() == 2 ? 1 : 0,
                                UserInfoItemSelectListener.create(this))
                        .show();
                break;
            case R.id.rlDateBirth:
                DateWheelDialog dateDialog = new DateWheelDialog(this);
                // The first argument is the current year minus 20. If the current year were Y, the
                // wheel would be given Y − 20, 1, 1 and true.
                dateDialog.setDate(DateUtils.getYear(DateUtils.getToday()) - 20, 1, 1, true);
                dateDialog.setOnDateSelectedListener(new DateWheelDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(String date) {
                        ModifyUserInfoBean bean = new ModifyUserInfoBean();
                        bean.setBirthDate(date);
                        save(bean);
                    }

                    @Override
                    public void onDateConfirmed(String year) {
                    }
                });
                break;
            case R.id.rlDistrict:
                // Passes the current province and city, or empty strings when there is no user.
                // This activity saves no district itself; the screen redraws when a 401 event
                // arrives.
                SelectProvinceActivity.start(this,
                        user == null ? "" : CommonUtils.normalizeNullString(user.getProvinceName()),
                        user == null ? "" : CommonUtils.normalizeNullString(user.getCityName()));
                break;
        }
    }

    /**
     * Turns a list position into the server's gender string: 0 becomes "1" and 1 becomes "2".
     * Returning true lets a MaterialDialog single-choice list accept the pick.
     */
    final boolean onGenderSelected(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        ModifyUserInfoBean bean = new ModifyUserInfoBean();
        bean.setGender(String.valueOf(position + 1));
        save(bean);
        return true;
    }

    private void save(ModifyUserInfoBean bean) {
        // The progress dialog opened here is closed in onGenderSaved. The request is sent only
        // once newSubscriber subscribes to it.
        startProgressDialog();
        UserService.getDefaultClient().updateUserInfo(bean)
                .subscribe(newSubscriber(UserInfoModifyAction.create(this, bean)));
    }

    /**
     * The server took the change: copy the sent fields into the cached user and tell the Me tab.
     */
    final void onGenderSaved(ModifyUserInfoBean bean, String result) {
        // The merge copies only non-null fields, so a one-field bean changes one field. For
        // example, picking woman sends "2", and parseInt turns it back into 2. Province and city
        // are not part of this merge.
        stopProgressDialog();
        UserInfoBean user = DDXLApplication.getInstance().getUserInfo2();
        if (user != null) {
            if (bean.getAvatar() != null) user.setAvatar(bean.getAvatar());
            if (bean.getNickName() != null) user.setNickName(bean.getNickName());
            if (bean.getGender() != null) user.setGender(Integer.parseInt(bean.getGender()));
            if (bean.getBirthDate() != null) user.setBirthDate(bean.getBirthDate());
        }
        // Redraws from the cache that was just updated.
        showUserInfo();
        // Posted on the default bus, which this activity also listens on through onEvent.
        EventBus.getDefault().post(new EventBean(400, 401));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled pick, another request code or a missing intent is ignored.
        if (requestCode == REQUEST_AVATAR && resultCode == RESULT_OK && data != null) {
            String path = data.getStringExtra(MultiImageSelectorActivity.EXTRA_PATH_RESULT);
            // An empty path starts neither the dialog nor the upload.
            if (!TextUtils.isEmpty(path)) {
                startProgressDialog();
                FileService.getDefaultClient().uploadImage(path)
                        .subscribe(newSubscriber(new Action1<List<FileBean>>() {
                            @Override
                            public void call(List<FileBean> files) {
                                stopProgressDialog();
                                // Only the first file's URL is used. On a null or empty list the
                                // dialog is just closed.
                                if (files != null && files.size() > 0) {
                                    ModifyUserInfoBean bean = new ModifyUserInfoBean();
                                    bean.setAvatar(files.get(0).getUrl());
                                    // A second request follows the upload; save opens its own
                                    // progress dialog.
                                    save(bean);
                                }
                            }
                        }));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        if (event.getCode() == 401) {
            showUserInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the registration made in initView.
        EventBus.getDefault().unregister(this);
    }
}
