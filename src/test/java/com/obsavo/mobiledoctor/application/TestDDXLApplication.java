package com.obsavo.mobiledoctor.application;

import com.facebook.soloader.SoLoader;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Robolectric's application, made for every test: Fresco's native loader runs in test mode, and
 * ButterKnife's click debounce, a JVM-wide static that an earlier test may have left shut, is open
 * again; then the app starts as on a device.
 */
public class TestDDXLApplication extends DDXLApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
