/*
 * Covers medicine lookups and medication reminders through a MedicineApi proxy on a
 * DefaultApiClient built with an ErpEndpoint. Each method forwards its arguments unchanged and
 * applies the inherited transformer; getDefaultClient() hands out one lazily created shared
 * instance.
 */
package com.obsavo.mobiledoctor.api2;

import com.obsavo.mobiledoctor.endpoints.ErpEndpoint;
import com.obsavo.mobiledoctor.api.MedicineApi;
import com.obsavo.mobiledoctor.request.SetMedicineRequest;
import com.obsavo.mobiledoctor.response.DiscoverDrugBean;
import com.obsavo.mobiledoctor.response.DoctorFreeBean;
import com.obsavo.mobiledoctor.response.NewMedicineBean;

import java.util.List;

import rx.Observable;

public class MedicineService extends DefaultApiClient {
    private MedicineApi api = getRetrofit().create(MedicineApi.class);

    public static MedicineService getDefaultClient() {
        return SingletonHolder.instance;
    }

    public MedicineService() {
        super(new ErpEndpoint());
    }

    private static class SingletonHolder {
        private static final MedicineService instance = new MedicineService();
    }

    public Observable<DoctorFreeBean> joinClinic(String medicineId) {
        return api.joinClinic(medicineId).compose(getTransformer());
    }

    public Observable<List<NewMedicineBean>> getNewMedicines() {
        return api.getMyMedicines().compose(getTransformer());
    }

    /**
     * pageSize is a String here while clinicId and page are ints; all three are passed as given to
     * MedicineApi.searchDrugs without conversion.
     */
    public Observable<DiscoverDrugBean> getDiscoverDrugs(int clinicId, int page, String pageSize) {
        return api.searchDrugs(clinicId,page,pageSize).compose(getTransformer());
    }

    public Observable<Boolean> updateReminder(SetMedicineRequest request) {
        return api.updateReminder(request).compose(getTransformer());
    }

    public Observable<Boolean> addReminder(SetMedicineRequest request) {
        return api.addReminder(request).compose(getTransformer());
    }

    /**
     * Goes to MedicineApi on the ErpEndpoint client. UserService.deleteReminder removes a reminder
     * through ConsultantApi instead and shares nothing with this method.
     */
    public Observable<String> deleteReminder(String id) {
        return api.deleteReminder(id).compose(getTransformer());
    }
}
