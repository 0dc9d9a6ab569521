package com.tortenor.applibrary.base;

/**
 * The view side of a presenter pair; the view casts the presenter it is handed.
 */
public interface BaseView<T> {

    void setPresenter(Object presenter);
}
