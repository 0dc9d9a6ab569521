/*
 * Describes the msghistory SQLite table and converts between its rows and typed objects. Writes go
 * through MsgHistoryValues, which gathers column values in a ContentValues for an insert or
 * update. Reads go through MsgHistoryMapper, which turns a cursor row into an object by passing
 * its fourteen columns, by position, to the MsgHistoryCreator held by a MsgHistoryQuery.
 * MsgHistoryQuery also builds one-off select and update statements with numbered placeholders,
 * while UpdateStatusStatement and UpdateAttachStatement compile an update once and rebind its two
 * arguments on each use. The column order in CREATE_TABLE, the creator's parameter order and the
 * indices in fromCursor must stay in step.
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

public interface MsgHistoryTable {

    public static final String TABLE_NAME = "msghistory";

    public static final String SEQID = "seqid";
    public static final String MSGID = "msgid";
    public static final String ID = "id";
    public static final String FROMID = "fromid";
    public static final String ORDERID = "orderid";
    public static final String SESSIONTYPE = "sessiontype";
    public static final String TIME = "time";
    public static final String STATUS = "status";
    public static final String DIRECT = "direct";
    public static final String MSGTYPE = "msgtype";
    public static final String CONTENT = "content";
    public static final String EXTRA = "extra";
    /**
     * The stored column name is attachstr, the same literal the update statements below use.
     */
    public static final String ATTOACHSTR = "attachstr";
    public static final String MSGSVRID = "msgSvrId";

    /**
     * SQLite assigns seqid on insert, and AUTOINCREMENT keeps it from reusing keys of deleted
     * rows. msgid is UNIQUE, so a second row with an existing msgid is rejected. SQLite does not
     * enforce the lengths in TEXT(32) and TEXT(512) and stores longer text as is. The column order
     * here fixes the positions that fromCursor reads.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "(\r\n" +
            SEQID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\r\n" +
            MSGID + " TEXT(32) NOT NULL UNIQUE,\r\n" +
            " " + ID + " TEXT(32) NOT NULL,\r\n" +
            " " + FROMID + " TEXT(32) NOT NULL,\r\n" +
            " " + ORDERID + " TEXT(32) NOT NULL,\r\n" +
            " " + SESSIONTYPE + " INTEGER,\r\n" +
            " " + TIME + " INTEGER,\r\n" +
            " " + STATUS + " INTEGER,\r\n" +
            " " + DIRECT + " INTEGER,\r\n" +
            " " + MSGTYPE + " INTEGER,\r\n" +
            " " + CONTENT + " TEXT(512),\r\n" +
            " " + EXTRA + " TEXT,\r\n" +
            " " + ATTOACHSTR + " TEXT(512),\r\n" +
            " " + MSGSVRID + " INTEGER)";


    /**
     * SELECT * returns the columns in definition order, so these rows can be read with
     * MsgHistoryMapper.
     */
    public static final String QUERY_ALL = "SELECT *\r\n" +
            "FROM " + TABLE_NAME;

    /**
     * The two ? placeholders are bound in order, the id first and then the orderid; only rows
     * matching both are returned.
     */
    public static final String QUERY_ALLMESSAGE = "SELECT *\r\n" +
            "FROM " + TABLE_NAME + "\r\n" +
            "WHERE " + ID + " = ? AND " + ORDERID + " = ?";

    /**
     * seqid and the four text getters after it map NOT NULL columns. From getSessionType on, the
     * columns may be NULL, so those getters return boxed or nullable values.
     */
    public abstract long getSeqId();

    public abstract @NonNull String getMsgId();

    public abstract @NonNull String getId();

    public abstract @NonNull String getFromId();

    public abstract @NonNull String getOrderId();

    public abstract @Nullable Integer getSessionType();

    public abstract @Nullable Long getTime();

    public abstract @Nullable Integer getStatus();

    public abstract @Nullable Integer getDirect();

    public abstract @Nullable Integer getMsgType();

    public abstract @Nullable String getContent();

    public abstract @Nullable String getExtra();

    public abstract @Nullable String getAttachStr();

    public abstract @Nullable Long getMsgSvrId();

    /**
     * Only the columns whose setters were called appear in the ContentValues, so an update built
     * from it leaves every other column as it is. Each setter returns this, so calls can be
     * chained.
     */
    public static final class MsgHistoryValues {
        /**
         * getValues and asContentValues return this same object, so setter calls made after it has
         * been handed out still change what the caller holds.
         */
        protected final ContentValues values = new ContentValues();

        /**
         * Package-private, so code outside the package gets instances through MsgHistoryQuery.
         * Given a source row, it copies all fourteen columns, including seqid and the UNIQUE
         * msgid, so inserting the copy as a new row while the source still exists breaks those
         * constraints. Given null, it starts empty.
         */
        MsgHistoryValues(@Nullable MsgHistoryTable copy) {
            if (copy != null) {
                setSeqId(copy.getSeqId());
                setMsgId(copy.getMsgId());
                setId(copy.getId());
                setFromId(copy.getFromId());
                setOrderId(copy.getOrderId());
                setSessionType(copy.getSessionType());
                setTime(copy.getTime());
                setStatus(copy.getStatus());
                setDirect(copy.getDirect());
                setMsgType(copy.getMsgType());
                setContent(copy.getContent());
                setExtra(copy.getExtra());
                setAttachStr(copy.getAttachStr());
                setMsgSvrId(copy.getMsgSvrId());
            }
        }

        public ContentValues getValues() {
            return values;
        }

        /**
         * Setting seqid explicitly replaces the key SQLite would otherwise assign on insert.
         */
        public MsgHistoryValues setSeqId(long value) {
            values.put(SEQID, value);
            return this;
        }

        /**
         * A null value is stored as a null entry, and the NOT NULL constraint on msgid then
         * rejects the insert.
         */
        public MsgHistoryValues setMsgId(String value) {
            values.put(MSGID, value);
            return this;
        }

        public MsgHistoryValues setId(String value) {
            values.put(ID, value);
            return this;
        }

        public MsgHistoryValues setFromId(String value) {
            values.put(FROMID, value);
            return this;
        }

        public MsgHistoryValues setOrderId(String value) {
            values.put(ORDERID, value);
            return this;
        }

        /**
         * A null value here becomes SQL NULL in the row and is not simply left out; to leave a
         * column unchanged, don't call its setter.
         */
        public MsgHistoryValues setSessionType(Integer value) {
            values.put(SESSIONTYPE, value);
            return this;
        }

        public MsgHistoryValues setTime(Long value) {
            values.put(TIME, value);
            return this;
        }

        public MsgHistoryValues setStatus(Integer value) {
            values.put(STATUS, value);
            return this;
        }

        public MsgHistoryValues setDirect(Integer value) {
            values.put(DIRECT, value);
            return this;
        }

        public MsgHistoryValues setMsgType(Integer value) {
            values.put(MSGTYPE, value);
            return this;
        }

        public MsgHistoryValues setContent(String value) {
            values.put(CONTENT, value);
            return this;
        }

        public MsgHistoryValues setExtra(String value) {
            values.put(EXTRA, value);
            return this;
        }

        public MsgHistoryValues setAttachStr(String value) {
            values.put(ATTOACHSTR, value);
            return this;
        }

        public MsgHistoryValues setMsgSvrId(Long value) {
            values.put(MSGSVRID, value);
            return this;
        }

        /**
         * The short methods below forward to the set methods. They cover msgid, id, fromid,
         * orderid, sessiontype, time, status, direct, msgtype, content and attachstr, so seqid,
         * extra and msgSvrId can only be set through their set methods.
         */
        public MsgHistoryValues msgId(String value) {
            return setMsgId(value);
        }

        public MsgHistoryValues id(String value) {
            return setId(value);
        }

        /**
         * Writes the fromid column.
         */
        public MsgHistoryValues fromAccount(String value) {
            return setFromId(value);
        }

        public MsgHistoryValues orderId(String value) {
            return setOrderId(value);
        }

        public MsgHistoryValues sessionType(Integer value) {
            return setSessionType(value);
        }

        public MsgHistoryValues time(Long value) {
            return setTime(value);
        }

        public MsgHistoryValues status(Integer value) {
            return setStatus(value);
        }

        public MsgHistoryValues direct(Integer value) {
            return setDirect(value);
        }

        public MsgHistoryValues msgType(Integer value) {
            return setMsgType(value);
        }

        public MsgHistoryValues content(String value) {
            return setContent(value);
        }

        /**
         * Writes the attachstr column.
         */
        public MsgHistoryValues attachment(String value) {
            return setAttachStr(value);
        }

        public ContentValues asContentValues() {
            return getValues();
        }

    }

    /**
     * Parameters arrive in the table's column order, matching the cursor positions 0 to 13 that
     * fromCursor passes. Changing this order requires the same change in fromCursor.
     */
    public interface MsgHistoryCreator<T extends MsgHistoryTable> {
        T create(long seqId, @NonNull String msgId, @NonNull String id, @NonNull String fromId,
                 @NonNull String orderId, @Nullable Integer sesionType, @Nullable Long time, @Nullable Integer status,
                 @Nullable Integer direct, @Nullable Integer msgType, @Nullable String content, @Nullable String extra,
                 @Nullable String attachStr, @Nullable Long msgSvrId);
    }

    /**
     * Holds the creator that both mappers call to build row objects, and hands out value builders,
     * mappers and statements for msghistory.
     */
    public static final class MsgHistoryQuery<T extends MsgHistoryTable> {
        public final MsgHistoryCreator<T> creator;

        public MsgHistoryQuery(MsgHistoryCreator<T> creator) {
            this.creator = creator;
        }

        /**
         * Returns an empty builder, the same as marshal.
         */
        @Deprecated
        public MsgHistoryValues values() {
            return new MsgHistoryValues(null);
        }

        /**
         * Starts with no values, so only the columns set afterwards are written.
         */
        public MsgHistoryValues marshal() {
            return new MsgHistoryValues(null);
        }

        /**
         * Prefills every column from copy, including the keys; see the MsgHistoryValues
         * constructor.
         */
        @Deprecated
        public MsgHistoryValues valuesFrom(MsgHistoryTable copy) {
            return new MsgHistoryValues(copy);
        }

        /**
         * rowMapper and cursorMapper build identical mappers bound to this query's creator.
         */
        public MsgHistoryMapper<T> rowMapper() {
            return new MsgHistoryMapper<T>(MsgHistoryQuery.this);
        }

        public MsgHistoryMapper<T> cursorMapper() {
            return new MsgHistoryMapper<T>(MsgHistoryQuery.this);
        }

        /**
         * Binds id as ?1 and orderid as ?2, in the same order in args. For id "p1" and orderid
         * "o9" the SQL ends WHERE id = ?1 AND orderid = ?2, with args ["p1", "o9"]. The singleton
         * set names msghistory as the table the statement touches.
         */
        public com.squareup.sqldelight.SqlDelightStatement selectByIdQuery(@NonNull String id, @NonNull String orderid) {
            final List<String> args =  new ArrayList<String>();
            final StringBuilder sqblr = new StringBuilder();
            int argCount = 1;
            int firstArgCount = argCount;
            int secondArgCount = ++argCount;
            sqblr.append("SELECT *\r\n" +
                    "FROM msghistory\r\n" +
                    "WHERE id = ");
            sqblr.append('?').append(firstArgCount);
            args.add(id);
            sqblr.append(" AND orderid = ");
            sqblr.append('?').append(secondArgCount);
            args.add(orderid);

            return new com.squareup.sqldelight.SqlDelightStatement(sqblr.toString(), args.toArray(new String[args.size()]),
                    Collections.singleton(TABLE_NAME));
        }


        /**
         * status is written into the SQL text, not bound, so msgId is the only argument and takes
         * ?1. For status 2 and msgId "m1" the SQL ends SET status = 2 WHERE msgid = ?1, with args
         * ["m1"]. A null status writes SET status = null. Each distinct status therefore produces
         * a distinct SQL string.
         */
        @Deprecated
        public com.squareup.sqldelight.SqlDelightStatement updateStatusQuery(@Nullable Integer status_,@NonNull String msgId_) {
            final ArrayList<String> args = new ArrayList<String>();
            final StringBuilder sqblk = new StringBuilder();
            int argCount = 1;
            int firstArgCount = argCount;
            sqblk.append("UPDATE msghistory\r\n" +
                    "SET status = ");
            if (status_ == null) sqblk.append("null");
            else sqblk.append(status_);
            sqblk.append("\r\n" +
                    "WHERE msgid = ");
            sqblk.append('?').append(firstArgCount);
            args.add(msgId_);
            return new com.squareup.sqldelight.SqlDelightStatement(sqblk.toString(), args.toArray(new String[args.size()]),
                    Collections.singleton(TABLE_NAME));
        }

        /**
         * For attachStr "a" and msgId "m1" this builds SET attachstr = ?1 WHERE msgid = ?2, with
         * args ["a", "m1"]. For a null attachStr it builds SET attachstr = null WHERE msgid = ?1,
         * with args ["m1"], so the length of args matches the placeholder numbers in both cases.
         */
        @Deprecated
        public com.squareup.sqldelight.SqlDelightStatement updateAttachQuery(@Nullable String attachStr_,@NonNull String msgId_) {
            final ArrayList<String> args = new ArrayList<String>();
            final StringBuilder sqblk = new StringBuilder();
            int argCount = 1;
            int firstArgCount = argCount;
            // msgid's placeholder index moves up only when attachstr is bound as an argument
            if (attachStr_ != null) ++argCount;
            int secondArgCount = argCount;
            sqblk.append("UPDATE msghistory\r\n" +
                    "SET attachstr = ");
            if (attachStr_ == null) sqblk.append("null");
            else {
                sqblk.append('?').append(firstArgCount);
                args.add(attachStr_);
            }
            sqblk.append("\r\n" +
                    "WHERE msgid = ");
            sqblk.append('?').append(secondArgCount);
            args.add(msgId_);
            return new com.squareup.sqldelight.SqlDelightStatement(sqblk.toString(), args.toArray(new String[args.size()]),
                    Collections.singleton(TABLE_NAME));
        }
    }

    /**
     * The cursor must sit on a row whose columns come in table order, as SELECT * on msghistory
     * returns them.
     */
    public static final class MsgHistoryMapper<T extends MsgHistoryTable> implements com.squareup.sqldelight.RowMapper<T> {
        private final MsgHistoryQuery<T> builder;

        public MsgHistoryMapper(MsgHistoryQuery<T> builder) {
            this.builder = builder;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            return fromCursor(cursor);
        }

        /**
         * Reads columns by index 0 to 13. The first five are NOT NULL in the table and are read
         * directly. The rest are checked with isNull first, so a NULL reaches the creator as null
         * and not as a number. A query that selects other columns, or the same ones in another
         * order, would pass values to the wrong parameters.
         */
        public T fromCursor(@NonNull Cursor cursor) {
            return builder.creator.create(
                    cursor.getLong(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.isNull(5) ? null : cursor.getInt(5),
                    cursor.isNull(6) ? null : cursor.getLong(6),
                    cursor.isNull(7) ? null : cursor.getInt(7),
                    cursor.isNull(8) ? null : cursor.getInt(8),
                    cursor.isNull(9) ? null : cursor.getInt(9),
                    cursor.isNull(10) ? null : cursor.getString(10),
                    cursor.isNull(11) ? null : cursor.getString(11),
                    cursor.isNull(12) ? null : cursor.getString(12),
                    cursor.isNull(13) ? null : cursor.getLong(13)
            );
        }
    }

    /**
     * The SQL is compiled once for the given database. Since bind sets both placeholders each
     * time, one instance can run repeatedly for different messages. A msgId that matches no row
     * updates nothing.
     */
    public static final class UpdateStatusStatement extends com.squareup.sqldelight.SqlDelightCompiledStatement.Update {
        public UpdateStatusStatement(SQLiteDatabase database) {
            super(TABLE_NAME, database.compileStatement("UPDATE msghistory\r\n" +
                    "SET status = ?\r\n" +
                    "WHERE msgid = ?"));
        }

        /**
         * Index 1 is the status and index 2 the msgId, matching the placeholder order in the SQL.
         * A null status binds SQL NULL, because unboxing null for bindLong would throw.
         */
        public void bind(@Nullable Integer status,@NonNull String msgId) {
            if (status == null) {
                program.bindNull(1);
            } else {
                program.bindLong(1, status);
            }
            program.bindString(2, msgId);
        }
    }

    /**
     * Follows the same pattern as UpdateStatusStatement, for the attachstr column.
     */
    public static final class UpdateAttachStatement extends com.squareup.sqldelight.SqlDelightCompiledStatement.Update {
        public UpdateAttachStatement(SQLiteDatabase database) {
            super(TABLE_NAME, database.compileStatement("UPDATE msghistory\r\n" +
                    "SET attachstr = ?\r\n" +
                    "WHERE msgid = ?"));
        }

        /**
         * A null attachStr binds SQL NULL and clears the column, since bindString does not accept
         * null.
         */
        public void bind(@Nullable String attachStr,@NonNull String msgId) {
            if (attachStr == null) {
                program.bindNull(1);
            } else {
                program.bindString(1, attachStr);
            }
            program.bindString(2, msgId);
        }
    }
}
