/*
 * Groups doctor-related calls: doctor profile and list lookup, customer messages, WeChat Pay and
 * Alipay token creation, order update and cancellation, and chart and medication report data. Each
 * method forwards its arguments unchanged to the matching DoctorApi method and applies the
 * inherited getTransformer(). There is no constructor here, so the base client is set up through
 * its no-argument constructor and no endpoint object is passed.
 */
package com.obsavo.mobiledoctor.api2;

import com.obsavo.mobiledoctor.api.DoctorApi;
import com.obsavo.mobiledoctor.request.AlipayBean;
import com.obsavo.mobiledoctor.request.OrderRequest;
import com.obsavo.mobiledoctor.response.CoreChartBean;
import com.obsavo.mobiledoctor.response.CustomerMessageBean;
import com.obsavo.mobiledoctor.response.DieaseBean;
import com.obsavo.mobiledoctor.response.DoctorListBean;
import com.obsavo.mobiledoctor.response.DoctorMessageBean;
import com.obsavo.mobiledoctor.response.GaugeChartBean;
import com.obsavo.mobiledoctor.response.MedicationBean;
import com.obsavo.mobiledoctor.response.WechatPayBean;

import java.util.List;

import rx.Observable;

public class DoctorService extends BaseApiClient {
    /**
     * Created after the implicit super() call, using getRetrofit() on the base client as its
     * no-argument constructor left it.
     */
    private DoctorApi api = getRetrofit().create(DoctorApi.class);

    public static DoctorService getDefaultClient() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final DoctorService instance = new DoctorService();
    }

    public Observable<DoctorMessageBean> getDoctorMessage(String doctorId) {
        return api.getDoctorMessage(doctorId).compose(getTransformer());
    }

    public Observable<DoctorListBean> getDoctorList(int clinicId, int page, String speciality) {
        return api.getDoctorList(clinicId, page,speciality).compose(getTransformer());
    }

    public Observable<CustomerMessageBean> getCustomerMessage(int mainTableId) {
        return api.getCustomerMessage(mainTableId).compose(getTransformer());
    }

    /**
     * createWechatPay and createAlipay take the same OrderRequest but go to separate token
     * endpoints and emit different bean types, so the caller picks the payment channel by picking
     * the method.
     */
    public Observable<WechatPayBean> createWechatPay(OrderRequest request) {
        return api.createWechatPayToken(request).compose(getTransformer());
    }

    public Observable<AlipayBean> createAlipay(OrderRequest request) {
        return api.createAlipayToken(request).compose(getTransformer());
    }

    public Observable<Boolean> updateOnlineOrder(String id) {
        return api.updateOnlineOrder(id).compose(getTransformer());
    }

    public Observable<List<DieaseBean>> getDiseases() {
        return api.getIllnessList().compose(getTransformer());
    }

    public Observable<CoreChartBean> getCoreChart() {
        return api.getFeelingReport().compose(getTransformer());
    }

    /**
     * cycle is passed through unchecked as the only argument of the gauge report call.
     */
    public Observable<List<GaugeChartBean>> getGaugeCharts(int cycle) {
        return api.getGaugeReport(cycle).compose(getTransformer());
    }

    public Observable<List<MedicationBean>> getMedications() {
        return api.getMedicationReport().compose(getTransformer());
    }

    public Observable<Boolean> cancelRegistrationOrder(String id) {
        return api.cancelRegistrationOrder(id).compose(getTransformer());
    }
}
