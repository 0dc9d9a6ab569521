/*
 * Handles push SDK broadcasts. For action 10001 it first acknowledges the message. Then, only
 * while the login flag is set, it decodes the byte payload into a JSON string, stores it through
 * saveMessage and raises a notification through showNotification. Each helper parses that string
 * into a PushBaseBean on its own and stops quietly when parsing throws or gives null.
 */
package com.obsavo.mobiledoctor.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.tortenor.applibrary.config.AppConfig;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.push.PushBaseBean;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.JsonUtils;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.google.gson.reflect.TypeToken;
import com.igexin.sdk.PushManager;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.push.PushMessageActivity;
import com.obsavo.mobiledoctor.db.dao.VisitedDoctorDao;
import com.obsavo.mobiledoctor.entitys.MessageEnum;

import org.greenrobot.eventbus.EventBus;

public class PushReceiver extends BroadcastReceiver {

    private static final String TAG = "MessageReceiveData";
    /**
     * One fixed id is used for every push notification, so each new one replaces the notification
     * already shown rather than stacking.
     */
    private final static int NOTIFICATION_ID = 1;


    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Only action 10001 is acted on; every other action value reaches the default branch and
        // is ignored.
        switch (bundle.getInt("action")) {
            case 10001:
                byte[] payload = bundle.getByteArray("payload");
                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");
                // Feedback code 90001 is sent before the login check, so receipt is reported even
                // when the message is then dropped for a logged-out user.
                PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);

                // When the flag is false, nothing is saved or shown.
                if (PreferenceUtils.getBoolean2(context, "login_tag")) {//判断是否登录，获取数据保存
                    String data = "";
                    // A null payload is neither decoded nor saved, yet showNotification below
                    // still runs with data left empty.
                    if (payload != null) {
                        data = new String(payload);
                        saveMessage(context, data);
                        Log.d("GetuiSdkDemo", "receiver payload : " + data);
                    }
                    //根据收到的通知内容发送通知
                    showNotification(context, data);
                }
                break;
            default:
                break;
        }


    }

    /**
     * 显示通知
     */
    public void showNotification(Context context, String msg) {
        if (AppConfig.isDebug()) {
            Log.d(TAG, msg);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // The cast requires the launcher mipmap to resolve to a BitmapDrawable; any other drawable
        // type throws ClassCastException here.
        Bitmap bm = ((BitmapDrawable) context.getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
        //解析消息
        PushBaseBean bean = null;
        // A parse exception is swallowed and leaves bean null, which skips the notification, the
        // vibration and the beep altogether.
        try {
            bean = JsonUtils.fromJsonToken(msg, new TypeToken<PushBaseBean>() {
            });
        } catch (Exception e) {
        }
        if (bean != null) {
            String title = context.getResources().getString(R.string.app_name_doctor);
            if (bean != null) {
                // The push title becomes the text and ticker below, while the content title is
                // always the app name.
                title = bean.getTitle();
            }
            //发送通知
            Intent intent1 = new Intent();
            // The whole raw JSON string, not just the title, rides in the extra "message".
            intent1.putExtra("message", msg);
            //判断各种类型的消息,并发送通知
            switch (bean.getKind()) {
                case 0://通知
                    intent1.putExtra("kind", MessageEnum.NOTICE);
                    break;
                case 2://系统消息
                    intent1.putExtra("kind", MessageEnum.SYSTEM);
                    break;
                case 4://消息
                    intent1.putExtra("kind", MessageEnum.COMMENT);
                    break;
                default:
                    break;
            }
            // Request code 0 with FLAG_UPDATE_CURRENT gives one shared PendingIntent whose extras
            // are replaced by each newer push.
            intent1.setClass(context, PushMessageActivity.class);
            //设置消息
            builder.setSmallIcon(R.mipmap.small_icon).setLargeIcon(bm)
                    .setContentTitle(context.getResources().getString(R.string.app_name_doctor))
                    .setContentText(title)
                    .setTicker(title)
                    .setContentIntent(PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT));
            //发送通知
            Notification notification = builder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            manager.notify(NOTIFICATION_ID, notification);
            //震动手机一秒钟
            CommonUtils.vibrate(context, 1000L);
            //播放声音
            CommonUtils.playBeep(context);
        }
    }

    /**
     * 保存消息
     */
    public void saveMessage(Context context, String msg) {
        if (AppConfig.isDebug()) {
            Log.d(TAG, msg);
        }
        if (!TextUtils.isEmpty(msg)) {//不为空时
            //解析消息
            PushBaseBean bean = null;
            try {
                bean = JsonUtils.fromJsonToken(msg, new TypeToken<PushBaseBean>() {
                });
            } catch (Exception e) {
            }
            if (bean != null) {
                // Each known kind is saved through VisitedDoctorDao with its own label and fixed
                // id string, keeps its raw JSON in preferences under its own key, and posts the
                // same EventBean(300, 303). For example, kind 2 uses "SYSTEM" and the key
                // "message_notice". Any other kind is parsed but neither saved nor posted.
                if (bean.getKind() == 0) {//若是通知
                    VisitedDoctorDao.saveNotification(context, bean, "NOTICE", "9999999999999997", 1);
                    PreferenceUtils.saveString(context, "notice", msg);
                    EventBus.getDefault().post(new EventBean(300, 303));
                } else if (bean.getKind() == 2) {//系统消息
                    VisitedDoctorDao.saveNotification(context, bean, "SYSTEM", "9999999999999998", 1);
                    PreferenceUtils.saveString(context, "message_notice", msg);
                    EventBus.getDefault().post(new EventBean(300, 303));
                } else if (bean.getKind() == 4) {//若是消息
                    VisitedDoctorDao.saveNotification(context, bean, "COMMENT", "9999999999999996", 1);
                    PreferenceUtils.saveString(context, "message_comment", msg);
                    EventBus.getDefault().post(new EventBean(300, 303));
                }
            }
        }
    }

}
