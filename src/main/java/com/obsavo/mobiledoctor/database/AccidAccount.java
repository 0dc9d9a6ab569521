/*
 * Builds and reads accidaccount rows. FACTORY's creator makes immutable AccidAccountValue objects,
 * MAPPER turns cursor rows into them through that creator, and getAvatar returns the stored icon
 * under another name.
 */
package com.obsavo.mobiledoctor.database;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 暂未加入 encrypt
 * 除了 accid 和 usernumber 都可空
 */
public abstract class AccidAccount implements AccidAccountModel {
    /**
     * The creator passes the values through unchanged; AccidAccountValue throws
     * NullPointerException for a null accid or usernumber.
     */
    public static final Factory<AccidAccount> FACTORY = new Factory<>(new Creator<AccidAccount>() {
        @Override
        public AccidAccount newAccidAccount(@NonNull String accid, @NonNull String usernumber,
                                       @Nullable String name, @Nullable String phone,
                                       @Nullable Long userId, @Nullable Long videouid,
                                       @Nullable String icon, @Nullable Long time) {
            return new AccidAccountValue(accid, usernumber, name, phone, userId, videouid, icon,
                    time);
        }
    });

    public static final com.squareup.sqldelight.RowMapper<AccidAccount> MAPPER = FACTORY.mapper();

    public String getAvatar() {
        return getIcon();
    }
}
