/*
 * Retrofit endpoints for orders: paged order history and details, call-centre questions,
 * assessment records, and the per-channel order flows for face-to-face, video, online,
 * organisation, phone, personal-doctor and expert consultations, plus reports, reviews and video
 * meeting parameters. Every method issues one HTTP request and returns an Observable of Response
 * with the parsed body; the interface holds no state and imposes no call order of its own. Most
 * channels follow a shape of a discount lookup, a POST that submits the order, and PUTs that
 * cancel it or, for video, online and phone, update it by order number. Return types are not
 * uniform across channels: discounts come back as DiscountMoneyBean, Float or Double, and cancels
 * as OrderCancleBean, String or Boolean.
 */
package com.obsavo.mobiledoctor.api;

import com.tortenor.applibrary.client.Response;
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

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface OrderApi {

    /**
     * 获取订单历史
     * @param pageIndex int
     * @param pageSize  int
     * @return Response<OrderListBean>
     */
    @GET("order")
    Observable<Response<OrderListBean>>getOrders(@Query("pageindex") int pageIndex, @Query("pagesize") int pageSize);
    
    /**
     * 按订单状态获取订单历史
     * @param pageIndex int
     * @param pageSize  int
     * @param status OrderStatus
     * @return Response<OrderListBean>
     */
    @GET("order")
    Observable<Response<OrderListBean>>getOrdersByStatus(@Query("pageindex") int pageIndex, @Query("pagesize") int pageSize, @Query("status") int status);

    /**
     * Builds exactly the same request as getOrders, the same path and the same pageindex and
     * pagesize query names, so the two are interchangeable; getOrdersByStatus differs only by
     * adding a status query value. The two Question submits below also share one path and body
     * type and differ only in parsing the reply as WechatPayBean or AlipayBean, so any change of
     * payment channel can only come from the request's contents, while the chosen method decides
     * how the reply is read.
     */
    @GET("order")
    Observable<Response<OrderListBean>>getOrderPage(@Query("pageindex")int pageIndex,@Query("pagesize")int pageSize);
    /**
     * 获取订单详情
     * @param id  订单编号
     */
    @GET("order/{id}")
    Observable<Response<OrderDrderBean>>getOrder(@Path("id")String id);
    /**
     * 提交call中心订单
     */
  // 微信支付
    @POST("Question")
    Observable<Response<WechatPayBean>>submitQuestion(@Body ArtificialRecommendRequest request);


    // 支付宝支付
    @POST("Question")
    Observable<Response<AlipayBean>>submitQuestionAlipay(@Body ArtificialRecommendRequest request);

    /**
     * Plain GET with no arguments whose reply is parsed as a boxed Double.
     */
    @GET("Question/prepayment")
    Observable<Response<Double>>getPrepayment();

    /**
     * 获取评估记录
     */
    @GET("Assessment/record/{userId}")
    Observable<Response<List<MainTableBean>>>getAssessmentRecords(@Path("userId")String userId);
    /**
     * 查找预约时间段
     */
    @GET("order/facetoface/agenda/{doctornumber}")
    Observable<Response<List<ReservationTimeBean>>>getFaceToFaceAgenda(@Path("doctornumber")String doctornumber);

    /* 面对面接口 */
    /**
     * 提交面对面订单
     */
    @POST("order/facetoface")
    Observable<Response<FaceToFaceOrderBean>>submitFaceToFaceOrder(@Body FaceToFaceRequest request);

    /**
     * 获取优惠价格
     *
     * @param date
     * @param amount
     */
    @GET("Order/Facetoface/Discount/{date}/{amount}")
    Observable<Response<DiscountMoneyBean>>getFaceToFaceDiscount(@Path("date") String date, @Path("amount") String amount);

    /**
     * 获取用户近期预约的医生面对面诊所信息
     */
    @GET("Order/Latest")
    Observable<Response<List<String>>>getLatestOrders();

    /**
     * 取消面对面订单
     *
     * @param ordernumber
     */
    @PUT("Order/Facetoface/Cancel/{ordernumber}")
    Observable<Response<OrderCancleBean>>cancelFaceToFaceOrder(@Path("ordernumber") String ordernumber);


    /* 视频接口 */

    /**
     * 提交视频订单
     */
    @POST("VideoOrder")
    Observable<Response<VideoOrderBean>>submitVideoOrder(@Body VideoOrderRequest request);
    
     /**
     * 显示视频预约时间选择界面
     *
     * @param doctorNumber
     */
    @GET("VideoOrder/Agenda/{doctorNumber}")
    Observable<Response<List<DoctorVideoTimeBean>>>getVideoAgenda(@Path("doctorNumber") String doctorNumber);

    /**
     * 获取视频优惠
     *
     * @param startTime
     * @param sellerNumber 医生编号
     */
    @GET("VideoOrder/Discount/{startTime}/{sellerNumber}")
    Observable<Response<DiscountMoneyBean>>getVideoDiscount(@Path("startTime") String startTime, @Path("sellerNumber") String sellerNumber);

    /**
     * 取消视频订单
     *
     * @param orderNumber
     */
    @PUT("VideoOrder/Cancel/{orderNumber}")
    Observable<Response<String>>cancelVideoOrder(@Path("orderNumber") String orderNumber);

    /**
     * 更新视频提交结果
     *
     * @param orderNumber
     */
    @PUT("VideoOrder/{orderNumber}")
    Observable<Response<Boolean>>updateVideoOrder(@Path("orderNumber") String orderNumber);

    /**
     * 提交线上订单
     */
    @POST("Order/online")
    Observable<Response<OnlineOrderBean>>submitOnlineOrder(@Body OnlineOrderRequest request);

    /**
     * 更新线上提交结果
     *
     * @param orderNumber
     */
    @PUT("Order/online/{ordernumber}")
    Observable<Response<Boolean>>updateOnlineOrder(@Path("ordernumber") String orderNumber);

    /**
     * 取消线上订单
     *
     * @param orderNumber
     */
    @PUT("Order/online/Cancel/{ordernumber}")
    Observable<Response<Boolean>>cancelOnlineOrder(@Path("ordernumber") String orderNumber);

    /**
     * 获取线上活动优惠信息
     *
     * @param sellerNumber
     */
    @GET("Order/online/Discount/{sellerNumber}")
    Observable<Response<Float>>getOnlineDiscount(@Path("sellerNumber") String sellerNumber);

    /**
     * 获取线上订单摘要(刷新医生列表中用户状态)
     */
    @POST("Order/online/getlist")
    Observable<Response<List<OrderSummaryBean>>>getOnlineOrderSummaries(@Body List<String> request);

    /* 机构问诊 */
    /**
     * 获取可以预约时间
     */
    @GET("OrgFacetoface/ServiceTime")
    Observable<Response<List<String>>>getServiceTimes();

    /**
     * 获取机构问诊优惠价格
     *
     * @param date
     * @param orgDoctorId
     */
    @GET("OrgFacetoface/Discount/{date}/{orgDoctorId}")
    Observable<Response<Double>>getOrgDiscount(@Path("date") String date, @Path("orgDoctorId") String orgDoctorId);

    /**
     * 提交机构面对面咨询订单
     *
     * @return FaceToFaceOrderBean 预约成功信息
     */
    @POST("OrgFacetoface")
    Observable<Response<FaceToFaceOrderBean>>submitOrganizationOrder(@Body SubmitOrganizationConsultantRequest request);

    /**
     * 取消机构面对面咨询订单
     * @param orderNumber
     */
    @PUT("OrgFacetoface/Cancel/{orderNumber}")
    Observable<Response<Boolean>>cancelOrganizationOrder(@Path("orderNumber") String orderNumber);
    /*------------------end of 机构问诊-----------------------------------------------------------------------------*/

    /*------------------start of 电话咨询接口------------------------------------------------------------*/
    /**
     * 获取电话咨询优惠价格
     *
     * @param sellerNumber 医生id
     */
    @GET("PhoneOrder/Discount/{sellerNumber}")
    Observable<Response<Double>>getPhoneDiscount(@Path("sellerNumber") String sellerNumber);

    /**
     * 提交电话订单
     */
    @POST("PhoneOrder")
    Observable<Response<PhoneOrderBean>>submitPhoneOrder(@Body PhoneOrderRequest request);

    /**
     * 取消电话订单
     *
     * @param orderNumber
     */
    @PUT("PhoneOrder/Cancel/{orderNumber}")
    Observable<Response<String>>cancelPhoneOrder(@Path("orderNumber") String orderNumber);


    /**
     * 订单删除接口
     *
     * @param orderNumber
     */

    @DELETE("Order/{orderNumber}")
    Observable<Response<String>>deleteOrder(@Path("orderNumber") String orderNumber);


    /**
     * 更新电话提交结果
     *
     * @param orderNumber
     */
    @PUT("PhoneOrder/{orderNumber}")
    Observable<Response<String>> updatePhoneOrder(@Path("orderNumber") String orderNumber);


    /**
     * 获取检查被禁标志
     * @param doctornumber
     */
    @GET("Report/{doctornumber}")
    Observable<Response<Boolean>>getReport(@Path("doctornumber") String doctornumber);


    /**
     * 报告电话呼通异常
     *
     * @param orderNumber 电话订单编号
     */
    @PUT("PhoneOrder/CallException/{orderNumber}")
    Observable<Response<String>> reportPhoneCallException(@Path("orderNumber") String orderNumber);


    /*---------------start of 联系专属医生------------------------------------------------------------------------*/

    /**
     * 提交专属医生订单
     */
    @POST("PersonalOrder")
    Observable<Response<PhoneOrderBean>>submitPrivateDoctorOrder(@Body PrivateDcOrderRequest request);

    /**
     * 获取专属医生订单优惠价格
     *
     * @param sellerNumber 医生id
     * @param length       订单时长
     */
    @GET("PersonalOrder/Discount/{sellerNumber}/{length}")
    Observable<Response<Double>>getPersonalDiscount(@Path("sellerNumber") String sellerNumber, @Path("length") String length);

    /**
     * 取消专属医生订单
     *
     * @param orderNumber 订单编号
     */
    @PUT("PersonalOrder/Cancel/{orderNumber}")
    Observable<Response<String>>cancelPersonalOrder(@Path("orderNumber") String orderNumber);

    /*---------------end of 联系专属医生------------------------------------------------------------------------*/


    /*---------------start of 联系名医接口------------------------------------------------------------------------*/

    /**
     * 提交联系名医订单
     */
    @POST("ExpertOrder")
    Observable<Response<PhoneOrderBean>>submitFamousDoctorOrder(@Body FamousDcOrderRequest request);

    /**
     * 获取联系名医优惠价格
     *
     * @param sellerNumber 卖家编号
     */
    @GET("ExpertOrder/Discount/{sellerNumber}")
    Observable<Response<Double>>getExpertDiscount(@Path("sellerNumber") String sellerNumber);

    /**
     * 取消名医订单
     *
     * @param orderNumber
     */
    @PUT("ExpertOrder/Cancel/{orderNumber}")
    Observable<Response<String>>cancelExpertOrder(@Path("orderNumber") String orderNumber);
    /*---------------end of 联系名医接口------------------------------------------------------------------------*/

    /**
     * 提交举报信息
     */
    @POST("Report")
    Observable<Response<Boolean>> submitReport(@Body UserReportRequest request);

    /* 其他接口 */

    /**
     * 提交评价
     */
    @POST("Order/Review")
    Observable<Response<EvaluateResultBean>> submitEvaluation(@Body EvaluateDoctorRequest request);

    /**
     * 获取视频会议参数
     *
     * @param orderNumber
     */
    @GET("VideoOrder/Meeting/{orderNumber}")
    Observable<Response<VideoMeetingBean>> getVideoMeeting(@Path("orderNumber")String orderNumber);

}
