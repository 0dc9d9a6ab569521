/*
 * The question list item plus a read-only string user id.
 */
package com.obsavo.mobiledoctor.response;

public class QuestionDetailBean extends QuestionListBean.ItemsBean {
    private String UserId;

    public String getUserId() {
        return UserId;
    }
}
