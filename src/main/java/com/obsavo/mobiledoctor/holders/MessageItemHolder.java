package com.obsavo.mobiledoctor.holders;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.DateUtils;
import com.tortenor.applibrary.utils.DialogHelper;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.tortenor.applibrary.utils.ToastUtils;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.tortenor.applibrary.view.holder.BaseHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.push.PushMessageActivity;
import com.obsavo.mobiledoctor.application.AppBootstrap;
import com.obsavo.mobiledoctor.chat.P2PMessageActivity;
import com.obsavo.mobiledoctor.chat.cache.UserInfoCache;
import com.obsavo.mobiledoctor.chat.emoji.EmojiRenderer;
import com.obsavo.mobiledoctor.database.AccidAccount;
import com.obsavo.mobiledoctor.database.DoctorListMsg;
import com.obsavo.mobiledoctor.db.dao.VisitedDoctorDao;
import com.obsavo.mobiledoctor.entitys.MessageEnum;
import com.obsavo.mobiledoctor.entitys.WebMessageEntity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds one row of the recent-message list. SYSTEM, COMMENT and NOTICE rows are notification
 * entries. All other types are treated as peer-to-peer chats.
 */
public class MessageItemHolder extends BaseHolder<DoctorListMsg> {


    private Context context;

    private RelativeLayout container;
    private SimpleDraweeView image;
    private TextView title;
    private TextView time;
    private TextView content;
    private TextView unreadCount;
    private TextView signIn;
    private TextView nameView;

    private RelativeLayout item;

    @Override
    public View initView(LayoutInflater inflater) {
        context = inflater.getContext();

        View convertView = inflater.inflate(R.layout.message_list_item_message, null);
        container = (RelativeLayout) convertView.findViewById(R.id.rl_message_container);
        image = (SimpleDraweeView) convertView.findViewById(R.id.iv_message_image);
        title = (TextView) convertView.findViewById(R.id.tv_message_title);
        time = (TextView) convertView.findViewById(R.id.tv_message_time);
        content = (TextView) convertView.findViewById(R.id.tv_message_content);
        unreadCount = (TextView) convertView.findViewById(R.id.tv_message_unread);
        signIn = (TextView) convertView.findViewById(R.id.tv_sign_in);
        nameView = (TextView) convertView.findViewById(R.id.tv_message_name);

        item = (RelativeLayout) convertView.findViewById(R.id.rlItem);


        return convertView;
    }

    @Override
    public void setData(final int position, final DoctorListMsg data) {
        if(data == null) return;
        time.setText(DateUtils.formatChatTime(data.getTime(), true));
        // For SYSTEM, COMMENT, NOTICE or an empty type, the badge is made visible but its text is
        // not set here.
        if(data.getUnreadCount() != null && data.getUnreadCount() > 0){
            unreadCount.setVisibility(View.VISIBLE);
            String type = data.getMsgType();
            if(!TextUtils.isEmpty(type)
                    &&(!type.equals("SYSTEM")
                    &&(!type.equals("COMMENT"))
                    &&(!type.equals("NOTICE")))) {
                // Counts from 100 up keep the number and add a trailing "···". For example, 99
                // shows "99" and 150 shows "150···".
                if(data.getUnreadCount() < 100){
                    unreadCount.setText(data.getUnreadCount() + "");
                } else {
                    unreadCount.setText(data.getUnreadCount() + "···");
                }
            }
        }else {
            unreadCount.setVisibility(View.GONE);
        }

        // Avatar precedence, lowest first: this default, the type icon for notification types, the
        // row's own avatar, then the cached contact's avatar. The title follows the same order,
        // starting from "".
        String imagePath = "res:/2130903163";
        // A row with no content switches to the name-only layout, with the sign-in line shown only
        // when it has text.
        if(TextUtils.isEmpty(data.getContent())){
            item.setVisibility(View.GONE);
            nameView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.getSignIn())) {
                signIn.setVisibility(View.VISIBLE);
                signIn.setText(data.getSignIn());
            } else {
                signIn.setVisibility(View.GONE);
            }
        }else{
            item.setVisibility(View.VISIBLE);
            nameView.setVisibility(View.GONE);
            signIn.setVisibility(View.GONE);
        }

        String text;
        String titleText = "";
        final String type = data.getMsgType();
        if (TextUtils.isEmpty(type)) {
            text = AppBootstrap.getInstance().getResources().getString(R.string.unknow_message);
        } else if (type.equals("TEXT")) {
            text = CommonUtils.normalizeNullString(data.getContent());
        } else if (type.equals("IMAGE")) {
            text = AppBootstrap.getInstance().getResources().getString(R.string.img_message);
        } else if (type.equals("AUDIO")) {
            text = AppBootstrap.getInstance().getResources().getString(R.string.audio_message);
        } else if (type.equals("CUSTOM")) {
            // For custom type 90, the content is parsed as a JSON WebMessageEntity and its bio is
            // shown. Other custom types show the raw content.
            if (data.getCustomType() == 90) {
                WebMessageEntity webMessageEntity = JSONObject.parseObject(data.getContent(), WebMessageEntity.class);
                text = webMessageEntity.getBio();
            } else {
                text = data.getContent();
            }
        } else if (type.equals("SYSTEM")) {
            imagePath = "res:/2130903420";
            text = CommonUtils.normalizeNullString(data.getContent());
            titleText = AppBootstrap.getInstance().getResources().getString(R.string.order_center);
        } else if (type.equals("COMMENT")) {
            imagePath = "res:/2130903058";
            text = CommonUtils.normalizeNullString(data.getContent());
            titleText = AppBootstrap.getInstance().getResources().getString(R.string.comment_notice);
        } else if (type.equals("NOTICE")) {
            imagePath = "res:/2130903384";
            text = CommonUtils.normalizeNullString(data.getContent());
            titleText = AppBootstrap.getInstance().getResources().getString(R.string.system_notice);
        } else if (type.equals("TIP")) {
            text = CommonUtils.normalizeNullString(data.getContent());
        } else if (type.equals("TIPS")) {
            text = CommonUtils.normalizeNullString(data.getContent());
        } else {
            text = AppBootstrap.getInstance().getResources().getString(R.string.unknow_message);
        }
        // 文字加表情显示
        EmojiRenderer.render(AppBootstrap.getInstance(), content, text, 0);

        if (data.getAvatar() != null && !TextUtils.isEmpty(data.getAvatar())) {
            imagePath = data.getAvatar();
        }
        //设置姓名
        if (data.getName() != null && !TextUtils.isEmpty(data.getName())) {
            titleText = data.getName();
        }
        // Listeners are re-set on every bind so they capture this row's position and data, not
        // those of a previous row.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onMessageClick(position, data, view);
            }
        });
        AccidAccount friend = null;
        // The contact cache is consulted only for chat rows. The result overrides both the avatar
        // and the name taken from the row.
        if (type != null && !type.equals("SYSTEM") && !type.equals("COMMENT") && !type.equals("NOTICE")) {
            friend = UserInfoCache.getInstance().getUser(data.getAccId());
        }
        if (friend != null) {
            if (friend.getAvatar() != null && !TextUtils.isEmpty(friend.getAvatar())) {
                imagePath = friend.getAvatar();
            }


            if (friend.getName() != null && !TextUtils.isEmpty(friend.getName())) {
                titleText = friend.getName();
            }
        }

        FrescoUtils.loadCircleImage(imagePath, image);
        title.setText(titleText);
        nameView.setText(titleText);
        //长按删除
        container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return onMessageLongClick(type, data, v);
            }
        });

    }

    /**
     * 点击事件响应函数。
     */
    private void onMessageClick(int position, DoctorListMsg item, View view) {
        // The item is never null here, because setData returns early on null before this listener
        // is set.
        String type = item.getMsgType();
        openMessage(position, type, item);
    }

    private boolean onMessageLongClick(final String type, final DoctorListMsg item, View view) {
        List<String> menu = new ArrayList<String>();
        // The menu has a single entry, so any selection deletes the row.
        menu.add(context.getString(R.string.common_tips_delete));
        new DialogHelper(context)
                .setItems(menu, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog mDialog, View itemView, int position, CharSequence text) {
                        // This position is the dialog item index, not the list position.
                        deleteMessage(position, type, item);
                    }
                }).show();
        return false;
    }

    private void openMessage(int position, String type, DoctorListMsg item) {
        // Notification types open the push-message screen for their own category. Chat types need
        // the stored login flag to be true; otherwise a toast is shown instead.
        if (type != null && type.equals("SYSTEM")) {
            PushMessageActivity.start(context, MessageEnum.SYSTEM);
        } else if (type != null && type.equals("COMMENT")) {
            PushMessageActivity.start(context, MessageEnum.COMMENT);
        } else if (type != null && type.equals("NOTICE")) {
            PushMessageActivity.start(context, MessageEnum.NOTICE);
        } else if (PreferenceUtils.getBoolean2(context, "yunxin_login_tag")) {
            String number = null;
            int priceValue = 0;
            if (item != null) {
                // The number -100 is passed on as priceValue 1001 with number "100". Any other
                // number is passed as its decimal string with priceValue 0.
                if (item.getNumber() == -100) {
                    priceValue = 1001;
                    number = "100";
                } else {
                    number = "" + item.getNumber();
                }
            }
            P2PMessageActivity.start(context, item.getAccId(), item.getExtra(), priceValue, CommonUtils.normalizeNullString(number));
        } else {
            ToastUtils.showToast(context, AppBootstrap.getInstance().getResources().getString(R.string.account_fail_try_again));
        }
    }

    private void deleteMessage(int position, String type, DoctorListMsg item) {
        // Notification rows are removed only from the local visited-doctor table.
        if ("SYSTEM".equals(type)) {
            VisitedDoctorDao.deleteByAccId(AppContext.getContext(), item.getAccId());
        } else if ("COMMENT".equals(type)) {
            VisitedDoctorDao.deleteByAccId(AppContext.getContext(), item.getAccId());
        } else if ("NOTICE".equals(type)) {
            VisitedDoctorDao.deleteByAccId(AppContext.getContext(), item.getAccId());
        } else {
            // Chat rows are also removed from the NIM recent-contact list as a P2P session, keyed
            // by the same accId.
            NIMClient.getService(MsgService.class).deleteRecentContact2(item.getAccId(), SessionTypeEnum.P2P);
            VisitedDoctorDao.deleteByAccId(AppContext.getContext(), item.getAccId());
        }
    }


}
