/*
 * Retrofit endpoint that fetches the list of patient label beans in one GET request.
 */
package com.obsavo.mobiledoctor.api;

import com.tortenor.applibrary.client.Response;
import com.obsavo.mobiledoctor.response.DiseaseKindMarkBean;

import java.util.List;

import retrofit2.http.GET;

import rx.Observable;

/**
 * 疾病类型
 */

public interface PatientLabelApi {

    /**
     * Takes no arguments and parses the reply as a List of DiseaseKindMarkBean.
     */
    @GET("doctor/patient/label")
    Observable<Response<List<DiseaseKindMarkBean>>>getPatientLabels();
}
