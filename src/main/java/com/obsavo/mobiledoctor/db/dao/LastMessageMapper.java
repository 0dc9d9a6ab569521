package com.obsavo.mobiledoctor.db.dao;

import android.database.Cursor;

import com.squareup.b.e;

import rx.b.o;

final class LastMessageMapper implements o {
    private final e mapper;

    private LastMessageMapper(e mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object call(Object cursor) {
        return mapper.b((Cursor) cursor);
    }

    private static o create(e mapper) {
        return new LastMessageMapper(mapper);
    }

    public static o of(e mapper) {
        return create(mapper);
    }
}
