/*
 * Gives the orderlstmsg table a concrete row type. It holds a shared query object whose creator
 * builds each row as an OrderLstMsgValue, the two mappers derived from that query, and accessors
 * that return the seller's name and avatar.
 */
package com.obsavo.mobiledoctor.database;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class OrderListMsg implements OrderListMsgTable {
    /**
     * Every row read through listMapper or singleMapper is built here, with the thirteen column
     * values passed on in the same order.
     */
    public static final OrderListMsgQuery<OrderListMsg> builder = new OrderListMsgQuery<OrderListMsg>(new OrderListMsgCreator<OrderListMsg>() {

        @Override
        public OrderListMsg create(@NonNull String orderNumber, @NonNull String buyerNumber,
                                   long buyerId, @Nullable String buyerName,
                                   @Nullable String buyerAvatar, @NonNull String selerNumber,
                                   long sellerId, @Nullable String sellerName,
                                   @Nullable String sellerAvatar, @Nullable String endTime,
                                   @Nullable Integer status, @Nullable String statusName,
                                   @Nullable String jobPost) {
            return new OrderLstMsgValue(orderNumber, buyerNumber, buyerId, buyerName, buyerAvatar,
                    selerNumber, sellerId, sellerName, sellerAvatar, endTime, status, statusName, jobPost);
        }
    });

    public static final com.squareup.sqldelight.RowMapper<OrderListMsg> listMapper = builder.rowMapper();

    public static final com.squareup.sqldelight.RowMapper<OrderListMsg> singleMapper = builder.cursorMapper();

    /**
     * Returns the sellername column, which may be null.
     */
    public String getDoctorName() {
        return getSellerName();
    }

    /**
     * Returns the selleravatar column, which may be null.
     */
    public String getDoctorAvatarUrl() {
        return getSellerAvatar();
    }
}
