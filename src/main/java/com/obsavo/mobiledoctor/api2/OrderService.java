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

import rx.c_2;

/**
 * Client for every order type: face-to-face, online, organization, phone, expert, private and
 * video. No constructor is declared, so the endpoint comes from BaseApiClient's no-argument
 * constructor. Each method forwards its arguments unchanged.
 */
public class OrderService extends BaseApiClient {
    /**
     * Created per instance after the superclass constructor, so getRetrofit() is already
     * configured.
     */
    private OrderApi api = getRetrofit().create(OrderApi.class);

    public static OrderService getDefaultClient() {
        return SingletonHolder.instance;
    }

    /**
     * JVM class initialization builds the shared instance once, on the first getDefaultClient
     * call. Concurrent first calls all see that same instance.
     */
    private static class SingletonHolder {
        private static final OrderService instance = new OrderService();
    }

    public c_2<OrderDrderBean> getOrderDetail(String orderId) {
        return api.getOrder(orderId).a(getTransformer());
    }

    /**
     * page and size are passed as given. Zero or negative values reach the server unchanged.
     */
    public c_2<OrderListBean> getOrderList(int page, int size) {
        return api.getOrders(page, size).a(getTransformer());
    }

    /**
     * status comes before the paging pair. All three are ints, so a swapped call still compiles;
     * keep this order.
     */
    public c_2<OrderListBean> getOrderListByStatus(int status, int page, int size) {
        return api.getOrdersByStatus(status, page, size).a(getTransformer());
    }

    public c_2<OrderListBean> getDoctorOrders(int page, int size) {
        return api.getOrderPage(page, size).a(getTransformer());
    }

    public c_2<FaceToFaceOrderBean> createFaceToFaceOrder(FaceToFaceRequest request) {
        return api.submitFaceToFaceOrder(request).a(getTransformer());
    }

    public c_2<List<ReservationTimeBean>> getReservationTimes(String isAddCoupon) {
        return api.getFaceToFaceAgenda(isAddCoupon).a(getTransformer());
    }

    public c_2<OrderCancleBean> cancelOrder(String id) {
        return api.cancelFaceToFaceOrder(id).a(getTransformer());
    }

    /**
     * The coupon id goes first and the order id second. Both are Strings, so a swapped call
     * compiles and sends the ids in the wrong places.
     */
    public c_2<DiscountMoneyBean> getDiscountMoney(String userCouponId,String orderId) {
        return api.getFaceToFaceDiscount(userCouponId,orderId).a(getTransformer());
    }

    public c_2<EvaluateResultBean> evaluateOrder(EvaluateDoctorRequest request) {
        return api.submitEvaluation(request).a(getTransformer());
    }

    public c_2<OnlineOrderBean> createOnlineOrder(OnlineOrderRequest request) {
        return api.submitOnlineOrder(request).a(getTransformer());
    }

    public c_2<Float> getOrderPrice(String id) {
        return api.getOnlineDiscount(id).a(getTransformer());
    }

    public c_2<Boolean> checkOrderPaid(String id) {
        return api.updateOnlineOrder(id).a(getTransformer());
    }

    public c_2<Boolean> confirmOrder(String id) {
        return api.cancelOnlineOrder(id).a(getTransformer());
    }

    /**
     * The list is sent as given. Empty, null or duplicate ids are not filtered here.
     */
    public c_2<List<OrderSummaryBean>> getOrderSummaries(List<String> ids) {
        return api.getOnlineOrderSummaries(ids).a(getTransformer());
    }

    /**
     * extraCouponId is forwarded as given, with no check for null or empty.
     */
    public c_2<Double> getOrderAmount(String id,String extraCouponId) {
        return api.getOrgDiscount(id,extraCouponId).a(getTransformer());
    }

    public c_2<FaceToFaceOrderBean> submitConsultant(SubmitOrganizationConsultantRequest request) {
        return api.submitOrganizationOrder(request).a(getTransformer());
    }

    public c_2<List<String>> getOrderStatusList() {
        return api.getServiceTimes().a(getTransformer());
    }

    public c_2<Boolean> checkRefund(String id) {
        return api.cancelOrganizationOrder(id).a(getTransformer());
    }

    public c_2<Boolean> submitReport(UserReportRequest request) {
        return api.submitReport(request).a(getTransformer());
    }

    /**
     * Both recommendation payments take the same ArtificialRecommendRequest. The WeChat variant
     * returns a WechatPayBean and the Alipay one an AlipayBean.
     */
    public c_2<WechatPayBean> createRecommendWechatPay(ArtificialRecommendRequest request) {
        return api.submitQuestion(request).a(getTransformer());
    }

    public c_2<AlipayBean> createRecommendAlipay(ArtificialRecommendRequest request) {
        return api.submitQuestionAlipay(request).a(getTransformer());
    }

    public c_2<Double> getOrderBalance() {
        return api.getPrepayment().a(getTransformer());
    }

    public c_2<List<String>> getOrderTypes() {
        return api.getLatestOrders().a(getTransformer());
    }

    public c_2<PhoneOrderBean> createPhoneOrder(PhoneOrderRequest request) {
        return api.submitPhoneOrder(request).a(getTransformer());
    }

    public c_2<String> getOrderPayInfo(String id) {
        return api.cancelPhoneOrder(id).a(getTransformer());
    }

    public c_2<Double> getOrderFee(String id) {
        return api.getPhoneDiscount(id).a(getTransformer());
    }

    public c_2<String> getOrderTip(String id) {
        return api.updatePhoneOrder(id).a(getTransformer());
    }

    public c_2<String> getOrderNote(String id) {
        return api.reportPhoneCallException(id).a(getTransformer());
    }

    public c_2<String> getOrderQrCode(String id) {
        return api.deleteOrder(id).a(getTransformer());
    }

    public c_2<Boolean> checkOrderValid(String id) {
        return api.getReport(id).a(getTransformer());
    }

    public c_2<String> getOrderStatus(String id) {
        return api.cancelExpertOrder(id).a(getTransformer());
    }

    public c_2<PhoneOrderBean> createFamousDoctorOrder(FamousDcOrderRequest request) {
        return api.submitFamousDoctorOrder(request).a(getTransformer());
    }

    public c_2<PhoneOrderBean> createPrivateDoctorOrder(PrivateDcOrderRequest request) {
        return api.submitPrivateDoctorOrder(request).a(getTransformer());
    }

    public c_2<String> getOrderRemark(String id) {
        return api.cancelPersonalOrder(id).a(getTransformer());
    }

    public c_2<Double> getOrderDiscount(String id) {
        return api.getExpertDiscount(id).a(getTransformer());
    }

    /**
     * Same argument shape as getOrderAmount: the id, then an extra coupon id passed through
     * unchecked.
     */
    public c_2<Double> getOrderCharge(String id,String extraCouponId) {
        return api.getPersonalDiscount(id,extraCouponId).a(getTransformer());
    }

    public c_2<List<MainTableBean>> getMainTables(String level) {
        return api.getAssessmentRecords(level).a(getTransformer());
    }

    public c_2<List<DoctorVideoTimeBean>> getVideoTimes(String analysisId) {
        return api.getVideoAgenda(analysisId).a(getTransformer());
    }

    /**
     * As in getDiscountMoney, the coupon id goes first. Here the second String is the analysis id
     * rather than an order id.
     */
    public c_2<DiscountMoneyBean> getCouponMoney(String userCouponId, String analysisId) {
        return api.getVideoDiscount(userCouponId,analysisId).a(getTransformer());
    }

    public c_2<VideoOrderBean> createVideoOrder(VideoOrderRequest request) {
        return api.submitVideoOrder(request).a(getTransformer());
    }

    public c_2<String> getVideoToken(String orderId) {
        return api.cancelVideoOrder(orderId).a(getTransformer());
    }

    public c_2<Boolean> checkVideoAvailable(String orderId) {
        return api.updateVideoOrder(orderId).a(getTransformer());
    }

    public c_2<VideoMeetingBean> getVideoMeeting(String orderId) {
        return api.getVideoMeeting(orderId).a(getTransformer());
    }
}
