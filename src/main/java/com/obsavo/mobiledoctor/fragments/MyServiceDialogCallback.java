/*
 * Binds one order item to a MaterialDialog list callback. create stores the MyServiceNewFragment
 * and the OrderListBean item, and any selection in the dialog calls onDeleteOptionSelected with
 * that item plus the dialog's own arguments.
 */
package com.obsavo.mobiledoctor.fragments;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obsavo.mobiledoctor.response.OrderListBean;

final class MyServiceDialogCallback implements MaterialDialog.ListCallback {
    private final MyServiceNewFragment fragment;
    /**
     * The item must be captured when the callback is built, because the dialog's selection
     * callback supplies only the dialog, view, position and text, not the order.
     */
    private final OrderListBean.ItemsBean item;

    private MyServiceDialogCallback(MyServiceNewFragment myServiceNewFragment, OrderListBean.ItemsBean itemsBean) {
        this.fragment = myServiceNewFragment;
        this.item = itemsBean;
    }

    public static MaterialDialog.ListCallback create(MyServiceNewFragment myServiceNewFragment, OrderListBean.ItemsBean itemsBean) {
        return new MyServiceDialogCallback(myServiceNewFragment, itemsBean);
    }

    private static MaterialDialog.ListCallback get(MyServiceNewFragment myServiceNewFragment, OrderListBean.ItemsBean itemsBean) {
        return new MyServiceDialogCallback(myServiceNewFragment, itemsBean);
    }

    @Override
    public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
        // The stored item comes first, followed by the dialog, view, index i and text in the order
        // the dialog supplied them.
        this.fragment.onDeleteOptionSelected(this.item, materialDialog, view, i, charSequence);
    }
}
