/*
 * Describes the accidaccount table: column-name constants, the CREATE TABLE text, query strings,
 * the getters a row object supplies, and three helpers. Factory holds a Creator and hands out
 * Mapper objects and Marshal builders. Mapper reads a Cursor row by column position and passes the
 * values to that creator. Marshal collects column values into ContentValues for writing.
 * CREATE_TABLE and Marshal share the column constants, so renaming one changes both the schema and
 * the keys written.
 */
package com.obsavo.mobiledoctor.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * accidaccount 表的字段、建表语句与读写辅助类
 */
public interface AccidAccountModel {
    String TABLE_NAME = "accidaccount";
    String ACCID="accid";
    String USER_NUMBER = "usernumber";
    String NAME = "name";
    String PHONE = "phone";
    String USER_ID = "userId";
    String VIDEO_UID = "videouid";
    String ICON="icon";
    String TIME="time";

    /**
     * accid is the primary key, so each row needs a distinct accid. userId and videouid default to
     * 0 only when an insert leaves them out; an explicit NULL still reads back as null.
     */
    String CREATE_TABLE = "CREATE TABLE "+ TABLE_NAME + " (\r\n"
            + "  "+ACCID+" TEXT NOT NULL PRIMARY KEY,\r\n"
            + "   "+USER_NUMBER+" TEXT NOT NULL,\r\n"
            + "   "+NAME+" TEXT,\r\n"
            + "   "+PHONE+" TEXT,\r\n"
            + "   "+ USER_ID+" INTEGER default 0 ,\r\n"
            + "   "+ VIDEO_UID+" INTEGER default 0,\r\n"
            + "   "+ICON+" TEXT,\r\n"
            + "   "+TIME+" INTEGER\r\n"
            + ")";

    /**
     * SELECT * returns columns in CREATE_TABLE order, and Mapper.map depends on that order.
     */
    String SELECT_ALL = "SELECT * FROM accidaccount";

    String SELECT_BY_PHONE = "select * from accidaccount where phone = ?";

    @NonNull
    String getAccid();

    @NonNull
    String getUsernumber();

    @Nullable
    String getName();

    @Nullable
    String getPhone();

    @Nullable
    Long getUserId();

    @Nullable
    Long getVideoUid();

    @Nullable
    String getIcon();

    @Nullable
    Long getTime();



    /**
     * Turns the eight column values, in table order, into a row object; Factory and Mapper both
     * build rows only through this callback.
     */
    interface Creator<T extends AccidAccountModel> {
        T newAccidAccount(@NonNull String accid,@NonNull String usernumber,
                          @Nullable String name, @Nullable String phone,
                          @Nullable Long userId, @Nullable Long videouid,
                          @Nullable String icon, @Nullable Long time);
    }

    final class Factory<T extends AccidAccountModel> {
        public final Creator<T> creator;

        public Factory(Creator<T> creator) {
            this.creator = creator;
        }

        /**
         * rowMapper and mapper both return a new Mapper bound to this factory, so either one can
         * be used.
         */
        public Mapper<T> rowMapper() {
            return new Mapper<>(this);
        }

        public Mapper<T> mapper() {
            return new Mapper<>(this);
        }

        /**
         * With a null copy the Marshal starts empty and holds only the columns set later.
         */
        @Deprecated public Marshal marshal() {
            return new Marshal(null);
        }

        @Deprecated public Marshal marshal(AccidAccountModel copy) {
            return new Marshal(copy);
        }

        /**
         * Builds the statement by hand. A non-null phone becomes the numbered parameter ?1 with
         * phone as its only argument. A null phone is written into the SQL text as null, with an
         * empty argument array. The table set passed to the statement contains only accidaccount.
         */
        public com.squareup.sqldelight.SqlDelightStatement selectByPhone(@Nullable String phone) {
            String _sql = "select * from accidaccount where phone = ";
            List args = new ArrayList();
            StringBuilder querySql = new StringBuilder(_sql);
            {
                if (phone == null) {
                    querySql.append("null");
                } else {
                    // args is still empty here, so the placeholder is numbered args.size() + 1 =
                    // 1, giving "phone = ?1".
                    querySql.append('?').append(args.size() + 1);
                    args.add(phone);
            }
            }
            return new com.squareup.sqldelight.SqlDelightStatement(querySql.toString(),
                    (String[])args.toArray(new String[args.size()]), Collections.<String>singleton(TABLE_NAME)
                    );
        }
    }

    final class Mapper<T extends AccidAccountModel> implements  com.squareup.sqldelight.RowMapper<T> {
        private final Factory<T> factory;

        public Mapper(Factory<T> factory) {
            this.factory = factory;
        }

        public T b(@NonNull Cursor cursor) {
            return map(cursor);
        }

        /**
         * Reads columns by index 0 to 7 in CREATE_TABLE order, so any query given to this mapper
         * must return those columns in that order. The isNull checks keep SQL NULL as Java null
         * instead of a number or string. accid and usernumber are read without checks and rely on
         * the NOT NULL constraint.
         */
        public T map(@NonNull Cursor cursor) {
            return factory.creator.newAccidAccount(cursor.getString(0),cursor.getString(1)
                    ,cursor.isNull(2) ? null : cursor.getString(2)
                    ,cursor.isNull(3) ? null : cursor.getString(3)
                    ,cursor.isNull(4) ? null : cursor.getLong(4)
                    ,cursor.isNull(5) ? null : cursor.getLong(5)
                    ,cursor.isNull(6) ? null : cursor.getString(6)
                    ,cursor.isNull(7) ? null : cursor.getLong(7));
        }
    }

    final class Marshal {
        /**
         * Holds column-name to value pairs. getValues and asContentValues return this same object,
         * so setter calls made later still show up in it.
         */
        protected final ContentValues values = new ContentValues();

        /**
         * A non-null copy fills all eight columns from its getters. Null getter results are stored
         * as explicit nulls, which then overwrite those columns when the values are written.
         */
        Marshal(@Nullable AccidAccountModel copy) {
            if (copy != null) {
                setAccid(copy.getAccid());
                setUsernumber(copy.getUsernumber());
                setName(copy.getName());
                setPhone(copy.getPhone());
                setUserId(copy.getUserId());
                setVideoUid(copy.getVideoUid());
                setIcon(copy.getIcon());
                setTime(copy.getTime());
            }
        }

        public ContentValues getValues() {
            return values;
        }

        /**
         * Each setter replaces any earlier value for its column and returns this, so calls can be
         * chained.
         */
        public Marshal setAccid(String accid) {
            values.put(ACCID, accid);
            return this;
        }

        public Marshal setUsernumber(String usernumber) {
            values.put(USER_NUMBER, usernumber);
            return this;
        }

        public Marshal setName(String name) {
            values.put(NAME, name);
            return this;
        }

        public Marshal setPhone(String phone) {
            values.put(PHONE, phone);
            return this;
        }


        public Marshal setUserId(Long id) {
            values.put(USER_ID, id);
            return this;
        }

        public Marshal setVideoUid(Long id) {
            values.put(VIDEO_UID, id);
            return this;
        }

        public Marshal setIcon(String icon) {
            values.put(ICON, icon);
            return this;
        }

        public Marshal setTime(Long time) {
            values.put(TIME, time);
            return this;
        }

        /**
         * Shorter aliases that forward to the matching set methods.
         */
        public Marshal accId(String value) {
            return setAccid(value);
        }

        public Marshal userNumber(String value) {
            return setUsernumber(value);
        }

        public Marshal name(String value) {
            return setName(value);
        }

        public Marshal phone(String value) {
            return setPhone(value);
        }

        public Marshal userId(Long value) {
            return setUserId(value);
        }

        public Marshal icon(String value) {
            return setIcon(value);
        }

        public Marshal time(Long value) {
            return setTime(value);
        }

        public ContentValues asContentValues() {
            return getValues();
        }
    }
}
