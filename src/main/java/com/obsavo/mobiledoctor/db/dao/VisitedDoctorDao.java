/*
 * Keeps the patientvisiteddoctorlist table in step with visited-doctor entries, push notifications
 * and IM recent contacts, and offers reactive reads of its rows and of their unread total.
 * saveDoctor and saveRecentContact first look for a row by accid, then insert or update it by
 * accid. saveNotification inserts with CONFLICT_REPLACE and does no lookup. saveRecentContacts
 * moves the work onto the io scheduler and reads each contact's last message to get its order
 * number before delegating to saveRecentContact. loadDoctors and queryUnreadCount build queries
 * with createQuery on the same table name.
 */
package com.obsavo.mobiledoctor.db.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.push.PushBaseBean;
import com.tortenor.applibrary.utils.DateUtils;
import com.tortenor.applibrary.utils.GsonHelper;
import com.google.gson.reflect.TypeToken;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.message.extension.MessageAttachment;
import com.obsavo.mobiledoctor.chat.ChatMessageUtil;
import com.obsavo.mobiledoctor.database.DatabaseManager;
import com.obsavo.mobiledoctor.database.DoctorListMsg;
import com.obsavo.mobiledoctor.entitys.MessageEnum;
import com.obsavo.mobiledoctor.response.MessageCommentContentBean;
import com.obsavo.mobiledoctor.response.MessageContentBean;
import com.obsavo.mobiledoctor.response.MessageSystemNoticeBean;
import com.obsavo.mobiledoctor.response.PatientVisitedDoctorListBean;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class VisitedDoctorDao {
    /**
     * Upserts one doctor by accid. A new accid gets a full row, which includes the embedded last
     * message when the bean has one. An existing accid gets an update whose builder sets only id,
     * name, avatar URL and phone.
     */
    public static void saveDoctor(final Context context, PatientVisitedDoctorListBean bean) {
        DatabaseManager databaseManager = DatabaseManager.getInstance(AppContext.getContext());
        PatientVisitedDoctorListBean.MessageBean messageBean = bean.getMessage();
        boolean isExisted = false;
        Cursor cursor = databaseManager.getDatabase().query("SELECT phone FROM patientvisiteddoctorlist WHERE patientvisiteddoctorlist.accid = ?",
                bean.getAccId());
        try {
            // Any row for this accid counts as existing, whatever its phone value is.
            if (cursor.getCount() > 0) {
                isExisted = true;
            }
        } catch (Exception e) {
            // a failed lookup counts as not existing
        } finally {
            // The cursor is closed in finally, so it is released even when getCount throws.
            cursor.close();
        }
        if (!isExisted) {
            // With a message, the row is seeded from its body model: recipient, sender, nick,
            // timestamp, type, body, client message id, attachment and ext. The order number comes
            // from the message itself.
            if (messageBean != null) {
                DatabaseManager.getInstance(context).getDatabase().insert("patientvisiteddoctorlist", DoctorListMsg.builderWithDefaults()
                        .setPhone(bean.getPhone())
                        .setId(bean.getId())
                        .setName(bean.getName())
                        .setAvatarUrl(bean.getAvatarUrl())
                        .setAccId(bean.getAccId())
                        .setLabel(bean.getLabel())
                        .setTo(messageBean.getBodyModel().getTo())
                        .setFromAccount(messageBean.getBodyModel().getFromAccount())
                        .setFromNick(messageBean.getBodyModel().getFromNick())
                        .setTimestamp(messageBean.getBodyModel().getMsgTimestamp())
                        .setMsgType(messageBean.getBodyModel().getMsgType())
                        .setBody(messageBean.getBodyModel().getBody())
                        .setMsgidClient(messageBean.getBodyModel().getMsgidClient())
                        .setAttach(messageBean.getBodyModel().getAttach())
                        .setExt(messageBean.getBodyModel().getExt())
                        .setOrderNumber(bean.getMessage().getOrderNumber())
                        .build(), SQLiteDatabase.CONFLICT_REPLACE);
            } else {
                // Without a message, only profile fields are stored, and to is set to the doctor's
                // own accid.
                DatabaseManager.getInstance(context).getDatabase().insert("patientvisiteddoctorlist", DoctorListMsg.builderWithDefaults()
                        .setPhone(bean.getPhone())
                        .setId(bean.getId())
                        .setName(bean.getName())
                        .setAvatarUrl(bean.getAvatarUrl())
                        .setAccId(bean.getAccId())
                        .setLabel(bean.getLabel())
                        .setTo(bean.getAccId())
                        .build(), SQLiteDatabase.CONFLICT_REPLACE);
            }
        } else {
            // The update matches on accid. Message fields in the bean are not used on this path,
            // even when the bean carries a message.
            DatabaseManager.getInstance(context).getDatabase().update("patientvisiteddoctorlist", DoctorListMsg.builderWithDefaults()
                    .setId(bean.getId())
                    .setName(bean.getName())
                    .setAvatarUrl(bean.getAvatarUrl())
                    .setPhone(bean.getPhone())
                    .build(), "accid= ?", bean.getAccId());
        }

    }

    /**
     * Stores a push notification as a conversation-style row keyed by account. The body text is
     * picked from the push content according to sessionType.
     */
    public static void saveNotification(final Context context, PushBaseBean bean, String sessionType, String account, int unreadNum) {
        String body;
        String fromAccount = "";
        // Nothing is written when bean or its content is null. sessionType must not be null,
        // because equals is called on it.
        if (bean != null && bean.getContent() != null) {
            if (sessionType.equals("SYSTEM")) {
                Type type = new TypeToken<MessageContentBean>() {
                }.getType();
                // The string form of getContent() is parsed by GsonHelper into the bean type
                // matching the session type. SYSTEM rows show its text.
                MessageContentBean messageContentBean = GsonHelper.fromJson(bean.getContent().toString(), type);
                body = messageContentBean.getText();
            } else if (sessionType.equals("COMMENT")) {
                Type type = new TypeToken<MessageCommentContentBean>() {
                }.getType();
                MessageCommentContentBean messageContentBean = GsonHelper.fromJson(bean.getContent().toString(), type);
                // messageKind 1 selects the answer string. Every other kind, including 0, selects
                // the comment string.
                if (messageContentBean.getMessageKind() == 1) {
                    body = context.getResources().getString(R.string.somebody_answer_you);
                } else {
                    body = context.getResources().getString(R.string.somebody_comment_you);
                }
            } else if (sessionType.equals("NOTICE")) {
                Type type = new TypeToken<MessageSystemNoticeBean>() {
                }.getType();
                MessageSystemNoticeBean messageContentBean = GsonHelper.fromJson(bean.getContent().toString(), type);
                body = messageContentBean.getContent();
                // NOTICE falls back to the title when the content is null or empty, since
                // TextUtils.isEmpty covers both cases.
                if (TextUtils.isEmpty(body)) {
                    body = messageContentBean.getTitle();
                }
            } else {
                // Any other session type still writes a row, with an empty body.
                body = "";
            }
            // accid, to and orderNumber all hold the account, id is fixed at -102, and fromAccount
            // stays empty. The timestamp is parsed from the push time string. msgType stores the
            // session type name itself, for example NOTICE.
            DatabaseManager.getInstance(context).getDatabase().insert("patientvisiteddoctorlist", DoctorListMsg.builderWithDefaults()
                    .setOrderNumber(account)
                    .setFromAccount(fromAccount)
                    .setTo(account)
                    .setUnreadNum(unreadNum)
                    .setAccId(account)
                    .setId(-102)
                    .setBody(body)
                    .setTimestamp(DateUtils.parseDateTimeMillis(bean.getTime()))
                    .setMsgStatus(bean.getFlag())
                    .setMsgType(sessionType)
                    .build(), SQLiteDatabase.CONFLICT_REPLACE);
        }
    }


    /**
     * Returns at once and saves the contacts in list order on the io scheduler. onError does
     * nothing, so if one save throws, the contacts before it stay saved and the rest are not
     * processed.
     */
    public static void saveRecentContacts(final Context context, List<RecentContact> contacts) {
        Observable.just(contacts).subscribeOn(Schedulers.io()).subscribe(new rx.Subscriber<List<RecentContact>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<RecentContact> recentContacts) {
                saveContacts(recentContacts);
            }

            public void saveContacts(List<RecentContact> contacts) {
                for (RecentContact contact : contacts) {
                    // The remote extension of the contact's most recent message, found by its id,
                    // supplies the order number. extension stays null when the lookup returns
                    // nothing or the message has no extension.
                    List<IMMessage> imMessages = ChatMessageUtil.queryByUuid(contact.getRecentMessageId());
                    Map<String, Object> extension = null;
                    if (imMessages != null && imMessages.size() > 0) {
                        if (imMessages.get(0).getRemoteExtension() != null) {
                            extension = imMessages.get(0).getRemoteExtension();
                        }
                    }
                    // The contact id is passed both as the row key and as the to value.
                    saveRecentContact(context, contact, contact.getContactId(), extension);
                }

            }
        });

    }

    /**
     * Derives display fields from a recent contact and upserts its row by contact id. The
     * extension's OrderNumber entry must be a String or the cast fails. A missing entry leaves
     * orderNo null.
     */
    public static void saveRecentContact(final Context context, RecentContact contact, String to, Map<String, Object> extension) {
        String orderNo = "", body = "";
        if (extension != null) {
            orderNo = (String) extension.get("OrderNumber");
        }
        body = contact.getContent();
        String attachJson = "";
        int tipType = -1;
        // For custom messages that carry a MessageAttachment, body becomes the attachment text and
        // its tip type is kept. Tip type 90 reads getExtra and any other type reads getContent.
        // All other messages keep the contact's content, and tipType stays -1.
        if (contact.getMsgType() == MsgTypeEnum.custom && contact.getAttachment() instanceof MessageAttachment) {
            if (((MessageAttachment) contact.getAttachment()).getTipType() == 90) {
                body = ((MessageAttachment) contact.getAttachment()).getExtra();
            } else {
                body = ((MessageAttachment) contact.getAttachment()).getContent();
            }
            tipType = ((MessageAttachment) contact.getAttachment()).getTipType();
        }
        // Any attachment, custom or not, is serialised with toJson(true). With no attachment,
        // attachJson stays empty.
        if (contact.getAttachment() != null) {
            attachJson = contact.getAttachment().toJson(true);
        }

        DatabaseManager databaseManager = DatabaseManager.getInstance(AppContext.getContext());

        boolean isExisted = false;
        Cursor cursor = databaseManager.getDatabase().query("SELECT phone FROM patientvisiteddoctorlist WHERE patientvisiteddoctorlist.accid = ?",
                contact.getContactId());
        // Unlike saveDoctor, there is no catch here, so an exception from getCount propagates
        // after the cursor is closed.
        try {
            if (cursor.getCount() > 0) {
                isExisted = true;
            }
        } finally {
            cursor.close();
        }
        if (!isExisted) {
            // A new row gets an empty name, the contact's unread count and the attach type, but no
            // ext.
            DatabaseManager.getInstance(context).getDatabase().insert("patientvisiteddoctorlist", DoctorListMsg.builderWithDefaults()
                    .setAccId(contact.getContactId())
                    .setTo(to)
                    .setName("")
                    .setFromAccount(contact.getFromAccount())
                    .setTimestamp(contact.getTime())
                    .setMsgType(toMessageTypeName(contact.getMsgType().getValue()))
                    .setBody(body)
                    .setOrderNumber(orderNo)
                    .setAttachType(tipType)
                    .setMsgStatus(contact.getMsgStatus().getValue())
                    .setAttach(attachJson)
                    .setUnreadNum(contact.getUnreadCount())
                    .build(), SQLiteDatabase.CONFLICT_REPLACE);
        } else {
            // On update, the order number is written to both ext and orderNumber. Name, id, avatar
            // and phone are not set by this builder.
            DatabaseManager.getInstance(context).getDatabase().update("patientvisiteddoctorlist", DoctorListMsg.builderWithDefaults()
                    .setTo(to)
                    .setFromAccount(contact.getFromAccount())
                    .setTimestamp(contact.getTime())
                    .setMsgType(toMessageTypeName(contact.getMsgType().getValue()))
                    .setBody(body)
                    .setAttach(attachJson)
                    .setExt(orderNo)
                    .setOrderNumber(orderNo)
                    .setMsgStatus(contact.getMsgStatus().getValue())
                    .setUnreadNum(contact.getUnreadCount())
                    .setAttachType(tipType).build(), "accid= ?", contact.getContactId());
        }
    }

    /**
     * Converts an IM message type value into the name stored in msgType, using
     * MessageEnum.indexOf. TIP, and any constant without a case, yield an empty string.
     */
    public static String toMessageTypeName(int value) {
        String msgTypeName = "";
        switch (MessageEnum.indexOf(value)) {
            case SYSTEM:
                msgTypeName = "SYSTEM";
                break;
            case IMAGE:
                msgTypeName = "IMAGE";
                break;
            case AUDIO:
                msgTypeName = "AUDIO";
                break;
            case TEXT:
                msgTypeName = "TEXT";
                break;
            case CUSTOM:
                msgTypeName = "CUSTOM";
                break;
            case TIP:
                msgTypeName = "";
                break;
        }
        return msgTypeName;
    }

    /**
     * Emits all rows of the table as DoctorListMsg objects, each mapped with DoctorListMsg.MAPPER.
     * The SQL applies no filter and no ordering.
     */
    public static Observable<List<DoctorListMsg>> loadDoctors(Context context) {
        return DatabaseManager.getInstance(context).getDatabase().createQuery(
                "patientvisiteddoctorlist",
                "SELECT * FROM patientvisiteddoctorlist")
                .mapToList(DoctorListMsg.MAPPER::mapRow);

    }

    /**
     * Sets the unread count on rows matching accid. An unknown accid matches no row.
     */
    public static void updateUnreadNum(Context context, String accid, int num) {
        DatabaseManager.getInstance(context).getDatabase().update("patientvisiteddoctorlist", DoctorListMsg.builderWithDefaults()
                .setUnreadNum(num).build(), "accid= ?", accid);
    }

    public static void deleteByAccId(Context context, String accid) {
        DatabaseManager.getInstance(context).getDatabase().delete("patientvisiteddoctorlist", "accid=?", accid);
    }

    /**
     * Subscribes valueListener to the sum of unreadnum across all rows. Returns the subscription
     * so the caller can end it.
     */
    public static Subscription queryUnreadCount(Context context, Action1<Long> valueListener) {
        return DatabaseManager.getInstance(context).getDatabase().createQuery("patientvisiteddoctorlist", "SELECT sum(unreadnum) AS unread FROM patientvisiteddoctorlist"
        ).mapToOne(new Func1<Cursor, Long>() {
            @Override
            public Long call(Cursor cursor) {
                return readUnreadCount(cursor);
            }

            public Long readUnreadCount(Cursor cursor) {
                try {
                    if (cursor == null) {
                        // A null cursor yields -1, which a listener can tell apart from a real
                        // total of 0. A missing unread column yields 0.
                        return Integer.valueOf(-1).longValue();
                    }
                    final int columnIndex = cursor.getColumnIndex("unread");
                    // In case the unreadCount column is not found return 0.
                    return columnIndex < 0 ? 0 : cursor.getLong(columnIndex);
                } finally {
                    // The cursor is closed here after it is read, whichever return path is taken.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }).subscribe(valueListener);
    }


}
