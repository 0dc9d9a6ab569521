package com.obsavo.mobiledoctor.api;

import com.tortenor.applibrary.client.Response;
import com.obsavo.mobiledoctor.request.ChangePasswordRequest;
import com.obsavo.mobiledoctor.request.IdentifyingCodeRequest;
import com.obsavo.mobiledoctor.request.LoginRequest;
import com.obsavo.mobiledoctor.request.RegisterRequest;
import com.obsavo.mobiledoctor.response.LoginBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 账户服务
 */

public interface AccountApi {

    /**
     * 登录
     */
    @POST("account/login")
    Observable<Response<LoginBean>>login(@Body LoginRequest request);

    /**
     * 发送验证码 /account/sendcode
     *
     * 返回值：bool类型
     */

    @POST("account/sendcode")
    Observable<Response<Boolean>>sendIdentifyingCode(@Body IdentifyingCodeRequest request);

    /**
     * 注册成功后设置密码/account/register
     */
    @POST("account/register")
    Observable<Response<LoginBean>>register(@Body RegisterRequest request);

    /**
     * 找回密码 /account/resetpassword
     */

    @POST("account/resetpassword")
    Observable<Response<LoginBean>>resetPassword(@Body RegisterRequest request);


    /**
     * 修改密码 /account/changepassword
     */
    @POST("account/changepassword")
    Observable<Response<Boolean>>changePassword(@Body ChangePasswordRequest request);
}
