/*
 * Stores and reads account records in the "accidaccount" table through the shared DatabaseManager
 * database. saveAccount turns a response bean into one row stamped with the current time, and
 * queryAll returns an observable list of rows mapped through AccidAccountMapper.
 */
package com.obsavo.mobiledoctor.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.obsavo.mobiledoctor.database.AccidAccount;
import com.obsavo.mobiledoctor.database.DatabaseManager;
import com.obsavo.mobiledoctor.response.AccidAccountBean;

import java.util.List;

import rx.Observable;

public class AccidAccountDao {

    /**
     * Inserts with CONFLICT_REPLACE, so a row that clashes with an existing one on a unique key
     * replaces it instead of failing; time holds the save moment in epoch milliseconds.
     */
    public static void saveAccount(Context context, AccidAccountBean account) {
        DatabaseManager.getInstance(context)
                .getDatabase().insert("accidaccount", AccidAccount.FACTORY.marshal().phone(account.getPhone())
                .userNumber(account.getUserNumber())
                .name(account.getName())
                .accId(account.getAccId())
                .userId(Long.valueOf(account.getUserId()))
                .icon(account.getIcon())
                .time(System.currentTimeMillis())
                .asContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static Observable<List<AccidAccount>> queryAll(Context context) {
        return DatabaseManager.getInstance(context).getDatabase()
                .createQuery("accidaccount", "SELECT * FROM accidaccount", new String[0])
                .mapToList(AccidAccountMapper.of(AccidAccount.MAPPER));
    }
}
