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

import rx.c_2;

/**
 * Client for the community endpoints. Every method forwards its arguments unchanged to ForumApi
 * and passes the result through getTransformer().
 */
public class CommunityService extends BaseApiClient {
    /**
     * Field initializers run after the superclass constructor, so getRetrofit() here already sees
     * the ClubApiEndpoint passed in below.
     */
    private ForumApi api = getRetrofit().create(ForumApi.class);

    public static CommunityService getDefaultClient() {
        return SingletonHolder.instance;
    }

    public CommunityService() {
        super(new ClubApiEndpoint());
    }

    /**
     * The holder is initialized on the first getDefaultClient call, so the shared client is built
     * lazily and once. The public constructor still allows separate instances.
     */
    private static class SingletonHolder {
        private static final CommunityService instance = new CommunityService();
    }

    public c_2<List<ClubMarkBean>> getClubMarks() {
        return api.getLabels().a(getTransformer());
    }

    /**
     * The argument order is tagId, page, pageSize, type. No paging value is checked here.
     */
    public c_2<QuestionListBean> getQuestionList(int tagId, int page, int pageSize, int type) {
        return api.getTopics(tagId, page,pageSize,type).a(getTransformer());
    }

    public c_2<Boolean> publishQuestion(PublishQuestionRequest request) {
        return api.postTopic(request).a(getTransformer());
    }

    public c_2<QuestionDetailBean> getQuestionDetail(int commentId) {
        return api.getTopicDetail(commentId).a(getTransformer());
    }

    public c_2<QuestionAnswerBean> getQuestionAnswers(int page, int pageSize, int topicId) {
        return api.getReplies(page,pageSize,topicId).a(getTransformer());
    }

    public c_2<Integer> submitZan(ZanRequest request) {
        return  api.likeReply(request).a(getTransformer());
    }

    /**
     * Here the id comes first (replyId, page, pageSize), unlike getQuestionAnswers, where topicId
     * comes last.
     */
    public c_2<CommonListBean> getCommonList(int replyId, int page, int pageSize) {
        return api.getComments(replyId, page,pageSize).a(getTransformer());
    }

    public c_2<String> submitCommon(CommonRequest request) {
        return api.postComment(request).a(getTransformer());
    }

    public c_2<MineQuestionListBean> getMineQuestions(int page, int pageSize, String type) {
        return api.getUserTopics(page,pageSize,type).a(getTransformer());
    }

    public c_2<String> publishReply(PublishReplyRequest request) {
        return api.postReply(request).a(getTransformer());
    }

    public c_2<QuestionAnswerBean.ItemsBean> getAnswerItem(int id) {
        return api.getReply(id).a(getTransformer());
    }

    public c_2<String> getQuestionText(int topicId) {
        return api.deleteTopic(topicId).a(getTransformer());
    }

    public c_2<String> reportInform(InformRequest request) {
        return api.postReport(request).a(getTransformer());
    }

    public c_2<String> removeQuestion(int topicId) {
        return api.deleteReply(topicId).a(getTransformer());
    }

    public c_2<List<String>> getClubNames() {
        return api.getReportReasons().a(getTransformer());
    }
}
