/*
 * Immutable value for an LstMsgRow with thirteen fields, of which only id is required. The
 * constructor checks id and stores the rest unchanged. The getters return them under the row
 * interface's names, such as getSeqid and getMsgstatus. equals, hashCode and toString each cover
 * all thirteen fields in declaration order.
 */
package com.obsavo.mobiledoctor.database;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 除了 id 字段都可空
 */
final class LstMsgValue extends LstMsgRow {
    /**
     * Required key; it is guaranteed non-null once construction succeeds.
     */
    private final String id;
    private final String uid;
    private final Long seqId;
    private final Integer msgStatus;
    private final Integer sessionType;

    private final Integer unreadNum;
    private final String content;
    private final Long time;
    private final Integer stickyTag;
    private final Long tagTime;
    private final String fromUid;

    private final Integer msgType;
    private final Integer serverState;

    /**
     * Arguments are positional: id, uid, seqId, msgStatus, sessionType, unreadNum, content, time,
     * stickyTag, tagTime, fromUid, msgType, serverState. Several neighbours share a type, such as
     * msgStatus, sessionType and unreadNum, so a swap compiles without error and stores values in
     * the wrong fields.
     */
    LstMsgValue(String id,
                @Nullable String uid,
                @Nullable Long seqId,
                @Nullable Integer msgStatus,
                @Nullable Integer sessionType,
                @Nullable Integer unreadNum,
                @Nullable String content,
                @Nullable Long time,
                @Nullable Integer stickyTag,
                @Nullable Long tagTime,
                @Nullable String fromUid,
                @Nullable Integer msgType,
                @Nullable Integer serverState
    ) {
        // A null id throws NullPointerException. This guarantee lets equals and hashCode use id
        // without a null check.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.uid = uid;
        this.seqId = seqId;
        this.msgStatus = msgStatus;
        this.sessionType = sessionType;
        this.unreadNum = unreadNum;
        this.content = content;
        this.time = time;
        this.stickyTag = stickyTag;
        this.tagTime =tagTime;
        this.fromUid =fromUid;
        this.msgType=msgType;
        this.serverState=serverState;
    }

    @NonNull @Override
    public String getId() {
        return id;
    }

    @Nullable @Override
    public String getUid() {
        return uid;
    }

    /**
     * The getter names follow the row interface's lower-case style even though the fields are
     * camel case.
     */
    @Nullable @Override
    public Long getSeqid() {
        return seqId;
    }

    @Nullable @Override
    public Integer getMsgstatus() {
        return msgStatus;
    }

    @Nullable @Override
    public Integer getSessiontype() {
        return sessionType;
    }

    @Nullable @Override
    public Integer getUnreadnum() {
        return unreadNum;
    }

    @Nullable @Override
    public String getContent() {
        return content;
    }

    @Nullable @Override
    public Long getTime() {
        return time;
    }
    @Nullable @Override
    public Integer getStickyTag() {
        return stickyTag;
    }

    @Nullable @Override
    public Long getTagTime() {
        return tagTime;
    }

    @Nullable @Override
    public String getFromuid() {
        return fromUid;
    }

    @Nullable @Override
    public Integer getMsgtype() {
        return msgType;
    }

    @Nullable @Override
    public Integer getServerstate() {
        return serverState;
    }


    /**
     * The keys sticky_tag and tag_time use underscores, while the other keys are lower-case field
     * names. null values print as null.
     */
    @Override
    public String toString() {
        return "LstMsg{"
                + "id=" + id + ", "
                + "uid=" + uid + ", "
                + "seqid=" + seqId + ", "
                + "msgstatus=" + msgStatus + ", "
                + "sessiontype=" + sessionType + ", "
                + "unreadnum=" + unreadNum + ", "
                + "content=" + content + ", "
                + "time=" + time + ", "
                + "sticky_tag=" + stickyTag + ", "
                + "tag_time=" + tagTime + ", "
                + "fromuid=" + fromUid + ", "
                + "msgtype=" + msgType + ", "
                + "serverstate=" + serverState
                + "}";
    }

    /**
     * Accepts any LstMsgRow and compares it through its getters, so another LstMsgRow
     * implementation with the same thirteen values is equal. A null argument or any other type
     * returns false.
     */
    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LstMsgRow) {
            LstMsgRow that = (LstMsgRow) o;
            // id is compared directly; each nullable field matches only when both sides are null
            // or equal.
            return (this.id.equals(that.getId()))
                    && (this.uid == null ? that.getUid() == null : this.uid.equals(that.getUid()))
                    && (this.seqId == null ? that.getSeqid() == null :
                    this.seqId.equals(that.getSeqid()))
                    && (this.msgStatus == null ? that.getMsgstatus() == null :
                    this.msgStatus.equals(that.getMsgstatus()))
                    && (this.sessionType == null ? that.getSessiontype() == null :
                    this.sessionType.equals(that.getSessiontype()))
                    && (this.unreadNum == null ? that.getUnreadnum() == null :
                    this.unreadNum.equals(that.getUnreadnum()))
                    && (this.content == null ? that.getContent() == null :
                    this.content.equals(that.getContent()))
                    && (this.time == null ? that.getTime() == null :
                    this.time.equals(that.getTime()))
                    && (this.stickyTag == null ? that.getStickyTag() == null :
                    this.stickyTag.equals(that.getStickyTag()))
                    && (this.tagTime== null ? that.getTagTime() == null :
                     this.tagTime.equals(that.getTagTime()))
                    && (this.fromUid == null ? that.getFromuid() == null :
                    this.fromUid.equals(that.getFromuid()))
                    && (this.msgType == null ? that.getMsgtype() == null :
                    this.msgType.equals(that.getMsgtype()))
                    && (this.serverState == null ? that.getServerstate() == null :
                    this.serverState.equals(that.getServerstate()));
        }
        return false;
    }

    /**
     * Uses the same fold as equals' field order: multiply by 1000003, then XOR in the field's
     * hash, with null as 0. Boxed Long and Integer values hash to their own value when small, so
     * seqId 5 and unreadNum 5 each XOR in 5 at their own step. For a row with id "a" and every
     * other field null, h is 999970 after the first field.
     */
    @Override public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (uid == null) ? 0 : uid.hashCode();
        h *= 1000003;
        h ^= (seqId == null) ? 0 : seqId.hashCode();
        h *= 1000003;
        h ^= (msgStatus == null) ? 0 : msgStatus.hashCode();
        h *= 1000003;
        h ^= (sessionType == null) ? 0 : sessionType.hashCode();
        h *= 1000003;
        h ^= (unreadNum == null) ? 0 : unreadNum.hashCode();
        h *= 1000003;
        h ^= (content == null) ? 0 : content.hashCode();
        h *= 1000003;
        h ^= (time == null) ? 0 : time.hashCode();
        h *= 1000003;
        h ^= (stickyTag == null) ? 0 : stickyTag.hashCode();
        h *= 1000003;
        h ^= (tagTime == null) ? 0 : tagTime.hashCode();
        h *= 1000003;
        h ^= (fromUid == null) ? 0 : fromUid.hashCode();
        h *= 1000003;
        h ^= (msgType == null) ? 0 : msgType.hashCode();
        h *= 1000003;
        h ^= (serverState == null) ? 0 : serverState.hashCode();
        return h;
    }
}
