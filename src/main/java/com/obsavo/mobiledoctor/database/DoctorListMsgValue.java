/*
 * Immutable value for a DoctorListMsg row with nineteen fields. The constructor requires only
 * accid and stores the rest as given; the getters return them unchanged; equals, hashCode and
 * toString each cover every field. equals compares against any DoctorListMsg through its getters.
 * equals and hashCode must list the same nineteen fields, so a field added to one must be added to
 * the other.
 */
package com.obsavo.mobiledoctor.database;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 设为除 accid 外都可空
 */

final class DoctorListMsgValue extends DoctorListMsg {
    /**
     * The only required field; it is never null once construction succeeds.
     */
    private final String accid;
    private final Integer sellerId;
    private final String sellerName;
    private final String sellerAvatar;
    private final String phone;
    private final String label;
    private final String toAccount;
    private final String fromAccount;
    private final String fromNick;
    /**
     * A boxed Long, so a missing timestamp stays null instead of turning into 0.
     */
    private final Long msgTimestamp;
    private final String msgType;
    private final String content;
    private final String msgIdClient;
    private final String attachment;
    private final String ext;
    private final String orderNumber;
    /**
     * The status and counter fields are boxed Integers, so an absent value stays null rather than
     * 0.
     */
    private final Integer msgStatus;
    private final Integer unreadNum;
    private final Integer msgCustomType;

    /**
     * Parameters are positional, in this order: accid, sellerId, sellerName, sellerAvatar, phone,
     * label, toAccount, fromAccount, fromNick, msgTimestamp, msgType, content, msgIdClient,
     * attachment, ext, orderNumber, msgStatus, unreadNum, msgCustomType. Many neighbouring
     * parameters are Strings, so swapping two of them compiles without any error and silently
     * stores values in the wrong fields.
     */
    DoctorListMsgValue(String accid,
                       @Nullable Integer sellerId, @Nullable String sellerName,
                       @Nullable String sellerAvatar, @Nullable String phone,
                       @Nullable String label,@Nullable String toAccount, @Nullable String fromAccount,
                       @Nullable String fromNick,  @Nullable Long msgTimestamp,
                       @Nullable String msgType, @Nullable String content,
                       @Nullable String msgIdClient, @Nullable String attachment,
                       @Nullable String ext, @Nullable String orderNumber,
                       @Nullable Integer msgStatus, @Nullable Integer unreadNum, @Nullable Integer msgCustomType) {
        // A null accid throws NullPointerException before any field is assigned. equals and
        // hashCode rely on accid being non-null and call methods on it without a check.
        if (accid == null) {
            throw new NullPointerException("Null accid");
        }
        this.accid = accid;
        this.sellerId = sellerId;
        this.sellerName = sellerName;
        this.sellerAvatar = sellerAvatar;
        this.phone = phone;
        this.label = label;
        this.toAccount = toAccount;
        this.fromAccount = fromAccount;
        this.fromNick = fromNick;
        this.msgTimestamp = msgTimestamp;
        this.msgType = msgType;
        this.content = content;
        this.msgIdClient = msgIdClient;
        this.attachment = attachment;
        this.ext = ext;
        this.orderNumber = orderNumber;
        this.msgStatus = msgStatus;
        this.unreadNum = unreadNum;
        this.msgCustomType = msgCustomType;
    }

    /**
     * Getters return the stored references. String, Integer and Long are immutable, so the
     * object's state cannot change after construction.
     */
    @NonNull
    @Override
    public String getAccid() {
        return accid;
    }

    @Nullable
    @Override
    public Integer getSellerId() {
        return sellerId;
    }

    @Nullable
    @Override
    public String getSellerName() {
        return sellerName;
    }

    @Nullable
    @Override
    public String getSellerAvatar() {
        return sellerAvatar;
    }

    @Nullable
    @Override
    public String getPhone() {
        return phone;
    }

    @Nullable
    @Override
    public String getLabel() {
        return label;
    }

    @Nullable
    @Override
    public String getToAccount() {
        return toAccount;
    }

    @Nullable
    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Nullable
    @Override
    public String getFromNick() {
        return fromNick;
    }

    @Nullable
    @Override
    public Long getMsgTimestamp() {
        return msgTimestamp;
    }

    @Nullable
    @Override
    public String getMsgType() {
        return msgType;
    }

    @Nullable
    @Override
    public String getContent() {
        return content;
    }

    @Nullable
    @Override
    public String getMsgIdClient() {
        return msgIdClient;
    }

    @Nullable
    @Override
    public String getAttachment() {
        return attachment;
    }

    @Nullable
    @Override
    public String getExt() {
        return ext;
    }

    @Nullable
    @Override
    public String getOrderNumber() {
        return orderNumber;
    }

    @Nullable
    @Override
    public Integer getMsgStatus() {
        return msgStatus;
    }

    @Nullable
    @Override
    public Integer getUnreadNum() {
        return unreadNum;
    }

    @Nullable
    @Override
    public Integer getMsgCustomType() {
        return msgCustomType;
    }

    /**
     * Every field is printed under a lower-case label, and null values appear as the text null
     * through string concatenation.
     */
    @Override
    public String toString() {
        return "DoctorListMsg{"
                + "accid=" + accid + ", "
                + "sellerid=" + sellerId + ", "
                + "sellername=" + sellerName + ", "
                + "selleravatar=" + sellerAvatar + ", "
                + "phone=" + phone + ", "
                + "label=" + label + ", "
                + "toaccount=" + toAccount + ", "
                + "fromaccount=" + fromAccount + ", "
                + "fromnick=" + fromNick + ", "
                + "msgtimestamp=" + msgTimestamp + ", "
                + "msgtype=" + msgType + ", "
                + "content=" + content + ", "
                + "msgidclient=" + msgIdClient + ", "
                + "attachment=" + attachment + ", "
                + "ext=" + ext + ", "
                + "ordernumber=" + orderNumber + ", "
                + "msgstatus=" + msgStatus + ", "
                + "unreadnum=" + unreadNum + ", "
                + "msgcustiomtype=" + msgCustomType
                + "}";
    }

    /**
     * Checks identity first, then compares field by field with any DoctorListMsg. A null argument
     * or any other type fails the instanceof test and returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DoctorListMsg) {
            DoctorListMsg that = (DoctorListMsg) o;
            // accid is compared directly because it is known to be non-null. Each nullable pair
            // matches only when both sides are null or equal: sellerId 5 against 5 matches, while
            // 5 against null does not. && ends the comparison at the first mismatch.
            return (this.accid.equals(that.getAccid()))
                    && (this.sellerId == null ? that.getSellerId() == null : this.sellerId.equals(that.getSellerId()))
                    && (this.sellerName == null ? that.getSellerName() == null : this.sellerName.equals(that.getSellerName()))
                    && (this.sellerAvatar == null ? that.getSellerAvatar() == null : this.sellerAvatar.equals(that.getSellerAvatar()))
                    && (this.phone == null ? that.getPhone() == null : this.phone.equals(that.getPhone()))
                    && (this.label == null ? that.getLabel() == null : this.label.equals(that.getLabel()))
                    && (this.toAccount == null ? that.getToAccount() == null : this.toAccount.equals(that.getToAccount()))
                    && (this.fromAccount == null ? that.getFromAccount() == null : this.fromAccount.equals(that.getFromAccount()))
                    && (this.fromNick == null ? that.getFromNick() == null : this.fromNick.equals(that.getFromNick()))
                    && (this.msgTimestamp == null ? that.getMsgTimestamp() == null : this.msgTimestamp.equals(that.getMsgTimestamp()))
                    && (this.msgType == null ? that.getMsgType() == null : this.msgType.equals(that.getMsgType()))
                    && (this.content == null ? that.getContent() == null : this.content.equals(that.getContent()))
                    && (this.msgIdClient == null ? that.getMsgIdClient() == null : this.msgIdClient.equals(that.getMsgIdClient()))
                    && (this.attachment == null ? that.getAttachment() == null : this.attachment.equals(that.getAttachment()))
                    && (this.ext == null ? that.getExt() == null : this.ext.equals(that.getExt()))
                    && (this.orderNumber == null ? that.getOrderNumber() == null : this.orderNumber.equals(that.getOrderNumber()))
                    && (this.msgStatus == null ? that.getMsgStatus() == null : this.msgStatus.equals(that.getMsgStatus()))
                    && (this.unreadNum == null ? that.getUnreadNum() == null : this.unreadNum.equals(that.getUnreadNum()))
                    && (this.msgCustomType == null ? that.getMsgCustomType() == null :
                    this.msgCustomType.equals(that.getMsgCustomType()));
        }
        return false;
    }

    /**
     * Folds in the nineteen fields in the same order as equals: multiply h by 1000003, then XOR in
     * the field's hash, using 0 for null. For example, with accid "a" the first step gives 1000003
     * ^ 97 = 999970. Each null field after that only multiplies h by 1000003, and int overflow
     * wraps around silently.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= accid.hashCode();
        h *= 1000003;
        h ^= (sellerId == null) ? 0 : sellerId.hashCode();
        h *= 1000003;
        h ^= (sellerName == null) ? 0 : sellerName.hashCode();
        h *= 1000003;
        h ^= (sellerAvatar == null) ? 0 : sellerAvatar.hashCode();
        h *= 1000003;
        h ^= (phone == null) ? 0 : phone.hashCode();
        h *= 1000003;
        h ^= (label == null) ? 0 : label.hashCode();
        h *= 1000003;
        h ^= (toAccount == null) ? 0 : toAccount.hashCode();
        h *= 1000003;
        h ^= (fromAccount == null) ? 0 : fromAccount.hashCode();
        h *= 1000003;
        h ^= (fromNick == null) ? 0 : fromNick.hashCode();
        h *= 1000003;
        h ^= (msgTimestamp == null) ? 0 : msgTimestamp.hashCode();
        h *= 1000003;
        h ^= (msgType == null) ? 0 : msgType.hashCode();
        h *= 1000003;
        h ^= (content == null) ? 0 : content.hashCode();
        h *= 1000003;
        h ^= (msgIdClient == null) ? 0 : msgIdClient.hashCode();
        h *= 1000003;
        h ^= (attachment == null) ? 0 : attachment.hashCode();
        h *= 1000003;
        h ^= (ext == null) ? 0 : ext.hashCode();
        h *= 1000003;
        h ^= (orderNumber == null) ? 0 : orderNumber.hashCode();
        h *= 1000003;
        h ^= (msgStatus == null) ? 0 : msgStatus.hashCode();
        h *= 1000003;
        h ^= (unreadNum == null) ? 0 : unreadNum.hashCode();
        h *= 1000003;
        h ^= (msgCustomType == null) ? 0 : msgCustomType.hashCode();
        return h;
    }
}
