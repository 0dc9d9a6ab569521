package com.obsavo.mobiledoctor.db.dao;

import android.database.Cursor;

import com.squareup.b.e;

import rx.b.o;

/**
 * Passes each cursor given to call on to the wrapped mapper.
 */
final class MsgHistoryMapper implements o {
    private final e mapper;

    private MsgHistoryMapper(e mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object call(Object cursor) {
        // A non-Cursor argument throws ClassCastException.
        return mapper.b((Cursor) cursor);
    }

    private static o create(e mapper) {
        return new MsgHistoryMapper(mapper);
    }

    public static o of(e mapper) {
        return create(mapper);
    }
}
