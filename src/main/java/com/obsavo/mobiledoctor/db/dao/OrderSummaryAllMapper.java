/*
 * Adapts a row mapper to an Rx Func1 for the query that returns all order summaries, casting each
 * argument to Cursor and mapping it to a row; of is the only public factory.
 */
package com.obsavo.mobiledoctor.db.dao;

import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;

import rx.functions.Func1;

final class OrderSummaryAllMapper implements Func1 {
    private final RowMapper mapper;

    private OrderSummaryAllMapper(RowMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object call(Object cursor) {
        return mapper.map((Cursor) cursor);
    }

    private static Func1 create(RowMapper mapper) {
        return new OrderSummaryAllMapper(mapper);
    }

    public static Func1 of(RowMapper mapper) {
        return create(mapper);
    }
}
