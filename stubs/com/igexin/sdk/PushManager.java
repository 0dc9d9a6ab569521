/* Stand-in for the Getui push SDK (a push service this machine can't reach): only the members the app calls. The
 * alias bound to this device is kept in the app's preferences; deliver() hands a pushed message to the app's
 * receiver as the SDK's broadcast does. */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class PushManager {
    public static final String ACTION_MESSAGE = "com.igexin.sdk.action.MESSAGE";
    private static final PushManager instance = new PushManager();
    private boolean on;
    private int messageCount;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
    }

    public void turnOnPush(Context context) {
        on = true;
    }

    public boolean bindAlias(Context context, String alias) {
        if (TextUtils.isEmpty(alias)) {
            return false;
        }
        prefs(context).edit().putString("alias", alias).apply();
        return true;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        if (TextUtils.isEmpty(alias) || !alias.equals(getAlias(context))) {
            return false;
        }
        prefs(context).edit().remove("alias").apply();
        return true;
    }

    public String getAlias(Context context) {
        return prefs(context).getString("alias", null);
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return !TextUtils.isEmpty(taskId) && !TextUtils.isEmpty(messageId);
    }

    /** The push service delivers a message to this device while push is on; answers whether it was sent. */
    public boolean deliver(Context context, String payload) {
        if (!on) {
            return false;
        }
        messageCount++;
        Intent intent = new Intent(ACTION_MESSAGE).setPackage(context.getPackageName());
        intent.putExtra("action", 10001);
        intent.putExtra("payload", payload.getBytes());
        intent.putExtra("taskid", "task" + messageCount);
        intent.putExtra("messageid", "msg" + messageCount);
        context.sendBroadcast(intent);
        return true;
    }

    private static android.content.SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("getui_standin", Context.MODE_PRIVATE);
    }
}
