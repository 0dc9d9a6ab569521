/*
 * Carries a question post under a topic number, with content text, an anonymous flag and string
 * labels.
 */
package com.obsavo.mobiledoctor.request;

import java.util.List;

public class PublishQuestionRequest {
    /**
     * TopicNumber : 11233434
     * Content : ddddddddddddddddddd
     * Anonymous : true
     * Labels : ["1","2","3"]
     */

    private String TopicNumber;
    private String Content;
    /**
     * Anonymous reads false when never set.
     */
    private boolean Anonymous;
    /**
     * Labels are Strings here, as the quoted sample values show, unlike the Integer labels of
     * EvaluateDoctorRequest.
     */
    private List<String> Labels;

    public String getTopicNumber() {
        return TopicNumber;
    }

    public void setTopicNumber(String TopicNumber) {
        this.TopicNumber = TopicNumber;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public boolean isAnonymous() {
        return Anonymous;
    }

    public void setAnonymous(boolean Anonymous) {
        this.Anonymous = Anonymous;
    }

    public List<String> getLabels() {
        return Labels;
    }

    public void setLabels(List<String> Labels) {
        this.Labels = Labels;
    }

}
