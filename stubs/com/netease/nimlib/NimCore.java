/* Stand-in for the NetEase NIM IM SDK and its cloud (the served SDK works only through NetEase's cloud): the client's
 * services, with the messages kept on the device in its own database and reported to the app's observers. */
package com.netease.nimlib;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import com.netease.nimlib.o.a;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NimCore implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve {
    public static final String NOTIFY_CONTENT = "com.netease.nim.EXTRA.NOTIFY_CONTENT";
    private static NimCore instance;
    /** The cloud's accounts: account to token, as the app's backend registers them. */
    private static final Map<String, String> accounts = new java.util.concurrent.ConcurrentHashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final SQLiteOpenHelper helper;
    private MsgAttachmentParser parser;
    private String account;
    private String chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
    private final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
    private final List<Observer<List<MessageReceipt>>> receiptObservers = new ArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new ArrayList<>();
    private final List<Observer<IMMessage>> statusObservers = new ArrayList<>();
    private final List<Observer<StatusCode>> onlineObservers = new ArrayList<>();

    private NimCore(Context context) {
        this.context = context.getApplicationContext();
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "nim_msg.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE msghistory (messageid INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT UNIQUE, serverid INTEGER,"
                        + " time INTEGER, content TEXT, msgtype INTEGER, sessiontype INTEGER, fromid TEXT, id TEXT, direct INTEGER,"
                        + " status INTEGER, status2 INTEGER, attach TEXT, remoteext TEXT, localext TEXT, push TEXT, payload TEXT, config TEXT)");
                db.execSQL("CREATE TABLE recent (id TEXT, sessiontype INTEGER, uuid TEXT, unread INTEGER, PRIMARY KEY (id, sessiontype))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Made afresh by NIMClient.init, which the application calls at its start. */
    public static void init(Context context, LoginInfo info) {
        instance = new NimCore(context);
        ((android.app.Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new com.netease.nimlib.lifecycle.AppLifecycle());
        // Auto-login here only sets the account when the token matches a registered one and
        // reports no online status. NIM's auto-login signs in through its cloud and reports status
        // changes to observers.
        if (info != null && info.getToken().equals(accounts.get(info.getAccount()))) {
            instance.account = info.getAccount();
        }
    }

    /** The cloud's account API, which the app's backend calls when it issues an IM account. */
    public static void register(String account, String token) {
        // Accounts live only in this process's static map. After the process restarts, every login
        // fails until the backend registers the account again, whereas NIM's cloud keeps them.
        accounts.put(account, token);
    }

    public static NimCore get() {
        return instance;
    }

    public String getAccount() {
        return account;
    }

    // ---- AuthService: the cloud accepts a registered account with its token ----

    @Override
    public InvocationFuture<LoginInfo> login(final LoginInfo info) {
        final Result<LoginInfo> result = new Result<>();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (info == null || TextUtils.isEmpty(info.getToken()) || !info.getToken().equals(accounts.get(info.getAccount()))) {
                    report(onlineObservers, StatusCode.PWD_ERROR);
                    result.fail(302);
                    return;
                }
                account = info.getAccount();
                report(onlineObservers, StatusCode.LOGINED);
                result.succeed(info);
            }
        });
        return result;
    }

    @Override
    public void logout() {
        account = null;
        report(onlineObservers, StatusCode.UNLOGIN);
    }

    /** The cloud signs this client out (e.g. the account signed in elsewhere). */
    public void kickOut() {
        account = null;
        report(onlineObservers, StatusCode.KICKOUT);
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        register(onlineObservers, observer, register);
    }

    // ---- MsgService ----

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    @Override
    public void setChattingAccount(String chattingAccount, SessionTypeEnum sessionType) {
        this.chattingAccount = chattingAccount;
        if (!MSG_CHATTING_ACCOUNT_NONE.equals(chattingAccount) && !MSG_CHATTING_ACCOUNT_ALL.equals(chattingAccount)) {
            clearUnreadCount(chattingAccount, sessionType);
        }
    }

    private void clearUnreadCount(String sessionId, SessionTypeEnum sessionType) {
        ContentValues values = new ContentValues();
        values.put("unread", 0);
        if (db().update("recent", values, "id = ? AND sessiontype = ?", new String[]{sessionId, "" + sessionType.getValue()}) > 0) {
            report(recentObservers, queryRecent("recent.id = ? AND recent.sessiontype = ?", sessionId, "" + sessionType.getValue()));
        }
    }

    @Override
    public InvocationFuture<Void> sendMessage(final IMMessage message, boolean resend) {
        // No network send or attachment upload happens here, and resend is ignored. The message is
        // only written to the device database, marked sent when an account is logged in and
        // otherwise failed with code 1000. NIM's client delivers it through its cloud to the peer.
        final a msg = (a) message;
        if (msg.getFromAccount() == null) {
            msg.setFromAccount(account);
        }
        msg.setDirect(MsgDirectionEnum.Out);
        final boolean online = account != null;
        msg.setStatus(online ? MsgStatusEnum.success : MsgStatusEnum.fail);
        if (msg.getAttachment() != null) {
            msg.setAttachStatus(online ? AttachStatusEnum.transferred : AttachStatusEnum.fail);
        }
        store(msg, false);
        report(statusObservers, (IMMessage) msg);
        final Result<Void> result = new Result<>();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (online) result.succeed(null);
                else result.fail(1000);
            }
        });
        return result;
    }

    /** A message from a peer arrives: kept on the device, counted unread unless its session is open, reported. */
    public void receive(IMMessage message) {
        a msg = (a) message;
        if (msg.getFromAccount() == null) {
            msg.setFromAccount(msg.getSessionId());
        }
        msg.setDirect(MsgDirectionEnum.In);
        msg.setStatus(MsgStatusEnum.success);
        if (msg.getAttachment() != null) {
            msg.setAttachStatus(AttachStatusEnum.transferred);
        }
        store(msg, !msg.getSessionId().equals(chattingAccount));
        report(receiveObservers, Collections.singletonList(message));
        // Only the no-conversation state gets a status-bar notice here, so a message from another
        // session shows none while one conversation is open. NIM's built-in notification still
        // alerts for sessions other than the open one.
        if (MSG_CHATTING_ACCOUNT_NONE.equals(chattingAccount)) {
            notifyInStatusBar(msg);
        }
    }

    /**
     * While the user is in no conversation and not in the conversation list, a message shows in the
     * status bar; tapping it opens the app's launcher screen with the message under
     * NOTIFY_CONTENT.
     */
    private void notifyInStatusBar(IMMessage message) {
        ArrayList<IMMessage> content = new ArrayList<>(Collections.singletonList(message));
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                .putExtra(NOTIFY_CONTENT, content);
        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(message.getFromAccount())
                .setContentText(message.getContent())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .build();
        NotificationManagerCompat.from(context).notify(NOTIFY_CONTENT, 0, notification);
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        final List<RecentContact> contacts = queryRecent("1 = 1");
        final Result<List<RecentContact>> result = new Result<>();
        handler.post(new Runnable() {
            @Override
            public void run() {
                result.succeed(contacts);
            }
        });
        return result;
    }

    @Override
    public void deleteRecentContact2(String account, SessionTypeEnum sessionType) {
        db().delete("recent", "id = ? AND sessiontype = ?", new String[]{account, "" + sessionType.getValue()});
    }

    @Override
    public int getTotalUnreadCount() {
        Cursor cursor = db().rawQuery("SELECT total(unread) FROM recent", null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    // ---- MsgServiceObserve ----

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        register(receiveObservers, observer, register);
    }

    @Override
    public void observeMessageReceipt(Observer<List<MessageReceipt>> observer, boolean register) {
        // Receipt observers are kept but never called in this stub, since nothing reports
        // receipts, while NIM reports them when a peer reads sent messages.
        register(receiptObservers, observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        register(recentObservers, observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        register(statusObservers, observer, register);
    }

    // ---- the device store ----

    private SQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    private void store(a msg, boolean unread) {
        ContentValues values = new ContentValues();
        values.put("uuid", msg.getUuid());
        values.put("time", msg.getTime());
        values.put("content", msg.getContent());
        values.put("msgtype", msg.e);
        values.put("sessiontype", msg.getSessionType().getValue());
        values.put("fromid", msg.getFromAccount());
        values.put("id", msg.getSessionId());
        values.put("direct", msg.getDirect().getValue());
        values.put("status", msg.getStatus().getValue());
        values.put("status2", msg.getAttachStatus().getValue());
        values.put("attach", msg.getAttachment() == null ? null : msg.getAttachment().toJson(false));
        // Only the remote extension is saved. The local extension, push content, push payload and
        // config columns are never written, so messages read back lack them, whereas NIM's local
        // store keeps them.
        values.put("remoteext", msg.getRemoteExtension() == null ? null : new JSONObject(msg.getRemoteExtension()).toString());
        msg.b_3 = db().insertWithOnConflict("msghistory", null, values, SQLiteDatabase.CONFLICT_REPLACE);

        String[] key = {msg.getSessionId(), "" + msg.getSessionType().getValue()};
        db().execSQL("INSERT OR IGNORE INTO recent (id, sessiontype, unread) VALUES (?, ?, 0)", key);
        db().execSQL("UPDATE recent SET uuid = ?, unread = unread + ? WHERE id = ? AND sessiontype = ?",
                new Object[]{msg.getUuid(), unread ? 1 : 0, key[0], key[1]});
        report(recentObservers, queryRecent("recent.id = ? AND recent.sessiontype = ?", key));
    }

    /** Messages of a query over msghistory, in the query's order. */
    public List<IMMessage> queryMessages(String sql, String[] args) {
        List<IMMessage> messages = new ArrayList<>();
        Cursor cursor = db().rawQuery(sql, args);
        try {
            while (cursor.moveToNext()) {
                messages.add(readMessage(cursor));
            }
        } finally {
            cursor.close();
        }
        return messages;
    }

    private a readMessage(Cursor c) {
        a msg = new a();
        msg.b_3 = c.getLong(c.getColumnIndex("messageid"));
        msg.g = c.getString(c.getColumnIndex("uuid"));
        msg.f = c.getLong(c.getColumnIndex("time"));
        msg.c_3 = c.getString(c.getColumnIndex("id"));
        msg.d = SessionTypeEnum.typeOfValue(c.getInt(c.getColumnIndex("sessiontype")));
        msg.e = c.getInt(c.getColumnIndex("msgtype"));
        msg.setContent(c.getString(c.getColumnIndex("content")));
        msg.setFromAccount(c.getString(c.getColumnIndex("fromid")));
        msg.setDirect(MsgDirectionEnum.directionOfValue(c.getInt(c.getColumnIndex("direct"))));
        msg.setStatus(MsgStatusEnum.statusOfValue(c.getInt(c.getColumnIndex("status"))));
        msg.setAttachStatus(AttachStatusEnum.statusOfValue(c.getInt(c.getColumnIndex("status2"))));
        msg.setAttachment(parseAttachment(msg.getMsgType(), c.getString(c.getColumnIndex("attach"))));
        msg.setRemoteExtension(parseMap(c.getString(c.getColumnIndex("remoteext"))));
        return msg;
    }

    private MsgAttachment parseAttachment(MsgTypeEnum type, String attach) {
        if (attach == null) {
            return null;
        }
        switch (type) {
            case image:
                return new ImageAttachment(attach);
            case audio:
                return new AudioAttachment(attach);
            case file:
                return new FileAttachment(attach);
            case custom:
                return parser == null ? null : parser.parse(attach);
            default:
                return null;
        }
    }

    private static Map<String, Object> parseMap(String json) {
        if (json == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.get(key));
            }
        } catch (JSONException e) {
            return null;
        }
        return map;
    }

    private List<RecentContact> queryRecent(String where, String... args) {
        List<RecentContact> contacts = new ArrayList<>();
        Cursor cursor = db().rawQuery("SELECT recent.unread AS unread, msghistory.* FROM recent JOIN msghistory ON msghistory.uuid = recent.uuid WHERE " + where + " ORDER BY time DESC", args);
        try {
            while (cursor.moveToNext()) {
                contacts.add(new Contact(readMessage(cursor), cursor.getInt(cursor.getColumnIndex("unread"))));
            }
        } finally {
            cursor.close();
        }
        return contacts;
    }

    private <T> void register(List<Observer<T>> list, Observer<T> observer, boolean register) {
        if (register) {
            list.add(observer);
        } else {
            list.remove(observer);
        }
    }

    private <T> void report(List<Observer<T>> list, final T event) {
        for (final Observer<T> observer : new ArrayList<>(list)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    observer.onEvent(event);
                }
            });
        }
    }

    /** The answer of a call, handed to the callback once it is set and the call is done. */
    static class Result<T> implements InvocationFuture<T> {
        private RequestCallback<T> callback;
        private boolean done, ok;
        private T value;
        private int code;

        @Override
        public void setCallback(RequestCallback<T> callback) {
            this.callback = callback;
            deliver();
        }

        void succeed(T value) {
            this.value = value;
            ok = done = true;
            deliver();
        }

        void fail(int code) {
            this.code = code;
            done = true;
            deliver();
        }

        private void deliver() {
            if (!done || callback == null) {
                return;
            }
            if (ok) {
                callback.onSuccess(value);
            } else {
                callback.onFailed(code);
            }
            callback = null;
        }
    }

    static class Contact implements RecentContact {
        private final a last;
        private final int unread;
        private Map<String, Object> extension;

        Contact(a last, int unread) {
            this.last = last;
            this.unread = unread;
        }

        public String getContactId() {
            return last.getSessionId();
        }

        public SessionTypeEnum getSessionType() {
            return last.getSessionType();
        }

        public String getRecentMessageId() {
            return last.getUuid();
        }

        public String getFromAccount() {
            return last.getFromAccount();
        }

        public MsgTypeEnum getMsgType() {
            return last.getMsgType();
        }

        public MsgStatusEnum getMsgStatus() {
            return last.getStatus();
        }

        public void setMsgStatus(MsgStatusEnum status) {
            last.setStatus(status);
        }

        public String getContent() {
            return last.getContent();
        }

        public MsgAttachment getAttachment() {
            return last.getAttachment();
        }

        public long getTime() {
            return last.getTime();
        }

        public int getUnreadCount() {
            return unread;
        }

        public Map<String, Object> getExtension() {
            return extension;
        }

        public void setExtension(Map<String, Object> extension) {
            this.extension = extension;
        }
    }
}
