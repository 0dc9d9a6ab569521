/*
 * Keeps a list of order-update listeners and delivers each update on the main looper. Add, remove
 * and the copy taken at delivery share the hub's lock, and listeners are called outside it on a
 * snapshot. A listener may therefore change registrations during a callback without affecting the
 * current round. Duplicates are kept, so a listener added twice is called twice.
 */
package com.obsavo.mobiledoctor.chat.cache;

import android.content.Context;
import android.os.Handler;

import com.obsavo.mobiledoctor.database.OrderListMsg;

import java.util.ArrayList;
import java.util.List;

public class OrderListenerHub {

    public interface OrderUpdateListener {
        void onUpdated(List<OrderListMsg> dataList);
    }

    private List<OrderUpdateListener> listeners = new ArrayList<>();
    private Handler handler;

    public OrderListenerHub(Context context) {
        this.handler = new Handler(context.getMainLooper());
    }

    public synchronized void addListener(OrderUpdateListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(OrderUpdateListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Any thread may call this. Listeners run later on the main looper and receive the same list
     * instance that was passed in.
     */
    public synchronized void notifyUpdated(final List<OrderListMsg> dataList) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<OrderUpdateListener> snapshot;
                synchronized (OrderListenerHub.this) {
                    snapshot = new ArrayList<>(listeners);
                }
                for (OrderUpdateListener listener : snapshot) {
                    listener.onUpdated(dataList);
                }
            }
        });
    }
}
