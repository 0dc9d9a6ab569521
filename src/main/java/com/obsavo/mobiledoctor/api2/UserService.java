/*
 * Handles user profile, feedback, upgrade check, region lists, drug catalog, medication reminders
 * and records, adverts, call requests and mood status through a ConsultantApi proxy on a base
 * client built with a ConsultantBackupEndpoint. Every method forwards its arguments unchanged to
 * one ConsultantApi method and applies the inherited getTransformer(). No state is kept between
 * calls; getDefaultClient() returns one lazily created shared instance.
 */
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

import rx.Observable;

public class UserService extends BaseApiClient {
    /**
     * Built after super(...) has run with the ConsultantBackupEndpoint, since instance
     * initializers follow the superclass constructor.
     */
    private ConsultantApi api = getRetrofit().create(ConsultantApi.class);

    public static UserService getDefaultClient() {
        return SingletonHolder.instance;
    }

    public UserService() {
        super(new ConsultantBackupEndpoint());
    }

    private static class SingletonHolder {
        private static final UserService instance = new UserService();
    }

    public Observable<UserInfoBean> getUserInfo() {
        return api.getConsultantInfo().compose(getTransformer());
    }

    public Observable<String> updateUserInfo( ModifyUserInfoBean modifyUserInfoBean) {
        return api.updateConsultantInfo(modifyUserInfoBean).compose(getTransformer());
    }

    public Observable<Boolean> submitFeedback(FeedBackBean feedBackBean) {
        return api.submitFeedback(feedBackBean).compose(getTransformer());
    }

    public Observable<UpgradeBean> checkUpgrade(String version) {
        return api.getAppUpgrade(version).compose(getTransformer());
    }

    /**
     * getProvinceCities and getAllProvinceCities call separate endpoints and emit different
     * element types, ProvinceCityBean and AllProvinceCityBean, so their results cannot share one
     * list.
     */
    public Observable<List<ProvinceCityBean>> getProvinceCities() {
        return api.getProvinceCities().compose(getTransformer());
    }

    public Observable<List<DrugBean>> getDrugs() {
        return api.getDrugs().compose(getTransformer());
    }

    /**
     * Emits DrugBean.DrugsBean elements, the nested type of the getDrugs bean, for the id sent to
     * ConsultantApi.searchDrugs.
     */
    public Observable<List<DrugBean.DrugsBean>> getDrugDetails(String id) {
        return api.searchDrugs(id).compose(getTransformer());
    }

    public Observable<List<UseMedicineRemindBean>> getMedicineReminders() {
        return api.getMedicineReminders().compose(getTransformer());
    }

    /**
     * Removes a reminder through ConsultantApi; MedicineService.deleteReminder reaches a different
     * API on the ErpEndpoint client.
     */
    public Observable<String> deleteReminder(String reminderId) {
        return api.deleteMedicineReminder(reminderId).compose(getTransformer());
    }

    public Observable<UseMedicineRemindDetailBean> getReminderDetail(String id) {
        return api.getMedicineReminder(id).compose(getTransformer());
    }

    /**
     * addMedicineReminder and updateMedicineReminder take the same AddUseMedicineRemindRequest,
     * differ only in the ConsultantApi method they call, and both emit a String.
     */
    public Observable<String> addMedicineReminder(AddUseMedicineRemindRequest remindRequest) {
        return api.addMedicineReminder(remindRequest).compose(getTransformer());
    }

    public Observable<List<MedicationRecordBean>> getMedicationRecords(String medicineSn) {
        return api.getMedicationRecords(medicineSn).compose(getTransformer());
    }

    /**
     * The whole list goes out in one request, and an empty list is forwarded as is.
     */
    public Observable<String> submitMedicationRecords(List<SubmitRecordRequest> records) {
        return api.submitMedicationRecords(records).compose(getTransformer());
    }

    public Observable<AdvBean> getAdvertisements() {
        return api.getActivityAdvert().compose(getTransformer());
    }

    public Observable<String> updateMedicineReminder(AddUseMedicineRemindRequest remindRequest) {
        return api.updateMedicineReminder(remindRequest).compose(getTransformer());
    }

    public Observable<String> requestCall(int type) {
        return api.requestCall(type).compose(getTransformer());
    }

    public Observable<MoodStatusBean> getMoodStatus() {
        return api.getMoodStatus().compose(getTransformer());
    }

    /**
     * statusIndex is passed as an int with no range check; getMoodStatus reads the status back as
     * a MoodStatusBean.
     */
    public Observable<String> updateFeeling(int statusIndex) {
        return api.updateFeeling(statusIndex).compose(getTransformer());
    }

    public Observable<List<AllProvinceCityBean>> getAllProvinceCities() {
        return api.getAllProvinceCities().compose(getTransformer());
    }
}
