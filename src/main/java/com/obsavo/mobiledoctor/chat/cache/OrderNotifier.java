/*
 * Gives static access to a single OrderListenerHub, created with the application context on the
 * first addListener. Until that happens, notifyUpdated and removeListener do nothing, so order
 * updates sent before any registration are lost.
 */
package com.obsavo.mobiledoctor.chat.cache;

import com.tortenor.applibrary.app.AppContext;
import com.obsavo.mobiledoctor.database.OrderListMsg;

import java.util.List;

public class OrderNotifier {

    private static OrderListenerHub hub;

    public static void addListener(OrderListenerHub.OrderUpdateListener listener) {
        if (hub == null) {
            hub = new OrderListenerHub(AppContext.getContext());
        }
        hub.addListener(listener);
    }

    public static void removeListener(OrderListenerHub.OrderUpdateListener listener) {
        if (hub != null) {
            hub.removeListener(listener);
        }
    }

    public static void notifyUpdated(List<OrderListMsg> dataList) {
        if (hub != null) {
            hub.notifyUpdated(dataList);
        }
    }
}
