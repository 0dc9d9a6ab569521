/*
 * Redirects database opening and path lookup to a subdirectory of the app's data directory that is
 * chosen at construction, so a SQLiteOpenHelper given this context keeps its files there. All
 * three overrides resolve the path through resolvePath, which creates the subdirectory if it is
 * missing.
 */
package com.obsavo.mobiledoctor.database;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * 数据库
 * Opens databases inside a per-user subdirectory of the app's data directory.
 */

public class DatabaseContext extends ContextWrapper {

    /**
     * Subdirectory name under dataDir. A null value becomes a directory named "null" through
     * string concatenation.
     */
    private String dbDirName;
    private Context appContext;

    public DatabaseContext(Context context, String dirName) {
        super(context);
        dbDirName = dirName;
        appContext = context;
    }

    /**
     * Both overloads pass only the resolved path and a null cursor factory, so the mode, factory
     * and error handler arguments have no effect.
     */
    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return SQLiteDatabase.openOrCreateDatabase(resolvePath(appContext, dbDirName, name), null);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        return SQLiteDatabase.openOrCreateDatabase(resolvePath(appContext, dbDirName, name), null);
    }

    @Override
    public File getDatabasePath(String name) {
        return new File(resolvePath(appContext, dbDirName, name));
    }

    /**
     * Builds dataDir + "/" + rootDirName + "/" + packageName, with the last argument used as the
     * file name. For example, dataDir /data/data/app, "u1" and "doctor.db" give
     * /data/data/app/u1/doctor.db. mkdir creates only that one directory level.
     */
    public String resolvePath(Context appContext, String rootDirName, String packageName) {
        String parentDirName = appContext.getApplicationInfo().dataDir;

        String path = parentDirName + "/" + rootDirName;
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.mkdir();
            } catch (Exception ex) {

            }
        }
        return appContext.getApplicationInfo().dataDir + "/" + rootDirName + "/" + packageName;
    }
}
