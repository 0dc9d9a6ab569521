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
 * 患者访问过的医生列表 数据库
 */
public interface PatientVisitedDoctorSchema {

    String TABLE_NAME = "patientvisiteddoctorlist";

    String COLUMN_ACCID = "accid";
    String COLUMN_SELLER_ID = "sellerid";
    String COLUMN_SELLER_NAME = "sellername";
    String COLUMN_SELLER_AVATAR = "selleravatar";
    String COLUMN_PHONE = "phone";
    String COLUMN_LABEL = "label";
    String COLUMN_TO_ACCOUNT = "toaccount";
    String COLUMN_FROM_ACCOUNT = "fromaccount";
    String COLUMN_FROM_NICK = "fromnick";
    String COLUMN_MSG_TIMESTAMP = "msgtimestamp";
    String COLUMN_MSG_TYPE = "msgtype";
    String COLUMN_CONTENT = "content";
    String COLUMN_MSG_ID_CLIENT = "msgidclient";
    String COLUMN_ATTACHMENT = "attachment";
    String COLUMN_EXT = "ext";
    String COLUMN_ORDER_NUMBER = "ordernumber";
    String COLUMN_MSG_STATUS = "msgstatus";
    String COLUMN_UNREAD_NUM = "unreadnum";
    /**
     * This string must stay identical to the column name in CREATE_TABLE_SQL.
     */
    String COLUMN_MSG_CUSTOM_TYPE = "msgcustiomtype";

    /**
     * accid is qualified with the table name. selectPhoneByAccid builds the same text at run time.
     */
    String SELECT_PHONE_BY_ACCID_QUERY =
        "SELECT " + COLUMN_PHONE + ' '
        + "FROM " + TABLE_NAME + ' '
        + "WHERE " + TABLE_NAME + '.' + COLUMN_ACCID + " = ?";

    String SELECT_BY_PHONE_QUERY =
        "SELECT * "
        + "FROM " + TABLE_NAME + ' '
        + "WHERE " + COLUMN_PHONE + " = ?";

    /**
     * SQLite sum() skips NULL unreadnum values. It yields NULL, not 0, when the table is empty or
     * every value is NULL, so read the result with a null check, as newLongMapper does.
     */
    String TOTAL_UNREAD_QUERY =
        "SELECT sum(" + COLUMN_UNREAD_NUM +") AS unread "
       + "FROM " + TABLE_NAME;

    /**
     * The table name is written out here and in the compiled statements below instead of being
     * taken from TABLE_NAME, so a rename has to change every copy.
     */
    String SELECT_ALL_QUERY = "SELECT * FROM patientvisiteddoctorlist";
    /**
     * Column defaults apply only when an insert leaves the column out. Values built through
     * ValuesBuilder's copy constructor set every column, so a null there is stored as NULL, not
     * -100, 0 or -1. The column order here fixes the cursor indices used by RowMapper.mapRow.
     */
    String CREATE_TABLE_SQL = "" +
            "CREATE TABLE patientvisiteddoctorlist (\r\n" +
            "  accid TEXT NOT NULL PRIMARY KEY,\r\n" +
            "  sellerid INTEGER default -100,\r\n" +
            "  sellername TEXT,\r\n" +
            "  selleravatar TEXT,\r\n" +
            "  phone TEXT,\r\n" +
            "  label TEXT,\r\n" +
            "  toaccount TEXT,\r\n" +
            "  fromaccount TEXT,\r\n" +
            "  fromnick TEXT,\r\n" +
            "  msgtimestamp INTEGER default 0,\r\n" +
            "  msgtype TEXT,\r\n" +
            "  content TEXT,\r\n" +
            "  msgidclient TEXT,\r\n" +
            "  attachment TEXT,\r\n" +
            "  ext TEXT,\r\n" +
            "  ordernumber TEXT,\r\n" +
            "  msgstatus INTEGER,\r\n" +
            "  unreadnum INTEGER,\r\n" +
            "  msgcustiomtype INTEGER default -1\r\n" +
            "  )";


    @NonNull String getAccid();

    @Nullable Integer getSellerId();

    @Nullable String getSellerName();

    @Nullable String getSellerAvatar();

    @Nullable String getPhone();

    @Nullable String getLabel();

    @Nullable String getToAccount();

    @Nullable String getFromAccount();

    @Nullable String getFromNick();

    @Nullable Long getMsgTimestamp();

    @Nullable String getMsgType();

    @Nullable String getContent();

    @Nullable String getMsgIdClient();

    @Nullable String getAttachment();

    @Nullable String getExt();

    @Nullable String getOrderNumber();

    @Nullable Integer getMsgStatus();

    @Nullable Integer getUnreadNum();

    @Nullable Integer getMsgCustomType();

    interface RowCreator<T extends PatientVisitedDoctorSchema> {

        T create(@NonNull String accid, @Nullable Integer seller_id, @Nullable String seller_name,
                 @Nullable String seller_avatar, @Nullable String phone, @Nullable String label,
                 @Nullable String to_account, @Nullable String from_account, @Nullable String from_nick,
                 @Nullable Long msg_timestamp, @Nullable String msgtype, @Nullable String content,
                 @Nullable String msgidclient, @Nullable String attachment, @Nullable String ext,
                 @Nullable String ordernumber, @Nullable Integer msgstatus, @Nullable Integer unreadnum,
                 @Nullable Integer msgcustiomtype);
    }

    final class Queries<T extends PatientVisitedDoctorSchema> {

        /**
         * Receives every row built by RowMapper. Its parameter order must match the column order
         * of CREATE_TABLE_SQL.
         */
        public final RowCreator<T> creator;

        public Queries(RowCreator<T> creator) {
            this.creator = creator;
        }

        @Deprecated
        public com.squareup.sqldelight.SqlDelightStatement updateSellerInfo(@Nullable Integer sellerid, @Nullable String sellername,
                                                 @Nullable String selleravatar, @Nullable String phone, @NonNull String accid) {
            List<String> args = new ArrayList<String>();
            // Placeholders are numbered only for non-null string values, in the order those values
            // are added to args, so ?N always matches args[N-1]. sellerid is written as a literal
            // and a null as the SQL keyword, and neither uses up a number. Example: sellerid 5,
            // sellername null, selleravatar "a", phone "p" gives "sellerid = 5 , sellername = null
            // , selleravatar = ?1 , phone = ?2 WHERE accid = ?3" with args ["a", "p", accid].
            int i = 1;
            StringBuilder query_ =  new StringBuilder()
                .append("UPDATE patientvisiteddoctorlist SET ")
                .append(COLUMN_SELLER_ID)
                .append(" = ");
            if (sellerid == null) {
                query_.append("null");
            } else {
                query_.append(sellerid);
            }
            query_.append(" , ")
                .append(COLUMN_SELLER_NAME)
                .append(" = ");
            if (sellername == null) {
                query_.append("null");
            } else {
                query_.append('?').append(i);
                args.add(sellername);
                // This equals i += 1, since i is still 1 when the first placeholder is taken.
                i = 2;
            }
            query_.append(" , ")
                .append(COLUMN_SELLER_AVATAR)
                .append(" = ");
            if (selleravatar == null) {
                query_.append("null");
            } else {
                query_.append('?').append(i);
                args.add(selleravatar);
                i += 1;
            }
            query_.append(" , ")
                .append(COLUMN_PHONE)
                .append(" = ");
            if (phone == null) {
                query_.append("null");
            } else {
                query_.append('?').append(i);
                args.add(phone);
                i += 1;
            }
            // accid always takes the next free number. That is ?1 when every other value is null
            // and ?4 when all three strings are set.
            query_.append(" WHERE ")
                .append(COLUMN_ACCID)
                .append(" = ")
                .append('?').append(i++);
            args.add(accid);
            return new com.squareup.sqldelight.SqlDelightStatement(query_.toString(), args.toArray(new String[args.size()]), Collections.singleton("patientvisiteddoctorlist"));
        }

        @Deprecated
        public com.squareup.sqldelight.SqlDelightStatement updateUnreadNum(@Nullable Integer unreadnum, @NonNull String accid) {
            List<String> args = new ArrayList<String>();
            StringBuilder query_ =  new StringBuilder()
                .append("UPDATE patientvisiteddoctorlist SET ")
                .append(COLUMN_UNREAD_NUM)
                .append(" = ");
            if (unreadnum == null) {
                query_.append("null");
            } else {
                // The count is inlined as an integer literal, so accid is always the only bound
                // argument, at ?1.
                query_.append(unreadnum);
            }
            query_.append(" WHERE ")
                .append(COLUMN_ACCID)
                .append(" = ")
                .append('?').append(1);
            args.add(accid);
            return new com.squareup.sqldelight.SqlDelightStatement(query_.toString(), args.toArray(new String[args.size()]), Collections.singleton("patientvisiteddoctorlist"));
        }

        @Deprecated
        public com.squareup.sqldelight.SqlDelightStatement updateMessage(@Nullable String toAccount, @Nullable String fromAccount,
                                              @Nullable Long msgTimestamp, @Nullable String msgType,
                                              @Nullable String content, @Nullable String attachment,
                                              @Nullable String ext, @Nullable String orderNumber,
                                              @Nullable Integer msgStatus, @Nullable Integer unreadNum,
                                              @NonNull String accid) {
            List<String> args = new ArrayList<String>();
            // Numbering works as in updateSellerInfo. msgTimestamp, msgStatus and unreadNum are
            // inlined as literals, so only the seven string columns and accid take placeholders,
            // and accid ends up at a number from ?1 to ?8.
            int i = 1;
            StringBuilder query_ =  new StringBuilder()
                .append("UPDATE patientvisiteddoctorlist SET ")
                .append(COLUMN_TO_ACCOUNT)
                .append(" = ");
            if (toAccount == null) {
                query_.append("null");
            } else {
                query_.append('?').append(i);
                args.add(toAccount);
                i = 2;
            }
            query_.append(" , ")
                .append(COLUMN_FROM_ACCOUNT)
                .append(" = ");
            if (fromAccount == null) {
                query_.append("null");
            } else {
                query_.append('?').append(i);
                args.add(fromAccount);
                i += 1;
            }
            query_.append(" , ")
                .append(COLUMN_MSG_TIMESTAMP)
                .append(" = ");
            if (msgTimestamp == null) {
                query_.append("null");
            } else {
                query_.append(msgTimestamp);
            }
            query_.append(" , ")
                .append(COLUMN_MSG_TYPE)
                .append(" = ");
            if (msgType == null) {
                query_.append("null");
            } else {
                query_.append('?').append(i);
                args.add(msgType);
                i += 1;
            }
            query_.append(" , ")
                .append(COLUMN_CONTENT)
                .append(" = ");
            if (content == null) {
                query_.append("null");
            } else {
                query_.append('?').append(i);
                args.add(content);
                i += 1;
            }
            query_.append(" , ")
                .append(COLUMN_ATTACHMENT)
                .append(" = ");
            if (attachment == null) {
                query_.append("null");
            } else {
                query_.append('?').append(i);
                args.add(attachment);
                i += 1;
            }
            query_.append(" , ")
                .append(COLUMN_EXT)
                .append(" = ");
            if (ext == null) {
                query_.append("null");
            } else {
                query_.append('?').append(i);
                args.add(ext);
                i += 1;
            }
            query_.append(" , ")
                .append(COLUMN_ORDER_NUMBER)
                .append(" = ");
            if (orderNumber == null) {
                query_.append("null");
            } else {
                query_.append('?').append(i);
                args.add(orderNumber);
                i += 1;
            }
            query_.append(" , ")
                .append(COLUMN_MSG_STATUS)
                .append(" = ");
            if (msgStatus == null) {
                query_.append("null");
            } else {
                query_.append(msgStatus);
            }
            query_.append(" , ")
                .append(COLUMN_UNREAD_NUM)
                .append(" = ");
            if (unreadNum == null) {
                query_.append("null");
            } else {
                query_.append(unreadNum);
            }
            query_.append(" WHERE ")
                .append(COLUMN_ACCID)
                .append(" = ")
                .append('?').append(i++);
            args.add(accid);
            return new com.squareup.sqldelight.SqlDelightStatement(query_.toString(), args.toArray(new String[args.size()]), Collections.singleton("patientvisiteddoctorlist"));
        }

        public com.squareup.sqldelight.SqlDelightStatement selectPhoneByAccid(@NonNull String accid) {
            List<String> args = new ArrayList<String>();
            StringBuilder query_ =  new StringBuilder()
                .append("SELECT ")
                .append(COLUMN_PHONE)
                .append(' ')
                .append("FROM patientvisiteddoctorlist")
                .append(' ')
                .append("WHERE ")
                .append(TABLE_NAME)
                .append('.')
                .append(COLUMN_ACCID)
                .append(" = ")
                .append('?').append(1);
            args.add(accid);
            return new com.squareup.sqldelight.SqlDelightStatement(query_.toString(), args.toArray(new String[args.size()]), Collections.singleton("patientvisiteddoctorlist"));
        }

        public com.squareup.sqldelight.SqlDelightStatement selectByPhone(@Nullable String phone) {
            List<String> args = new ArrayList<String>();
            StringBuilder query_ =  new StringBuilder()
                .append("SELECT *")
                .append(' ')
                .append("FROM patientvisiteddoctorlist")
                .append(' ')
                .append("WHERE ")
                .append(COLUMN_PHONE)
                .append(" = ");
            // A null phone produces "phone = null", which is never true in SQL. The query then
            // returns no rows, not the rows whose phone is NULL.
            if (phone == null) {
                query_.append("null");
            } else {
                query_.append('?').append(1);
                args.add(phone);
            }
            return new com.squareup.sqldelight.SqlDelightStatement(query_.toString(), args.toArray(new String[args.size()]), Collections.singleton("patientvisiteddoctorlist"));
        }

        /**
         * Reads only column 0, so it fits single-column queries such as selectPhoneByAccid. A NULL
         * value maps to null.
         */
        public com.squareup.sqldelight.RowMapper<String> newStringMapper() {
            return new com.squareup.sqldelight.RowMapper() {
                public String mapRow(Cursor cursor) {
                    return cursor.isNull(0) ? null : cursor.getString(0);
                }
                @Override
                public Object map(Cursor cursor) {
                    return mapRow(cursor);
                }
            };
        }

        /**
         * Reads only column 0, which suits TOTAL_UNREAD_QUERY. Its NULL result on an empty table
         * comes back as null.
         */
        public com.squareup.sqldelight.RowMapper<Long> newLongMapper() {
            return new com.squareup.sqldelight.RowMapper() {
                public Long mapRow(Cursor cursor) {
                    return cursor.isNull(0) ? null : cursor.getLong(0);
                }
                @Override
                public Object map(Cursor cursor) {
                    return mapRow(cursor);
                }
            };
        }

        /**
         * Gives the same result as createRowMapper; both build a new mapper over this Queries.
         */
        public RowMapper<T> rowMapper() {
            return new RowMapper<T>(this);
        }

        public RowMapper<T> createRowMapper() {
            return new RowMapper<T>(this);
        }

        @Deprecated
        public ValuesBuilder newValues() {
            return new ValuesBuilder(null);
        }

        @Deprecated
        public ValuesBuilder newValuesFrom(PatientVisitedDoctorSchema copy) {
            return new ValuesBuilder(copy);
        }
    }

    final class ValuesBuilder {

        protected final ContentValues values = new ContentValues();

        /**
         * With a copy, every column is put, nulls included, so the resulting values override the
         * table defaults on insert. A null copy leaves the values empty.
         */
        ValuesBuilder(@Nullable PatientVisitedDoctorSchema copy) {
            if (copy != null) {
                setAccid(copy.getAccid());
                setSellerId(copy.getSellerId());
                setSellerName(copy.getSellerName());
                setSellerAvatar(copy.getSellerAvatar());
                setPhone(copy.getPhone());
                setLabel(copy.getLabel());
                setToAccount(copy.getToAccount());
                setFromAccount(copy.getFromAccount());
                setFromNick(copy.getFromNick());
                setMsgTimestamp(copy.getMsgTimestamp());
                setMsgType(copy.getMsgType());
                setContent(copy.getContent());
                setMsgIdClient(copy.getMsgIdClient());
                setAttachment(copy.getAttachment());
                setExt(copy.getExt());
                setOrderNumber(copy.getOrderNumber());
                setMsgStatus(copy.getMsgStatus());
                setUnreadNum(copy.getUnreadNum());
                setMsgCustomType(copy.getMsgCustomType());
            }
        }

        /**
         * Returns the builder's own ContentValues, so setters called afterwards still change what
         * the caller holds.
         */
        public ContentValues getValues() {
            return values;
        }

        /**
         * Each setter replaces any earlier value for its column and returns this for chaining.
         */
        public ValuesBuilder setAccid(String accid) {
            values.put(COLUMN_ACCID, accid);
            return this;
        }

        public ValuesBuilder setSellerId(Integer seller_id) {
            values.put(COLUMN_SELLER_ID, seller_id);
            return this;
        }

        public ValuesBuilder setSellerName(String seller_name) {
            values.put(COLUMN_SELLER_NAME, seller_name);
            return this;
        }

        public ValuesBuilder setSellerAvatar(String seller_avatar) {
            values.put(COLUMN_SELLER_AVATAR, seller_avatar);
            return this;
        }

        public ValuesBuilder setPhone(String phone) {
            values.put(COLUMN_PHONE, phone);
            return this;
        }

        public ValuesBuilder setLabel(String label) {
            values.put(COLUMN_LABEL, label);
            return this;
        }

        public ValuesBuilder setToAccount(String to_account) {
            values.put(COLUMN_TO_ACCOUNT, to_account);
            return this;
        }

        public ValuesBuilder setFromAccount(String from_account) {
            values.put(COLUMN_FROM_ACCOUNT, from_account);
            return this;
        }

        public ValuesBuilder setFromNick(String from_nick) {
            values.put(COLUMN_FROM_NICK, from_nick);
            return this;
        }

        public ValuesBuilder setMsgTimestamp(Long msg_timestamp) {
            values.put(COLUMN_MSG_TIMESTAMP, msg_timestamp);
            return this;
        }

        public ValuesBuilder setMsgType(String msgtype) {
            values.put(COLUMN_MSG_TYPE, msgtype);
            return this;
        }

        public ValuesBuilder setContent(String content) {
            values.put(COLUMN_CONTENT, content);
            return this;
        }

        public ValuesBuilder setMsgIdClient(String msgidclient) {
            values.put(COLUMN_MSG_ID_CLIENT, msgidclient);
            return this;
        }

        public ValuesBuilder setAttachment(String attachment) {
            values.put(COLUMN_ATTACHMENT, attachment);
            return this;
        }

        public ValuesBuilder setExt(String ext) {
            values.put(COLUMN_EXT, ext);
            return this;
        }

        public ValuesBuilder setOrderNumber(String ordernumber) {
            values.put(COLUMN_ORDER_NUMBER, ordernumber);
            return this;
        }

        public ValuesBuilder setMsgStatus(Integer msgstatus) {
            values.put(COLUMN_MSG_STATUS, msgstatus);
            return this;
        }

        public ValuesBuilder setUnreadNum(Integer unreadnum) {
            values.put(COLUMN_UNREAD_NUM, unreadnum);
            return this;
        }

        public ValuesBuilder setMsgCustomType(Integer msgcustiomtype) {
            values.put(COLUMN_MSG_CUSTOM_TYPE, msgcustiomtype);
            return this;
        }
    }

    /**
     * 把游标当前行映射为模型对象
     *
     * @param <T>
     */
    final class RowMapper<T extends PatientVisitedDoctorSchema> implements com.squareup.sqldelight.RowMapper {

        private final Queries<T> queries;

        public RowMapper(Queries<T> queries) {
            this.queries = queries;
        }

        @Override
        public Object map(@NonNull Cursor cursor) {
            return mapRow(cursor);
        }

        public T mapRow(@NonNull Cursor cursor) {
            // Arguments are read by position, so indices 0 to 18 assume the column order of
            // CREATE_TABLE_SQL, which SELECT * returns. Adding or reordering a table column shifts
            // every later index. Column 0 is read without a null check because accid is NOT NULL
            // PRIMARY KEY.
            return queries.creator.create(

                cursor.getString(0),
                cursor.isNull( 1) ? null : cursor.getInt( 1),
                cursor.isNull( 2) ? null : cursor.getString( 2),
                cursor.isNull( 3) ? null : cursor.getString( 3),
                cursor.isNull( 4) ? null : cursor.getString( 4),
                cursor.isNull( 5) ? null : cursor.getString( 5),
                cursor.isNull( 6) ? null : cursor.getString( 6),
                cursor.isNull( 7) ? null : cursor.getString( 7),
                cursor.isNull( 8) ? null : cursor.getString( 8),
                cursor.isNull( 9) ? null : cursor.getLong( 9),
                cursor.isNull(10) ? null : cursor.getString(10),
                cursor.isNull(11) ? null : cursor.getString(11),
                cursor.isNull(12) ? null : cursor.getString(12),
                cursor.isNull(13) ? null : cursor.getString(13),
                cursor.isNull(14) ? null : cursor.getString(14),
                cursor.isNull(15) ? null : cursor.getString(15),
                cursor.isNull(16) ? null : cursor.getInt(16),
                cursor.isNull(17) ? null : cursor.getInt(17),
                cursor.isNull(18) ? null : cursor.getInt(18)
            );
        }
    }

    final class MessageUpdater extends com.squareup.sqldelight.SqlDelightCompiledStatement.Update {

        public MessageUpdater(SQLiteDatabase database) {
            // The parameter order in this statement fixes the indices bound in bindMessage: the
            // ten SET columns at 1 to 10, then accid at 11. Columns not listed, such as fromnick,
            // label, msgidclient, msgcustiomtype and the seller columns, keep their values. An
            // accid with no row updates nothing and inserts nothing.
            super("patientvisiteddoctorlist", database.compileStatement("UPDATE patientvisiteddoctorlist SET toaccount = ? , fromaccount = ? , msgtimestamp = ? , msgtype = ? , content = ? , attachment = ? , ext = ? , ordernumber = ? , msgstatus = ? , unreadnum = ? WHERE accid = ?"));
        }

        public void bindMessage(@Nullable String toAccount,
                                @Nullable String fromAccount,
                                @Nullable Long msgTimestamp,
                                @Nullable String msgType,
                                @Nullable String content,
                                @Nullable String attachment,
                                @Nullable String ext,
                                @Nullable String orderNumber,
                                @Nullable Integer msgStatus,
                                @Nullable Integer unreadNum,
                                @NonNull String accid) {

            // Each index from 1 to 11 is bound on every call. A null argument is bound as NULL, so
            // the update writes NULL into that column instead of keeping its old value.
            if (toAccount == null) {
                program.bindNull(1);
            } else {
                program.bindString(1, toAccount);
            }
            if (fromAccount == null) {
                program.bindNull(2);
            } else {
                program.bindString(2, fromAccount);
            }
            if (msgTimestamp == null) {
                program.bindNull(3);
            } else {
                // The timestamp and the two Integer fields are bound as 64-bit longs; Integer
                // values widen without loss.
                program.bindLong(3, msgTimestamp);
            }
            if (msgType == null) {
                program.bindNull(4);
            } else {
                program.bindString(4, msgType);
            }
            if (content == null) {
                program.bindNull(5);
            } else {
                program.bindString(5, content);
            }
            if (attachment == null) {
                program.bindNull(6);
            } else {
                program.bindString(6, attachment);
            }
            if (ext == null) {
                program.bindNull(7);
            } else {
                program.bindString(7, ext);
            }
            if (orderNumber == null) {
                program.bindNull(8);
            } else {
                program.bindString(8, orderNumber);
            }
            if (msgStatus == null) {
                program.bindNull(9);
            } else {
                program.bindLong(9, msgStatus);
            }
            if (unreadNum == null) {
                program.bindNull(10);
            } else {
                program.bindLong(10, unreadNum);
            }
            program.bindString(11, accid);
        }
    }


    final class SellerInfoUpdater extends com.squareup.sqldelight.SqlDelightCompiledStatement.Update {
        public SellerInfoUpdater(SQLiteDatabase database) {
            // Indices 1 to 4 follow the SET list, and accid is 5. A null argument writes NULL into
            // its column.
            super("patientvisiteddoctorlist", database.compileStatement("UPDATE patientvisiteddoctorlist SET sellerid = ? , sellername = ? , selleravatar = ? , phone = ? WHERE accid = ?"));
        }

        public void bindSellerInfo(@Nullable Integer sellerid, @Nullable String sellername, @Nullable String selleravatar, @Nullable String phone, @NonNull String accid) {
            if (sellerid == null) {
                program.bindNull(1);
            } else {
                program.bindLong(1, sellerid);
            }
            if (sellername == null) {
                program.bindNull(2);
            } else {
                program.bindString(2, sellername);
            }
            if (selleravatar == null) {
                program.bindNull(3);
            } else {
                program.bindString(3, selleravatar);
            }
            if (phone == null) {
                program.bindNull(4);
            } else {
                program.bindString(4, phone);
            }
            program.bindString(5, accid);
        }
    }

    final class UnreadCountUpdater extends com.squareup.sqldelight.SqlDelightCompiledStatement.Update {
        public UnreadCountUpdater(SQLiteDatabase database) {
            // unreadnum is index 1 and accid index 2. Passing null sets the count to NULL, which
            // TOTAL_UNREAD_QUERY then skips.
            super("patientvisiteddoctorlist", database.compileStatement("UPDATE patientvisiteddoctorlist SET unreadnum = ? WHERE accid = ?"));
        }

        public void bindUnreadNum(@Nullable Integer unreadnum, @NonNull String accid) {
            if (unreadnum == null) {
                program.bindNull(1);
            } else {
                program.bindLong(1, unreadnum);
            }
            program.bindString(2, accid);
        }
    }
}
