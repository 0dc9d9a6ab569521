package com.obsavo.mobiledoctor.api2;

import com.obsavo.mobiledoctor.endpoints.OrderEndpoint;
import com.obsavo.mobiledoctor.api.ReviewApi;
import com.obsavo.mobiledoctor.request.EvaluateDoctorRequest;
import com.obsavo.mobiledoctor.response.EvalueateLableBean;

import java.util.List;

import rx.c_2;

/**
 * Review client on the order endpoint. OrderService.evaluateOrder takes the same
 * EvaluateDoctorRequest but returns an EvaluateResultBean, while this one yields only a Boolean.
 */
public class EvaluateService extends BaseApiClient {
    private ReviewApi api = getRetrofit().create(ReviewApi.class);

    public static EvaluateService getDefaultClient() {
        return SingletonHolder.instance;
    }

    public EvaluateService() {
        super(new OrderEndpoint());
    }

    private static class SingletonHolder {
        private static final EvaluateService instance = new EvaluateService();
    }

    public c_2<Boolean> submitEvaluation(EvaluateDoctorRequest request) {
        return api.submitReview(request).a(getTransformer());
    }

    public c_2<List<EvalueateLableBean>> getEvaluateLabels() {
        return api.getReviewLabels().a(getTransformer());
    }
}
