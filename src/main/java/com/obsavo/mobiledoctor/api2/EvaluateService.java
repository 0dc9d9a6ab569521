/*
 * Submits a doctor review and loads the review labels through a ReviewApi proxy on a base client
 * built with an OrderEndpoint, applying the inherited transformer to each result.
 */
package com.obsavo.mobiledoctor.api2;

import com.obsavo.mobiledoctor.endpoints.OrderEndpoint;
import com.obsavo.mobiledoctor.api.ReviewApi;
import com.obsavo.mobiledoctor.request.EvaluateDoctorRequest;
import com.obsavo.mobiledoctor.response.EvalueateLableBean;

import java.util.List;

import rx.Observable;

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

    /**
     * OrderService.evaluateOrder takes the same request type but goes through OrderApi and emits
     * an EvaluateResultBean instead of a Boolean.
     */
    public Observable<Boolean> submitEvaluation(EvaluateDoctorRequest request) {
        return api.submitReview(request).compose(getTransformer());
    }

    public Observable<List<EvalueateLableBean>> getEvaluateLabels() {
        return api.getReviewLabels().compose(getTransformer());
    }
}
