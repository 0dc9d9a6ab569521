/*
 * Supplies the shared LstMsgQueries for lstmsg, whose creator returns LstMsgValue instances, along
 * with the row mapper derived from it. Callers use MAPPER to turn lstmsg cursor rows into
 * LstMsgRow objects.
 */
package com.obsavo.mobiledoctor.database;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class LstMsgRow implements LstMsgModel {
    public static final LstMsgQueries<LstMsgRow> FACTORY = new LstMsgQueries<>(
            new LstMsgCreator<LstMsgRow>() {
                @Override
                public LstMsgRow create(@NonNull String id, @NonNull String uid, @Nullable Long seqid,
                                        @Nullable Integer msgstatus, @Nullable Integer session_type,
                                        @Nullable Integer unread_num, @Nullable String content, @Nullable Long time,
                                        @Nullable Integer sticky_tag, @Nullable Long tag_time,
                                        @Nullable String fromuid, @Nullable Integer msg_type, @Nullable Integer server_state) {
                    return new LstMsgValue(id, uid, seqid, msgstatus, session_type, unread_num, content, time, sticky_tag, tag_time,
                            fromuid, msg_type, server_state);
                }
            }
    );

    /**
     * This must stay after FACTORY: static fields initialize in textual order, so rowMapper would
     * otherwise be called on a null FACTORY.
     */
    public static final com.squareup.sqldelight.RowMapper<LstMsgRow> MAPPER = FACTORY.rowMapper();
}
