/*
 * Fragment with no behaviour of its own: getLayoutResID returns 0, and initView and business have
 * empty bodies.
 */
package com.obsavo.mobiledoctor.fragments;

import android.content.Context;
import android.view.View;

import com.tortenor.applibrary.base.BaseFragment;

public class VideoTimeFragemnt extends BaseFragment {

    @Override
    public int getLayoutResID() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void business(Context context) {

    }
}
