/*
 * Gives static access to a single ListenerHub, created with the application context on the first
 * addListener. Until that happens, notifyUpdated and removeListener do nothing, so account updates
 * sent before any registration are lost.
 */
package com.obsavo.mobiledoctor.chat.cache;

import com.tortenor.applibrary.app.AppContext;
import com.obsavo.mobiledoctor.database.AccidAccount;

import java.util.List;

public class UserInfoNotifier {

    private static ListenerHub hub;

    public static void addListener(ListenerHub.UpdateListener listener) {
        if (hub == null) {
            hub = new ListenerHub(AppContext.getContext());
        }
        hub.addListener(listener);
    }

    public static void removeListener(ListenerHub.UpdateListener listener) {
        if (hub != null) {
            hub.removeListener(listener);
        }
    }

    public static void notifyUpdated(List<AccidAccount> dataList) {
        if (hub != null) {
            hub.notifyListeners(dataList);
        }
    }
}
