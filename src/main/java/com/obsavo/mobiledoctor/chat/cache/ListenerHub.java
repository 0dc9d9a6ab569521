/*
 * Keeps a list of account-update listeners and delivers each update on the main looper.
 * Registration and delivery share the hub's lock. notifyListeners only posts a runnable, which
 * copies the list under that lock and then calls each listener outside it. A listener may
 * therefore add or remove listeners while it is being notified. A listener added twice is called
 * twice, and one remove call drops one copy.
 */
package com.obsavo.mobiledoctor.chat.cache;

import android.content.Context;
import android.os.Handler;

import com.obsavo.mobiledoctor.database.AccidAccount;

import java.util.ArrayList;
import java.util.List;

public class ListenerHub {

    public interface UpdateListener {
        void onUpdated(List<AccidAccount> dataList);
    }

    private List<UpdateListener> listeners = new ArrayList<>();
    private Handler handler;

    public ListenerHub(Context context) {
        this.handler = new Handler(context.getMainLooper());
    }

    public synchronized void addListener(UpdateListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(UpdateListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public synchronized void notifyListeners(final List<AccidAccount> dataList) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<UpdateListener> snapshot;
                synchronized (ListenerHub.this) {
                    snapshot = new ArrayList<>(listeners);
                }
                for (UpdateListener listener : snapshot) {
                    listener.onUpdated(dataList);
                }
            }
        });
    }
}
