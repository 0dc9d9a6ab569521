/*
 * Shows the signed-in user's avatar and nickname on the "mine" tab, and sends taps on its entries
 * to other screens. The saved "login_tag" flag gates almost everything. onActivityCreated fetches
 * the profile only when the flag is set, handleUserInfo caches the result on DDXLApplication, and
 * refreshUserInfo redraws the header from that cache. EventBus events re-run refreshUserInfo, and
 * most clicks open the login screen instead of their target when the flag is false. The fragment
 * registers with EventBus in onActivityCreated and unregisters in onDestroy.
 */
package com.obsavo.mobiledoctor.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.expert.MyPsychologistDoctorActivity;
import com.obsavo.mobiledoctor.activitys.mine.LoginActivity;
import com.obsavo.mobiledoctor.activitys.mine.MyArchivesActivity;
import com.obsavo.mobiledoctor.activitys.mine.MyQuestionActivity;
import com.obsavo.mobiledoctor.activitys.mine.SettingActivity;
import com.obsavo.mobiledoctor.activitys.mine.UserInfoActivity;
import com.obsavo.mobiledoctor.activitys.service.ServiceListActivity;
import com.obsavo.mobiledoctor.api2.UserService;
import com.obsavo.mobiledoctor.application.DDXLApplication;
import com.obsavo.mobiledoctor.fragments.main.MainTabFragment;
import com.obsavo.mobiledoctor.response.UserInfoBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends MainTabFragment implements View.OnClickListener {

    /**
     * Header avatar. It starts with the bundled default image from bindViews and is replaced only
     * when the user has a non-empty avatar URL.
     */
    private SimpleDraweeView headImage;
    private TextView nicknameText;

    @Override
    public int getLayoutResID() {
        return 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onCurrent();
        // Views must be bound before the login check below, because the logged-out branch writes
        // to nicknameText, which stays null until bindViews runs.
        bindViews(contentView);
        // Registered before the profile request starts, so every event posted from here on reaches
        // onEvent.
        EventBus.getDefault().register(this);
        if (PreferenceUtils.getBoolean2(getActivity(),
                "login_tag")) {
            inflateContent();
        } else {
            nicknameText.setText(getString(R.string.click_to_login));
        }
    }

    private void bindViews(View contentView) {
        headImage = (SimpleDraweeView) contentView.findViewById(R.id.head_view);
        nicknameText = (TextView) contentView.findViewById(R.id.tvNickname);
        // Every clickable row shares this fragment as its listener, and onClick tells them apart
        // by view id.
        contentView.findViewById(R.id.tvUserInfo).setOnClickListener(this);
        contentView.findViewById(R.id.tvSetting).setOnClickListener(this);
        contentView.findViewById(R.id.tvMyService).setOnClickListener(this);
        contentView.findViewById(R.id.myPsychologistDoctorTv).setOnClickListener(this);
        contentView.findViewById(R.id.my_question).setOnClickListener(this);
        // The default avatar is shown up front so the header is never blank before a profile
        // arrives or when there is none.
        FrescoUtils.loadImage("res:/2130903396", headImage);
        headImage.setOnClickListener(this);
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void business(Context mContext) {

    }

    public void inflateContent() {
        // The response is cast to UserInfoBean inside the subscriber, and handleUserInfo then
        // caches and displays it.
        UserService.getDefaultClient().getUserInfo().subscribe(newSubscriber(o -> handleUserInfo((UserInfoBean) o)));
    }

    void handleUserInfo(UserInfoBean user) {
        // A null response clears the cached user, so refreshUserInfo falls through to its
        // logged-out branch.
        if (user != null) {
            // The user id is saved in preferences under "user_id", alongside the in-memory copy
            // kept on the application object.
            PreferenceUtils.saveString(getContext(), "user_id", user.getUserId());
            DDXLApplication.getInstance().setUserInfo(user);
            refreshUserInfo();
        } else {
            DDXLApplication.getInstance().setUserInfo(null);
            refreshUserInfo();
        }
    }


    public void refreshUserInfo() {
        UserInfoBean user = DDXLApplication.getInstance().getUserInfo2();
        // Both a cached user and the login flag are required. A cached user whose login flag is
        // cleared is treated as logged out and dropped from the cache.
        if (user != null && PreferenceUtils.getBoolean2(getActivity(), "login_tag")) {
            // With an empty avatar URL the current image is left as it is, for example the default
            // set in bindViews.
            if (!TextUtils.isEmpty(user.getAvatar()))
                FrescoUtils.loadCircleImage(user.getAvatar(), headImage);
            nicknameText.setText(CommonUtils.normalizeNullString(user.getNickName()));
        } else {
            DDXLApplication.getInstance().setUserInfo(null);
            nicknameText.setText(getString(R.string.click_to_login));
            FrescoUtils.loadImage("res:/2130903396", headImage);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        // Codes other than 1, 2 and 401 are ignored.
        switch (eventBean.getCode()) {
            case 1:
                refreshUserInfo();
                break;
            case 2:
                // Code 2 drops the cached user first, so the refresh always lands in the
                // logged-out branch, even while the login flag is still set.
                DDXLApplication.getInstance().setUserInfo(null);
                refreshUserInfo();
                break;
            case 401:
                refreshUserInfo();
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // Every entry except settings checks the login flag at tap time and opens LoginActivity
        // when the flag is false.
        switch (v.getId()) {
            case R.id.head_view:
                if (PreferenceUtils.getBoolean2(getActivity(),
                        "login_tag")) {
                    UserInfoActivity.start(getActivity());
                } else {
                    LoginActivity.start(getActivity());
                }
                break;
            case R.id.tvUserInfo:
                if (PreferenceUtils.getBoolean2(getActivity(),
                        "login_tag")) {
                    MyArchivesActivity.start(getActivity());
                } else {
                    LoginActivity.start(getActivity());
                }
                break;
            case R.id.tvSetting:
                SettingActivity.start(getActivity());
                break;
            case R.id.tvMyService:
                if (PreferenceUtils.getBoolean2(getActivity(),
                        "login_tag")) {
                    ServiceListActivity.start(getActivity());
                } else {
                    LoginActivity.start(getActivity());
                }
                break;
            case R.id.myPsychologistDoctorTv:
                if (PreferenceUtils.getBoolean2(getActivity(),
                        "login_tag")) {
                    MyPsychologistDoctorActivity.start(getActivity());
                } else {
                    LoginActivity.start(getActivity());
                }
                break;
            case R.id.my_question:
                if (PreferenceUtils.getBoolean2(getContext(),
                        "login_tag")) {
                    MyQuestionActivity.start(getActivity());
                } else {
                    LoginActivity.start(getActivity());
                }
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the unconditional register in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void updateData() {

    }

    @Override
    protected void moreData() {

    }
}
