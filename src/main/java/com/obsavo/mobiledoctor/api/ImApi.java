/*
 * Retrofit endpoints for instant-messaging accounts and paged push-message history, each one
 * request returning an Observable of Response with no shared state.
 */
package com.obsavo.mobiledoctor.api;

import com.tortenor.applibrary.client.Response;
import com.obsavo.mobiledoctor.response.AccidAccountBean;
import com.obsavo.mobiledoctor.response.IMAccountBean;
import com.obsavo.mobiledoctor.response.IMMessageHistoryBean;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 即时通讯
 */
public interface ImApi {

    /**
     * Takes no path or query input.
     */
    @GET("Account/App")
    Observable<Response<IMAccountBean>> getImAccount();

    /**
     * Path Account/App/{accid}, separate from Account/App/IMAccount/{accid} below, though both
     * parse into AccidAccountBean.
     */
    @GET("Account/App/{accid}")
    Observable<Response<AccidAccountBean>> getAccidAccount(@Path("accid")String accid);

    /**
     * All four values are sent as query parameters under the names written, e.g. ("A1","m9",0,20)
     * gives Message/App/Push/Page?OrderNumber=A1&MsgId=m9&Times=0&PageSize=20; a null string
     * parameter is left out of the URL.
     */
    @GET("Message/App/Push/Page")
    Observable<Response<IMMessageHistoryBean>> getPushMessagePage(@Query("OrderNumber")String OrderNumber, @Query("MsgId")String MsgId, @Query("Times")long Times, @Query("PageSize")int PageSize);

    /**
     * 获取会话人员的account id
     * @param accid 会话人员的accid
     */
    @GET("Account/App/IMAccount/{accid}")
    Observable<Response<AccidAccountBean>> getImAccountByAccid(@Path("accid")String accid);

}
