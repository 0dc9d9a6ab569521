package com.tortenor.applibrary.base;

import android.content.Context;
import android.view.View;

/**
 * What every BaseFragment supplies: its layout, view set-up and the work done once the activity exists.
 */
public interface IBaseFragment {

    int getLayoutResID();

    void initView(View view);

    void business(Context context);
}
