/*
 * Defines the doctor.db schema at version 2. onCreate builds five tables on a fresh database, and
 * onUpgrade brings a version 1 database up to date by adding the one column it lacks. The
 * constructor wraps the context in DatabaseContext, so the file lands in a per-user subdirectory
 * named by the phone passed in.
 */
package com.obsavo.mobiledoctor.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库Helper
 */

public class DoctorDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "doctor.db";
    /**
     * Raising this makes existing installs run onUpgrade with their old number. onCreate runs only
     * when no database file exists yet.
     */
    private static final int DATABASE_VERSION = 2;

    public DoctorDbHelper(Context context, String userPhone) {
        super(new DatabaseContext(context, userPhone), DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The lstmsg DDL comes from LstMsgModel, so its column order matches the positional reads
        // in LstMsgMapper.
        db.execSQL(LstMsgModel.CREATE_TABLE_SQL);
        db.execSQL("CREATE TABLE msghistory(\r\nseqid INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\r\nmsgid TEXT(32) NOT NULL UNIQUE,\r\n id TEXT(32) NOT NULL,\r\n fromid TEXT(32) NOT NULL,\r\n orderid TEXT(32) NOT NULL,\r\n sessiontype INTEGER,\r\n time INTEGER,\r\n status INTEGER,\r\n direct INTEGER,\r\n msgtype INTEGER,\r\n content TEXT(512),\r\n extra TEXT,\r\n attachstr TEXT(512),\r\n msgSvrId INTEGER)");
        db.execSQL("CREATE TABLE orderlstmsg (\r\n\r\n  ordernumber TEXT NOT NULL PRIMARY KEY,\r\n\r\n  buyernumber TEXT NOT NULL,\r\n  buyerid INTEGER NOT NULL,\r\n  buyername TEXT,\r\n  buyeravatar TEXT,\r\n\r\n  sellernumber TEXT NOT NULL,\r\n  sellerid INTEGER NOT NULL,\r\n  sellername TEXT,\r\n  selleravatar TEXT,\r\n\r\n  endtime TEXT,\r\n  status INTEGER,\r\n  statusname TEXT,\r\n\r\n  jobpost TEXT\r\n\r\n)");
        db.execSQL("CREATE TABLE accidaccount (\r\n  accid TEXT NOT NULL PRIMARY KEY,\r\n   usernumber TEXT NOT NULL,\r\n   name TEXT,\r\n   phone TEXT,\r\n   userId INTEGER default 0 ,\r\n   videouid INTEGER default 0,\r\n   icon TEXT,\r\n   time INTEGER\r\n)");
        db.execSQL("CREATE TABLE patientvisiteddoctorlist (\r\n  accid TEXT NOT NULL PRIMARY KEY,\r\n  sellerid INTEGER default -100,\r\n  sellername TEXT,\r\n  selleravatar TEXT,\r\n  phone TEXT,\r\n  label TEXT,\r\n  toaccount TEXT,\r\n  fromaccount TEXT,\r\n  fromnick TEXT,\r\n  msgtimestamp INTEGER default 0,\r\n  msgtype TEXT,\r\n  content TEXT,\r\n  msgidclient TEXT,\r\n  attachment TEXT,\r\n  ext TEXT,\r\n  ordernumber TEXT,\r\n  msgstatus INTEGER,\r\n  unreadnum INTEGER,\r\n  msgcustiomtype INTEGER default -1\r\n  )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each case ends in break, so only the step for the exact oldVersion runs. Any oldVersion
        // other than 1 changes nothing.
        switch (oldVersion) {
            case 1:
                // A fresh install already gets msgcustiomtype from onCreate with the same default
                // of -1, so both paths end with the same patientvisiteddoctorlist columns.
                db.execSQL("ALTER TABLE patientvisiteddoctorlist ADD msgcustiomtype Integer default -1");
                break;
            default:
                break;
        }
    }
}
