package com.tortenor.applibrary.view.custom;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.utils.ToastUtils2;

/**
 * The short toast of ToastUtils2, shown from anywhere with the application context.
 */
public class CustomToast {

    public static void showToast(String msg) {
        ToastUtils2.showShortToast(AppContext.getContext(), msg);
    }
}
