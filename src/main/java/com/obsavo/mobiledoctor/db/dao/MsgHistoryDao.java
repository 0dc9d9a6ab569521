/*
 * Keeps per-message history rows in the "msghistory" table, identified by the message uuid in
 * msgid and grouped by a conversation id and an order number. saveMessage writes one message.
 * saveMessages sends a list to the io scheduler, where MsgHistoryBatchSaver calls
 * saveMessageBatch, which saves each message under its session id. Rows can later be deleted or
 * have their attachment JSON rewritten by msgid, and queryByIdAndOrder reads one conversation's
 * messages for one order.
 */
package com.obsavo.mobiledoctor.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.obsavo.mobiledoctor.database.DatabaseManager;
import com.obsavo.mobiledoctor.database.OrderLstMsgRow;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

import rx.Observable;

public class MsgHistoryDao {

    /**
     * For any message that is not outgoing, the id column holds the sender account instead of the
     * passed uuid. A message without a remote extension is not stored at all.
     */
    public static void saveMessage(Context context, IMMessage message, String uuid) {
        if (message.getDirect() != MsgDirectionEnum.Out) {
            uuid = message.getFromAccount();
        }
        if (message.getRemoteExtension() != null) {
            String orderid = "";
            if (message.getRemoteExtension() != null) {
                orderid = (String) message.getRemoteExtension().get("OrderNumber");
            }
            // With an attachment its JSON is stored; otherwise the row is written without the
            // attachment column. Both branches insert with CONFLICT_REPLACE.
            if (message.getAttachment() != null) {
                DatabaseManager.getInstance(context)
                        .getDatabase().insert("msghistory", OrderLstMsgRow.FACTORY.marshal()
                        .msgId(message.getUuid())
                        .id(uuid)
                        .fromAccount(message.getFromAccount())
                        .sessionType(message.getSessionType().getValue())
                        .time(message.getTime())
                        .status(message.getStatus().getValue())
                        .direct(message.getDirect().getValue())
                        .msgType(message.getMsgType().getValue())
                        .content(message.getContent())
                        .attachment(message.getAttachment().toJson(true))
                        .orderId(orderid)
                        .asContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
            } else {
                DatabaseManager.getInstance(context)
                        .getDatabase().insert("msghistory", OrderLstMsgRow.FACTORY.marshal()
                        .msgId(message.getUuid())
                        .id(uuid)
                        .fromAccount(message.getFromAccount())
                        .sessionType(message.getSessionType().getValue())
                        .time(message.getTime())
                        .status(message.getStatus().getValue())
                        .direct(message.getDirect().getValue())
                        .msgType(message.getMsgType().getValue())
                        .content(message.getContent())
                        .orderId(orderid)
                        .asContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
            }
        }
    }

    public static void saveMessages(Context context, List<IMMessage> messages) {
        Observable.<List<IMMessage>>just(messages).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(MsgHistoryBatchSaver.of(context));
    }

    static void saveMessageBatch(Context ctx, List messages) {
        // Unchecked cast: every element must be an IMMessage, or the loop throws
        // ClassCastException.
        for (IMMessage message : ((List<IMMessage>) messages)) {
            saveMessage(ctx, message, message.getSessionId());
        }
    }

    public static void deleteMessage(Context context, IMMessage message) {
        DatabaseManager.getInstance(context)
                .getDatabase().delete("msghistory", "msgid = ?", new String[]{message.getUuid()});
    }

    /**
     * The marshal holds only the attachment JSON, which is written to rows whose msgid equals the
     * message uuid.
     */
    public static void updateAttachment(Context context, IMMessage message) {
        String json = message.getAttachment().toJson(true);
        DatabaseManager.getInstance(context)
                .getDatabase().update("msghistory", OrderLstMsgRow.FACTORY.marshal()
                        .attachment(json)
                        .asContentValues()
                , "msgid = ?", new String[]{message.getUuid()});
    }

    /**
     * Returns rows that match both the id and the order number, mapped to OrderLstMsgRow through
     * MsgHistoryMapper.
     */
    public static Observable<List<OrderLstMsgRow>> queryByIdAndOrder(Context context, String id, String orderid) {
        return DatabaseManager.getInstance(context).getDatabase()
                .createQuery("msghistory", "SELECT *\r\nFROM msghistory\r\nWHERE id = ? AND orderid = ?", new String[]{id, orderid})
                .mapToList(MsgHistoryMapper.of(OrderLstMsgRow.MAPPER));
    }
}
