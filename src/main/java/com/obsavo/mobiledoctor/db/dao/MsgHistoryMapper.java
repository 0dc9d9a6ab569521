/*
 * Adapts a row mapper to an Rx Func1 for msghistory queries: each cursor passed to call is cast to
 * Cursor and mapped to a row object, and of is the only public factory.
 */
package com.obsavo.mobiledoctor.db.dao;

import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;

import rx.functions.Func1;

final class MsgHistoryMapper implements Func1 {
    private final RowMapper mapper;

    private MsgHistoryMapper(RowMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object call(Object cursor) {
        return mapper.map((Cursor) cursor);
    }

    private static Func1 create(RowMapper mapper) {
        return new MsgHistoryMapper(mapper);
    }

    public static Func1 of(RowMapper mapper) {
        return create(mapper);
    }
}
