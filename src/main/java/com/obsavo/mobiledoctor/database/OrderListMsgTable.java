/*
 * Describes the orderlstmsg SQLite table, keyed by order number, and converts between its rows and
 * typed objects. OrderListMsgValues gathers column values into a ContentValues for writes.
 * OrderListMsgMapper reads a cursor row by column position and hands the thirteen values to the
 * OrderListMsgCreator held by an OrderListMsgQuery. The query class also builds select-by-order
 * and status-update statements, and OrderStatusStatement compiles the status update once so it can
 * be bound repeatedly. The table's column order, the creator's parameter order and the indices in
 * fromCursor must match.
 */
package com.obsavo.mobiledoctor.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface OrderListMsgTable {
    public static final String TABLE_NAME = "orderlstmsg";

    public static final String ORDER_NUMBER = "ordernumber";
    public static final String BUYER_NUMBER = "buyernumber";
    public static final String BUYER_ID = "buyerid";
    public static final String BUYER_NAME = "buyername";
    public static final String BUYER_AVATAR = "buyeravatar";
    public static final String SELLER_NUMBER = "sellernumber";
    public static final String SELLER_ID = "sellerid";
    public static final String SELLER_NAME = "sellername";
    public static final String SELLER_AVATAR = "selleravatar";
    public static final String END_TIME = "endtime";
    public static final String STATUS = "status";
    public static final String STATUS_NAME = "statusname";
    public static final String JOB_POST = "jobpost";

    /**
     * ordernumber is the primary key, so a plain insert of an existing order number is rejected.
     * The buyer and seller numbers and ids are NOT NULL, and every other column may be NULL.
     * endtime is stored as TEXT, not as a number. SQLite treats the blank lines inside the
     * statement as whitespace.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (\r\n" +
            "\r\n" +
            "  " + ORDER_NUMBER + " TEXT NOT NULL PRIMARY KEY,\r\n" +
            "\r\n" + "  " + BUYER_NUMBER + " TEXT NOT NULL,\r\n" +
            "  " + BUYER_ID + " INTEGER NOT NULL,\r\n" +
            "  " + BUYER_NAME + " TEXT,\r\n" +
            "  " + BUYER_AVATAR + " TEXT,\r\n" +
            "\r\n" + "  " + SELLER_NUMBER + " TEXT NOT NULL,\r\n" +
            "  " + SELLER_ID + " INTEGER NOT NULL,\r\n" +
            "  " + SELLER_NAME + " TEXT,\r\n" +
            "  " + SELLER_AVATAR + " TEXT,\r\n" +
            "\r\n" + "  " + END_TIME + " TEXT,\r\n" +
            "  " + STATUS + " INTEGER,\r\n" +
            "  " + STATUS_NAME + " TEXT,\r\n" +
            "\r\n" + "  " + JOB_POST + " TEXT\r\n" +
            "\r\n" + ")";

    public static final String QUERY_ALL = "SELECT * FROM " + TABLE_NAME;

    /**
     * Has one ? placeholder, bound to the order number. Because ordernumber is the primary key, at
     * most one row matches.
     */
    public static final String QUERY_BY_ORDERNUMBER = "SELECT * FROM " + TABLE_NAME + " WHERE " + ORDER_NUMBER + " = ?";

    /**
     * Five getters map NOT NULL columns: ordernumber, buyernumber, buyerid, sellernumber and
     * sellerid. The two ids use a primitive long because they can't be NULL.
     */
    public abstract @NonNull
    String getOrderNumber();

    public abstract @NonNull
    String getBuyerNumber();

    public abstract long getBuyerId();

    public abstract @Nullable
    String getBuyerName();

    public abstract @Nullable
    String getBuyerAvatar();

    public abstract @NonNull
    String getSellerNumber();

    public abstract long getSellerId();

    public abstract @Nullable
    String getSellerName();

    public abstract @Nullable
    String getSellerAvatar();

    public abstract @Nullable
    String getEndTime();

    public abstract @Nullable
    Integer getStatus();

    public abstract @Nullable
    String getStatusName();

    public abstract @Nullable
    String getJobPost();

    /**
     * Only the columns whose setters were called are present, so an update leaves the others as
     * they are. Setters return this for chaining, and getValues and asContentValues hand out the
     * same live ContentValues, not a copy.
     */
    public static final class OrderListMsgValues {
        protected final ContentValues values = new ContentValues();

        /**
         * Package-private, so callers get instances through OrderListMsgQuery. A non-null copy
         * fills all thirteen columns, including the ordernumber key, so inserting it while the
         * source row exists violates the primary key. Null starts empty.
         */
        OrderListMsgValues(@Nullable OrderListMsgTable copy) {
            if (copy != null) {
                setOrderNumber(copy.getOrderNumber());
                setBuyerNumber(copy.getBuyerNumber());
                setBuyerId(copy.getBuyerId());
                setBuyerName(copy.getBuyerName());
                setBuyerAvatar(copy.getBuyerAvatar());
                setSellerNumber(copy.getSellerNumber());
                setSellerId(copy.getSellerId());
                setSellerName(copy.getSellerName());
                setSellerAvatar(copy.getSellerAvatar());
                setEndTime(copy.getEndTime());
                setStatus(copy.getStatus());
                setStatusName(copy.getStatusName());
                setJobPost(copy.getJobPost());
            }
        }

        public ContentValues getValues() {
            return values;
        }

        public OrderListMsgValues setOrderNumber(String value) {
            values.put(ORDER_NUMBER, value);
            return this;
        }

        public OrderListMsgValues setBuyerNumber(String value) {
            values.put(BUYER_NUMBER, value);
            return this;
        }

        /**
         * buyerid is NOT NULL and has no default, so an insert that never sets it is rejected. The
         * primitive parameter means it can't be set to null here.
         */
        public OrderListMsgValues setBuyerId(long value) {
            values.put(BUYER_ID, value);
            return this;
        }

        public OrderListMsgValues setBuyerName(String value) {
            values.put(BUYER_NAME, value);
            return this;
        }

        public OrderListMsgValues setBuyerAvatar(String value) {
            values.put(BUYER_AVATAR, value);
            return this;
        }

        public OrderListMsgValues setSellerNumber(String value) {
            values.put(SELLER_NUMBER, value);
            return this;
        }

        /**
         * As with buyerid, sellerid must be set before an insert.
         */
        public OrderListMsgValues setSellerId(long value) {
            values.put(SELLER_ID, value);
            return this;
        }

        public OrderListMsgValues setSellerName(String value) {
            values.put(SELLER_NAME, value);
            return this;
        }

        public OrderListMsgValues setSellerAvatar(String value) {
            values.put(SELLER_AVATAR, value);
            return this;
        }

        public OrderListMsgValues setEndTime(String value) {
            values.put(END_TIME, value);
            return this;
        }

        /**
         * A null status is stored as SQL NULL and is not left out of the values.
         */
        public OrderListMsgValues setStatus(Integer value) {
            values.put(STATUS, value);
            return this;
        }

        public OrderListMsgValues setStatusName(String value) {
            values.put(STATUS_NAME, value);
            return this;
        }

        public OrderListMsgValues setJobPost(String value) {
            values.put(JOB_POST, value);
            return this;
        }

        /**
         * Each short name forwards to the matching set method, and there is one for each of the
         * thirteen columns.
         */
        public OrderListMsgValues orderNumber(String value) {
            return setOrderNumber(value);
        }

        public OrderListMsgValues buyerNumber(String value) {
            return setBuyerNumber(value);
        }

        public OrderListMsgValues buyerId(long value) {
            return setBuyerId(value);
        }

        public OrderListMsgValues buyerName(String value) {
            return setBuyerName(value);
        }

        public OrderListMsgValues buyerAvatar(String value) {
            return setBuyerAvatar(value);
        }

        public OrderListMsgValues sellerNumber(String value) {
            return setSellerNumber(value);
        }

        public OrderListMsgValues sellerId(long value) {
            return setSellerId(value);
        }

        public OrderListMsgValues sellerName(String value) {
            return setSellerName(value);
        }

        public OrderListMsgValues sellerAvatar(String value) {
            return setSellerAvatar(value);
        }

        public OrderListMsgValues endTime(String value) {
            return setEndTime(value);
        }

        public OrderListMsgValues status(Integer value) {
            return setStatus(value);
        }

        public OrderListMsgValues statusName(String value) {
            return setStatusName(value);
        }

        public OrderListMsgValues jobPost(String value) {
            return setJobPost(value);
        }

        public ContentValues asContentValues() {
            return getValues();
        }
    }

    /**
     * Parameter order follows the table's column order, which fromCursor relies on when it passes
     * cursor positions 0 to 12.
     */
    public interface OrderListMsgCreator<T extends OrderListMsgTable> {
        T create(@NonNull String orderNumber, @NonNull String buyerNumber, long buyerId,
                 @Nullable String buyerName, @Nullable String buyerAvatar,
                 @NonNull String sellerNumber, long sellerId, @Nullable String sellerName,
                 @Nullable String sellerAvatar, @Nullable String endTime, @Nullable Integer status,
                 @Nullable String statusName, @Nullable String jobPost);
    }

    /**
     * Holds the creator that its mappers use, and hands out value builders, mappers and statements
     * for orderlstmsg.
     */
    public static final class OrderListMsgQuery<T extends OrderListMsgTable> {
        public final OrderListMsgCreator<T> creator;

        public OrderListMsgQuery(OrderListMsgCreator<T> creator) {
            this.creator = creator;
        }

        /**
         * Returns an empty builder, the same as marshal.
         */
        @Deprecated
        public OrderListMsgValues values() {
            return new OrderListMsgValues(null);
        }

        /**
         * Starts with no values, so only the columns set afterwards are written.
         */
        public OrderListMsgValues marshal() {
            return new OrderListMsgValues(null);
        }

        /**
         * Prefills every column from copy, including the ordernumber key.
         */
        @Deprecated
        public OrderListMsgValues valuesFrom(OrderListMsgTable copy) {
            return new OrderListMsgValues(copy);
        }

        /**
         * rowMapper and cursorMapper return equivalent mappers over this query's creator.
         */
        public OrderListMsgMapper<T> rowMapper() {
            return new OrderListMsgMapper<T>(OrderListMsgQuery.this);
        }

        public OrderListMsgMapper<T> cursorMapper() {
            return new OrderListMsgMapper<T>(OrderListMsgQuery.this);
        }

        /**
         * Binds the order number as ?1. For "A100" the SQL is SELECT * FROM orderlstmsg WHERE
         * ordernumber = ?1, with args ["A100"]. The singleton set names orderlstmsg as the table
         * read.
         */
        public com.squareup.sqldelight.SqlDelightStatement selectByOrderNumberQuery(@NonNull String orderNumber_) {
            final List<String> args = new ArrayList<String>();
            final StringBuilder sqblr = new StringBuilder();
            int argCount = 1;
            int firstArgCount = argCount;
            sqblr.append("SELECT * FROM orderlstmsg WHERE ordernumber = ");
            sqblr.append('?').append(firstArgCount);
            args.add(orderNumber_);

            return new com.squareup.sqldelight.SqlDelightStatement(sqblr.toString(), args.toArray(new String[args.size()]),
                    Collections.singleton(TABLE_NAME));
        }

        /**
         * status goes into the SQL text, and only the order number is bound, as ?1. For status 4
         * and order "A100" this yields UPDATE orderlstmsg SET status = 4 WHERE ordernumber = ?1,
         * with args ["A100"]. A null status writes status = null.
         */
        @Deprecated
        public com.squareup.sqldelight.SqlDelightStatement updateStatusQuery(@Nullable Integer status_, @NonNull String orderNumber_) {
            final ArrayList<String> args = new ArrayList<String>();
            final StringBuilder sqblk = new StringBuilder();
            int argCount = 1;
            int firstArgCount = argCount;
            sqblk.append("UPDATE orderlstmsg SET status = ");
            if (status_ == null) sqblk.append("null");
            else sqblk.append(status_);
            sqblk.append(" WHERE ordernumber = ");
            sqblk.append('?').append(firstArgCount);
            args.add(orderNumber_);
            return new com.squareup.sqldelight.SqlDelightStatement(sqblk.toString(), args.toArray(new String[args.size()]),
                    Collections.singleton(TABLE_NAME));
        }
    }

    /**
     * Maps the cursor's current row, whose columns must be in table order, as SELECT * on
     * orderlstmsg returns them.
     */
    public static final class OrderListMsgMapper<T extends OrderListMsgTable> implements com.squareup.sqldelight.RowMapper<T> {
        private final OrderListMsgQuery<T> builder;

        public OrderListMsgMapper(OrderListMsgQuery<T> builder) {
            this.builder = builder;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            return fromCursor(cursor);
        }

        /**
         * Positions 0, 1, 2, 5 and 6 are NOT NULL columns and are read directly. All other
         * positions go through isNull, so a NULL arrives as null and not as a converted value. The
         * ids at 2 and 6 are read as long and status at 10 as int.
         */
        public T fromCursor(@NonNull Cursor cursor) {
            return builder.creator.create(
                    cursor.getString(0),
                    cursor.getString(1),
                    cursor.getLong(2),
                    cursor.isNull(3) ? null : cursor.getString(3),
                    cursor.isNull(4) ? null : cursor.getString(4),
                    cursor.getString(5),
                    cursor.getLong(6),
                    cursor.isNull(7) ? null : cursor.getString(7),
                    cursor.isNull(8) ? null : cursor.getString(8),
                    cursor.isNull(9) ? null : cursor.getString(9),
                    cursor.isNull(10) ? null : cursor.getInt(10),
                    cursor.isNull(11) ? null : cursor.getString(11),
                    cursor.isNull(12) ? null : cursor.getString(12)
            );
        }
    }

    /**
     * The SQL is compiled once for the given database. Since bind replaces both arguments each
     * time, one instance can update many orders in turn. An order number with no matching row
     * updates nothing.
     */
    public static final class OrderStatusStatement extends com.squareup.sqldelight.SqlDelightCompiledStatement.Update {
        public OrderStatusStatement(SQLiteDatabase database) {
            super(TABLE_NAME, database.compileStatement("UPDATE orderlstmsg SET status = ? WHERE ordernumber = ?"));
        }

        /**
         * Index 1 is the status and index 2 the order number, matching the SQL. A null status
         * binds SQL NULL, because unboxing null for bindLong would throw.
         */
        public void bind(@Nullable Integer status, @NonNull String orderNumber) {
            if (status == null) {
                program.bindNull(1);
            } else {
                program.bindLong(1, status);
            }
            program.bindString(2, orderNumber);
        }
    }
}
