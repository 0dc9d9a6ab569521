/*
 * Runs a one-to-one chat screen on the NetEase NIM SDK, tying a consultation order and a doctor
 * header to the conversation. onCreateView inflates the layout and finds the views.
 * onActivityCreated then calls initChat, which reads the arguments, builds the shared ChatContext,
 * MessageController and ActionPanel on top of rootView, and registers the message, receipt, order,
 * event-bus and connectivity listeners that onDestroy releases. Incoming custom messages switch
 * the screen between the input bar and the ended-chat banner, and a doctor profile fetched once
 * the network is up fills the header and can add a phone action. Outgoing messages pass through
 * sendMessage, which tags them with the current order number.
 */
package com.obsavo.mobiledoctor.fragments.message;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tortenor.applibrary.album.AlbumManager;
import com.tortenor.applibrary.base.BaseFragment;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.GsonHelper;
import com.tortenor.applibrary.utils.PermissionHelper;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.expert.ExpertDetailActivity;
import com.obsavo.mobiledoctor.activitys.message.extension.CustomAttachment;
import com.obsavo.mobiledoctor.activitys.message.extension.MessageAttachment;
import com.obsavo.mobiledoctor.api2.DoctorService2;
import com.obsavo.mobiledoctor.api2.UserService;
import com.obsavo.mobiledoctor.application.DDXLApplication;
import com.obsavo.mobiledoctor.chat.ChatHelper2;
import com.obsavo.mobiledoctor.chat.cache.OrderCache;
import com.obsavo.mobiledoctor.chat.cache.OrderListenerHub;
import com.obsavo.mobiledoctor.chat.cache.OrderNotifier;
import com.obsavo.mobiledoctor.chat.modle.ActionPanel;
import com.obsavo.mobiledoctor.chat.modle.BaseAction;
import com.obsavo.mobiledoctor.chat.modle.ChatContext;
import com.obsavo.mobiledoctor.chat.modle.ImageAction;
import com.obsavo.mobiledoctor.chat.modle.MessageActionListener;
import com.obsavo.mobiledoctor.chat.modle.MessageController;
import com.obsavo.mobiledoctor.chat.modle.TakePhotoAction;
import com.obsavo.mobiledoctor.database.OrderListMsg;
import com.obsavo.mobiledoctor.entitys.GaugeEntiy;
import com.obsavo.mobiledoctor.entitys.PhoneMessageEntity;
import com.obsavo.mobiledoctor.response.ChaterInfoBean;
import com.obsavo.mobiledoctor.view.message.MessageListView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class P2PMessageFragment extends BaseFragment implements PermissionHelper.PermissionCallback, MessageActionListener {

    protected static final String TAG = "P2PMessageFragment";
    /**
     * Kept from onCreateView because initChat hands it to MessageController and ActionPanel.
     */
    private View rootView;

    /**
     * Session identity and order, read from the fragment arguments in initChat; orderNumber can
     * later be replaced by an incoming reopen message or by the doctor profile.
     */
    protected String account;
    protected String orderNumber;
    protected int orderState;
    protected SessionTypeEnum sessionType;
    /**
     * view
     **/
    private MessageListView messageListView;// 消息列表
    private RelativeLayout textMessageLayout;
    private RelativeLayout chatEndLayout;
    private SimpleDraweeView doctorAvatar;
    private TextView nameView;
    private TextView jobView;
    private TextView timeLimitView;
    private String doctorIdArg;
    private View topView;
    @Override
    public int getLayoutResID() {
        return 0;
    }

    @Override
    public void initView(View view) {
       }

    @Override
    public void business(Context context) {


    }

    /**
     * Runs after onCreateView, so the views and rootView that initChat uses already exist; the
     * permission helper is created only when none exists yet.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initChat();
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
          rootView = inflater.inflate(R.layout.message_fragment, container, false);
          messageListView = (MessageListView) rootView.findViewById(R.id.messageListView);
        textMessageLayout= (RelativeLayout) rootView.findViewById(R.id.textMessageLayout);
        chatEndLayout= (RelativeLayout) rootView.findViewById(R.id.chatEndRl);
        doctorAvatar= (SimpleDraweeView) rootView.findViewById(R.id.imgDoctor);
        nameView= (TextView) rootView.findViewById(R.id.nameTv);
        jobView= (TextView) rootView.findViewById(R.id.jobTv);
        timeLimitView= (TextView) rootView.findViewById(R.id.timeLimitTv);
        topView=rootView.findViewById(R.id.topView);
        return rootView;
    }


    /**
     * Mirrors onResume: the chatting account set there is cleared here, before the panel and the
     * controller pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        // 退出会话
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);

        actionPanel.onPause();
        messageController.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        messageController.onResume();
        // 进入会话
        NIMClient.getService(MsgService.class).setChattingAccount(account, sessionType);
        // 音量键控制通话音量流
        getActivity().setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);

    }

    /**
     * Undoes each registration made in initChat. unregisterReceiver throws
     * IllegalArgumentException for a receiver that was never registered, so this relies on
     * initChat having run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // 释放
        messageController.onDestroy();
        registerObservers(false);//注销消息监听
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        getActivity().unregisterReceiver(networkReceiver);
    }

    /**
     * Returns true if actionPanel.collapse(true) reports a change; only when it does not is
     * messageController.onBackPressed() asked, and its result is returned.
     */
    public boolean isInputAvailable() {
        return actionPanel.collapse(true) || messageController.onBackPressed();
    }







    public void hidePanel() {
        messageController.hidePanel();
    }

    //  ----------联系人基本信息 ----------
    protected ActionPanel actionPanel;

    protected MessageController messageController;

    private ChatContext chatContext;



    /**
     * Reads the launch arguments under the keys account, type, order, order_state and doctor_id,
     * so the arguments must be set before the fragment attaches. A second call reloads the
     * existing controller with the new context instead of building another one, while the action
     * panel is built only once.
     */
    private void initChat() {
        account = getArguments().getString("account");
        sessionType = (SessionTypeEnum) getArguments().getSerializable("type");
        orderNumber=  getArguments().getString("order");
        orderState=   getArguments().getInt("order_state");
        doctorIdArg=   getArguments().getString("doctor_id");
        chatContext = new ChatContext(getActivity(),account,sessionType,this,orderNumber);

        if (messageController == null) {
            messageController = new MessageController(chatContext, rootView, false,false);
        } else {
            messageController.reload(chatContext, null);
        }

        if (actionPanel == null) {
            actionPanel = new ActionPanel(chatContext, rootView, buildActions());
        }

        updateOrderInfo();

        registerObservers(true);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // The ended-chat banner opens the doctor's detail page; doctorUserNumber is filled only by
        // applyDoctorInfo.
        chatEndLayout.setOnClickListener(this::openDoctorDetail);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(networkReceiver,filter);
        // For an account containing this fixed marker, the header is hidden and the title is
        // fixed, and fetchDoctorInfo makes no request.
        if( this.account.contains("13900010001-d")){
            topView.setVisibility(View.GONE);
            getActivity().setTitle("的的小助手");
        }
    }

    // ------------订单事件处理------------
    void openDoctorDetail(View view) {
        ExpertDetailActivity.launch(getActivity(), "" + doctorUserNumber);
    }

    /**
     * Fills the header from the cached order for orderNumber. When the cache has no entry, the
     * header keeps its current text, and the avatar loads only for a non-empty URL.
     */
    private void updateOrderInfo() {

        OrderListMsg order=OrderCache.getInstance().getOrder(orderNumber);
        if(order!=null){
            nameView.setText(CommonUtils.normalizeNullString(order.getDoctorName()));
            jobView.setText(CommonUtils.normalizeNullString(order.getJobPost()));
            timeLimitView.setText(CommonUtils.normalizeNullString("咨询将在"+order.getEndTime())+"结束");
            if(!TextUtils.isEmpty(order.getDoctorAvatarUrl())){
                FrescoUtils.loadCircleImage(order.getDoctorAvatarUrl(),doctorAvatar);
            }
        }

    }


    // ---------- 操作栏点击时间处理，如果格式不符合规范，请拦截 -----------
    protected boolean shouldSend(IMMessage message) {
        // Hook checked by sendMessage; it lets every message through, and a subclass can override
        // it to block a message.
        boolean isSend = true;
        return isSend;
    }


    // ---------------监听--------------

    private void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(messageObserver, register);// 注册或注销消息接收的观察者，必须release
        service.observeMessageReceipt(receiptObserver, register);
        if (register) {
            OrderNotifier.addListener(orderListener);
        } else {
            OrderNotifier.removeListener(orderListener);
        }
    }

    // the order cache reports each order it loads; the header shows this chat's one
    private OrderListenerHub.OrderUpdateListener orderListener = orders -> updateOrderInfo();

    /**
     * Only custom messages for this account and session type change the screen. Tip type 20 swaps
     * the input bar for the ended banner, marks the time as ended, posts an event carrying
     * orderNumber and hides the keyboard. Tip type 40 shows the input bar again and adopts the
     * order number carried in the attachment's extensions. Tip type 3 only hides the input bar and
     * the keyboard. The whole batch, including messages from other sessions, then goes to the
     * controller.
     */
    Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> imMessages) {
            if (imMessages == null || imMessages.isEmpty()) {
                return;
            }
            for (IMMessage message : imMessages) {
                if (message.getMsgType() == MsgTypeEnum.custom && account.equals(message.getSessionId())
                        && message.getSessionType() == sessionType) {
                    if (message.getAttachment() != null && message.getAttachment() instanceof MessageAttachment) {
                        MessageAttachment attachment = (MessageAttachment) message.getAttachment();
                        if (attachment.getTipType() == 20) {
                           textMessageLayout.setVisibility(View.GONE);
                            chatEndLayout.setVisibility(View.VISIBLE);
                            timeLimitView.setText(CommonUtils.normalizeNullString(getString(R.string.ended)));
                            org.greenrobot.eventbus.EventBus.getDefault().post(new EventBean(360, 362, orderNumber));

                            showKeyboard(false);
                        } else  if (attachment.getTipType() == 40) {
                            textMessageLayout.setVisibility(View.VISIBLE);
                            chatEndLayout.setVisibility(View.GONE);
                            orderNumber= attachment.getExtensions();
                            // Kept in step with chatContext, which was built with the earlier
                            // number.
                            chatContext.orderNumber=orderNumber;
                        }else  if (attachment.getTipType() == 3) {
                            textMessageLayout.setVisibility(View.GONE);
                            showKeyboard(false);
                        }
                        // Copies the attachment text, passed through normalizeNullString, into the
                        // message content before the controller renders it.
                        message.setContent(CommonUtils.normalizeNullString(attachment.getContent()));
                    }
                }
            }
            messageController.onIncomingMessage(imMessages);
            onMessagesUpdated();
        }
    };


    /**
     * Ignores which receipts arrived and refreshes all of them through the controller.
     */
    private Observer<List<MessageReceipt>> receiptObserver = new Observer<List<MessageReceipt>>() {
        @Override
        public void onEvent(List<MessageReceipt> receipts) {
            refreshReceipts();
        }
    };


    /**
     * On each connectivity broadcast that has a usable active network, fetches the doctor profile
     * until one arrives. profileLoaded is set only when applyDoctorInfo gets a non-null result, so
     * a failed fetch is retried on the next change.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION))  {
              ConnectivityManager connectivityManager=  (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info=connectivityManager.getActiveNetworkInfo();
                if (info != null && info.isAvailable()) {
                    // 网络可用且医生信息尚未加载时重新获取
                    if(!profileLoaded){
                        fetchDoctorInfo();
                    }
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    } else if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {
                    } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    }
                }
            }
        }
    };
    // 事件总线回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean bean) {
        // Code 364 carries a GaugeEntiy. Its title becomes the visible content, and a fresh copy
        // holding only the title and url is stored as the JSON extra of a tip-type-100 attachment,
        // which is sent like any chat message. Any other payload type under this code fails the
        // cast.
        if (bean.getCode() == 364) {
            MessageAttachment attachment
                    = new MessageAttachment();
            attachment.setTipType(100);
            attachment.setContent(((GaugeEntiy)bean.getEvent()).getTitle());
            GaugeEntiy gaugeEntiy=new GaugeEntiy();
            gaugeEntiy.setTitle(((GaugeEntiy)bean.getEvent()).getTitle());
            gaugeEntiy.setUrl(((GaugeEntiy)bean.getEvent()).getUrl());
            attachment.setExtra(  JSONObject.toJSONString( gaugeEntiy));
            sendCustomAttachment(attachment);
        }

    }
    /**
     * Single path for outgoing messages, including attachments from sendCustomAttachment. It tags
     * the message with the current order number under the remote extension key OrderNumber when
     * one is set, sends it through the SDK, shows it via the controller and saves it for the
     * session list. Returns false only when shouldSend rejects the message.
     */
    @Override
    public boolean sendMessage(IMMessage message) {
        if (!shouldSend(message)) {
            return false;
        }
        if (orderNumber != null && orderNumber.length() > 0) {
            Map<String, Object> map = new HashMap();
            map.put("OrderNumber", this.orderNumber);
            message.setRemoteExtension(map);
        }

        // send message to server and save to db
        NIMClient.getService(MsgService.class).sendMessage(message, false);

        messageController.onMessageSend(message);

        // 更新会话列表
        ChatHelper2.saveMessage(getActivity(), message, account);

        return true;
    }



    @Override
    public void loadHistory() {
        messageController.loadHistory();
    }
    // 收起操作面板
    @Override
    public void hideActionPanel() {
        actionPanel.collapse(false);
    }

    @Override
    public boolean isPanelHidden() {
        return !actionPanel.isShowing();
    }

    /**
     * Builds the panel buttons. The photo and camera buttons only request permissions; the album
     * or camera actually opens in onPermissionGranted. applyDoctorInfo calls this again after
     * personal becomes true, which is the only way the phone button appears.
     */
    protected List<BaseAction> buildActions() {
        List<BaseAction> actions = new ArrayList<>();
        actions.add(new ImageAction(R.mipmap.iocn_photo, R.string.photo) {
            @Override
            public void onClick() {
                permissionHelper.requestPermission(getHostActivity(), Manifest.permission.READ_EXTERNAL_STORAGE,
                        P2PMessageFragment.this.getString(R.string.permission_storage), REQUEST_STORAGE);
            }
        });
        actions.add(new TakePhotoAction(R.mipmap.icon_grh, R.string.take_photo) {
            @Override
            public void onClick() {
                permissionHelper.requestPermissions(getHostActivity(),new String[] {Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE},
                        "拍照需要摄像和照片存储权限",REQUEST_CAMERA);
            }
        });

        if(this.personal){
            actions.add(new BaseAction(R.mipmap.icon_phone_chat, R.string.chat_phone) {
                @Override
                public void onClick() {
                    // Announces the phone consultation with a tip-type-60 attachment that carries
                    // the signed-in user's phone, avatar, nickname and id as JSON, then asks the
                    // server to call doctorId; the result of that request is ignored.
                    MessageAttachment attachment = new MessageAttachment();
                    attachment.setTipType(60);
                    attachment.setContent("电话咨询");
                    PhoneMessageEntity phoneMessageEntity = new PhoneMessageEntity();
                    phoneMessageEntity.setPhone(DDXLApplication.getInstance().getUserInfo2().getPhone());
                    phoneMessageEntity.setHead(DDXLApplication.getInstance().getUserInfo2().getAvatar());
                    phoneMessageEntity.setNick(DDXLApplication.getInstance().getUserInfo2().getNickName());
                    phoneMessageEntity.setId(DDXLApplication.getInstance().getUserInfo2().getUserId());
                    attachment.setExtra(GsonHelper.toJson(phoneMessageEntity));
                    sendCustomAttachment(attachment);
                    UserService.getDefaultClient().requestCall( doctorId).subscribe(  newSubscriber((String result) -> { }));

                }
            });
        }

        return actions;
    }

    private void onMessagesUpdated() {
        messageController.onMessagesUpdated();
    }

    public void refreshReceipts() {
        messageController.refreshReceipts();
    }

    // ---------------功能回调-----------------
    private PermissionHelper permissionHelper;

    /**
     * Opens the camera or the album in single-select mode for the matching request code, with both
     * reporting back under ALBUM_REQUEST_CODE; other codes do nothing.
     */
    @Override
    public void onPermissionGranted(int permissionCode) {
        AlbumManager albumManager = AlbumManager.getInstance((Context) getActivity());
        switch (permissionCode) {
            case REQUEST_CAMERA:
                albumManager.setMultiSelect(false);
                albumManager.openCamera(getActivity(), ALBUM_REQUEST_CODE);
                break;
            case REQUEST_STORAGE:
                albumManager.setMultiSelect(false);
                albumManager.openAlbum(getActivity(), ALBUM_REQUEST_CODE);
                break;
        }
    }

    private boolean profileLoaded;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 拍照、相册、视频回调
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches both the action panel and the controller, in that order, whatever
        // the request code.
        actionPanel.onActivityResult(requestCode, resultCode, data);

        messageController.onActivityResult(requestCode, resultCode, data);
    }


    public static final int REQUEST_STORAGE = 102;
    public static final int REQUEST_CODE_103 = 103;
    public static final int REQUEST_CAMERA = 101;
    public static final int ALBUM_REQUEST_CODE = 2;

    private boolean personal;
    /**
     * Doctor id for the phone call request; it stays 0 until applyDoctorInfo sets it.
     */
    int doctorId;

    private String doctorUserNumber;
     // 发起医生详情
    public void fetchDoctorInfo() {
        // Requests the doctor profile for this account, also passing the value stored under
        // yunxin_acctount, and hands the result to applyDoctorInfo; for the marked assistant
        // account nothing is requested.
        if(!account.contains("13900010001-d")){
            DoctorService2.getDefaultClient().getChapterDetail(account, PreferenceUtils.getString2(getActivity(),"yunxin_acctount")).subscribe(
                    newSubscriber(this::applyDoctorInfo));
        }


    }
    /**
     * A null profile changes nothing. Otherwise the profile's extension becomes the order number
     * both here and in chatContext, and profileLoaded stops further fetches. The header and title
     * show the doctor, status 0 shows the ended banner while any other status shows the input bar,
     * and a personal doctor adds the phone action by rebuilding the panel's actions.
     */
    void applyDoctorInfo(ChaterInfoBean doctor) {
        if (doctor != null) {
            this.orderNumber=doctor.getExtension();
            doctorId=doctor.getDoctorId();
            chatContext.orderNumber=this.orderNumber;
            profileLoaded=true;
            doctorUserNumber=doctor.getDoctorUserNumber();
            nameView.setText(CommonUtils.normalizeNullString(doctor.getDoctorName()));
            jobView.setText(CommonUtils.normalizeNullString(doctor.getJobPost()));
            timeLimitView.setText(CommonUtils.normalizeNullString(doctor.getStatusName()));
            if(doctor.isPersonal()){
                personal=true;
                actionPanel.setActions(buildActions());
            }
            if(!TextUtils.isEmpty(doctor.getDoctorAvatarUrl())){
                FrescoUtils.loadCircleImage(doctor.getDoctorAvatarUrl(),doctorAvatar);
            }
            if(doctor.getStatus()==0){
                textMessageLayout.setVisibility(View.GONE);
                chatEndLayout.setVisibility(View.VISIBLE);

            }else {
                textMessageLayout.setVisibility(View.VISIBLE);
                chatEndLayout.setVisibility(View.GONE);

            }
            getActivity().setTitle(CommonUtils.normalizeNullString(doctor.getDoctorName()));
        }
    }




    /**
     * Builds a custom message for this account and routes it through chatContext.actionListener
     * instead of calling sendMessage directly, so whichever listener is set there handles tagging
     * and sending.
     */
    public void sendCustomAttachment(CustomAttachment customAttachment) {
        IMMessage imMessage = MessageBuilder.createCustomMessage(account, chatContext.sessionType, customAttachment);
        chatContext.actionListener.sendMessage(imMessage);
    }
}
