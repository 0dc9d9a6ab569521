/*
 * Empties both in-memory caches, then starts reloading each of them from the local database.
 */
package com.obsavo.mobiledoctor.chat.cache;

public class CacheRefresher {

    public static void refresh() {
        clear();
        UserInfoCache.getInstance().refresh();
        OrderCache.getInstance().refresh();
    }

    public static void clear() {
        UserInfoCache.getInstance().clear();
        OrderCache.getInstance().clear();
    }
}
