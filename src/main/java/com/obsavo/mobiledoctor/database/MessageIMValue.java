/*
 * Immutable value for an OrderLstMsgRow with fourteen fields: a primitive long seqid, four
 * required strings (msgId, id, fromId, orderId) and nine nullable ones. The constructor stores
 * seqid, then checks each required string in turn and throws NullPointerException for the first
 * null one. The getters return the fields unchanged, and equals, hashCode and toString cover all
 * fourteen.
 */
package com.obsavo.mobiledoctor.database;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

final  class MessageIMValue extends OrderLstMsgRow {
    /**
     * A primitive long, so it can never be null; equals compares it with == and hashCode folds its
     * two 32-bit halves.
     */
    private final long seqid;
    private final String msgId2;
    private final String id2;
    private final String fromId2;
    private final String orderId2;
    private final Integer sessionType2;
    private final Long time2;
    private final Integer status2;
    private final Integer direct2;
    private final Integer msgType2;
    private final String content2;
    private final String extra2;
    private final String attachStr2;
    private final Long msgSvrId2;

    /**
     * Parameters are positional. seqid, msgId, id, fromId and orderId come first and are required;
     * the nine nullable fields follow. msgId, id, fromId and orderId are all String, so callers
     * must keep that order exactly, because a swap would not be caught at compile time.
     */
    MessageIMValue(
            long seqid,
            String msgId,
            String id,
            String fromId,
            String orderId,
            @Nullable Integer sessionType,
            @Nullable Long time,
            @Nullable Integer status,
            @Nullable Integer direct,
            @Nullable Integer msgType,
            @Nullable String content,
            @Nullable String extra,
            @Nullable String attachStr,
            @Nullable Long msgSvrId) {

        this.seqid = seqid;
        // The checks run in parameter order, so if both msgId and id are null the message is "Null
        // msgid". seqid has already been assigned when a check fails, but the half-built object is
        // never returned.
        if (msgId == null) {
            throw new NullPointerException("Null msgid");
        }
        this.msgId2 = msgId;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id2 = id;
        if (fromId == null) {
            throw new NullPointerException("Null fromid");
        }
        this.fromId2 = fromId;
        if (orderId == null) {
            throw new NullPointerException("Null orderid");
        }
        this.orderId2=orderId;
        this.sessionType2 =sessionType;
        this.time2=time;
        this.status2=status;
        this.direct2=direct;
        this.msgType2=msgType;
        this.content2=content;
        this.extra2=extra;
        this.attachStr2=attachStr;
        this.msgSvrId2=msgSvrId;
    }

    @Override
    public long getSeqId() {
        return seqid;
    }

    @NonNull @Override
    public String getMsgId() {
        return msgId2;
    }

    @NonNull @Override
    public String getId() {
        return id2;
    }

    @NonNull @Override
    public String getFromId() {
        return fromId2;
    }

    @NonNull @Override
    public String getOrderId() {
        return orderId2;
    }

    @Nullable @Override
    public Integer getSessionType() {
        return sessionType2;
    }

    @Nullable @Override
    public Long getTime() {
        return time2;
    }

    @Nullable @Override
    public Integer getStatus() {
        return status2;
    }

    @Nullable @Override
    public Integer getDirect() {
        return direct2;
    }

    @Nullable @Override
    public Integer getMsgType() {
        return msgType2;
    }

    @Nullable @Override
    public String getContent() {
        return content2;
    }

    @Nullable @Override
    public String getExtra() {
        return extra2;
    }

    @Nullable @Override
    public String getAttachStr() {
        return attachStr2;
    }

    @Nullable @Override
    public Long getMsgSvrId() {
        return msgSvrId2;
    }

    /**
     * The keys are lower-case names without the field suffix, for example msgid for msgId2. null
     * values print as null.
     */
    @Override public String toString() {
        return "MessageIM{"
                + "seqid=" + seqid + ", "
                + "msgid=" + msgId2 + ", "
                + "id=" + id2 + ", "
                + "fromid=" + fromId2 + ", "
                + "orderid=" + orderId2 + ", "
                + "sessiontype=" + sessionType2 + ", "
                + "time=" + time2 + ", "
                + "status=" + status2 + ", "
                + "direct=" + direct2 + ", "
                + "msgtype=" + msgType2 + ", "
                + "content=" + content2 + ", "
                + "extra=" + extra2 + ", "
                + "attachstr=" + attachStr2 + ", "
                + "msgSvrId=" + msgSvrId2
                + "}";
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof OrderLstMsgRow) {
            OrderLstMsgRow that = (OrderLstMsgRow) o;
            // seqid is compared as a primitive with ==. The four required strings are known to be
            // non-null and call equals directly. Each nullable field matches only when both sides
            // are null or equal. Any OrderLstMsgRow with the same values counts as equal.
            return (this.seqid == that.getSeqId())
                    && (this.msgId2.equals(that.getMsgId()))
                    && (this.id2.equals(that.getId()))
                    && (this.fromId2.equals(that.getFromId()))
                    && (this.orderId2.equals(that.getOrderId()))
                    && (this.sessionType2 == null ? that.getSessionType() == null
                    : this.sessionType2.equals(that.getSessionType()))
                    && (this.time2 == null ? that.getTime() == null
                    : this.time2.equals(that.getTime()))
                    && (this.status2 == null ? that.getStatus() == null
                    : this.status2.equals(that.getStatus()))
                    && (this.direct2 == null ? that.getDirect() == null
                    : this.direct2.equals(that.getDirect()))
                    && (this.msgType2 == null ? that.getMsgType() == null
                    : this.msgType2.equals(that.getMsgType()))
                    && (this.content2 == null ? that.getContent() == null
                    : this.content2.equals(that.getContent()))
                    && (this.extra2 == null ? that.getExtra() == null
                    : this.extra2.equals(that.getExtra()))
                    && (this.attachStr2 == null ? that.getAttachStr() == null
                    : this.attachStr2.equals(that.getAttachStr()))
                    && (this.msgSvrId2 == null ? that.getMsgSvrId() == null
                    : this.msgSvrId2.equals(that.getMsgSvrId()));
        }
        return false;
    }

    /**
     * Uses the same multiply-by-1000003-then-XOR fold as the other value classes, in equals' field
     * order, with null as 0.
     */
    @Override public int hashCode() {
        int h = 1;
        h *= 1000003;
        // XORs the high and low 32 bits of seqid, and the compound assignment narrows the result
        // to int. This gives the same value as Long.hashCode. For seqid 4294967301 (2^32 + 5), the
        // halves 1 and 5 give 4.
        h ^= (seqid >>> 32) ^ seqid;
        h *= 1000003;
        h ^= msgId2.hashCode();
        h *= 1000003;
        h ^= id2.hashCode();
        h *= 1000003;
        h ^= fromId2.hashCode();
        h *= 1000003;
        h ^= orderId2.hashCode();
        h *= 1000003;
        h ^= (sessionType2 == null) ? 0 : sessionType2.hashCode();
        h *= 1000003;
        h ^= (time2 == null) ? 0 : time2.hashCode();
        h *= 1000003;
        h ^= (status2 == null) ? 0 : status2.hashCode();
        h *= 1000003;
        h ^= (direct2 == null) ? 0 : direct2.hashCode();
        h *= 1000003;
        h ^= (msgType2 == null) ? 0 : msgType2.hashCode();
        h *= 1000003;
        h ^= (content2 == null) ? 0 : content2.hashCode();
        h *= 1000003;
        h ^= (extra2 == null) ? 0 : extra2.hashCode();
        h *= 1000003;
        h ^= (attachStr2 == null) ? 0 : attachStr2.hashCode();
        h *= 1000003;
        h ^= (msgSvrId2 == null) ? 0 : msgSvrId2.hashCode();
        return h;
    }

}
