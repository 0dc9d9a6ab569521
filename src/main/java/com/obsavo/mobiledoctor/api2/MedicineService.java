package com.obsavo.mobiledoctor.api2;

import com.obsavo.mobiledoctor.endpoints.ErpEndpoint;
import com.obsavo.mobiledoctor.api.MedicineApi;
import com.obsavo.mobiledoctor.request.SetMedicineRequest;
import com.obsavo.mobiledoctor.response.DiscoverDrugBean;
import com.obsavo.mobiledoctor.response.DoctorFreeBean;
import com.obsavo.mobiledoctor.response.NewMedicineBean;

import java.util.List;

import rx.c_2;

/**
 * Medicine and reminder client on the ERP endpoint. Like FileService, it extends DefaultApiClient.
 */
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

    public c_2<DoctorFreeBean> getFreeDoctor(String medicineId) {
        return api.joinClinic(medicineId).a(getTransformer());
    }

    public c_2<List<NewMedicineBean>> getNewMedicines() {
        return api.getMyMedicines().a(getTransformer());
    }

    /**
     * pageSize is a String here, unlike the int page sizes elsewhere. It is forwarded as given,
     * with no parsing or range check.
     */
    public c_2<DiscoverDrugBean> getDiscoverDrugs(int clinicId, int page, String pageSize) {
        return api.searchDrugs(clinicId,page,pageSize).a(getTransformer());
    }

    public c_2<Boolean> setMedicine(SetMedicineRequest request) {
        return api.updateReminder(request).a(getTransformer());
    }

    public c_2<Boolean> updateMedicine(SetMedicineRequest request) {
        return api.addReminder(request).a(getTransformer());
    }

    public c_2<String> getMedicineInfo(String id) {
        return api.deleteReminder(id).a(getTransformer());
    }
}
