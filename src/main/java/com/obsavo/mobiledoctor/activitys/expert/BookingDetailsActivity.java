/*
 * Shows one order fetched by its number and builds the action buttons from the order's status and
 * mode. business starts the fetch. fillOrderViews takes the loaded order, stores it, fills the
 * views and rebuilds the bottom bar. Each button leads to a chain of confirmations or to another
 * screen. onCancelOrderConfirmed, onFinishConsultConfirmed and a RESULT_OK from payment or
 * evaluation all end in onOrderChanged, which posts an event, sets RESULT_OK and fetches the order
 * again. Mode numbers tested here: 6 shows an organization, 8 gets its own portrait listener and
 * no chat, and 2, 3 and 5 can be finished by the user.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.support.annotation.NonNull;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.DialogHelper;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.tortenor.applibrary.utils.PermissionHelper;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.JobMeetingActivity;
import com.obsavo.mobiledoctor.activitys.famousdoctor.FamousDoctorDetailsActivity;
import com.obsavo.mobiledoctor.activitys.pay.PayActivity;
import com.obsavo.mobiledoctor.api2.ImService;
import com.obsavo.mobiledoctor.api2.OrderService;
import com.obsavo.mobiledoctor.chat.P2PMessageActivity;
import com.obsavo.mobiledoctor.response.OrderDrderBean;
import com.obsavo.mobiledoctor.response.VideoMeetingBean;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * 订单详情：显示订单，待支付时去支付，可取消，进行中可联系医生、结束咨询，完成后评价
 */
public class BookingDetailsActivity extends BaseActivity {
    /**
     * The intent extra key shared by start and startForResult; initView reads the order number
     * back under it.
     */
    private static final String EXTRA_ORDER_NUMBER = "orderNumber";
    /**
     * Request codes that onActivityResult treats as changing the order when they return RESULT_OK;
     * REQUEST_PAY is also used for the doctor details screen.
     */
    private static final int REQUEST_PAY = 4112;
    private static final int REQUEST_EVALUATE = 4114;
    // 订单状态：10 待支付，20 已支付，30 已预约，40 已完成，50 已取消
    private static final int STATUS_UNPAID = 10;
    /**
     * fillOrderViews counts any status that is not 10 and is below 40 as running, so with the
     * listed states, paid (20) and booked (30) are running.
     */
    private static final int STATUS_FINISHED = 40;
    private static final int STATUS_CANCELLED = 50;

    @BindView(R.id.imgbookiItem1)
    SimpleDraweeView imgbookiItem1;
    @BindView(R.id.stateTv)
    TextView stateTv;
    @BindView(R.id.cancelTipsTv)
    TextView cancelTipsTv;
    @BindView(R.id.payTimeTv)
    TextView payTimeTv;
    @BindView(R.id.tvCreateTimeItem1)
    TextView tvCreateTimeItem1;
    @BindView(R.id.createTimeTV)
    TextView createTimeTV;
    @BindView(R.id.refundTipsTv)
    TextView refundTipsTv;
    @BindView(R.id.debitTipsTv)
    TextView debitTipsTv;
    @BindView(R.id.imgDoctor)
    SimpleDraweeView imgDoctor;
    @BindView(R.id.doctorNameTv)
    TextView doctorNameTv;
    @BindView(R.id.jobTv)
    TextView jobTv;
    @BindView(R.id.organizationImg)
    SimpleDraweeView organizationImg;
    @BindView(R.id.organizationNameTv)
    TextView organizationNameTv;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.organizationRl)
    RelativeLayout organizationRl;
    @BindView(R.id.consultantTypeTv)
    TextView consultantTypeTv;
    @BindView(R.id.reservationTimeTv)
    TextView reservationTimeTv;
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.consultantAddressTv)
    TextView consultantAddressTv;
    @BindView(R.id.contact_info_container)
    LinearLayout contactInfoContainer;
    @BindView(R.id.consultantFeeTv)
    TextView consultantFeeTv;
    @BindView(R.id.discountFeeTv)
    TextView discountFeeTv;
    @BindView(R.id.realPayMoneyTv)
    TextView realPayMoneyTv;
    @BindView(R.id.reservationerTv)
    TextView reservationerTv;
    @BindView(R.id.reservationerPhoneTv)
    TextView reservationerPhoneTv;
    @BindView(R.id.questionDescriptionTv)
    TextView questionDescriptionTv;
    @BindView(R.id.patient_info_container)
    LinearLayout patientInfoContainer;
    @BindView(R.id.llReservationTime)
    LinearLayout llReservationTime;
    @BindView(R.id.startImg1)
    ImageView startImg1;
    @BindView(R.id.startImg2)
    ImageView startImg2;
    @BindView(R.id.startImg3)
    ImageView startImg3;
    @BindView(R.id.startImg4)
    ImageView startImg4;
    @BindView(R.id.startImg5)
    ImageView startImg5;
    @BindView(R.id.evaluateContentTv)
    TextView evaluateContentTv;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.llEndTime)
    LinearLayout llEndTime;
    @BindView(R.id.llExpireTime)
    LinearLayout llExpireTime;
    @BindView(R.id.endTimeTv)
    TextView endTimeTv;
    @BindView(R.id.expireTimeTv)
    TextView expireTimeTv;
    @BindView(R.id.consultanterInfoLl)
    LinearLayout consultanterInfoLl;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.reservationConsultantTv)
    TextView reservationConsultantTv;
    @BindView(R.id.bottom_container)
    LinearLayout bottomContainer;
    @BindView(R.id.contactPhoneLl)
    LinearLayout contactPhoneLl;

    /**
     * Read from the intent in initView; every request on this screen uses it, not the number
     * inside order.
     */
    private String orderNumber;
    /**
     * Set by fillOrderViews; the listeners that read it are attached there as well, so they can
     * only fire once it is set.
     */
    private OrderDrderBean order;

    public static void start(Activity activity, String orderNumber) {
        activity.startActivity(new Intent(activity, BookingDetailsActivity.class).putExtra(EXTRA_ORDER_NUMBER, orderNumber));
    }

    /**
     * The caller gets RESULT_OK back once the order has been changed on this screen.
     */
    public static void startForResult(Activity activity, int requestCode, String orderNumber) {
        activity.startActivityForResult(new Intent(activity, BookingDetailsActivity.class).putExtra(EXTRA_ORDER_NUMBER, orderNumber), requestCode);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_booking_details;
    }

    @Override
    public void initView() {
        setActionBar(true);
        setTitle(getString(R.string.service_detail));
        orderNumber = getIntent().getStringExtra(EXTRA_ORDER_NUMBER);
    }

    @Override
    public void business(Context mContext) {
        // fillOrderViews stops this dialog when the order arrives.
        startProgressDialog(getString(R.string.load_data_wait_moment));
        // onOrderChanged calls business again, so each change reloads the whole order and rebuilds
        // the screen.
        OrderService.getDefaultClient().getOrderDetail(orderNumber).subscribe(newSubscriber(OrderDetailsCallback.create(this)));
    }

    /**
     * Static and given the activity, so code outside the instance can fill the screen. It stores
     * the order first because every click handler reads activity.order.
     */
    static void fillOrderViews(BookingDetailsActivity activity, OrderDrderBean bean) {
        activity.stopProgressDialog();
        activity.order = bean;
        activity.stateTv.setText(CommonUtils.normalizeNullString(bean.getStatusName()));
        activity.createTimeTV.setText(CommonUtils.normalizeNullString(bean.getCreateTime()));
        activity.consultantTypeTv.setText(CommonUtils.normalizeNullString(bean.getOrderModeName()));
        activity.consultantFeeTv.setText(String.valueOf(bean.getAmount()));
        activity.discountFeeTv.setText(String.valueOf(bean.getDiscount()));
        // The paid amount is worked out here, not read: amount minus discount, so 200 with a
        // discount of 30 shows 170.
        activity.realPayMoneyTv.setText(String.valueOf(bean.getAmount() - bean.getDiscount()));
        OrderDrderBean.SellerBuyerBean seller = bean.getSellerBuyer();
        // Without seller data, the doctor and booker fields keep their layout text and the
        // portrait gets no click listener.
        if (seller != null) {
            if (!TextUtils.isEmpty(seller.getSellerAvatar())) {
                FrescoUtils.loadCircleImage(seller.getSellerAvatar(), activity.imgDoctor);
            }
            activity.doctorNameTv.setText(CommonUtils.normalizeNullString(seller.getSellerName()));
            activity.jobTv.setText(CommonUtils.normalizeNullString(seller.getJobPost()));
            activity.phoneTv.setText(CommonUtils.normalizeNullString(seller.getSellerPhone()));
            activity.reservationerTv.setText(CommonUtils.normalizeNullString(seller.getBuyerName()));
            activity.reservationerPhoneTv.setText(CommonUtils.normalizeNullString(seller.getBuyerPhone()));
            // Mode 8 orders get a different portrait tap listener from all other modes.
            activity.imgDoctor.setOnClickListener(bean.getOrderMode() == 8 ? BookingDetailsFamousDoctorTapListener.create(activity)
                    : BookingDetailsDoctorDetailsClickListener.create(activity));
        }
        OrderDrderBean.OrderInfoBean info = bean.getOrderInfo();
        if (info != null) {
            activity.reservationTimeTv.setText(CommonUtils.normalizeNullString(info.getStartTime()));
            activity.endTimeTv.setText(CommonUtils.normalizeNullString(info.getEndTime()));
            // Rows with an empty end time or address are hidden instead of showing an empty value.
            activity.llEndTime.setVisibility(TextUtils.isEmpty(info.getEndTime()) ? View.GONE : View.VISIBLE);
            activity.consultantAddressTv.setText(CommonUtils.normalizeNullString(info.getAddress()));
            activity.llAddress.setVisibility(TextUtils.isEmpty(info.getAddress()) ? View.GONE : View.VISIBLE);
            activity.questionDescriptionTv.setText(CommonUtils.normalizeNullString(info.getDescription()));
        }
        boolean unpaid = bean.getStatus() == STATUS_UNPAID;
        // The deadline row shows only for an unpaid order that has pay info, but the expiry and
        // pay-time text are filled whenever pay info exists.
        activity.llExpireTime.setVisibility(unpaid && bean.getPayInfo() != null ? View.VISIBLE : View.GONE);
        if (bean.getPayInfo() != null) {
            activity.expireTimeTv.setText(CommonUtils.normalizeNullString(bean.getPayInfo().getExpireTime()));
            activity.payTimeTv.setText(CommonUtils.normalizeNullString(bean.getPayInfo().getPayTime()));
        }
        // 机构订单显示机构
        activity.organizationRl.setVisibility(bean.getOrderMode() == 6 ? View.VISIBLE : View.GONE);
        // The organization row is made clickable only for mode 6, the only mode in which it is
        // visible.
        if (bean.getOrderMode() == 6) {
            activity.organizationRl.setOnClickListener(BookingDetailsOrganizationClickListener.create(activity));
        }
        OrderDrderBean.ReviewBean review = bean.getReview();
        activity.llEvaluate.setVisibility(review == null ? View.GONE : View.VISIBLE);
        if (review != null) {
            ImageView[] stars = {activity.startImg1, activity.startImg2, activity.startImg3, activity.startImg4, activity.startImg5};
            for (int i = 0; i < stars.length; i++) {
                // Shows the first star-count images and hides the rest with INVISIBLE, so the row
                // keeps its width. Example: 3 stars show three images and leave two gaps; any
                // count of 5 or more shows all five.
                stars[i].setVisibility(i < review.getStar() ? View.VISIBLE : View.INVISIBLE);
            }
            activity.evaluateContentTv.setText(CommonUtils.normalizeNullString(review.getRemark()));
        }
        activity.contactPhoneLl.setOnClickListener(BookingDetailsClickRelayOne.create(activity));

        // Cleared first because this method runs again after each change; without this, buttons
        // would pile up.
        activity.bottomContainer.removeAllViews();
        // Running means paid but not yet finished: any status other than 10 that is below 40.
        boolean running = !unpaid && bean.getStatus() < STATUS_FINISHED;
        // An unpaid order gets only pay and cancel, since every later button needs a running or
        // finished order.
        if (unpaid) {
            activity.addBottomButton("去支付", PayClickListener.create(activity));
            activity.addBottomButton("取消订单", CancelPayClickListener.create(activity));
        }
        // 已支付、未结束：和医生聊天（机构、名医门诊的医生没有聊天账号）
        if (running && bean.getOrderMode() != 6 && bean.getOrderMode() != 8) {
            activity.addBottomButton("联系医生", BookingDetailsChatClickListener.create(activity));
        }
        // 已支付的视频咨询进入视频会议
        if (bean.getOrderMode() == 3 && running) {
            activity.addBottomButton("视频咨询", BookingDetailsClickRelaySix.create(activity));
        }
        // 在线、电话、视频咨询由用户结束
        if (running && (bean.getOrderMode() == 2 || bean.getOrderMode() == 3 || bean.getOrderMode() == 5)) {
            activity.addBottomButton("结束咨询", BookingDetailsFinishConsultClickListener.create(activity));
        }
        // 有预约时间的订单取消预约，其余取消订单
        if (running && bean.getOrderMode() != 2 && bean.getOrderMode() != 5 && bean.getOrderMode() != 9) {
            activity.addBottomButton("取消预约", CancelBookPromptClickListener.create(activity));
        } else if (running) {
            activity.addBottomButton("取消订单", BookingDetailsCancelOrderClickListener.create(activity));
        }
        // Only a finished order with no review can be evaluated. Status 50 gets no buttons at all,
        // so the bar is hidden.
        if (bean.getStatus() == STATUS_FINISHED && review == null) {
            activity.addBottomButton("评价", BookingDetailsClickRelayFive.create(activity));
        }
        activity.bottomContainer.setVisibility(activity.bottomContainer.getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }

    private void addBottomButton(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        // A width of 0 with weight 1 splits the bar evenly among however many buttons were added.
        bottomContainer.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    void onPayClicked(View view) {
        OrderDrderBean.SellerBuyerBean seller = order.getSellerBuyer();
        // Missing seller or pay info is passed as empty strings. The amount passed is the same
        // amount minus discount shown on screen, and the result comes back under REQUEST_PAY.
        PayActivity.start5(this, seller == null ? "" : seller.getSellerName(), seller == null ? "" : seller.getJobPost(),
                order.getPayInfo() == null ? "" : order.getPayInfo().getExpireTime(), String.valueOf(order.getAmount() - order.getDiscount()),
                order.getOrderNumber(), order.getPayNumber(), REQUEST_PAY, order.getPenaltyScale(), order.getOrderMode());
    }

    /**
     * Every prompt on this screen uses this shape; next runs only from the positive button, and
     * the negative button gets no callback.
     */
    private void confirm(String content, MaterialDialog.SingleButtonCallback next) {
        new DialogHelper(this).setTitle(getString(R.string.prompt)).setContent(content)
                .setPositiveButton(next).setNegativeButton(null).show();
    }

    /**
     * 违约金比例大于0时取消要扣违约金
     */
    private String refundNote() {
        // Example: a penalty scale of 20 gives the note that 20% of the order amount is kept; zero
        // or below gives the full-refund note.
        return order.getPenaltyScale() > 0 ? "取消将扣除订单金额的" + order.getPenaltyScale() + "%作为违约金" : "取消后费用将全额退回";
    }

    void askCancelPay(View view) {
        // Cancelling an unpaid order takes one confirmation, without the refund note.
        confirm("订单尚未支付，确定取消吗？", BookingDetailsDialogListener.create(this));
    }

    void askCancelOrder(View view) {
        // A running order with no booking time needs two confirmations: a plain one, then one that
        // carries the refund note.
        confirm("确定取消该订单吗？", (dialog, action) -> askCancelOrderSecond(view));
    }

    void askCancelOrderSecond(View view) {
        confirm(refundNote() + "，确定取消吗？", BookingDetailsDialogListener.create(this));
    }

    /**
     * 取消预约：先问一次，有违约金时再确认两次
     */
    void askCancelBookPrompt(View view) {
        confirm("确定取消预约吗？", (dialog, action) -> {
            if (order.getPenaltyScale() > 0) {
                askCancelBookReconfirm(view);
            } else {
                askCancelBookConfirm(view);
            }
        });
    }

    /**
     * Reached only when a penalty exists, so refundNote here always gives the penalty wording.
     */
    void askCancelBookReconfirm(View view) {
        confirm(refundNote() + "，仍要取消吗？", (dialog, action) -> askCancelBookThird(view));
    }

    void askCancelBookThird(View view) {
        confirm("违约金扣除后不予退还，确定取消预约吗？", BookingDetailsDialogListener.create(this));
    }

    /**
     * Reached only when there is no penalty, so its note is always the full-refund one.
     */
    void askCancelBookConfirm(View view) {
        confirm(refundNote() + "，确定取消预约吗？", BookingDetailsDialogListener.create(this));
    }

    /**
     * Each listed order mode has its own cancel endpoint, and any other mode uses the general one.
     * When the call emits, onOrderChanged reloads the order.
     */
    void onCancelOrderConfirmed(MaterialDialog dialog, DialogAction action) {
        OrderService service = OrderService.getDefaultClient();
        Observable<?> cancel;
        switch (order.getOrderMode()) {
            case 2:
                cancel = service.cancelPhoneOrder(orderNumber);
                break;
            case 3:
                cancel = service.cancelVideoOrder(orderNumber);
                break;
            case 5:
                cancel = service.cancelOnlineOrder(orderNumber);
                break;
            case 6:
                cancel = service.cancelOrganizationOrder(orderNumber);
                break;
            case 8:
                cancel = service.cancelExpertOrder(orderNumber);
                break;
            case 9:
                cancel = service.cancelPersonalOrder(orderNumber);
                break;
            default:
                cancel = service.cancelOrder(orderNumber);
                break;
        }
        cancel.subscribe(newSubscriber(o -> onOrderChanged()));
    }

    void onEvaluateClicked(View view) {
        DoctorEvaluateActivity.start(this, order, REQUEST_EVALUATE);
    }

    void onDoctorDetailsTapped(View view) {
        // Started under REQUEST_PAY, so a RESULT_OK from the doctor screen also reloads the order.
        DoctorDetailsActivity.startByUserNumberForResult(this, order.getSellerBuyer().getSellerNumber(), REQUEST_PAY);
    }

    void onFamousDoctorTapped(View view) {
        FamousDoctorDetailsActivity.start(this, order.getSellerBuyer().getSellerId());
    }

    void onFamousDoctorClicked(View view) {
        onFamousDoctorTapped(view);
    }

    void onFamousDoctorTapped2(View view) {
        onFamousDoctorTapped(view);
    }

    /**
     * 和订单的医生聊天：按订单查到医生的聊天账号
     */
    void onChatClicked(View view) {
        // The chat account is looked up by order number on every click; the chat screen also gets
        // the order number, status and seller id.
        ImService.getDefaultClient().getAccidAccountByUser(orderNumber).subscribe(newSubscriber(account ->
                P2PMessageActivity.start(this, account.getAccId(), orderNumber, order.getStatus(), order.getSellerBuyer().getSellerId())));
    }

    /**
     * This alias and the two below it all lead to onChatClicked, so chat behaviour is changed in
     * that one method.
     */
    void onChatTapped(View view) {
        onChatClicked(view);
    }

    void onChatTapped2(View view) {
        onChatClicked(view);
    }

    void onChatStarted2(View view) {
        onChatClicked(view);
    }

    void onFinishConsultClicked(View view) {
        confirm("确定结束本次咨询吗？", BookingDetailsDialogCallback.create(this));
    }

    /**
     * Every finish alias, static or not, ends in the same confirmation prompt.
     */
    void onFinishConsultTapped(View view) {
        onFinishConsultClicked(view);
    }

    void onFinishConsultationClicked(View view) {
        onFinishConsultClicked(view);
    }

    static void onFinishConsultationPressed(BookingDetailsActivity activity, View view) {
        activity.onFinishConsultClicked(view);
    }

    static void onFinishConsultationTapped(BookingDetailsActivity activity, View view) {
        activity.onFinishConsultClicked(view);
    }

    void onEndOrderClicked(View view) {
        onFinishConsultClicked(view);
    }

    void onEndOrderTapped(View view) {
        onFinishConsultClicked(view);
    }

    /**
     * 结束咨询：在线、电话、视频各用自己的订单接口
     */
    static void onFinishConsultConfirmed(BookingDetailsActivity activity, MaterialDialog dialog, DialogAction action) {
        OrderService service = OrderService.getDefaultClient();
        String number = activity.orderNumber;
        Observable<?> finish = activity.order.getOrderMode() == 2 ? service.updatePhoneOrder(number)
                : activity.order.getOrderMode() == 3 ? service.updateVideoOrder(number) : service.updateOnlineOrder(number);
        finish.subscribe(activity.newSubscriber(o -> activity.onOrderChanged()));
    }

    void onChatStarted(View view) {
        OrderService.getDefaultClient().getVideoMeeting(orderNumber).subscribe(newSubscriber(VideoMeetingCallback.create(this)));
    }

    static void onVideoMeetingResult(BookingDetailsActivity activity, VideoMeetingBean bean) {
        // Opens the meeting screen once the meeting lookup has answered.
        activity.startActivity(new Intent(activity, JobMeetingActivity.class));
    }

    void onOrganizationTapped(View view) {
        PsychologistOrganizationDetailActivity.start((Activity) this, order.getSellerBuyer().getSellerId());
    }

    void onCallClicked(View view) {
        new DialogHelper(this).setTitle(getString(R.string.contact_service)).setContent(getString(R.string.is_need_service))
                .setPositiveButton(BookingDetailsDialogRelay.create(this)).setNegativeButton(null).show();
    }

    // ACTION_CALL needs the CALL_PHONE permission, so the call is placed once it is granted.
    private final PermissionHelper permissionHelper = new PermissionHelper(requestCode ->
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(getString(R.string.service_phone_uri)))));

    void dialCustomerService(MaterialDialog dialog, DialogAction action) {
        // The helper shows the dial rationale text and uses request code 101; the answer comes
        // back through onRequestPermissionsResult.
        permissionHelper.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, getString(R.string.dial_phone), 101);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, the helper never learns of the grant and no call is placed.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 订单状态变了：通知我的服务刷新，并重新读取订单
     */
    private void onOrderChanged() {
        EventBus.getDefault().post(new EventBean(450, 451));
        // RESULT_OK lets a caller that used startForResult refresh too; business then reloads the
        // order, which rebuilds every view and button.
        setResult(RESULT_OK);
        business(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pay and evaluate codes count, and the doctor details screen shares the pay
        // code. A return without RESULT_OK changes nothing.
        if (resultCode == RESULT_OK && (requestCode == REQUEST_PAY || requestCode == REQUEST_EVALUATE)) {
            onOrderChanged();
        }
    }
}
