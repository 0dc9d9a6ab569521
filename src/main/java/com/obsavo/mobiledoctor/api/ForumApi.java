/*
 * Retrofit declarations over the forum: paged lists of topics, replies and comments, posting and
 * deleting, likes and reports. Each returns an Observable of the shared Response, which is sent on
 * subscription. The Java parameter page maps to the pageindex query in every list here.
 */
package com.obsavo.mobiledoctor.api;

import com.tortenor.applibrary.client.Response;
import com.obsavo.mobiledoctor.request.CommonRequest;
import com.obsavo.mobiledoctor.request.InformRequest;
import com.obsavo.mobiledoctor.request.PublishQuestionRequest;
import com.obsavo.mobiledoctor.request.PublishReplyRequest;
import com.obsavo.mobiledoctor.request.ZanRequest;
import com.obsavo.mobiledoctor.response.ClubMarkBean;
import com.obsavo.mobiledoctor.response.CommonListBean;
import com.obsavo.mobiledoctor.response.MineQuestionListBean;
import com.obsavo.mobiledoctor.response.QuestionAnswerBean;
import com.obsavo.mobiledoctor.response.QuestionDetailBean;
import com.obsavo.mobiledoctor.response.QuestionListBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 社区服务: topics (questions), replies, comments, likes and reports.
 */
public interface ForumApi {

    @GET("Label")
    Observable<Response<List<ClubMarkBean>>> getLabels();

    /**
     * tagid and type are ints and always sent.
     */
    @GET("Topic")
    Observable<Response<QuestionListBean>> getTopics(@Query("pageindex") int page, @Query("pagesize") int pageSize, @Query("tagid") int tagId, @Query("type") int type);

    @POST("Topic")
    Observable<Response<Boolean>> postTopic(@Body PublishQuestionRequest request);

    @GET("Topic/{id}")
    Observable<Response<QuestionDetailBean>> getTopicDetail(@Path("id") int id);

    /**
     * Replies are listed per topic and comments per reply, using the same paging pair.
     */
    @GET("Reply")
    Observable<Response<QuestionAnswerBean>> getReplies(@Query("pageindex") int page, @Query("pagesize") int pageSize, @Query("topicid") int topicId);

    /**
     * A like returns an Integer rather than a Boolean.
     */
    @POST("Reply/Like")
    Observable<Response<Integer>> likeReply(@Body ZanRequest request);

    @GET("Comment")
    Observable<Response<CommonListBean>> getComments(@Query("pageindex") int page, @Query("pagesize") int pageSize, @Query("replyid") int replyId);

    @POST("Comment")
    Observable<Response<String>> postComment(@Body CommonRequest request);

    /**
     * type is a String here, so null omits it, unlike the int type of getTopics.
     */
    @GET("MyTopic")
    Observable<Response<MineQuestionListBean>> getUserTopics(@Query("pageindex") int page, @Query("pagesize") int pageSize, @Query("type") String type);

    @POST("Reply")
    Observable<Response<String>> postReply(@Body PublishReplyRequest request);

    @GET("Reply/{id}")
    Observable<Response<QuestionAnswerBean.ItemsBean>> getReply(@Path("id") int id);

    /**
     * Deletes use the id in the path with no body, the same for topics and replies.
     */
    @DELETE("Topic/{id}")
    Observable<Response<String>> deleteTopic(@Path("id") int topicId);

    @POST("Topic/Report")
    Observable<Response<String>> postReport(@Body InformRequest request);

    @DELETE("Reply/{id}")
    Observable<Response<String>> deleteReply(@Path("id") int replyId);

    @GET("Topic/ReportReasons")
    Observable<Response<List<String>>> getReportReasons();
}
