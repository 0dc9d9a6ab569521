/*
 * Fetches the list of patient disease-kind labels through a PatientLabelApi proxy on a base client
 * built with a GatewayApiEndpoint, applying the inherited transformer; getDefaultClient() returns
 * one lazily created shared instance.
 */
package com.obsavo.mobiledoctor.api2;

import com.obsavo.mobiledoctor.endpoints.GatewayApiEndpoint;
import com.obsavo.mobiledoctor.api.PatientLabelApi;
import com.obsavo.mobiledoctor.response.DiseaseKindMarkBean;

import java.util.List;

import rx.Observable;

public class DiseaseKindService extends BaseApiClient {
    private PatientLabelApi api = getRetrofit().create(PatientLabelApi.class);

    public static DiseaseKindService getDefaultClient() {
        return SingletonHolder.instance;
    }

    public DiseaseKindService() {
        super(new GatewayApiEndpoint());
    }

    private static class SingletonHolder {
        private static final DiseaseKindService instance = new DiseaseKindService();
    }

    public Observable<List<DiseaseKindMarkBean>> getDiseaseKinds() {
        return api.getPatientLabels().compose(getTransformer());
    }
}
