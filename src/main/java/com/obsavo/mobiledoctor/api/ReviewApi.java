/*
 * Retrofit declarations to submit a doctor review and fetch the labels offered for reviews.
 */
package com.obsavo.mobiledoctor.api;

import com.tortenor.applibrary.client.Response;
import com.obsavo.mobiledoctor.request.EvaluateDoctorRequest;
import com.obsavo.mobiledoctor.response.EvalueateLableBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 评价服务: reviews of a doctor after an order.
 */
public interface ReviewApi {

    @POST("Review")
    Observable<Response<Boolean>> submitReview(@Body EvaluateDoctorRequest request);

    @GET("Review/Labels")
    Observable<Response<List<EvalueateLableBean>>> getReviewLabels();
}
