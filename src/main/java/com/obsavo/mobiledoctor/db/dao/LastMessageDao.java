/*
 * Keeps one summary row per conversation in the "lstmsg" table, built from push notifications, IM
 * messages or recent contacts, and reads it back as an observable list or an unread total. Each
 * save path flattens its source into the same LstMsgRow columns and inserts with CONFLICT_REPLACE.
 * The batch methods hand their list to the io scheduler and write row by row. Order numbers come
 * from the "OrderNumber" key of the message or contact extension, and are empty when there is no
 * extension.
 */
package com.obsavo.mobiledoctor.db.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.push.PushBaseBean;
import com.tortenor.applibrary.utils.DateUtils;
import com.tortenor.applibrary.utils.GsonHelper;
import com.obsavo.mobiledoctor.activitys.message.extension.MessageAttachment;
import com.obsavo.mobiledoctor.chat.ChatMessageUtil;
import com.obsavo.mobiledoctor.database.DatabaseManager;
import com.obsavo.mobiledoctor.database.LstMsgRow;
import com.obsavo.mobiledoctor.entitys.MessageEnum;
import com.obsavo.mobiledoctor.response.MessageContentBean;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.Observable;

public class LastMessageDao {

    /**
     * The type is mapped through MessageEnum, and only the SYSTEM case fills title and content, so
     * any other type is stored with empty sender and content. The uuid serves as both orderId and
     * uid, and unreadcount is written as given.
     */
    public static void saveSystemMessage(Context context, PushBaseBean push, int type, String uuid, int unreadcount) {
        MessageEnum messageEnum = MessageEnum.indexOf(type);
        String title = "";
        String content = "";
        switch (messageEnum) {
            case SYSTEM:
                // The push content is turned back into a string and parsed as JSON into
                // MessageContentBean, whose text becomes the row content.
                MessageContentBean messageContent = (MessageContentBean) GsonHelper.fromJson(push.getContent().toString(), new com.google.gson.reflect.TypeToken<MessageContentBean>() {
                }.getType());
                title = "系统通知";
                content = messageContent.getText();
                break;
        }
        DatabaseManager.getInstance(context)
                .getDatabase().insert("lstmsg", LstMsgRow.FACTORY.marshal()
                .orderId(uuid)
                .uid(uuid)
                .sender(title)
                .unreadNum(unreadcount)
                .content(content)
                .time(Long.valueOf(DateUtils.toSeconds(DateUtils.parseDateTimeMillis(push.getTime()))))
                .status(Integer.valueOf(push.getFlag()))
                .msgType(type)
                .asContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Writes one IM message as the row for the given uid; unreadNum is not set on this path.
     */
    public static void saveIMMessage(Context context, IMMessage message, String uuid) {
        String orderid = "";
        if (message.getRemoteExtension() != null) {
            orderid = (String) message.getRemoteExtension().get("OrderNumber");
        }
        String content = message.getContent();
        // Custom and tip messages that carry a MessageAttachment store the attachment's content in
        // place of the message text; every other case keeps getContent().
        if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() instanceof MessageAttachment) {
            content = ((MessageAttachment) message.getAttachment()).getContent();
        } else if (message.getMsgType() == MsgTypeEnum.tip && message.getAttachment() instanceof MessageAttachment) {
            content = ((MessageAttachment) message.getAttachment()).getContent();
        }
        DatabaseManager.getInstance(context)
                .getDatabase().insert("lstmsg", LstMsgRow.FACTORY.marshal()
                .orderId(orderid)
                .uid(uuid)
                .content(content)
                .time(message.getTime())
                .status(message.getStatus().getValue())
                .msgType(message.getMsgType().getValue())
                .sender(message.getFromAccount())
                .sessionType(message.getSessionType().getValue())
                .asContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void saveIMMessages(Context context, List<IMMessage> messages) {
        // The list is wrapped in a one-item observable subscribed on the io scheduler, so the loop
        // runs off the caller's thread and this method returns at once.
        Observable.<List<IMMessage>>just(messages).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new Action1<List<IMMessage>>() {
            @Override
            public void call(List<IMMessage> messages) {
                saveIfMissing(messages);
            }

            // Stores a message only when its session has no entry at or after the message time
            public void saveIfMissing(List<IMMessage> msgs) {
                for (IMMessage message : msgs) {
                    // The session id is the uid. For example, with a stored row at time 1000 for
                    // session A, a message at 900 finds a row and is skipped, while a message at
                    // 1100 finds none and is saved.
                    Cursor mCursor = DatabaseManager.getInstance(AppContext.getContext()).getDatabase()
                            .query("SELECT lstmsg.time FROM\r\nlstmsg WHERE lstmsg.time >= ? AND lstmsg.uid = ?",
                                    new String[]{message.getTime() + "", message.getSessionId()});
                    try {
                        if (mCursor.getCount() <= 0) {
                            saveIMMessage(AppContext.getContext(), message, message.getSessionId());
                        }
                    } finally {
                        // Runs in finally, so the cursor is closed even when the save throws.
                        mCursor.close();
                    }
                }
            }
        });
    }

    /**
     * On the io scheduler, each contact's recent message is looked up by id, and if the first
     * match has a remote extension it is copied onto the contact so saveRecentContact can read its
     * OrderNumber.
     */
    public static void saveRecentContacts(final Context ctx, final List<RecentContact> contacts) {
        Observable.<List<RecentContact>>just(contacts).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new Action1<List<RecentContact>>() {
            @Override
            public void call(List<RecentContact> recentContacts) {
                saveContacts(recentContacts);
            }

            public void saveContacts(List<RecentContact> contactList) {
                for (RecentContact contact : contactList) {
                    List<IMMessage> messages = ChatMessageUtil.queryByUuid(contact.getRecentMessageId());
                    if (messages != null && messages.size() > 0 && messages.get(0).getRemoteExtension() != null) {
                        contact.setExtension(messages.get(0).getRemoteExtension());
                    }
                    // The contact id becomes the uid of the saved row.
                    saveRecentContact(AppContext.getContext(), contact, contact.getContactId());
                }
            }
        });
    }

    /**
     * Follows saveIMMessage for a RecentContact, but reads status from getMsgStatus() and also
     * stores the contact's unread count.
     */
    public static void saveRecentContact(Context context, RecentContact message, String uuid) {
        String orderid = "";
        if (message.getExtension() != null) {
            orderid = (String) message.getExtension().get("OrderNumber");
        }
        String content = message.getContent();
        if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() instanceof MessageAttachment) {
            content = ((MessageAttachment) message.getAttachment()).getContent();
        } else if (message.getMsgType() == MsgTypeEnum.tip && message.getAttachment() instanceof MessageAttachment) {
            content = ((MessageAttachment) message.getAttachment()).getContent();
        }
        DatabaseManager.getInstance(context)
                .getDatabase().insert("lstmsg", LstMsgRow.FACTORY.marshal()
                .orderId(orderid)
                .uid(uuid)
                .content(content)
                .time(message.getTime())
                .status(message.getMsgStatus().getValue())
                .msgType(message.getMsgType().getValue())
                .sender(message.getFromAccount())
                .sessionType(message.getSessionType().getValue())
                .unreadNum(message.getUnreadCount())
                .asContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static Observable<List<LstMsgRow>> queryAll(Context context) {
        return DatabaseManager.getInstance(context).getDatabase()
                .createQuery("lstmsg", "SELECT *\r\nFROM lstmsg", new String[0])
                .mapToList(LastMessageMapper.of(LstMsgRow.MAPPER));
    }

    /**
     * Removes the row whose id column equals the given string.
     */
    public static void deleteMessage(Context context, String id) {
        DatabaseManager.getInstance(context)
                .getDatabase().delete("lstmsg", "id=?", id);
    }

    // Total unread count over message types 300 to 304; -1 when no cursor is returned
    public static void queryUnreadCount(Context context, Action1<Long> observer) {
        // BETWEEN is inclusive, so msgtype 300 and 304 both count; the sum comes back in the
        // single column aliased "unread".
        Observable<Long> q = DatabaseManager.getInstance(context).getDatabase().createQuery("lstmsg",
                "SELECT sum(unreadnum) AS unread FROM lstmsg WHERE msgtype BETWEEN 300 AND 304", new String[0])
                .mapToOne(new Func1<Cursor, Long>() {
                    @Override
                    public Long call(Cursor cursor) {
                        return toUnreadCount(cursor);
                    }

                    // A null cursor yields -1, a cursor without the "unread" column yields 0, and
                    // otherwise the summed value is read; the finally block closes any non-null
                    // cursor after the value is taken.
                    public Long toUnreadCount(Cursor pCursor) {
                        try {
                            if (null == pCursor) return Integer.valueOf(-1).longValue();
                            if (pCursor.getColumnIndex("unread") >= 0) {
                                return pCursor.getLong(pCursor.getColumnIndex("unread"));
                            } else {
                                return 0L;
                            }
                        } finally {
                            if (pCursor != null) {
                                pCursor.close();
                            }
                        }
                    }
                });
        // The caller's observer receives each value the query emits.
        q.subscribe(observer);
    }
}
