/*
 * Wraps a row of the visited-doctor conversation table. FACTORY turns a row's columns into a
 * DoctorListMsgValue, MAPPER reads query rows through it, and Builder collects column values into
 * ContentValues for writes. The accessors rename the schema's column getters and give fallbacks
 * for some nullable columns, so callers get 0, -100 or -1 instead of null.
 */
package com.obsavo.mobiledoctor.database;

import android.content.ContentValues;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * A row of patientvisiteddoctorlist: one conversation of the Messages tab.
 */
public abstract class DoctorListMsg implements PatientVisitedDoctorSchema {
    /**
     * The creator receives the columns in table order and passes them unchanged to the value
     * class; accid is the only one marked non-null.
     */
    public static final Queries<DoctorListMsg> FACTORY = new Queries<>(new RowCreator<DoctorListMsg>() {
        @Override
        public DoctorListMsg create(@NonNull String accid, @Nullable Integer seller_id, @Nullable String seller_name,
                                    @Nullable String seller_avatar, @Nullable String phone, @Nullable String label,
                                    @Nullable String to_account, @Nullable String from_account, @Nullable String from_nick,
                                    @Nullable Long msg_timestamp, @Nullable String msgtype, @Nullable String content,
                                    @Nullable String msgidclient, @Nullable String attachment, @Nullable String ext,
                                    @Nullable String ordernumber, @Nullable Integer msgstatus, @Nullable Integer unreadnum,
                                    @Nullable Integer msgcustiomtype) {
            return new DoctorListMsgValue(accid, seller_id, seller_name, seller_avatar, phone, label, to_account,
                    from_account, from_nick, msg_timestamp, msgtype, content, msgidclient, attachment, ext, ordernumber,
                    msgstatus, unreadnum, msgcustiomtype);
        }
    });

    /**
     * A single row mapper built once from FACTORY and shared for reading query results.
     */
    public static final RowMapper<DoctorListMsg> MAPPER = FACTORY.rowMapper();

    /**
     * Holds only the columns that are set, so an update leaves the others as they are and an insert
     * leaves them at the table's defaults.
     */
    public static Builder builderWithDefaults() {
        return new Builder();
    }

    public long getTime() {
        // A null timestamp reads as 0, so callers can compare times without checking for null.
        return getMsgTimestamp() == null ? 0 : getMsgTimestamp();
    }

    public Integer getUnreadCount() {
        // Unlike the time, the doctor id and the custom type, the unread count has no fallback and
        // can be null, so unboxing it needs a check.
        return getUnreadNum();
    }

    public String getAccId() {
        return getAccid();
    }

    public String getName() {
        return getSellerName();
    }

    public String getAvatar() {
        return getSellerAvatar();
    }

    /** The doctor's id; -100 (the column default) while the server has not named one. */
    public int getNumber() {
        return getSellerId() == null ? -100 : getSellerId();
    }

    /** The tip type of a custom last message, -1 for any other. */
    public int getCustomType() {
        return getMsgCustomType() == null ? -1 : getMsgCustomType();
    }

    public String getSignIn() {
        // Reads the label column, the same one Builder.setLabel writes.
        return getLabel();
    }

    /** The order the conversation belongs to. */
    public String getExtra() {
        // Reads the ordernumber column, which Builder.setOrderNumber writes.
        return getOrderNumber();
    }

    /**
     * Each setter returns the builder so calls can be chained. Several write to columns with other
     * names: setId writes seller_id (read back by getNumber), setBody writes content, setTo writes
     * to_account, and setAttachType writes the custom type that getCustomType reads.
     */
    public static final class Builder {
        private final ValuesBuilder values = new ValuesBuilder(null);

        public Builder setAccId(String accId) {
            values.setAccid(accId);
            return this;
        }

        public Builder setId(int id) {
            values.setSellerId(id);
            return this;
        }

        public Builder setName(String name) {
            values.setSellerName(name);
            return this;
        }

        public Builder setAvatarUrl(String avatarUrl) {
            values.setSellerAvatar(avatarUrl);
            return this;
        }

        public Builder setPhone(String phone) {
            values.setPhone(phone);
            return this;
        }

        public Builder setLabel(String label) {
            values.setLabel(label);
            return this;
        }

        public Builder setTo(String to) {
            values.setToAccount(to);
            return this;
        }

        public Builder setFromAccount(String fromAccount) {
            values.setFromAccount(fromAccount);
            return this;
        }

        public Builder setFromNick(String fromNick) {
            values.setFromNick(fromNick);
            return this;
        }

        /**
         * Writes msg_timestamp, which getTime reads back.
         */
        public Builder setTimestamp(long timestamp) {
            values.setMsgTimestamp(timestamp);
            return this;
        }

        public Builder setMsgType(String msgType) {
            values.setMsgType(msgType);
            return this;
        }

        public Builder setBody(String body) {
            values.setContent(body);
            return this;
        }

        public Builder setMsgidClient(String msgidClient) {
            values.setMsgIdClient(msgidClient);
            return this;
        }

        public Builder setAttach(String attach) {
            values.setAttachment(attach);
            return this;
        }

        public Builder setExt(String ext) {
            values.setExt(ext);
            return this;
        }

        public Builder setOrderNumber(String orderNumber) {
            values.setOrderNumber(orderNumber);
            return this;
        }

        public Builder setMsgStatus(int msgStatus) {
            values.setMsgStatus(msgStatus);
            return this;
        }

        public Builder setUnreadNum(int unreadNum) {
            values.setUnreadNum(unreadNum);
            return this;
        }

        public Builder setAttachType(int attachType) {
            values.setMsgCustomType(attachType);
            return this;
        }

        public ContentValues build() {
            return values.getValues();
        }
    }
}
