package com.tortenor.applibrary.base;

import android.content.Context;

/**
 * What every BaseActivity screen supplies: its layout, view set-up and the work done on start.
 */
public interface IBaseActivity {

    int getLayoutResID();

    void initView();

    void business(Context context);

    void resume();

    void destroy();
}
