/*
 * Rx action bound to a context that casts each emitted value to a List and passes it to
 * MsgHistoryDao.saveMessageBatch; MsgHistoryDao.saveMessages subscribes it on the io scheduler.
 */
package com.obsavo.mobiledoctor.db.dao;

import android.content.Context;

import java.util.List;

import rx.functions.Action1;

final class MsgHistoryBatchSaver implements Action1 {
    private final Context context;

    private MsgHistoryBatchSaver(Context context) {
        this.context = context;
    }

    @Override
    public void call(Object messages) {
        MsgHistoryDao.saveMessageBatch(context, (List) messages);
    }

    private static Action1 create(Context context) {
        return new MsgHistoryBatchSaver(context);
    }

    public static Action1 of(Context context) {
        return create(context);
    }
}
