/*
 * Carries a reply: an integer user kind, an integer topic id and the reply text.
 */
package com.obsavo.mobiledoctor.request;

public class PublishReplyRequest {

    /**
     * UserKind : 2
     * TopicId : 12424
     * Content : ttttttttttttttttttttt
     */

    private int UserKind;
    /**
     * TopicId is an int here, while PublishQuestionRequest names its topic by a String number.
     */
    private int TopicId;
    private String Content;

    public int getUserKind() {
        return UserKind;
    }

    public void setUserKind(int UserKind) {
        this.UserKind = UserKind;
    }

    public int getTopicId() {
        return TopicId;
    }

    public void setTopicId(int TopicId) {
        this.TopicId = TopicId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }
}
