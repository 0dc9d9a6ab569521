/*
 * Drives login for a View2. login shows loading and sends a LoginRequest; on success, the token,
 * login flag, phone and a ciphered password go to preferences, and then user info is fetched. The
 * user info is saved as user_id and on the application object, the push alias is bound to the
 * stored phone, and onLoginComplete moves the view to step 0. onActivityResult can re-enter this
 * chain at the user-info stage. The BasePresenter lifecycle methods do nothing.
 */
package com.obsavo.mobiledoctor.login;

import com.obsavo.mobiledoctor.common.UIHelper;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.base.DefaultActionSubscriber;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.tortenor.applibrary.utils.Rc4Cipher;
import com.tortenor.applibrary.utils.codec.FileNameHelper;
import com.obsavo.mobiledoctor.api2.LoginService;
import com.obsavo.mobiledoctor.api2.UserService;
import com.obsavo.mobiledoctor.application.DDXLApplication;
import com.obsavo.mobiledoctor.push.PushAlias;
import com.obsavo.mobiledoctor.request.LoginRequest;
import com.obsavo.mobiledoctor.response.LoginBean;
import com.obsavo.mobiledoctor.response.UserInfoBean;

import rx.functions.Action1;

public class LoginPresenter implements LoginContract.Presenter {

    private LoginContract.View2 view;

    /**
     * Registers itself with the view during construction, so the view holds this presenter from
     * then on.
     */
    public LoginPresenter(@NonNull LoginContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode) {
        // Only RESULT_OK with request code 257 reloads user info, showing loading first. The 4102
        // check below runs whatever the resultCode is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 257: {
                    view.showLoading(true);
                    loadUserInfo();
                    break;
                }
            }
        }

        if (requestCode == 4102) {
            view.showLoginError();
        }
    }

    @Override
    public void login(final String userName, final String pwd) {
        view.showLoading(true);
        doLogin(userName, pwd);

    }

    /**
     * The password is sent after FileNameHelper.encode, while the raw password is passed on to
     * onLoginSuccess. Only a success callback is supplied.
     */
    private void doLogin(final String username, final String password) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setUserName(username);
        loginRequest.setPassword(FileNameHelper.encode(password));
        LoginService.getDefaultClient().login(loginRequest)
                .subscribe(new DefaultActionSubscriber<>(new Action1<LoginBean>() {
                    @Override
                    public void call(final LoginBean loginBean) {
                        onLoginSuccess(username, password, loginBean);
                    }
                }));
    }

    /**
     * Must run before loadUserInfo, because the phone saved here is read back in onUserInfoLoaded
     * to bind the push alias.
     */
    final void onLoginSuccess(String username, String password, LoginBean loginBean) {
        PreferenceUtils.saveString(AppContext.getContext(), "token",
                loginBean.getAccessToken());
        PreferenceUtils.saveBoolean(AppContext.getContext(), "login_tag", true);
        PreferenceUtils.saveString(AppContext.getContext(), "phone", username);
        // The stored password is the RC4 output under UIHelper.PASSWORD_KEY, not the encoded form
        // sent to the server.
        PreferenceUtils.saveString(AppContext.getContext(), UIHelper.PASSWORD, Rc4Cipher.rc4Crypt(password, UIHelper.PASSWORD_KEY));
        loadUserInfo();
    }

    /**
     * Reached from both a fresh login and onActivityResult. On success, it hands the bean to
     * onUserInfoLoaded.
     */
    private void loadUserInfo() {
        UserService.getDefaultClient().getUserInfo()
                .subscribe(new DefaultActionSubscriber<>(new Action1<UserInfoBean>() {
                    @Override
                    public void call(UserInfoBean userInfoBean) {
                        onUserInfoLoaded(userInfoBean);
                    }
                }));
    }

    /**
     * Saves the user id and the bean, then stores under phonegetui_bind_tag the boolean that
     * bindAlias2 returns.
     */
    final void onUserInfoLoaded(UserInfoBean userInfoBean) {
        PreferenceUtils.saveString(AppContext.getContext(), "user_id",
                userInfoBean.getUserId());
        DDXLApplication.getInstance().setUserInfo(userInfoBean);
        //绑定别名
        PreferenceUtils.saveBoolean(AppContext.getContext(),
                "phonegetui_bind_tag",
                PushAlias.bindAlias2(AppContext.getContext(),
                        PreferenceUtils.getString2(AppContext.getContext(), "phone")));
        onLoginComplete();
    }

    /**
     * template method, will be invoked after everything done.
     */
    public void onLoginComplete() {
        // Overriding this replaces the showStep(0) call that ends the login chain.
        view.showStep(0);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }


}
