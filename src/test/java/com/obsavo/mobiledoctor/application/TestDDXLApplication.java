package com.obsavo.mobiledoctor.application;

import com.facebook.soloader.SoLoader;
import com.obsavo.mobiledoctor.chat.cache.OrderCache;
import com.obsavo.mobiledoctor.chat.cache.UserInfoCache;
import com.tortenor.applibrary.view.dialog.DialogMaker;

import java.lang.reflect.Field;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Robolectric's application, made for every test: Fresco's native loader runs in test mode, and
 * JVM-wide statics that an earlier test may have left behind are reset (ButterKnife's click
 * debounce is open again, the progress dialog of a torn-down screen is forgotten, the event
 * bus no longer holds the screens of earlier tests, and the chat caches forget requests whose answer an earlier test's
 * reset looper dropped); then the app starts as on a device.
 */
public class TestDDXLApplication extends DDXLApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        reset(DebouncingOnClickListener.class, "enabled", true);
        reset(DialogMaker.class, "dialog", null);
        reset(EventBus.class, "defaultInstance", null);
        forgetPending(OrderCache.getInstance());
        forgetPending(UserInfoCache.getInstance());
        super.onCreate();
    }

    private static void forgetPending(Object cache) {
        try {
            Field field = cache.getClass().getDeclaredField("pendingIds");
            field.setAccessible(true);
            ((Map<?, ?>) field.get(cache)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reset(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
