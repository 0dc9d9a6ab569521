/*
 * Dagger factory that calls AppModule.provideApplication on every get and caches nothing itself;
 * DaggerAppComponent wraps it in DoubleCheck to get a single instance. A null from the module
 * throws a NullPointerException carrying the given message.
 */
package com.obsavo.mobiledoctor.internal.modules;

import com.obsavo.mobiledoctor.application.AppBootstrap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModuleProvideApplicationFactory implements Factory<AppBootstrap> {
    private final AppModule module;

    public AppModuleProvideApplicationFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AppBootstrap get() {
        return Preconditions.checkNotNull(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppBootstrap> create(AppModule module) {
        return new AppModuleProvideApplicationFactory(module);
    }
}
