/*
 * Keeps one SqlBrite-wrapped database per signed-in user, keyed by the phone stored in
 * preferences. getInstance compares that phone with the one the current instance was built for.
 * When it differs, getInstance closes the old database and builds a new one for that user's
 * directory. reset closes the database and makes the next getInstance rebuild it.
 */
package com.obsavo.mobiledoctor.database;

import android.content.Context;
import android.text.TextUtils;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.config.AppConfig;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.squareup.sqlbrite.BriteDatabase;

public class DatabaseManager {

    private static DatabaseManager instance;
    private BriteDatabase briteDb;
    private String userPhone;

    public BriteDatabase getDatabase(){
       return briteDb;
    }

    /**
     * The context argument is not used; AppContext's context is used instead. TextUtils.equals
     * treats two nulls as equal, so if the phone was missing before and is still missing, the
     * existing instance is kept.
     */
    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(AppContext.getContext());
        }

        // Reopen the database when the stored phone (current user) has changed
        if (!TextUtils.equals(instance.userPhone, PreferenceUtils.getString2(AppContext.getContext(), "phone"))) {
            if (instance != null && instance.briteDb != null)
                instance.briteDb.close();

            instance = new DatabaseManager(AppContext.getContext());
        }

        return instance;
    }

    public DatabaseManager(Context context) {
        userPhone = PreferenceUtils.getString2(context, "phone");
        // DoctorDbHelper uses the phone as its directory name, so each user gets a separate
        // doctor.db. Queries run on the io scheduler.
        briteDb = com.squareup.sqlbrite.SqlBrite.create().wrapDatabaseHelper(
                new DoctorDbHelper(context, userPhone),
                rx.schedulers.Schedulers.io());

        if (AppConfig.isDebug()) {
            briteDb.setLoggingEnabled(true);
        }
    }



    /**
     * The next getInstance then builds a fresh instance for whatever phone is stored at that time.
     */
    public static void reset() {
        if (instance != null) {
            instance.briteDb.close();
            instance.userPhone = "";
        }
        instance = null;
    }
}
