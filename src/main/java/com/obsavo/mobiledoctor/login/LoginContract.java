/*
 * Declares the login screen contract: the view shows steps, a loading state and an error, and the
 * presenter takes credentials and activity results.
 */
package com.obsavo.mobiledoctor.login;

import com.tortenor.applibrary.base.BasePresenter;
import com.tortenor.applibrary.base.BaseView;

public interface LoginContract {
    interface View2 extends BaseView<Presenter> {
        void showStep(int step);

        void showLoading(boolean loading);

        void showLoginError();

    }

    interface Presenter extends BasePresenter {
        void login(String username, String password);

        void onActivityResult(int requestCode, int resultCode);
    }
}
