/*
 * Posts one auto-cancelling notification titled with the app name for each incoming IM message;
 * the message content is not read.
 */
package com.obsavo.frame.tencent;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.obsavo.mobiledoctor.R;
import com.tencent.TIMMessage;

/**
 * Tells of a new IM message with a notification.
 */
public class PushUtil {

    /**
     * A fixed id makes each new message replace the previous notification instead of adding
     * another.
     */
    private static final int NOTIFY_ID = 520;

    public static void PushNotify(TIMMessage msg, Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(NOTIFY_ID, new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_tab_u1)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("您有新消息")
                .setAutoCancel(true)
                .build());
    }
}
