/*
 * Wraps four FreeConsultApi calls for a free consultation, each composed with the inherited
 * getFlatResponseTransformer. Requests go to an ErpBackupEndpoint base URL through the
 * BaseApiClient interceptor. getDefaultClient returns a shared instance that is created lazily.
 */
package com.obsavo.mobiledoctor.api2;

import com.obsavo.mobiledoctor.api.FreeConsultApi;
import com.obsavo.mobiledoctor.endpoints.ErpBackupEndpoint;
import com.obsavo.mobiledoctor.request.FreePatientBean;
import com.obsavo.mobiledoctor.request.GuidBean;
import com.obsavo.mobiledoctor.response.AdvisoryStatusBean;
import com.obsavo.mobiledoctor.response.FreeConsultaitonMessageBean;
import com.obsavo.mobiledoctor.response.FreeDoctorAccountBean;

import rx.Observable;

public class FreeConsultationService extends BaseApiClient {
    /**
     * Although written above the constructor, this initializer runs after super(new
     * ErpBackupEndpoint()), so createRetrofit already sees that endpoint.
     */
    private FreeConsultApi service = createRetrofit().create(FreeConsultApi.class);

    public FreeConsultationService() {
        super(new ErpBackupEndpoint());
    }

    public static FreeConsultationService getDefaultClient() {
        return FreeConsultationServiceHolder.INSTANCE;
    }

    private static class FreeConsultationServiceHolder {
        private static final FreeConsultationService INSTANCE = new FreeConsultationService();
    }

    public Observable<FreeConsultaitonMessageBean> submitFreePatient(FreePatientBean freePatientBean) {
        return service.startAdvice(freePatientBean).compose(getFlatResponseTransformer());
    }

    public Observable<FreeDoctorAccountBean> getFreeDoctorAccount(GuidBean guidBean) {
        return service.matchAdvice(guidBean).compose(getFlatResponseTransformer());
    }

    public Observable<AdvisoryStatusBean> getAdvisoryStatus(GuidBean guidBean) {
        return service.getAdviceStatus(guidBean).compose(getFlatResponseTransformer());
    }

    /**
     * Calls endAdvice with the guid and yields its result as a String.
     */
    public Observable<String> getFreeConsultationMessage(GuidBean guidBean) {
        return service.endAdvice(guidBean).compose(getFlatResponseTransformer());
    }
}
