/*
 * Dagger module that keeps the DDXLApplication it was built with and wraps it in a new
 * AppBootstrap on each provideApplication call; the @Singleton mark lets the component keep just
 * one.
 */
package com.obsavo.mobiledoctor.internal.modules;

import com.obsavo.mobiledoctor.application.AppBootstrap;
import com.obsavo.mobiledoctor.application.DDXLApplication;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    private final DDXLApplication application;

    public AppModule(DDXLApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    AppBootstrap provideApplication() {
        return new AppBootstrap(application);
    }
}
