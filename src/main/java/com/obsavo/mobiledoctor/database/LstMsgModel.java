/*
 * Describes the lstmsg table, which holds one row per conversation list entry: its column names,
 * its CREATE statement, fixed SQL strings, and the typed getters a row class implements. Rows come
 * out of a cursor through LstMsgMapper, which reads columns by position and passes them to the
 * LstMsgCreator held in LstMsgQueries. Rows go in through LstMsgMarshal, which fills
 * ContentValues. LstMsgQueries also builds one-off SqlDelightStatements, while the two compiled
 * statement classes bind the same updates into reusable prepared statements. Every statement names
 * lstmsg as the table it affects.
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

/**
 * 会话列表消息
 */
public interface LstMsgModel {
    String TABLE_NAME = "lstmsg";

    /**
     * These names are shared by the DDL, the marshal and the raw SQL strings. Renaming one changes
     * CREATE_TABLE_SQL and the ContentValues keys, but not the literal column names inside the
     * query text that LstMsgQueries and the compiled statements build.
     */
    String COLUMN_ID = "id";

    String COLUMN_UID = "uid";

    String COLUMN_SEQID = "seqid";

    String COLUMN_MSGSTATUS = "msgstatus";

    String COLUMN_SESSIONTYPE = "sessiontype";

    String COLUMN_UNREADNUM = "unreadnum";

    String COLUMN_CONTENT = "content";

    String COLUMN_TIME = "time";

    String COLUMN_STICKY_TAG = "sticky_tag";

    String COLUMN_TAG_TIME = "tag_time";

    String COLUMN_FROMUID = "fromuid";

    String COLUMN_MSGTYPE = "msgtype";

    String COLUMN_SERVERSTATE = "serverstate";

    /**
     * Column order here fixes the positions 0 to 12 that LstMsgMapper reads, so inserting a column
     * in the middle would shift every later index. When an insert omits them, sticky_tag, tag_time
     * and serverstate default to 0 and msgtype defaults to -1.
     */
    String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + " (\r\n" +
            "    " + COLUMN_ID + " TEXT(32) NOT NULL  PRIMARY KEY,\r\n" +
            "    " + COLUMN_UID + " TEXT(64),\r\n" +
            "    " + COLUMN_SEQID + " INTEGER,\r\n" +
            "    " + COLUMN_MSGSTATUS + " INTEGER,\r\n" +
            "    " + COLUMN_SESSIONTYPE + " INTEGER,\r\n" +
            "    " + COLUMN_UNREADNUM + " INTEGER,\r\n" +
            "    " + COLUMN_CONTENT + " TEXT(512),\r\n" +
            "    " + COLUMN_TIME + " INTEGER,\r\n" +
            "    " + COLUMN_STICKY_TAG + " INTEGER default 0,\r\n" +
            "    " + COLUMN_TAG_TIME + " INTEGER default 0,\r\n" +
            "    " + COLUMN_FROMUID + " TEXT(16),\r\n" +
            "    " + COLUMN_MSGTYPE + " INTEGER default -1,\r\n" +
            "    " + COLUMN_SERVERSTATE + " INTEGER default 0\r\n" +
            "\r\n)";

    /**
     * SELECT * returns the columns in table order, which is the order LstMsgMapper expects.
     */
    String SELECT_ALL_SQL = "SELECT *\r\n" +
            "FROM lstmsg";
    /**
     * Seeds five fixed entries with msgtype 300 to 304, each using the same value for uid and id.
     * INSERT OR REPLACE deletes any existing row with the same id before inserting, so running it
     * again resets that row's other columns. unreadnum and content become NULL, and sticky_tag,
     * tag_time and serverstate go back to 0.
     */
    String INSERT_DEFAULT_ROWS_SQL = "INSERT OR REPLACE INTO "+TABLE_NAME+"\r\n" +
            "("+COLUMN_UID+","+COLUMN_ID+", "+COLUMN_MSGTYPE+", "+COLUMN_FROMUID+")\r\n" +
            "VALUES\r\n" +
            "('9999999999999999','9999999999999999', 300, '转诊助手'), -- 转诊助手\r\n" +
            "('9999999999999998', '9999999999999998',301, '系统通知'), -- 系统通知\r\n" +
            "('9999999999999997','9999999999999997', 302, '咨询订单'), -- 咨询订单\r\n" +
            "('9999999999999996','9999999999999996', 303, '评论通知'), -- 评论通知\r\n" +
            "('9999999999999995','9999999999999995', 304, '系统通知')";
    /**
     * Both values are bound through ? placeholders here, whereas selectTimeByUid writes the time
     * into the SQL text.
     */
    String SELECT_TIME_SQL = "SELECT "+ TABLE_NAME+"."+COLUMN_TIME+" FROM\r\n" +
            "lstmsg WHERE lstmsg."+COLUMN_TIME+" <= ? AND lstmsg."+ COLUMN_UID +" = ?";

    /**
     * Sums unread counts over the msgtype 300 to 304 rows seeded above. For example, unreadnum
     * values 2, NULL and 3 give 5. SQLite's sum returns NULL when no row matches or every value is
     * NULL, and unreadCountMapper turns that into null.
     */
    String SELECT_UNREAD_COUNT_SQL = "SELECT sum("+COLUMN_UNREADNUM +") AS unread FROM "+ TABLE_NAME+" WHERE "+COLUMN_MSGTYPE+" BETWEEN 300 AND 304";


    /**
     * Only id is declared non-null, matching its NOT NULL primary key; every other column may be
     * NULL in a row.
     */
    @NonNull
    String getId();

    @Nullable
    String getUid();

    @Nullable
    Long getSeqid();

    @Nullable
    Integer getMsgstatus();

    @Nullable
    Integer getSessiontype();

    @Nullable
    Integer getUnreadnum();

    @Nullable
    String getContent();

    @Nullable
    Long getTime();

    @Nullable
    Integer getStickyTag();

    @Nullable
    Long getTagTime();

    @Nullable
    String getFromuid();

    @Nullable
    Integer getMsgtype();

    @Nullable
    Integer getServerstate();

    /**
     * Builds a row object from the thirteen column values in table order. LstMsgMapper calls it
     * once per cursor row.
     */
    interface LstMsgCreator<T extends LstMsgModel> {
        T create(@NonNull String id, @Nullable String uid, @Nullable Long seqid, @Nullable Integer msgstatus,
                 @Nullable Integer session_type, @Nullable Integer unread_num, @Nullable String content, @Nullable Long time,
                 @Nullable Integer sticky_tag, @Nullable Long tag_time, @Nullable String fromuid, @Nullable Integer msg_type,
                 @Nullable Integer server_state);
    }

    /**
     * Converts each cursor row into a T through the creator of the LstMsgQueries it was built
     * from.
     */
    final class LstMsgMapper<T extends LstMsgModel> implements com.squareup.sqldelight.RowMapper<T> {
        private final LstMsgModel.LstMsgQueries<T> queries;

        public LstMsgMapper(LstMsgModel.LstMsgQueries<T> queries) {
            this.queries = queries;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            // Column 0 (id) is read without a null check because the DDL declares it NOT NULL.
            // Every other column is checked with isNull first, so a SQL NULL becomes a Java null
            // rather than a primitive read. The positions assume the cursor lists columns in table
            // order, as SELECT * does; a projection in another order would assign values to the
            // wrong fields.
            return queries.creator.create(
                    cursor.getString(0),
                    cursor.isNull(1) ? null : cursor.getString(1),
                    cursor.isNull(2) ? null : cursor.getLong(2),
                    cursor.isNull(3) ? null : cursor.getInt(3),
                    cursor.isNull(4) ? null : cursor.getInt(4),
                    cursor.isNull(5) ? null : cursor.getInt(5),
                    cursor.isNull(6) ? null : cursor.getString(6),
                    cursor.isNull(7) ? null : cursor.getLong(7),
                    cursor.isNull(8) ? null : cursor.getInt(8),
                    cursor.isNull(9) ? null : cursor.getLong(9),
                    cursor.isNull(10) ? null : cursor.getString(10),
                    cursor.isNull(11) ? null : cursor.getInt(11),
                    cursor.isNull(12) ? null : cursor.getInt(12)
            );
        }
    }

    /**
     * Collects column values into ContentValues for an insert or update. Each put returns this, so
     * calls can be chained.
     */
    final class LstMsgMarshal {
        protected final ContentValues values = new ContentValues();

        /**
         * With a copy, all thirteen columns are filled from its getters, nulls included, so an
         * update using these values writes NULL into any column the copy lacks. With null, the
         * values start empty and only the columns that are put get written.
         */
        LstMsgMarshal(@Nullable LstMsgModel copy) {
            if (copy != null) {
                putId(copy.getId());
                putUid(copy.getUid());
                putSeqid(copy.getSeqid());
                putMsgstatus(copy.getMsgstatus());
                putSessiontype(copy.getSessiontype());
                putUnreadnum(copy.getUnreadnum());
                putContent(copy.getContent());
                putTime(copy.getTime());
                putStickyTag(copy.getStickyTag());
                putTagTime(copy.getTagTime());
                putFromuid(copy.getFromuid());
                putMsgtype(copy.getMsgtype());
                putServerstate(copy.getServerstate());
            }
        }

        public ContentValues asContentValues() {
            return values;
        }

        public LstMsgModel.LstMsgMarshal putId(String id) {
            values.put(COLUMN_ID, id);
            return this;
        }

        public LstMsgModel.LstMsgMarshal putUid(String uid) {
            values.put(COLUMN_UID, uid);
            return this;
        }

        public LstMsgModel.LstMsgMarshal putSeqid(Long seqid) {
            values.put(COLUMN_SEQID, seqid);
            return this;
        }

        public LstMsgModel.LstMsgMarshal putMsgstatus(Integer msgstatus) {
            values.put(COLUMN_MSGSTATUS, msgstatus);
            return this;
        }

        public LstMsgModel.LstMsgMarshal putSessiontype(Integer sessiontype) {
            values.put(COLUMN_SESSIONTYPE, sessiontype);
            return this;
        }

        public LstMsgModel.LstMsgMarshal putUnreadnum(Integer unreadnum) {
            values.put(COLUMN_UNREADNUM, unreadnum);
            return this;
        }

        public LstMsgModel.LstMsgMarshal putContent(String content) {
            values.put(COLUMN_CONTENT, content);
            return this;
        }

        public LstMsgModel.LstMsgMarshal putTime(Long time) {
            values.put(COLUMN_TIME, time);
            return this;
        }

        public LstMsgModel.LstMsgMarshal putStickyTag(Integer sticky_tag) {
            values.put(COLUMN_STICKY_TAG, sticky_tag);
            return this;
        }

        public LstMsgModel.LstMsgMarshal putTagTime(Long tag_time) {
            values.put(COLUMN_TAG_TIME, tag_time);
            return this;
        }

        public LstMsgModel.LstMsgMarshal putFromuid(String fromuid) {
            values.put(COLUMN_FROMUID, fromuid);
            return this;
        }

        public LstMsgModel.LstMsgMarshal putMsgtype(Integer msg_type) {
            values.put(COLUMN_MSGTYPE, msg_type);
            return this;
        }

        public LstMsgModel.LstMsgMarshal putServerstate(Integer server_state) {
            values.put(COLUMN_SERVERSTATE, server_state);
            return this;
        }

        /**
         * The methods below are shorter names that delegate to the put methods; for example,
         * orderId writes the id column and sender writes fromuid.
         */
        public LstMsgModel.LstMsgMarshal orderId(String value) {
            return putId(value);
        }

        public LstMsgModel.LstMsgMarshal uid(String value) {
            return putUid(value);
        }

        public LstMsgModel.LstMsgMarshal sender(String value) {
            return putFromuid(value);
        }

        public LstMsgModel.LstMsgMarshal status(Integer value) {
            return putMsgstatus(value);
        }

        public LstMsgModel.LstMsgMarshal sessionType(Integer value) {
            return putSessiontype(value);
        }

        public LstMsgModel.LstMsgMarshal unreadNum(Integer value) {
            return putUnreadnum(value);
        }

        public LstMsgModel.LstMsgMarshal content(String value) {
            return putContent(value);
        }

        public LstMsgModel.LstMsgMarshal time(Long value) {
            return putTime(value);
        }

        public LstMsgModel.LstMsgMarshal msgType(Integer value) {
            return putMsgtype(value);
        }
    }


    /**
     * Holds the creator used by rowMapper, and builds marshals and raw statements for lstmsg.
     */
    final class LstMsgQueries<T extends LstMsgModel> {
        public final LstMsgModel.LstMsgCreator<T> creator;

        public LstMsgQueries(LstMsgModel.LstMsgCreator<T> creator) {
            this.creator = creator;
        }

        /**
         * This and marshal() both return an empty marshal.
         */
        @Deprecated
        public LstMsgMarshal newMarshal() {
            return new LstMsgMarshal(null);
        }

        public LstMsgMarshal marshal() {
            return new LstMsgMarshal(null);
        }

        @Deprecated
        public LstMsgMarshal newMarshal(LstMsgModel copy) {
            return new LstMsgMarshal(copy);
        }

        public LstMsgMapper<T> rowMapper() {
            return new LstMsgMapper<T>(this);
        }

        /**
         * The time is written into the SQL text as a number, while uid is bound as ?1. For
         * example, time 1500 and uid "a" give "...WHERE lstmsg.time <= 1500 AND lstmsg.uid = ?1"
         * with args ["a"]. A null argument becomes the literal null, and a comparison with NULL is
         * never true in SQL, so the query then returns no rows.
         */
        public com.squareup.sqldelight.SqlDelightStatement selectTimeByUid(@Nullable Long time, @Nullable String uid) {
            List<String> args = new ArrayList<String>();

            StringBuilder query = new StringBuilder();
            query.append("SELECT lstmsg.time FROM\r\nlstmsg WHERE lstmsg.time <= ");

            if (time == null) {
                query.append("null");
            } else {
                query.append(time);
            }
            query.append(" AND lstmsg.uid = ");

            if (uid == null) {
                query.append("null");
            } else {
                query.append('?').append(1);
                args.add(uid);
            }

            return new com.squareup.sqldelight.SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]),
                    Collections.<String>singleton(TABLE_NAME));
        }

        /**
         * Reads column 0 as a Long and maps SQL NULL to null. It fits the single-column result of
         * selectTimeByUid.
         */
        public com.squareup.sqldelight.RowMapper<Long> timeMapper() {
            return new com.squareup.sqldelight.RowMapper<Long>() {
                @Override
                public Long map(Cursor cursor) {
                    return mapTime(cursor);
                }

                public Long mapTime(Cursor cursor) {
                    return cursor.isNull(0) ? null : cursor.getLong(0);
                }
            };
        }


        /**
         * unread_num and server_state are written into the text as number literals, and id is
         * bound as ?1. A null server_state produces "serverstate = null", which matches no row, so
         * nothing is updated.
         */
        @Deprecated
        public com.squareup.sqldelight.SqlDelightStatement updateUnreadNum(@Nullable Integer unread_num, @NonNull String id, @Nullable Integer server_state) {
            List<String> args = new ArrayList<String>();
            StringBuilder query = new StringBuilder();

            query.append("UPDATE lstmsg\r\nSET unreadnum = ");
            if (unread_num == null) {
                query.append("null");
            } else {
                query.append(unread_num);
            }
            query.append("\r\nWHERE id = ");
            query.append('?').append(1);
            args.add(id);
            query.append(" AND serverstate = ");
            if (server_state == null) {
                query.append("null");
            } else {
                query.append(server_state);
            }
            return new com.squareup.sqldelight.SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]),
                    Collections.<String>singleton(TABLE_NAME));
        }

        /**
         * Follows the same pattern as updateUnreadNum. A null uid produces "uid = null", which
         * matches no row.
         */
        @Deprecated
        public com.squareup.sqldelight.SqlDelightStatement updateServerState(@Nullable Integer server_state, @Nullable String uid) {
            List<String> args = new ArrayList<String>();
            StringBuilder query = new StringBuilder();
            query.append("UPDATE lstmsg SET serverstate = ");
            if (server_state == null) {
                query.append("null");
            } else {
                query.append(server_state);
            }
            query.append("\r\nWHERE lstmsg.uid = ");
            if (uid == null) {
                query.append("null");
            } else {
                query.append('?').append(1);
                args.add(uid);
            }
            return new com.squareup.sqldelight.SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]),
                    Collections.<String>singleton(TABLE_NAME));
        }

        /**
         * Reads the single "unread" column from SELECT_UNREAD_COUNT_SQL. It returns null when sum
         * returned NULL.
         */
        public com.squareup.sqldelight.RowMapper<Long> unreadCountMapper() {
            return new com.squareup.sqldelight.RowMapper<Long>() {
                @Override
                public Long map(Cursor cursor) {
                    return mapUnreadCount(cursor);
                }

                public Long mapUnreadCount(Cursor cursor) {
                    return cursor.isNull(0) ? null : cursor.getLong(0);
                }
            };
        }
    }

    /**
     * Compiles the serverstate update once against db and rebinds it for each execution.
     * Parameters 1 and 2 follow the order of the ? marks.
     */
    final class UpdateServerStateStatement extends com.squareup.sqldelight.SqlDelightCompiledStatement.Update {

        public UpdateServerStateStatement(SQLiteDatabase db) {
            super(TABLE_NAME, db.compileStatement("UPDATE lstmsg SET serverstate = ?\r\nWHERE lstmsg.uid = ?"));
        }

        public void bind(@Nullable Integer serverState, @Nullable String uid) {
            // A null serverState stores NULL in the column, while a null uid makes "uid = NULL"
            // false for every row.
            if (serverState == null) {
                this.program.bindNull(1);
            } else {
                this.program.bindLong(1, serverState);
            }

            if (uid == null) {
                this.program.bindNull(2);
            } else {
                this.program.bindString(2, uid);
            }
        }
    }

    /**
     * Parameters are bound in SQL order: unreadnum at 1, id at 2 and serverstate at 3. A null
     * serverState binds NULL, and "serverstate = NULL" matches no row.
     */
    final class UpdateUnreadNumStatement extends com.squareup.sqldelight.SqlDelightCompiledStatement.Update {

        public UpdateUnreadNumStatement(SQLiteDatabase db) {
            super(TABLE_NAME, db.compileStatement("UPDATE lstmsg\r\nSET unreadnum = ?\r\nWHERE id = ? AND serverstate = ?"));
        }

        public void bind(@Nullable Integer unreadNum, @NonNull String id, @Nullable Integer serverState) {
            if (unreadNum == null) {
                this.program.bindNull(1);
            } else {
                this.program.bindLong(1, unreadNum);
            }
            // id is bound without a null check, following its @NonNull declaration.
            this.program.bindString(2, id);
            if (serverState == null) {
                this.program.bindNull(3);
            } else {
                this.program.bindLong(3, serverState);
            }
        }
    }



}
