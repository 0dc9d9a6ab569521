package com.obsavo.mobiledoctor.fragments;

import com.obsavo.mobiledoctor.response.OrderListBean;

import rx.b.c;

/**
 * Routes each received value to showOrders on the fragment it was created for.
 */
final class MyServiceOrderListAction implements c {
    private final MyServiceNewFragment fragment;

    private MyServiceOrderListAction(MyServiceNewFragment myServiceNewFragment) {
        this.fragment = myServiceNewFragment;
    }

    public static c create(MyServiceNewFragment myServiceNewFragment) {
        return new MyServiceOrderListAction(myServiceNewFragment);
    }

    private static c get(MyServiceNewFragment myServiceNewFragment) {
        return new MyServiceOrderListAction(myServiceNewFragment);
    }

    @Override
    public void call(Object object) {
        // A value that is not an OrderListBean throws ClassCastException; null reaches showOrders.
        this.fragment.showOrders((OrderListBean) object);
    }
}
