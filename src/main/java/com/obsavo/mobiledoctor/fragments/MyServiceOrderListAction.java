/*
 * Shows each OrderListBean emitted by an RxJava stream through MyServiceNewFragment.showOrders.
 */
package com.obsavo.mobiledoctor.fragments;

import com.obsavo.mobiledoctor.response.OrderListBean;

import rx.functions.Action1;

final class MyServiceOrderListAction implements Action1 {
    private final MyServiceNewFragment fragment;

    private MyServiceOrderListAction(MyServiceNewFragment myServiceNewFragment) {
        this.fragment = myServiceNewFragment;
    }

    public static Action1 create(MyServiceNewFragment myServiceNewFragment) {
        return new MyServiceOrderListAction(myServiceNewFragment);
    }

    private static Action1 get(MyServiceNewFragment myServiceNewFragment) {
        return new MyServiceOrderListAction(myServiceNewFragment);
    }

    @Override
    public void call(Object object) {
        // This class adds no paging or merging logic, so every emitted value reaches showOrders
        // once. A value of another type throws ClassCastException first.
        this.fragment.showOrders((OrderListBean) object);
    }
}
