package com.obsavo.mobiledoctor.application;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Another name of the application (DDXLApplication), used for its resources and context and for
 * resetting the signed-in state on sign-out.
 */
public class AppBootstrap extends ContextWrapper {

    private static AppBootstrap instance;

    public AppBootstrap(DDXLApplication application) {
        super(application);
    }

    public static AppBootstrap getInstance() {
        if (instance == null || instance.getBaseContext() != DDXLApplication.getInstance()) {
            instance = new AppBootstrap(DDXLApplication.getInstance());
        }
        return instance;
    }

    public static Context getContext() {
        return DDXLApplication.getInstance();
    }

    /** Back to the signed-out defaults: no cached user. */
    public static void initDefaults() {
        DDXLApplication.getInstance().setUserInfo(null);
    }
}
