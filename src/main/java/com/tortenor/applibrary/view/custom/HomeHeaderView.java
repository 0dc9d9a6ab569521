package com.tortenor.applibrary.view.custom;

import android.content.Context;

/**
 * Name of {@link PtrHeaderView} used by the home screen.
 */
public class HomeHeaderView extends PtrHeaderView {

    public HomeHeaderView(Context context) {
        super(context);
    }
}
