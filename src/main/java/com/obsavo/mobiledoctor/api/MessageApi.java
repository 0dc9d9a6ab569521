/*
 * Retrofit declarations for push messages, the open-city list and multipart uploads of images and
 * voice.
 */
package com.obsavo.mobiledoctor.api;

import com.tortenor.applibrary.client.Response;
import com.obsavo.mobiledoctor.response.CityBean;
import com.obsavo.mobiledoctor.response.FileBean;
import com.obsavo.mobiledoctor.response.MessageBean;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 消息服务: push messages, the open cities, file uploads.
 */
public interface MessageApi {

    /**
     * messageid, pagesize and flag are ints and always sent. useralias is omitted when null.
     */
    @GET("PushMessage")
    Observable<Response<MessageBean>> getPushMessages(@Query("useralias") String userAlias, @Query("messageid") int messageId, @Query("pagesize") int pageSize, @Query("flag") int flag);

    /**
     * The list of ids is the entire request body.
     */
    @PUT("PushMessage")
    Observable<Response<Boolean>> updatePushAlias(@Body List<String> ids);

    @GET("OpenCity")
    Observable<Response<List<CityBean>>> getOpenCities();

    @Multipart
    @POST("File/Image")
    Observable<Response<List<FileBean>>> uploadImage(@Part MultipartBody.Part file);

    @Multipart
    @POST("File/Voice")
    Observable<Response<List<FileBean>>> uploadVoice(@Part MultipartBody.Part file);
}
