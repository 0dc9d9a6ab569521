/*
 * Fields are set only through the four-argument constructor, and none has a getter, so the values
 * are read only by code that reaches the fields directly.
 */
package com.obsavo.mobiledoctor.response;

import java.util.List;

/**
 * The four home-page answers zipped into one value.
 */
public class HomeFragmentBean {
    private QuestionListBean Questions;
    /**
     * Banners and OrderTypes are raw List types, so their element types are not checked.
     */
    private List Banners;
    private List OrderTypes;
    private ArticleListBean Articles;

    /**
     * The no-argument constructor leaves all four fields null.
     */
    public HomeFragmentBean() {
    }

    public HomeFragmentBean(QuestionListBean questions, List banners, List orderTypes, ArticleListBean articles) {
        this.Questions = questions;
        this.Banners = banners;
        this.OrderTypes = orderTypes;
        this.Articles = articles;
    }
}
