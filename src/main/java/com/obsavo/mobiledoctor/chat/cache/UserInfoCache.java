/*
 * Caches account records by accid, filled in bulk from the local database by refresh and one at a
 * time from ImService by fetchUser. getUser serves from memory and starts a fetch when an entry is
 * missing or older than a day. A fetched bean is wrapped as an AccidAccount stamped with its fetch
 * time, put in the map and saved to the database. Only refresh notifies UserInfoNotifier
 * listeners, so a single fetch updates the map silently, and pendingIds keeps at most one request
 * per accid in flight.
 */
package com.obsavo.mobiledoctor.chat.cache;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.tortenor.applibrary.app.AppContext;
import com.obsavo.mobiledoctor.api2.ImService;
import com.obsavo.mobiledoctor.database.AccidAccount;
import com.obsavo.mobiledoctor.db.dao.AccidAccountDao;
import com.obsavo.mobiledoctor.response.AccidAccountBean;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Subscriber;

/**
 * 用户信息缓存，数据来自本地数据库和网络请求
 */
public class UserInfoCache {

    /**
     * Maps an accid to its account. getUser compares each entry's getTime against the clock to
     * decide when to fetch again.
     */
    private Map<String, AccidAccount> userCache = new ConcurrentHashMap<>();

    // 正在请求中的账号，避免重复请求
    private Map<String, String> pendingIds = new ConcurrentHashMap<>();

    /**
     * Loads all stored accounts and, if the list is not empty, caches and broadcasts them. Errors
     * are ignored, and entries missing from the result stay in the map.
     */
    public void refresh() {
        AccidAccountDao.queryAll(AppContext.getContext())
                .subscribe(new Subscriber<List<AccidAccount>>() {
                    @Override
                    public void onNext(List<AccidAccount> beans) {
                        handleUsers(beans);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    public void handleUsers(List<AccidAccount> dataList) {
                        if (dataList != null && dataList.size() > 0)
                            putAll(dataList, true);
                    }
                });
    }

    private static final class InstanceHolder {
        public static final UserInfoCache INSTANCE = new UserInfoCache();
    }

    public static UserInfoCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Skips an empty accid and any accid already pending. The mark is removed on both success and
     * error, so a failed request can be tried again by the next getUser.
     */
    public void fetchUser(final String accid) {
        if (TextUtils.isEmpty(accid)) return;
        if (pendingIds.containsKey(accid)) return;
        pendingIds.put(accid, accid);
        ImService.getDefaultClient()
                .getAccidAccountByUser(accid)
                .subscribe(new Subscriber<AccidAccountBean>() {
                    @Override
                    public void onNext(AccidAccountBean bean) {
                        handleBean(bean);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        pendingIds.remove(accid);
                    }

                    // A null bean only clears the pending mark. Otherwise every getter of the
                    // wrapper reads from the bean except getTime, and the entry is stored under
                    // the bean's accid rather than the requested key.
                    public void handleBean(final AccidAccountBean bean) {
                        pendingIds.remove(accid);
                        if (bean != null) {
                            // getTime on this wrapper returns the time the bean was fetched.
                            final long fetchTime = System.currentTimeMillis();
                            AccidAccount accidAccount = new AccidAccount() {
                                @Override
                                public
                                @NonNull
                                String getPhone() {
                                    return bean.getPhone();
                                }

                                @Override
                                public
                                @NonNull
                                String getUsernumber() {
                                    return bean.getUserNumber();
                                }

                                @Override
                                public
                                @Nullable
                                String getName() {
                                    return bean.getName();
                                }

                                @Override
                                public
                                @NonNull
                                String getAccid() {
                                    return bean.getAccId();
                                }

                                @Override
                                public
                                @Nullable
                                Long getUserId() {
                                    return bean.getUserId();
                                }

                                @Override
                                public
                                @Nullable
                                Long getVideoUid() {
                                    return bean.getVideoUid();
                                }

                                @Override
                                public
                                @Nullable
                                String getIcon() {
                                    return bean.getIcon();
                                }

                                @Override
                                public
                                @Nullable
                                Long getTime() {
                                    return fetchTime;
                                }
                            };
                            // Caches the entry first, then saves the raw bean; no listener is
                            // notified.
                            userCache.put(accidAccount.getAccid(), accidAccount);
                            AccidAccountDao.saveAccount(AppContext.getContext(), bean);
                        }

                    }
                });
    }

    /**
     * Puts each account under its accid, so a later duplicate overwrites an earlier one. It then
     * notifies with the whole list when asked to; null input does nothing.
     */
    private void putAll(List<AccidAccount> dataList, boolean notify) {
        if (dataList != null) {
            for (AccidAccount con : dataList) {
                userCache.put(con.getAccid(), con);
            }
            if (notify) {
                UserInfoNotifier.notifyUpdated(dataList);
            }
        }
    }

    /**
     * Returns null for a null or empty accid. Example: for an entry stamped 25 hours ago, the age
     * exceeds 1000*60*60*24 = 86,400,000 ms, so a fetch starts, but this call still returns the
     * old entry. Later calls see the new entry once the response arrives, and while the request is
     * pending, repeat calls do not send another.
     */
    public AccidAccount getUser(String accid) {
        if (accid == null || accid.length() < 1) {
            return null;
        }
        if (userCache.get(accid) == null) {
            fetchUser(accid);
        } else {
            // 时间差
            if (System.currentTimeMillis() - userCache.get(accid).getTime() > 1000 * 60 * 60 * 24) {
                fetchUser(accid);
            }
        }
        return userCache.get(accid);
    }

    /**
     * Empties only the account map; accids with a request in flight stay in pendingIds.
     */
    public void clear() {
        clearMap();
    }

    private void clearMap() {
        userCache.clear();
    }
}
