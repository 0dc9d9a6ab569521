/*
 * Wraps order-related requests: listing and detail, plus creating, discounting, updating and
 * cancelling face-to-face, online, organization, phone, expert, famous-doctor, private-doctor and
 * video orders, along with recommendation payments, reports and assessment records. Each method
 * forwards its arguments unchanged to one OrderApi method and applies the inherited
 * getTransformer(). There is no constructor, so the base client comes from its no-argument
 * constructor with no endpoint passed. The class holds no state beyond the OrderApi proxy.
 */
package com.obsavo.mobiledoctor.api2;

import com.obsavo.mobiledoctor.api.OrderApi;
import com.obsavo.mobiledoctor.request.AlipayBean;
import com.obsavo.mobiledoctor.request.ArtificialRecommendRequest;
import com.obsavo.mobiledoctor.request.EvaluateDoctorRequest;
import com.obsavo.mobiledoctor.request.FaceToFaceRequest;
import com.obsavo.mobiledoctor.request.FamousDcOrderRequest;
import com.obsavo.mobiledoctor.request.OnlineOrderRequest;
import com.obsavo.mobiledoctor.request.PhoneOrderRequest;
import com.obsavo.mobiledoctor.request.PrivateDcOrderRequest;
import com.obsavo.mobiledoctor.request.SubmitOrganizationConsultantRequest;
import com.obsavo.mobiledoctor.request.UserReportRequest;
import com.obsavo.mobiledoctor.request.VideoOrderRequest;
import com.obsavo.mobiledoctor.response.DiscountMoneyBean;
import com.obsavo.mobiledoctor.response.DoctorVideoTimeBean;
import com.obsavo.mobiledoctor.response.EvaluateResultBean;
import com.obsavo.mobiledoctor.response.FaceToFaceOrderBean;
import com.obsavo.mobiledoctor.response.MainTableBean;
import com.obsavo.mobiledoctor.response.OnlineOrderBean;
import com.obsavo.mobiledoctor.response.OrderCancleBean;
import com.obsavo.mobiledoctor.response.OrderDrderBean;
import com.obsavo.mobiledoctor.response.OrderListBean;
import com.obsavo.mobiledoctor.response.OrderSummaryBean;
import com.obsavo.mobiledoctor.response.PhoneOrderBean;
import com.obsavo.mobiledoctor.response.ReservationTimeBean;
import com.obsavo.mobiledoctor.response.VideoMeetingBean;
import com.obsavo.mobiledoctor.response.VideoOrderBean;
import com.obsavo.mobiledoctor.response.WechatPayBean;

import java.util.List;

import rx.Observable;

public class OrderService extends BaseApiClient {
    /**
     * Initialized after the implicit super() call, using getRetrofit() on the base client as its
     * no-argument constructor left it.
     */
    private OrderApi api = getRetrofit().create(OrderApi.class);

    public static OrderService getDefaultClient() {
        return SingletonHolder.instance;
    }

    /**
     * Built on the first getDefaultClient() call; JVM class initialization runs once, so all
     * callers share this instance.
     */
    private static class SingletonHolder {
        private static final OrderService instance = new OrderService();
    }

    public Observable<OrderDrderBean> getOrderDetail(String orderId) {
        return api.getOrder(orderId).compose(getTransformer());
    }

    /**
     * getOrderList, getOrderListByStatus and getDoctorOrders all emit OrderListBean, so one
     * consumer can take any of them. Only getOrderListByStatus adds a status, passed ahead of page
     * and size.
     */
    public Observable<OrderListBean> getOrderList(int page, int size) {
        return api.getOrders(page, size).compose(getTransformer());
    }

    public Observable<OrderListBean> getOrderListByStatus(int status, int page, int size) {
        return api.getOrdersByStatus(status, page, size).compose(getTransformer());
    }

    public Observable<OrderListBean> getDoctorOrders(int page, int size) {
        return api.getOrderPage(page, size).compose(getTransformer());
    }

    /**
     * Emits FaceToFaceOrderBean, the same type submitConsultant returns for organization orders.
     */
    public Observable<FaceToFaceOrderBean> createFaceToFaceOrder(FaceToFaceRequest request) {
        return api.submitFaceToFaceOrder(request).compose(getTransformer());
    }

    public Observable<List<ReservationTimeBean>> getReservationTimes(String isAddCoupon) {
        return api.getFaceToFaceAgenda(isAddCoupon).compose(getTransformer());
    }

    /**
     * Cancel results differ by order kind: OrderCancleBean here, Boolean for online and
     * organization orders, and String for phone, expert, personal and video orders, so callers
     * must handle each separately.
     */
    public Observable<OrderCancleBean> cancelOrder(String id) {
        return api.cancelFaceToFaceOrder(id).compose(getTransformer());
    }

    /**
     * Both ids go through in the order given, coupon first. getVideoDiscount uses the same
     * coupon-first order, with an analysis id in place of the order id.
     */
    public Observable<DiscountMoneyBean> getDiscountMoney(String userCouponId,String orderId) {
        return api.getFaceToFaceDiscount(userCouponId,orderId).compose(getTransformer());
    }

    public Observable<EvaluateResultBean> evaluateOrder(EvaluateDoctorRequest request) {
        return api.submitEvaluation(request).compose(getTransformer());
    }

    public Observable<OnlineOrderBean> createOnlineOrder(OnlineOrderRequest request) {
        return api.submitOnlineOrder(request).compose(getTransformer());
    }

    /**
     * Discounts come back in different types: Float here; Double for organization, phone, expert
     * and personal orders; and DiscountMoneyBean for face-to-face and video orders.
     */
    public Observable<Float> getOnlineDiscount(String id) {
        return api.getOnlineDiscount(id).compose(getTransformer());
    }

    /**
     * Shares its name with DoctorService.updateOnlineOrder but goes through OrderApi on this
     * client; the two hold no common state.
     */
    public Observable<Boolean> updateOnlineOrder(String id) {
        return api.updateOnlineOrder(id).compose(getTransformer());
    }

    public Observable<Boolean> cancelOnlineOrder(String id) {
        return api.cancelOnlineOrder(id).compose(getTransformer());
    }

    /**
     * Sends all ids in one request and emits one list of summaries for them.
     */
    public Observable<List<OrderSummaryBean>> getOrderSummaries(List<String> ids) {
        return api.getOnlineOrderSummaries(ids).compose(getTransformer());
    }

    public Observable<Double> getOrgDiscount(String id,String extraCouponId) {
        return api.getOrgDiscount(id,extraCouponId).compose(getTransformer());
    }

    public Observable<FaceToFaceOrderBean> submitConsultant(SubmitOrganizationConsultantRequest request) {
        return api.submitOrganizationOrder(request).compose(getTransformer());
    }

    public Observable<List<String>> getServiceTimes() {
        return api.getServiceTimes().compose(getTransformer());
    }

    public Observable<Boolean> cancelOrganizationOrder(String id) {
        return api.cancelOrganizationOrder(id).compose(getTransformer());
    }

    public Observable<Boolean> submitReport(UserReportRequest request) {
        return api.submitReport(request).compose(getTransformer());
    }

    /**
     * createRecommendWechatPay and createRecommendAlipay take the same ArtificialRecommendRequest;
     * the method chosen decides whether a WechatPayBean or an AlipayBean comes back.
     */
    public Observable<WechatPayBean> createRecommendWechatPay(ArtificialRecommendRequest request) {
        return api.submitQuestion(request).compose(getTransformer());
    }

    public Observable<AlipayBean> createRecommendAlipay(ArtificialRecommendRequest request) {
        return api.submitQuestionAlipay(request).compose(getTransformer());
    }

    public Observable<Double> getPrepayment() {
        return api.getPrepayment().compose(getTransformer());
    }

    public Observable<List<String>> getLatestOrders() {
        return api.getLatestOrders().compose(getTransformer());
    }

    public Observable<PhoneOrderBean> createPhoneOrder(PhoneOrderRequest request) {
        return api.submitPhoneOrder(request).compose(getTransformer());
    }

    public Observable<String> cancelPhoneOrder(String id) {
        return api.cancelPhoneOrder(id).compose(getTransformer());
    }

    public Observable<Double> getPhoneDiscount(String id) {
        return api.getPhoneDiscount(id).compose(getTransformer());
    }

    /**
     * Phone-order update, the call-exception report and deleteOrder each take only an id and emit
     * a String.
     */
    public Observable<String> updatePhoneOrder(String id) {
        return api.updatePhoneOrder(id).compose(getTransformer());
    }

    public Observable<String> reportPhoneCallException(String id) {
        return api.reportPhoneCallException(id).compose(getTransformer());
    }

    public Observable<String> deleteOrder(String id) {
        return api.deleteOrder(id).compose(getTransformer());
    }

    /**
     * Emits a Boolean for the given id rather than report content.
     */
    public Observable<Boolean> getReport(String id) {
        return api.getReport(id).compose(getTransformer());
    }

    public Observable<String> cancelExpertOrder(String id) {
        return api.cancelExpertOrder(id).compose(getTransformer());
    }

    /**
     * Famous-doctor and private-doctor orders both emit PhoneOrderBean, the same type as
     * createPhoneOrder, so their results can be handled alike.
     */
    public Observable<PhoneOrderBean> createFamousDoctorOrder(FamousDcOrderRequest request) {
        return api.submitFamousDoctorOrder(request).compose(getTransformer());
    }

    public Observable<PhoneOrderBean> createPrivateDoctorOrder(PrivateDcOrderRequest request) {
        return api.submitPrivateDoctorOrder(request).compose(getTransformer());
    }

    public Observable<String> cancelPersonalOrder(String id) {
        return api.cancelPersonalOrder(id).compose(getTransformer());
    }

    public Observable<Double> getExpertDiscount(String id) {
        return api.getExpertDiscount(id).compose(getTransformer());
    }

    /**
     * Same argument shape as getOrgDiscount: the id, then an extra coupon id passed through
     * unchecked.
     */
    public Observable<Double> getPersonalDiscount(String id,String extraCouponId) {
        return api.getPersonalDiscount(id,extraCouponId).compose(getTransformer());
    }

    /**
     * level is the only argument sent to getAssessmentRecords; results arrive as a list of
     * MainTableBean.
     */
    public Observable<List<MainTableBean>> getMainTables(String level) {
        return api.getAssessmentRecords(level).compose(getTransformer());
    }

    public Observable<List<DoctorVideoTimeBean>> getVideoTimes(String analysisId) {
        return api.getVideoAgenda(analysisId).compose(getTransformer());
    }

    public Observable<DiscountMoneyBean> getVideoDiscount(String userCouponId, String analysisId) {
        return api.getVideoDiscount(userCouponId,analysisId).compose(getTransformer());
    }

    /**
     * The video-order methods cover agenda lookup, discount, creation, update, cancellation and
     * meeting lookup. The last three take the order id as their only argument.
     */
    public Observable<VideoOrderBean> createVideoOrder(VideoOrderRequest request) {
        return api.submitVideoOrder(request).compose(getTransformer());
    }

    public Observable<String> cancelVideoOrder(String orderId) {
        return api.cancelVideoOrder(orderId).compose(getTransformer());
    }

    public Observable<Boolean> updateVideoOrder(String orderId) {
        return api.updateVideoOrder(orderId).compose(getTransformer());
    }

    public Observable<VideoMeetingBean> getVideoMeeting(String orderId) {
        return api.getVideoMeeting(orderId).compose(getTransformer());
    }
}
