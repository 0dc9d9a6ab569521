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

import rx.c_2;

/**
 * Client for DoctorApi on DoctorApiEndpoint. Each method forwards its arguments unchanged to one
 * DoctorApi call and chains getFlatResponseTransformer() onto it.
 */
public class DoctorService2 extends BaseApiClient {
    public DoctorService2() {
        super(new DoctorApiEndpoint());
    }

    /**
     * Shared instance, created by the holder class on the first call.
     */
    public static DoctorService2 getDefaultClient() {
        return DoctorServiceHolder.INSTANCE;
    }

    private static class DoctorServiceHolder {
        private static final DoctorService2 INSTANCE = new DoctorService2();
    }

    /**
     * Declared after the constructor, but still initialized after super(...) and before the
     * constructor body, so it uses DoctorApiEndpoint.
     */
    private DoctorApi service = createRetrofit().create(DoctorApi.class);


    public c_2<DoctorListDataBean> getDoctorList(int pageIndex, int pageSize, String types, String keyWord, String cityId, int sort, int isTelClinic) {
        return service.getDoctorPage(pageIndex, pageSize, types, keyWord, cityId, sort, isTelClinic).a(getFlatResponseTransformer());
    }

    public c_2<DoctorListDataBean.ItemsBean> getDoctorDetail(String id) {
        return service.getDoctorDetail(id).a(getFlatResponseTransformer());
    }

    /**
     * Looks the doctor up by user number, not through getDoctorDetail.
     */
    public c_2<DoctorListDataBean.ItemsBean> getDoctorProfile(String id) {
        return service.getDoctorByUserNumber(id).a(getFlatResponseTransformer());
    }


    /**
     * The argument goes to getAuthLabelDoctor; the wrapper name does not match the endpoint.
     */
    public c_2<DoctorListDataBean.ItemsBean> getDoctorSchedule(String doctorSchedule) {
        return service.getAuthLabelDoctor(doctorSchedule).a(getFlatResponseTransformer());
    }

    public c_2<DoctorServiceBean> getDoctorService(int id) {
        return service.getDoctorService(id).a(getFlatResponseTransformer());
    }


    public c_2<ChaterInfoBean> getChapterInfo(String id, String topic) {
        return service.getChatInfo(id, topic).a(getFlatResponseTransformer());
    }

    public c_2<List<PatientVisitedDoctorListBean>> getVisitedDoctors() {
        return service.getPatientDoctors().a(getFlatResponseTransformer());
    }

    public c_2<ChaterInfoBean> getChapterDetail(String topicId, String contextId) {
        return service.getChatTopic(topicId, contextId).a(getFlatResponseTransformer());
    }

    /**
     * Despite the name, this forwards a paged query to getRegisterDoctors.
     */
    public c_2<RegisterDoctorBean> registerDoctor(int pageIndex, int pageSize, String recommendedEvent, String docGuid) {
        return service.getRegisterDoctors(pageIndex, pageSize, recommendedEvent, docGuid).a(getFlatResponseTransformer());
    }

    public c_2<CityBean> getCity(int pageIndex, int pageSize) {
        return service.getOpenCities(pageIndex, pageSize).a(getFlatResponseTransformer());
    }

    public c_2<PsychologistOrganizationListBean> getPsychologistOrganizations(int pageIndex, int pageSize, String keyWord, int cityId, boolean isSpecialist) {
        return service.getOrgList(pageIndex, pageSize, keyWord, cityId, isSpecialist).a(getFlatResponseTransformer());
    }

    public c_2<OrganizationDetailBean> getOrganizationDetail(String organizationId) {
        return service.getOrgDetail(organizationId).a(getFlatResponseTransformer());
    }

    public c_2<OrganizationDoctorListBean> getOrganizationDoctors(int pageIndex, int pageSize, String orgId, String serviceType, String doctorGuid) {
        return service.getOrgDoctors(pageIndex, pageSize, orgId, serviceType, doctorGuid).a(getFlatResponseTransformer());
    }

    public c_2<OrganizationDoctorListBean.ItemsBean> getOrganizationDoctor(String doctorGuid) {
        return service.getOrgDoctorDetail(doctorGuid).a(getFlatResponseTransformer());
    }


    public c_2<List<BannerBean>> getBanners(int sourceType, int pageIndex, int pageSize) {
        return service.getBanners(sourceType, pageIndex, pageSize).a(getFlatResponseTransformer());
    }

    /**
     * Same result type as getDoctorDetail, but fetched through getIncludeAuthDoctor.
     */
    public c_2<DoctorListDataBean.ItemsBean> getDoctorItem(String guid) {
        return service.getIncludeAuthDoctor(guid).a(getFlatResponseTransformer());
    }

    public c_2<HotLableBean> getHotLabels() {
        return service.getHotLabels().a(getFlatResponseTransformer());
    }

    public c_2<RoleBean> getRoles(String guid) {
        return service.getUserRole(guid).a(getFlatResponseTransformer());
    }

    public c_2<DiseaseKindMarkBean> getDiseaseKinds(int pageIndex, int pageSize) {
        return service.getDiseaseLabels(pageIndex, pageSize).a(getFlatResponseTransformer());
    }

    public c_2<FamousDcBean> getFamousDoctors(int isTelClinic, int pageIndex, int pageSize, int cityId) {
        return service.getFamousDoctors(isTelClinic, pageIndex, pageSize, cityId).a(getFlatResponseTransformer());
    }

    public c_2<FamousDcGoodBean> getFamousDoctorGood(int pageIndex, int pageSize) {
        return service.getFamousGoodDoctors(pageIndex, pageSize).a(getFlatResponseTransformer());
    }

    public c_2<FamousDcDetailBean> getFamousDoctorDetail(String doctorListCode) {
        return service.getFamousDoctorDetail(doctorListCode).a(getFlatResponseTransformer());
    }

    /**
     * Looks up by account id through getDoctorByAccId.
     */
    public c_2<DoctorListDataBean.ItemsBean> getDoctorItemDetail(String docGuid) {
        return service.getDoctorByAccId(docGuid).a(getFlatResponseTransformer());
    }

    /**
     * Uses getOpenCitiesV3, while getOpenProvinceCities uses V2 and getCity the unversioned call.
     */
    public c_2<ExpertDistrictBean> getExpertDistricts() {
        return service.getOpenCitiesV3().a(getFlatResponseTransformer());
    }

    public c_2<ExpertScreenBean> getExpertScreens(int pageIndex, int pageSize, boolean isTelClinic) {
        return service.getExpertiseList(pageIndex, pageSize, isTelClinic).a(getFlatResponseTransformer());
    }

    /**
     * Always calls getNewsPage with 0 and 3, so callers cannot choose the page.
     */
    public c_2<ArticleListBean> getArticles() {
        return service.getNewsPage(0, 3).a(getFlatResponseTransformer());
    }

    public c_2<IntelGuideBean> getIntelGuide(IntelGuideRequest request) {
        return service.intelligentSearch(request).a(getFlatResponseTransformer());
    }
    public c_2<OpenProvinceCityBean> getOpenProvinceCities() {
        return service.getOpenCitiesV2().a(getFlatResponseTransformer());
    }
}
