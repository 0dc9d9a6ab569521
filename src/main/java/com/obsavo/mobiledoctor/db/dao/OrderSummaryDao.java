/*
 * Stores order summaries in the "orderlstmsg" table and reads them back as observable lists.
 * saveSummary copies the buyer, seller, status and end-time fields from a response bean into one
 * row with CONFLICT_REPLACE. The two queries differ in their filter and in which OrderListMsg
 * mapper they use.
 */
package com.obsavo.mobiledoctor.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.obsavo.mobiledoctor.database.DatabaseManager;
import com.obsavo.mobiledoctor.database.OrderListMsg;
import com.obsavo.mobiledoctor.response.OrderSummaryBean;

import java.util.List;

import rx.Observable;

public class OrderSummaryDao {

    /**
     * Status is passed through Integer.valueOf before it is stored; the other fields go in as the
     * bean returns them.
     */
    public static void saveSummary(Context context, OrderSummaryBean summary) {
        DatabaseManager.getInstance(context)
                .getDatabase().insert("orderlstmsg", OrderListMsg.builder.marshal()
                .orderNumber(summary.getOrderNumber())
                .buyerNumber(summary.getBuyerNumber())
                .buyerId(summary.getBuyerId())
                .buyerName(summary.getBuyerName())
                .buyerAvatar(summary.getBuyerAvatar())
                .sellerNumber(summary.getSellerNumber())
                .sellerId(summary.getSellerId())
                .sellerName(summary.getSellerName())
                .sellerAvatar(summary.getSellerAvatar())
                .endTime(summary.getEndTime())
                .status(Integer.valueOf(summary.getStatus()))
                .jobPost(summary.getJobPost())
                .statusName(summary.getStatusName())
                .asContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Filters on ordernumber and maps rows with OrderListMsg.singleMapper through
     * OrderSummaryNumberMapper; the list is empty when no summary has that number.
     */
    public static Observable<List<OrderListMsg>> queryByOrderNumber(Context context, String orderid) {
        return DatabaseManager.getInstance(context).getDatabase()
                .createQuery("orderlstmsg", "SELECT * FROM orderlstmsg WHERE ordernumber = ?", new String[]{orderid})
                .mapToList(OrderSummaryNumberMapper.of(OrderListMsg.singleMapper));
    }

    /**
     * Returns every summary, mapped with OrderListMsg.listMapper through OrderSummaryAllMapper.
     */
    public static Observable<List<OrderListMsg>> queryAll(Context context) {
        return DatabaseManager.getInstance(context).getDatabase()
                .createQuery("orderlstmsg", "SELECT * FROM orderlstmsg", new String[0])
                .mapToList(OrderSummaryAllMapper.of(OrderListMsg.listMapper));
    }
}
