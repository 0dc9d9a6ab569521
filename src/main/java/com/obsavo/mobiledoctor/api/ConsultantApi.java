/*
 * Declares the Retrofit HTTP endpoints for the consultant side: profile read and update, feedback,
 * app version check, medicine reminders, mood status, medication records, province and area data,
 * drug lookup, the launch advert and call-back requests. Each method maps to one request, and its
 * result arrives as an rx Observable of Response wrapping the parsed body; the methods share no
 * state and need no call order. Most send JSON through @Body, but requestCall is form-encoded with
 * a single doctorUserId field, and getAppUpgrade fixes devicekind and appkind as query parameters
 * inside its path template. getAllProvinceCities and getProvinceCities hit the same URL and differ
 * only in the type the reply is parsed into.
 */
package com.obsavo.mobiledoctor.api;

import com.tortenor.applibrary.client.Response;
import com.obsavo.mobiledoctor.request.AddUseMedicineRemindRequest;
import com.obsavo.mobiledoctor.request.FeedBackBean;
import com.obsavo.mobiledoctor.request.ModifyUserInfoBean;
import com.obsavo.mobiledoctor.request.SubmitRecordRequest;
import com.obsavo.mobiledoctor.response.AdvBean;
import com.obsavo.mobiledoctor.response.AllProvinceCityBean;
import com.obsavo.mobiledoctor.response.DrugBean;
import com.obsavo.mobiledoctor.response.MedicationRecordBean;
import com.obsavo.mobiledoctor.response.MoodStatusBean;
import com.obsavo.mobiledoctor.response.ProvinceCityBean;
import com.obsavo.mobiledoctor.response.UpgradeBean;
import com.obsavo.mobiledoctor.response.UseMedicineRemindBean;
import com.obsavo.mobiledoctor.response.UseMedicineRemindDetailBean;
import com.obsavo.mobiledoctor.response.UserInfoBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 问诊人服务
 */

public interface ConsultantApi {

    /**
     * 获取咨询人个人信息 /Consultant
     */
    @GET("consultant")
    Observable<Response<UserInfoBean>>getConsultantInfo();
    /**
     * 修改问诊人基本信息 /Consultant
     */
    @PUT("consultant")
    Observable<Response<String>>updateConsultantInfo(@Body ModifyUserInfoBean userInfoBean);

    /**
     * 提交意见反馈 /Feedback
     返回值：bool
     */
    @POST("feedback")
    Observable<Response<Boolean>>submitFeedback(@Body FeedBackBean feedBackBean);

    /**
     * 获取客户端版本信息 /interopservices/appversion/{versionName}?devicekind=android&appkind=consultant
     */
    @GET("interopservices/appversion/{versionName}?devicekind=android&appkind=consultant")
    Observable<Response<UpgradeBean>>getAppUpgrade(@Path("versionName") String versionName);


    /* start 用药提醒接口 */

    @POST("Reminder")
    Observable<Response<String>>addMedicineReminder(@Body AddUseMedicineRemindRequest request);

    /**
     * Lists reminders as UseMedicineRemindBean items, while the single-item call below parses into
     * UseMedicineRemindDetailBean, so list entries and the detail view are different types.
     */
    @GET("Reminder")
    Observable<Response<List<UseMedicineRemindBean>>>getMedicineReminders();

    /**
     * The id string becomes a URL-encoded path segment, so id "42" sends GET Reminder/42; a null
     * id makes Retrofit throw instead of sending anything.
     */
    @GET("Reminder/{id}")
    Observable<Response<UseMedicineRemindDetailBean>>getMedicineReminder(@Path("id") String id);

    /**
     * Same path and request type as addMedicineReminder, differing only in using PUT instead of
     * POST; with no id in the path, which reminder changes can only be carried inside the body.
     */
    @PUT("Reminder")
    Observable<Response<String>>updateMedicineReminder(@Body AddUseMedicineRemindRequest request);

    /**
     * Same path shape as getMedicineReminder but sent as DELETE with no body, and the reply is
     * parsed as a plain String.
     */
    @DELETE("Reminder/{id}")
    Observable<Response<String>>deleteMedicineReminder(@Path("id") String id);

    /* end 用药提醒接口 */


    /* start 情绪状态接口 */
    @GET("Consultant/Feeling")
    Observable<Response<MoodStatusBean>>getMoodStatus();

    /**
     * The int kind becomes a path segment, so kind 2 sends PUT Consultant/Feeling/2 with no body;
     * which values are accepted is not checked on this side.
     */
    @PUT("Consultant/Feeling/{kind}")
    Observable<Response<String>>updateFeeling(@Path("kind") int kind);
    /* end 情绪状态接口 */

    /**
     * 提交服药记录 /MedicationRecord
     */
    @PUT("MedicationRecord")
    Observable<Response<String>>submitMedicationRecords(@Body List<SubmitRecordRequest> records);
    /**
     * 获取服药记录 /MedicationRecord
     */
    @GET("MedicationRecord")
    Observable<Response<List<MedicationRecordBean>>>getMedicationRecords(@Query("day")String date);

    /**
     * 获取所有省会数据
     */
    @GET("InteropServices/ProvinceAreas")
    Observable<Response<List<AllProvinceCityBean>>>getAllProvinceCities();

    /**
     * 获取省会数据
     */
    @GET("InteropServices/ProvinceAreas")
    Observable<Response<List<ProvinceCityBean>>>getProvinceCities();

    /**
     * Returns outer DrugBean objects, while searchDrugs below returns the nested
     * DrugBean.DrugsBean type, so search results arrive as a flat list of inner items.
     */
    @GET("Drug")
    Observable<Response<List<DrugBean>>>getDrugs();

    /* 搜索药品 */
    @GET("Drug/Search")
    Observable<Response<List<DrugBean.DrugsBean>>>searchDrugs(@Query("Keywords")String keywords);

    /* 获取启动页广告*/
    @GET("ActivityShow")
    Observable<Response<AdvBean>>getActivityAdvert();




     /* CallRequest 请求电话回拨  */
     @FormUrlEncoded
     @POST("PersonalOrder/CallRequest")
     Observable<Response<String>>requestCall(@Field("doctorUserId")int doctorUserId);

}
