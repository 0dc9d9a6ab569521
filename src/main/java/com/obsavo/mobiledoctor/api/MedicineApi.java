/*
 * Retrofit declarations for the user's medicines, drug search, clinic joining and reminders, each
 * an Observable of the shared Response.
 */
package com.obsavo.mobiledoctor.api;

import com.tortenor.applibrary.client.Response;
import com.obsavo.mobiledoctor.request.SetMedicineRequest;
import com.obsavo.mobiledoctor.response.DiscoverDrugBean;
import com.obsavo.mobiledoctor.response.DoctorFreeBean;
import com.obsavo.mobiledoctor.response.NewMedicineBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 药品服务 (ERP): the user's medicines and their reminders, the drug search, joining a clinic.
 */
public interface MedicineApi {

    /**
     * The medicine id travels in the path; there is no body parameter.
     */
    @POST("Clinic/Join/{medicineId}")
    Observable<Response<DoctorFreeBean>> joinClinic(@Path("medicineId") String medicineId);

    @GET("Medicine/Mine")
    Observable<Response<List<NewMedicineBean>>> getMyMedicines();

    /**
     * keywords is a String, so null leaves it off the URL.
     */
    @GET("Medicine/Search")
    Observable<Response<DiscoverDrugBean>> searchDrugs(@Query("pageindex") int page, @Query("pagesize") int pageSize, @Query("keywords") String keywords);

    /**
     * One path serves three verbs: PUT updates a reminder and POST adds one, both with a
     * SetMedicineRequest body. DELETE removes a reminder by the id in the path.
     */
    @PUT("Medicine/Reminder")
    Observable<Response<Boolean>> updateReminder(@Body SetMedicineRequest request);

    @POST("Medicine/Reminder")
    Observable<Response<Boolean>> addReminder(@Body SetMedicineRequest request);

    @DELETE("Medicine/Reminder/{id}")
    Observable<Response<String>> deleteReminder(@Path("id") String id);
}
