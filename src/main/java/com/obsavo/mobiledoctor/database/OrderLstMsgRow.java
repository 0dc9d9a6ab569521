/*
 * Ties the msghistory row interface to a concrete class. FACTORY's creator turns the fourteen
 * column values into MessageIMValue objects, MAPPER reads cursors through it, and the extra
 * getters expose the same columns under other names.
 */
package com.obsavo.mobiledoctor.database;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class OrderLstMsgRow implements MsgHistoryTable {
  public static final MsgHistoryQuery<OrderLstMsgRow> FACTORY = new MsgHistoryQuery<>(
      new MsgHistoryCreator<OrderLstMsgRow>() {
        @Override
        public OrderLstMsgRow create(long seqid, @NonNull String msgid, @NonNull String id,
                                     @NonNull String fromid, @NonNull String orderid,
                                     @Nullable Integer sessiontype, @Nullable Long time, @Nullable Integer status,
                                     @Nullable Integer direct, @Nullable Integer msgtype, @Nullable String content,
                                     @Nullable String extra, @Nullable String attachstr, @Nullable Long msgsvrid) {
          // The argument order follows the msghistory columns in DoctorDbHelper, from seqid first
          // to msgSvrId last.
          return new MessageIMValue(seqid, msgid, id, fromid, orderid, sessiontype, time, status, direct, msgtype, content, extra, attachstr, msgsvrid);
        }
      }
  );

  /**
   * Declared after FACTORY because static initializers run in order; cursorMapper would otherwise
   * be called on null.
   */
  public static final com.squareup.sqldelight.RowMapper<OrderLstMsgRow> MAPPER = FACTORY.cursorMapper();

  /**
   * Each getter below returns an existing column getter's value under another name; for example,
   * getSessionId returns getId.
   */
  public String getUuid() {
    return getMsgId();
  }

  public String getSessionId() {
    return getId();
  }

  public String getFromAccount() {
    return getFromId();
  }

  public String getOrderNumber() {
    return getOrderId();
  }

  public String getAttach() {
    return getAttachStr();
  }
}
