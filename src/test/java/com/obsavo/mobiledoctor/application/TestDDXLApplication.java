package com.obsavo.mobiledoctor.application;

import com.facebook.soloader.SoLoader;

/** Robolectric's application: Fresco's native loader runs in test mode, then the app starts as on a device. */
public class TestDDXLApplication extends DDXLApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
