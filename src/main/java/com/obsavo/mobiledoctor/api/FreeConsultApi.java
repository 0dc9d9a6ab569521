/*
 * Retrofit declarations for free advice, all POST. Start takes a FreePatientBean.
 */
package com.obsavo.mobiledoctor.api;

import com.tortenor.applibrary.client.Response;
import com.obsavo.mobiledoctor.request.FreePatientBean;
import com.obsavo.mobiledoctor.request.GuidBean;
import com.obsavo.mobiledoctor.response.AdvisoryStatusBean;
import com.obsavo.mobiledoctor.response.FreeConsultaitonMessageBean;
import com.obsavo.mobiledoctor.response.FreeDoctorAccountBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 免费咨询: start an advice, match a doctor, ask its status, end it.
 */
public interface FreeConsultApi {

    @POST("Advice/Start")
    Observable<Response<FreeConsultaitonMessageBean>> startAdvice(@Body FreePatientBean request);

    /**
     * Match, Status and End each take a GuidBean body rather than a path id.
     */
    @POST("Advice/Match")
    Observable<Response<FreeDoctorAccountBean>> matchAdvice(@Body GuidBean request);

    @POST("Advice/Status")
    Observable<Response<AdvisoryStatusBean>> getAdviceStatus(@Body GuidBean request);

    @POST("Advice/End")
    Observable<Response<String>> endAdvice(@Body GuidBean request);
}
