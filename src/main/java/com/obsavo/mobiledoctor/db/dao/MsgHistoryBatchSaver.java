package com.obsavo.mobiledoctor.db.dao;

import android.content.Context;

import java.util.List;

import rx.b.c;

/**
 * Forwards each list it receives to MsgHistoryDao.saveMessageBatch, using the context captured at
 * creation.
 */
final class MsgHistoryBatchSaver implements c {
    private final Context context;

    private MsgHistoryBatchSaver(Context context) {
        this.context = context;
    }

    @Override
    public void call(Object messages) {
        MsgHistoryDao.saveMessageBatch(context, (List) messages);
    }

    private static c create(Context context) {
        return new MsgHistoryBatchSaver(context);
    }

    public static c of(Context context) {
        return create(context);
    }
}
