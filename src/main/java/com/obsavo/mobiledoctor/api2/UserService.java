package com.obsavo.mobiledoctor.api2;

import com.obsavo.mobiledoctor.endpoints.ConsultantBackupEndpoint;
import com.obsavo.mobiledoctor.api.ConsultantApi;
import com.obsavo.mobiledoctor.request.AddUseMedicineRemindRequest;
import com.obsavo.mobiledoctor.request.FeedBackBean;
import com.obsavo.mobiledoctor.request.ModifyUserInfoBean;
import com.obsavo.mobiledoctor.request.SubmitRecordRequest;
import com.obsavo.mobiledoctor.response.AdvBean;
import com.obsavo.mobiledoctor.response.AllProvinceCityBean;
import com.obsavo.mobiledoctor.response.DrugBean;
import com.obsavo.mobiledoctor.response.MedicationRecordBean;
import com.obsavo.mobiledoctor.response.MoodStatusBean;
import com.obsavo.mobiledoctor.response.ProvinceCityBean;
import com.obsavo.mobiledoctor.response.UpgradeBean;
import com.obsavo.mobiledoctor.response.UseMedicineRemindBean;
import com.obsavo.mobiledoctor.response.UseMedicineRemindDetailBean;
import com.obsavo.mobiledoctor.response.UserInfoBean;

import java.util.List;

import rx.c_2;

/**
 * Client for user profile, medicine reminders, medication records, adverts and upgrade checks, on
 * ConsultantBackupEndpoint.
 */
public class UserService extends BaseApiClient {
    /**
     * Built after the superclass constructor, so the Retrofit instance already uses
     * ConsultantBackupEndpoint.
     */
    private ConsultantApi api = getRetrofit().create(ConsultantApi.class);

    public static UserService getDefaultClient() {
        return SingletonHolder.instance;
    }

    public UserService() {
        super(new ConsultantBackupEndpoint());
    }

    /**
     * Created on the first getDefaultClient call only.
     */
    private static class SingletonHolder {
        private static final UserService instance = new UserService();
    }

    public c_2<UserInfoBean> getUserInfo() {
        return api.getConsultantInfo().a(getTransformer());
    }

    public c_2<String> updateUserInfo( ModifyUserInfoBean modifyUserInfoBean) {
        return api.updateConsultantInfo(modifyUserInfoBean).a(getTransformer());
    }

    public c_2<Boolean> submitFeedback(FeedBackBean feedBackBean) {
        return api.submitFeedback(feedBackBean).a(getTransformer());
    }

    /**
     * version is forwarded as given. No format check happens here.
     */
    public c_2<UpgradeBean> checkUpgrade(String version) {
        return api.getAppUpgrade(version).a(getTransformer());
    }

    public c_2<List<ProvinceCityBean>> getProvinceCities() {
        return api.getProvinceCities().a(getTransformer());
    }

    public c_2<List<DrugBean>> getDrugs() {
        return api.getDrugs().a(getTransformer());
    }

    public c_2<List<DrugBean.DrugsBean>> getDrugDetails(String id) {
        return api.searchDrugs(id).a(getTransformer());
    }

    public c_2<List<UseMedicineRemindBean>> getMedicineReminders() {
        return api.getMedicineReminders().a(getTransformer());
    }

    public c_2<String> deleteReminder(String reminderId) {
        return api.deleteMedicineReminder(reminderId).a(getTransformer());
    }

    public c_2<UseMedicineRemindDetailBean> getReminderDetail(String id) {
        return api.getMedicineReminder(id).a(getTransformer());
    }

    /**
     * addMedicineReminder and updateMedicineReminder take the same request type. Only the method
     * chosen tells the two calls apart, not the request.
     */
    public c_2<String> addMedicineReminder(AddUseMedicineRemindRequest remindRequest) {
        return api.addMedicineReminder(remindRequest).a(getTransformer());
    }

    public c_2<List<MedicationRecordBean>> getMedicationRecords(String medicineSn) {
        return api.getMedicationRecords(medicineSn).a(getTransformer());
    }

    /**
     * The whole list goes out in one call. An empty or null list is not filtered here.
     */
    public c_2<String> submitMedicationRecords(List<SubmitRecordRequest> records) {
        return api.submitMedicationRecords(records).a(getTransformer());
    }

    public c_2<AdvBean> getAdvertisements() {
        return api.getActivityAdvert().a(getTransformer());
    }

    public c_2<String> updateMedicineReminder(AddUseMedicineRemindRequest remindRequest) {
        return api.updateMedicineReminder(remindRequest).a(getTransformer());
    }

    public c_2<String> getUserAgreement(int type) {
        return api.requestCall(type).a(getTransformer());
    }

    public c_2<MoodStatusBean> getMoodStatus() {
        return api.getMoodStatus().a(getTransformer());
    }

    public c_2<String> getDisclaimer(int statusIndex) {
        return api.updateFeeling(statusIndex).a(getTransformer());
    }

    /**
     * Returns AllProvinceCityBean items, a different shape from the ProvinceCityBean list of
     * getProvinceCities.
     */
    public c_2<List<AllProvinceCityBean>> getAllProvinceCities() {
        return api.getAllProvinceCities().a(getTransformer());
    }
}
