/*
 * Wraps the forum HTTP interface for community questions, answers, comments, likes and reports.
 * Each public method forwards its arguments unchanged to one ForumApi call and passes the result
 * through the inherited getTransformer(). The ForumApi proxy comes from the base client, which the
 * constructor builds with a ClubApiEndpoint. No method keeps state between calls, so requests can
 * be made in any order.
 */
package com.obsavo.mobiledoctor.api2;

import com.obsavo.mobiledoctor.endpoints.ClubApiEndpoint;
import com.obsavo.mobiledoctor.api.ForumApi;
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

import rx.Observable;

public class CommunityService extends BaseApiClient {
    /**
     * Instance initializers run after super(...) returns, so getRetrofit() here is called on a
     * base client already constructed with the ClubApiEndpoint.
     */
    private ForumApi api = getRetrofit().create(ForumApi.class);

    public static CommunityService getDefaultClient() {
        return SingletonHolder.instance;
    }

    public CommunityService() {
        super(new ClubApiEndpoint());
    }

    /**
     * The holder class is initialized, and the instance built, only when getDefaultClient() first
     * reads it. JVM class initialization runs once, so every caller gets the same object.
     */
    private static class SingletonHolder {
        private static final CommunityService instance = new CommunityService();
    }

    public Observable<List<ClubMarkBean>> getClubMarks() {
        return api.getLabels().compose(getTransformer());
    }

    /**
     * Arguments are forwarded in this order: tagId, page, pageSize, type. getQuestionAnswers puts
     * topicId last, and getCommonList puts replyId first, so argument order differs between the
     * list calls.
     */
    public Observable<QuestionListBean> getQuestionList(int tagId, int page, int pageSize, int type) {
        return api.getTopics(tagId, page,pageSize,type).compose(getTransformer());
    }

    public Observable<Boolean> publishQuestion(PublishQuestionRequest request) {
        return api.postTopic(request).compose(getTransformer());
    }

    public Observable<QuestionDetailBean> getQuestionDetail(int commentId) {
        return api.getTopicDetail(commentId).compose(getTransformer());
    }

    public Observable<QuestionAnswerBean> getQuestionAnswers(int page, int pageSize, int topicId) {
        return api.getReplies(page,pageSize,topicId).compose(getTransformer());
    }

    /**
     * Emits the Integer the like endpoint returns, not a Boolean like publishQuestion.
     */
    public Observable<Integer> submitZan(ZanRequest request) {
        return  api.likeReply(request).compose(getTransformer());
    }

    public Observable<CommonListBean> getCommonList(int replyId, int page, int pageSize) {
        return api.getComments(replyId, page,pageSize).compose(getTransformer());
    }

    public Observable<String> submitCommon(CommonRequest request) {
        return api.postComment(request).compose(getTransformer());
    }

    public Observable<MineQuestionListBean> getMineQuestions(int page, int pageSize, String type) {
        return api.getUserTopics(page,pageSize,type).compose(getTransformer());
    }

    public Observable<String> publishReply(PublishReplyRequest request) {
        return api.postReply(request).compose(getTransformer());
    }

    public Observable<QuestionAnswerBean.ItemsBean> getAnswerItem(int id) {
        return api.getReply(id).compose(getTransformer());
    }

    public Observable<String> deleteTopic(int topicId) {
        return api.deleteTopic(topicId).compose(getTransformer());
    }

    public Observable<String> reportInform(InformRequest request) {
        return api.postReport(request).compose(getTransformer());
    }

    /**
     * Passes the reply id to ForumApi.deleteReply; whole topics are removed through deleteTopic
     * instead.
     */
    public Observable<String> removeQuestion(int replyId) {
        return api.deleteReply(replyId).compose(getTransformer());
    }

    public Observable<List<String>> getReportReasons() {
        return api.getReportReasons().compose(getTransformer());
    }
}
