/*
 * Adapts a row mapper to an Rx Func1 so a query observable can turn each cursor into a typed row
 * object; the argument is cast to Cursor, and of is the only public way to build one.
 */
package com.obsavo.mobiledoctor.db.dao;

import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;

import rx.functions.Func1;

final class AccidAccountMapper implements Func1 {
    private final RowMapper mapper;

    private AccidAccountMapper(RowMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object call(Object cursor) {
        return mapper.map((Cursor) cursor);
    }

    private static Func1 create(RowMapper mapper) {
        return new AccidAccountMapper(mapper);
    }

    public static Func1 of(RowMapper mapper) {
        return create(mapper);
    }
}
