/*
 * Exposes doctor, organization, city, banner, label and article queries as RxJava Observables.
 * Each method calls one DoctorApi method and composes the inherited getFlatResponseTransformer.
 * Requests go through the BaseApiClient interceptor, and their base URL comes from a
 * DoctorApiEndpoint. getDefaultClient returns a shared, lazily created instance. The public
 * constructor also allows separate instances, each with its own Retrofit proxy and device-id
 * cache.
 */
package com.obsavo.mobiledoctor.api2;

import com.obsavo.mobiledoctor.api.DoctorApi;
import com.obsavo.mobiledoctor.endpoints.DoctorApiEndpoint;
import com.obsavo.mobiledoctor.request.IntelGuideRequest;
import com.obsavo.mobiledoctor.response.ArticleListBean;
import com.obsavo.mobiledoctor.response.BannerBean;
import com.obsavo.mobiledoctor.response.ChaterInfoBean;
import com.obsavo.mobiledoctor.response.CityBean;
import com.obsavo.mobiledoctor.response.DiseaseKindMarkBean;
import com.obsavo.mobiledoctor.response.DoctorListDataBean;
import com.obsavo.mobiledoctor.response.DoctorServiceBean;
import com.obsavo.mobiledoctor.response.ExpertDistrictBean;
import com.obsavo.mobiledoctor.response.ExpertScreenBean;
import com.obsavo.mobiledoctor.response.FamousDcBean;
import com.obsavo.mobiledoctor.response.FamousDcDetailBean;
import com.obsavo.mobiledoctor.response.FamousDcGoodBean;
import com.obsavo.mobiledoctor.response.HotLableBean;
import com.obsavo.mobiledoctor.response.IntelGuideBean;
import com.obsavo.mobiledoctor.response.OpenProvinceCityBean;
import com.obsavo.mobiledoctor.response.OrganizationDetailBean;
import com.obsavo.mobiledoctor.response.OrganizationDoctorListBean;
import com.obsavo.mobiledoctor.response.PatientVisitedDoctorListBean;
import com.obsavo.mobiledoctor.response.PsychologistOrganizationListBean;
import com.obsavo.mobiledoctor.response.RegisterDoctorBean;
import com.obsavo.mobiledoctor.response.RoleBean;

import java.util.List;

import rx.Observable;

public class DoctorService2 extends BaseApiClient {
    public DoctorService2() {
        // Passing the endpoint to super sets the base URL before the service field is initialized,
        // because field initializers run after the super call.
        super(new DoctorApiEndpoint());
    }

    /**
     * Holder idiom: INSTANCE is built when the JVM first initializes DoctorServiceHolder, on the
     * first call here. Class initialization runs that step once, even across threads.
     */
    public static DoctorService2 getDefaultClient() {
        return DoctorServiceHolder.INSTANCE;
    }

    private static class DoctorServiceHolder {
        private static final DoctorService2 INSTANCE = new DoctorService2();
    }

    /**
     * A Retrofit proxy created once per instance; every method below delegates to it.
     */
    private DoctorApi service = createRetrofit().create(DoctorApi.class);


    public Observable<DoctorListDataBean> getDoctorList(int pageIndex, int pageSize, String types, String keyWord, String cityId, int sort, int isTelClinic) {
        // Arguments go to getDoctorPage unchanged and in the same order; nothing is checked or
        // defaulted here.
        return service.getDoctorPage(pageIndex, pageSize, types, keyWord, cityId, sort, isTelClinic).compose(getFlatResponseTransformer());
    }

    public Observable<DoctorListDataBean.ItemsBean> getDoctorDetail(String id) {
        return service.getDoctorDetail(id).compose(getFlatResponseTransformer());
    }

    /**
     * Looks the doctor up through getDoctorByUserNumber, passing id as that number.
     */
    public Observable<DoctorListDataBean.ItemsBean> getDoctorProfile(String id) {
        return service.getDoctorByUserNumber(id).compose(getFlatResponseTransformer());
    }


    /**
     * The string goes to getAuthLabelDoctor unchanged.
     */
    public Observable<DoctorListDataBean.ItemsBean> getDoctorSchedule(String doctorSchedule) {
        return service.getAuthLabelDoctor(doctorSchedule).compose(getFlatResponseTransformer());
    }

    public Observable<DoctorServiceBean> getDoctorService(int id) {
        return service.getDoctorService(id).compose(getFlatResponseTransformer());
    }


    /**
     * Sends id and topic to getChatInfo; getChapterDetail uses getChatTopic instead.
     */
    public Observable<ChaterInfoBean> getChapterInfo(String id, String topic) {
        return service.getChatInfo(id, topic).compose(getFlatResponseTransformer());
    }

    /**
     * No arguments are sent, and the result is a plain list rather than a paged bean.
     */
    public Observable<List<PatientVisitedDoctorListBean>> getVisitedDoctors() {
        return service.getPatientDoctors().compose(getFlatResponseTransformer());
    }

    public Observable<ChaterInfoBean> getChapterDetail(String topicId, String contextId) {
        return service.getChatTopic(topicId, contextId).compose(getFlatResponseTransformer());
    }

    public Observable<RegisterDoctorBean> registerDoctor(int pageIndex, int pageSize, String recommendedEvent, String docGuid) {
        return service.getRegisterDoctors(pageIndex, pageSize, recommendedEvent, docGuid).compose(getFlatResponseTransformer());
    }

    /**
     * Paged cities from getOpenCities. getExpertDistricts and getOpenProvinceCities use the V3 and
     * V2 calls, each with its own result type.
     */
    public Observable<CityBean> getCity(int pageIndex, int pageSize) {
        return service.getOpenCities(pageIndex, pageSize).compose(getFlatResponseTransformer());
    }

    /**
     * cityId is an int here, while getDoctorList takes it as a String.
     */
    public Observable<PsychologistOrganizationListBean> getPsychologistOrganizations(int pageIndex, int pageSize, String keyWord, int cityId, boolean isSpecialist) {
        return service.getOrgList(pageIndex, pageSize, keyWord, cityId, isSpecialist).compose(getFlatResponseTransformer());
    }

    public Observable<OrganizationDetailBean> getOrganizationDetail(String organizationId) {
        return service.getOrgDetail(organizationId).compose(getFlatResponseTransformer());
    }

    public Observable<OrganizationDoctorListBean> getOrganizationDoctors(int pageIndex, int pageSize, String orgId, String serviceType, String doctorGuid) {
        return service.getOrgDoctors(pageIndex, pageSize, orgId, serviceType, doctorGuid).compose(getFlatResponseTransformer());
    }

    public Observable<OrganizationDoctorListBean.ItemsBean> getOrganizationDoctor(String doctorGuid) {
        return service.getOrgDoctorDetail(doctorGuid).compose(getFlatResponseTransformer());
    }


    /**
     * sourceType goes first, then the paging pair.
     */
    public Observable<List<BannerBean>> getBanners(int sourceType, int pageIndex, int pageSize) {
        return service.getBanners(sourceType, pageIndex, pageSize).compose(getFlatResponseTransformer());
    }

    /**
     * getDoctorItem, getDoctorDetail, getDoctorProfile and getDoctorItemDetail all yield
     * DoctorListDataBean.ItemsBean, but each calls a different DoctorApi method.
     */
    public Observable<DoctorListDataBean.ItemsBean> getDoctorItem(String guid) {
        return service.getIncludeAuthDoctor(guid).compose(getFlatResponseTransformer());
    }

    public Observable<HotLableBean> getHotLabels() {
        return service.getHotLabels().compose(getFlatResponseTransformer());
    }

    public Observable<RoleBean> getRoles(String guid) {
        return service.getUserRole(guid).compose(getFlatResponseTransformer());
    }

    public Observable<DiseaseKindMarkBean> getDiseaseKinds(int pageIndex, int pageSize) {
        return service.getDiseaseLabels(pageIndex, pageSize).compose(getFlatResponseTransformer());
    }

    /**
     * isTelClinic is an int here but a boolean in getExpertScreens.
     */
    public Observable<FamousDcBean> getFamousDoctors(int isTelClinic, int pageIndex, int pageSize, int cityId) {
        return service.getFamousDoctors(isTelClinic, pageIndex, pageSize, cityId).compose(getFlatResponseTransformer());
    }

    public Observable<FamousDcGoodBean> getFamousDoctorGood(int pageIndex, int pageSize) {
        return service.getFamousGoodDoctors(pageIndex, pageSize).compose(getFlatResponseTransformer());
    }

    public Observable<FamousDcDetailBean> getFamousDoctorDetail(String doctorListCode) {
        return service.getFamousDoctorDetail(doctorListCode).compose(getFlatResponseTransformer());
    }

    public Observable<DoctorListDataBean.ItemsBean> getDoctorItemDetail(String docGuid) {
        return service.getDoctorByAccId(docGuid).compose(getFlatResponseTransformer());
    }

    public Observable<ExpertDistrictBean> getExpertDistricts() {
        return service.getOpenCitiesV3().compose(getFlatResponseTransformer());
    }

    public Observable<ExpertScreenBean> getExpertScreens(int pageIndex, int pageSize, boolean isTelClinic) {
        return service.getExpertiseList(pageIndex, pageSize, isTelClinic).compose(getFlatResponseTransformer());
    }

    /**
     * The fixed arguments 0 and 3 go to getNewsPage, so callers cannot choose the page.
     */
    public Observable<ArticleListBean> getArticles() {
        return service.getNewsPage(0, 3).compose(getFlatResponseTransformer());
    }

    /**
     * The request object is sent exactly as the caller built it.
     */
    public Observable<IntelGuideBean> getIntelGuide(IntelGuideRequest request) {
        return service.intelligentSearch(request).compose(getFlatResponseTransformer());
    }
    public Observable<OpenProvinceCityBean> getOpenProvinceCities() {
        return service.getOpenCitiesV2().compose(getFlatResponseTransformer());
    }
}
