package com.obsavo.mobiledoctor.db.dao;

import android.database.Cursor;

import com.squareup.b.e;

import rx.b.o;

/**
 * Passes each cursor given to call on to the wrapped mapper.
 */
final class AccidAccountMapper implements o {
    private final e mapper;

    private AccidAccountMapper(e mapper) {
        this.mapper = mapper;
    }

    /**
     * A non-Cursor argument throws ClassCastException.
     */
    @Override
    public Object call(Object cursor) {
        return mapper.b((Cursor) cursor);
    }

    private static o create(e mapper) {
        return new AccidAccountMapper(mapper);
    }

    /**
     * Builds a new wrapper on every call. Nothing is cached.
     */
    public static o of(e mapper) {
        return create(mapper);
    }
}
