/*
 * Reaches the instant-messaging account and message-history endpoints through an ImApi proxy on a
 * base client built with an ImApiEndpoint. Each method forwards its arguments unchanged and
 * applies the inherited transformer.
 */
package com.obsavo.mobiledoctor.api2;

import com.obsavo.mobiledoctor.endpoints.ImApiEndpoint;
import com.obsavo.mobiledoctor.api.ImApi;
import com.obsavo.mobiledoctor.response.AccidAccountBean;
import com.obsavo.mobiledoctor.response.IMAccountBean;
import com.obsavo.mobiledoctor.response.IMMessageHistoryBean;

import rx.Observable;

public class ImService extends BaseApiClient {
    private ImApi api = getRetrofit().create(ImApi.class);
    public static ImService getDefaultClient() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final ImService instance = new ImService();
    }

    public ImService() {
        super(new ImApiEndpoint());
    }

    public Observable<IMAccountBean> getImAccount() {
        return api.getImAccount().compose(getTransformer());
    }

    /**
     * Nothing here checks startId or size or keeps a position between calls, so each page request
     * must carry its own startId from the caller.
     */
    public Observable<IMMessageHistoryBean> getImMessageHistory(String userId,String sessionId,long startId,int size) {
        return api.getPushMessagePage(userId,sessionId,startId,size).compose(getTransformer());
    }

    public Observable<AccidAccountBean> getAccidAccount(String userAccid) {
        return api.getAccidAccount(userAccid).compose(getTransformer());
    }

    /**
     * Forwards orderId as the sole argument of getImAccountByAccid and emits the same
     * AccidAccountBean type as getAccidAccount.
     */
    public Observable<AccidAccountBean> getAccidAccountByUser(String orderId) {
        return api.getImAccountByAccid(orderId).compose(getTransformer());
    }
}
