/*
 * Immutable row value for accidaccount. The constructor checks the two required columns and stores
 * all eight values; the getters return them unchanged; equals, hashCode and toString are built
 * from all eight. equals accepts any AccidAccount and compares through its getters, so another
 * AccidAccount implementation holding the same values counts as equal.
 */
package com.obsavo.mobiledoctor.database;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

final class AccidAccountValue extends  AccidAccount {
    private final String accid;
    private final String usernumber;
    private final String name;
    private final String phone;
    private final Long  userId;
    private final Long  videouid;
    private final String icon;
    private final Long time;

    AccidAccountValue(String accid, String usernumber,
                      @Nullable String name, @Nullable String phone,
                      @Nullable Long userId, @Nullable Long videouid,
                      @Nullable String icon,  @Nullable Long time) {
        // A null accid or usernumber throws NullPointerException here. That guarantee lets equals
        // and hashCode call methods on these two fields without null checks.
        if (accid == null) {
            throw new NullPointerException("Null accid");
        }
        this.accid = accid;
        if (usernumber == null) {
            throw new NullPointerException("Null usernumber");
        }
        this.usernumber = usernumber;
        this.name = name;
        this.phone = phone;
        this.userId = userId;
        this.videouid = videouid;
        this.icon = icon;
        this.time = time;
    }

    @NonNull @Override
    public String getAccid() {
        return accid;
    }

    @NonNull @Override
    public String getUsernumber() {
        return usernumber;
    }

    @Nullable @Override
    public String getName() {
        return name;
    }

    @Nullable @Override
    public String getPhone() {
        return phone;
    }

    @Nullable @Override
    public Long getUserId() {
        return userId;
    }

    @Nullable @Override
    public Long getVideoUid() {
        return videouid;
    }

    @Nullable @Override
    public String getIcon() {
        return icon;
    }

    @Nullable @Override
    public Long getTime() {
        return time;
    }

    @Override public String toString() {
        return "AccidAccount{"
                + "accid=" + accid + ", "
                + "usernumber=" + usernumber + ", "
                + "name=" + name + ", "
                + "phone=" + phone + ", "
                + "userId=" + userId + ", "
                + "videouid=" + videouid + ", "
                + "icon=" + icon + ", "
                + "time=" + time
                + "}";
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AccidAccount) {
            AccidAccount that = (AccidAccount) o;
            // The six nullable fields match only when both sides are null or equal by equals. &&
            // stops at the first field that differs.
            return (this.accid.equals(that.getAccid()))
                    && (this.usernumber.equals(that.getUsernumber()))
                    && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
                    && (this.phone == null ? that.getPhone() == null : this.phone.equals(that.getPhone()))
                    && (this.userId == null ? that.getUserId() == null :
                    this.userId.equals(that.getUserId()))
                    && (this.videouid == null ? that.getVideoUid() == null :
                    this.videouid.equals(that.getVideoUid()))
                    && (this.icon == null ? that.getIcon() == null : this.icon.equals(that.getIcon()))
                    && (this.time == null ? that.getTime() == null : this.time.equals(that.getTime()));
        }
        return false;
    }

    /**
     * Folds in each field in equals' order: multiply h by 1000003, then XOR in the field's hash,
     * with null counting as 0. This keeps equal objects hashing alike. For example, h starts as 1
     * * 1000003 = 1000003; with accid "a" (hash 97) it becomes 1000003 ^ 97 = 999970 before
     * usernumber is folded in.
     */
    @Override public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= accid.hashCode();
        h *= 1000003;
        h ^= usernumber.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (phone == null) ? 0 : phone.hashCode();
        h *= 1000003;
        h ^= (userId == null) ? 0 : userId.hashCode();
        h *= 1000003;
        h ^= (videouid == null) ? 0 : videouid.hashCode();
        h *= 1000003;
        h ^= (icon == null) ? 0 : icon.hashCode();
        h *= 1000003;
        h ^= (time == null) ? 0 : time.hashCode();
        return h;
    }
}
