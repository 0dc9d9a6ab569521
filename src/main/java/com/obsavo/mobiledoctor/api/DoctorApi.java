/*
 * Retrofit declarations where each method maps one HTTP verb and relative path to an RxJava
 * Observable of the shared Response wrapper, so nothing is sent until a caller subscribes. @Path
 * values are URL-encoded into the path, @Query values are appended to the URL, and @Body objects
 * are written by the client's converter. Single-doctor lookups come under several keys (id, user
 * number, auth label, guid, IM account), all returning DoctorListDataBean.ItemsBean. Most lists
 * page with pageindex and pagesize.
 */
package com.obsavo.mobiledoctor.api;

import com.tortenor.applibrary.client.Response;
import com.obsavo.mobiledoctor.request.AlipayBean;
import com.obsavo.mobiledoctor.request.IntelGuideRequest;
import com.obsavo.mobiledoctor.request.OrderRequest;
import com.obsavo.mobiledoctor.response.ArticleListBean;
import com.obsavo.mobiledoctor.response.BannerBean;
import com.obsavo.mobiledoctor.response.ChaterInfoBean;
import com.obsavo.mobiledoctor.response.CityBean;
import com.obsavo.mobiledoctor.response.CoreChartBean;
import com.obsavo.mobiledoctor.response.CustomerMessageBean;
import com.obsavo.mobiledoctor.response.DieaseBean;
import com.obsavo.mobiledoctor.response.DiseaseKindMarkBean;
import com.obsavo.mobiledoctor.response.DoctorListBean;
import com.obsavo.mobiledoctor.response.DoctorListDataBean;
import com.obsavo.mobiledoctor.response.DoctorMessageBean;
import com.obsavo.mobiledoctor.response.DoctorServiceBean;
import com.obsavo.mobiledoctor.response.ExpertDistrictBean;
import com.obsavo.mobiledoctor.response.ExpertScreenBean;
import com.obsavo.mobiledoctor.response.FamousDcBean;
import com.obsavo.mobiledoctor.response.FamousDcDetailBean;
import com.obsavo.mobiledoctor.response.FamousDcGoodBean;
import com.obsavo.mobiledoctor.response.GaugeChartBean;
import com.obsavo.mobiledoctor.response.HotLableBean;
import com.obsavo.mobiledoctor.response.IntelGuideBean;
import com.obsavo.mobiledoctor.response.MedicationBean;
import com.obsavo.mobiledoctor.response.OpenProvinceCityBean;
import com.obsavo.mobiledoctor.response.OrganizationDetailBean;
import com.obsavo.mobiledoctor.response.OrganizationDoctorListBean;
import com.obsavo.mobiledoctor.response.PatientVisitedDoctorListBean;
import com.obsavo.mobiledoctor.response.PsychologistOrganizationListBean;
import com.obsavo.mobiledoctor.response.RegisterDoctorBean;
import com.obsavo.mobiledoctor.response.RoleBean;
import com.obsavo.mobiledoctor.response.WechatPayBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 医生服务: the doctor directory (doctor host, DoctorService2) and the consultant host's doctor,
 * payment and report calls (DoctorService).
 */
public interface DoctorApi {

    @GET("Doctor/Message/{doctorId}")
    Observable<Response<DoctorMessageBean>> getDoctorMessage(@Path("doctorId") String doctorId);

    /**
     * This list pages with a single "page" query and sends no page size, unlike the
     * pageindex/pagesize lists below.
     */
    @GET("Doctor/Clinic/{clinicId}")
    Observable<Response<DoctorListBean>> getDoctorList(@Path("clinicId") int clinicId, @Query("page") int page, @Query("speciality") String speciality);

    @GET("Customer/Message/{mainTableId}")
    Observable<Response<CustomerMessageBean>> getCustomerMessage(@Path("mainTableId") int mainTableId);

    /**
     * WeChat and Alipay take the same OrderRequest body; each returns its own token bean.
     */
    @POST("Payment/Wechat")
    Observable<Response<WechatPayBean>> createWechatPayToken(@Body OrderRequest request);

    @POST("Payment/Alipay")
    Observable<Response<AlipayBean>> createAlipayToken(@Body OrderRequest request);

    @PUT("Order/online/{ordernumber}")
    Observable<Response<Boolean>> updateOnlineOrder(@Path("ordernumber") String orderNumber);

    @GET("Illness")
    Observable<Response<List<DieaseBean>>> getIllnessList();

    @GET("Chart/Feeling")
    Observable<Response<CoreChartBean>> getFeelingReport();

    /**
     * cycle is an int, so it is always sent, 0 included.
     */
    @GET("Chart/Gauge")
    Observable<Response<List<GaugeChartBean>>> getGaugeReport(@Query("cycle") int cycle);

    @GET("Chart/Medication")
    Observable<Response<List<MedicationBean>>> getMedicationReport();

    @PUT("Order/Registration/Cancel/{ordernumber}")
    Observable<Response<Boolean>> cancelRegistrationOrder(@Path("ordernumber") String orderNumber);

    @GET("Doctor")
    Observable<Response<DoctorListDataBean>> getDoctorPage(@Query("pageindex") int pageIndex, @Query("pagesize") int pageSize, @Query("types") String types, @Query("keyword") String keyWord, @Query("cityid") String cityId, @Query("expertiseid") int expertiseId, @Query("sort") int sort);

    /**
     * This and the next four methods all return the same ItemsBean, each looked up by a different
     * key in the path.
     */
    @GET("Doctor/{id}")
    Observable<Response<DoctorListDataBean.ItemsBean>> getDoctorDetail(@Path("id") String id);

    @GET("Doctor/UserNumber/{userNumber}")
    Observable<Response<DoctorListDataBean.ItemsBean>> getDoctorByUserNumber(@Path("userNumber") String userNumber);

    @GET("Doctor/AuthLabel/{id}")
    Observable<Response<DoctorListDataBean.ItemsBean>> getAuthLabelDoctor(@Path("id") String id);

    @GET("Doctor/IncludeAuth/{guid}")
    Observable<Response<DoctorListDataBean.ItemsBean>> getIncludeAuthDoctor(@Path("guid") String guid);

    @GET("Doctor/AccId/{accId}")
    Observable<Response<DoctorListDataBean.ItemsBean>> getDoctorByAccId(@Path("accId") String accId);

    @GET("Doctor/Service/{id}")
    Observable<Response<DoctorServiceBean>> getDoctorService(@Path("id") int id);

    /**
     * A null topic leaves the query off the URL.
     */
    @GET("Chat/{id}")
    Observable<Response<ChaterInfoBean>> getChatInfo(@Path("id") String id, @Query("topic") String topic);

    /**
     * The topic id goes in the path and the context id in the query string.
     */
    @GET("Chat/Topic/{topicId}")
    Observable<Response<ChaterInfoBean>> getChatTopic(@Path("topicId") String topicId, @Query("contextid") String contextId);

    @GET("Patient/Doctors")
    Observable<Response<List<PatientVisitedDoctorListBean>>> getPatientDoctors();

    @GET("RegisterDoctor")
    Observable<Response<RegisterDoctorBean>> getRegisterDoctors(@Query("pageindex") int pageIndex, @Query("pagesize") int pageSize, @Query("recommendedevent") String recommendedEvent, @Query("docguid") String docGuid);

    /**
     * The V1 list is paged. V2 and V3 take no parameters and return other bean types.
     */
    @GET("City")
    Observable<Response<CityBean>> getOpenCities(@Query("pageindex") int pageIndex, @Query("pagesize") int pageSize);

    @GET("City/V2")
    Observable<Response<OpenProvinceCityBean>> getOpenCitiesV2();

    @GET("City/V3")
    Observable<Response<ExpertDistrictBean>> getOpenCitiesV3();

    /**
     * cityid is an int here and always sent, while getDoctorPage takes it as a String.
     * isspecialist is always sent as true or false.
     */
    @GET("Organization")
    Observable<Response<PsychologistOrganizationListBean>> getOrgList(@Query("pageindex") int pageIndex, @Query("pagesize") int pageSize, @Query("keyword") String keyWord, @Query("cityid") int cityId, @Query("isspecialist") boolean isSpecialist);

    @GET("Organization/{id}")
    Observable<Response<OrganizationDetailBean>> getOrgDetail(@Path("id") String organizationId);

    /**
     * orgid and servicetype are Strings, so null omits them.
     */
    @GET("OrgDoctor")
    Observable<Response<OrganizationDoctorListBean>> getOrgDoctors(@Query("pageindex") int pageIndex, @Query("pagesize") int pageSize, @Query("keyword") String keyWord, @Query("orgid") String orgId, @Query("servicetype") String serviceType);

    @GET("OrgDoctor/{doctorGuid}")
    Observable<Response<OrganizationDoctorListBean.ItemsBean>> getOrgDoctorDetail(@Path("doctorGuid") String doctorGuid);

    /**
     * sourcetype is an int and always sent.
     */
    @GET("Banner")
    Observable<Response<List<BannerBean>>> getBanners(@Query("pageindex") int pageIndex, @Query("pagesize") int pageSize, @Query("sourcetype") int sourceType);

    @GET("Label/Hot")
    Observable<Response<HotLableBean>> getHotLabels();

    @GET("Role/{guid}")
    Observable<Response<RoleBean>> getUserRole(@Path("guid") String guid);

    @GET("Label/Disease")
    Observable<Response<DiseaseKindMarkBean>> getDiseaseLabels(@Query("pageindex") int pageIndex, @Query("pagesize") int pageSize);

    /**
     * goodid and provinceid are ints, so both are always part of the URL.
     */
    @GET("FamousDoctor")
    Observable<Response<FamousDcBean>> getFamousDoctors(@Query("pageindex") int pageIndex, @Query("pagesize") int pageSize, @Query("goodid") int goodId, @Query("provinceid") int provinceId);

    @GET("FamousDoctorGood")
    Observable<Response<FamousDcGoodBean>> getFamousGoodDoctors(@Query("pageindex") int pageIndex, @Query("pagesize") int pageSize);

    /**
     * The doctor's list code goes into the path, URL-encoded.
     */
    @GET("FamousDoctor/{code}")
    Observable<Response<FamousDcDetailBean>> getFamousDoctorDetail(@Path("code") String doctorListCode);

    /**
     * istelclinic is always sent as true or false.
     */
    @GET("Expertise")
    Observable<Response<ExpertScreenBean>> getExpertiseList(@Query("pageindex") int pageIndex, @Query("pagesize") int pageSize, @Query("istelclinic") boolean isTelClinic);

    @GET("News")
    Observable<Response<ArticleListBean>> getNewsPage(@Query("pageindex") int pageIndex, @Query("pagesize") int pageSize);

    /**
     * The search criteria travel in the POST body, not in the query string.
     */
    @POST("IntelligentSearch")
    Observable<Response<IntelGuideBean>> intelligentSearch(@Body IntelGuideRequest request);
}
