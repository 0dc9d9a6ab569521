/*
 * Handles sign-in, registration, verification-code sending, and password reset or change through
 * an AccountApi proxy on a base client built with an OauthApiEndpoint. Each method forwards its
 * request object unchanged and applies the inherited transformer; getDefaultClient() supplies one
 * shared instance.
 */
package com.obsavo.mobiledoctor.api2;

import com.obsavo.mobiledoctor.endpoints.OauthApiEndpoint;
import com.obsavo.mobiledoctor.api.AccountApi;
import com.obsavo.mobiledoctor.request.ChangePasswordRequest;
import com.obsavo.mobiledoctor.request.IdentifyingCodeRequest;
import com.obsavo.mobiledoctor.request.LoginRequest;
import com.obsavo.mobiledoctor.request.RegisterRequest;
import com.obsavo.mobiledoctor.response.LoginBean;

import rx.Observable;

public class LoginService extends BaseApiClient {
    private AccountApi api = getRetrofit().create(AccountApi.class);

    public static LoginService getDefaultClient() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final LoginService instance = new LoginService();
    }

    public LoginService() {
        super(new OauthApiEndpoint());
    }

    public Observable<LoginBean> login(LoginRequest request) {
        return api.login(request).compose(getTransformer());
    }

    public Observable<Boolean> sendIdentifyingCode(IdentifyingCodeRequest request) {
        return api.sendIdentifyingCode(request).compose(getTransformer());
    }

    /**
     * register and resetPassword both take a RegisterRequest and both emit a LoginBean, so a reset
     * yields the same result shape as a login. changePassword takes a ChangePasswordRequest and
     * emits only a Boolean.
     */
    public Observable<LoginBean> register(RegisterRequest request) {
        return api.register(request).compose(getTransformer());
    }

    public Observable<LoginBean> resetPassword(RegisterRequest request) {
        return api.resetPassword(request).compose(getTransformer());
    }

    public Observable<Boolean> changePassword(ChangePasswordRequest request) {
        return api.changePassword(request).compose(getTransformer());
    }
}
