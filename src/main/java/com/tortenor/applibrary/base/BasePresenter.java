/*
 * Presenter contract: lifecycle hooks plus paired subscribe and unsubscribe calls.
 */
package com.tortenor.applibrary.base;

public interface BasePresenter {

    void resume();

    void pause();

    void destroy();

    void subscribe();

    void unsubscribe();
}
