/*
 * Builds the application-level object graph: builder() returns a Builder, appModule must be set,
 * and build() creates the component, whose getApplication returns the AppBootstrap made by
 * AppModule. The provider is set up once in the constructor and reused by every getApplication
 * call.
 */
package com.obsavo.mobiledoctor.internal.components;

import com.obsavo.mobiledoctor.application.AppBootstrap;
import com.obsavo.mobiledoctor.internal.modules.AppModule;
import com.obsavo.mobiledoctor.internal.modules.AppModuleProvideApplicationFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    private Provider<AppBootstrap> applicationProvider;

    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // DoubleCheck caches the first AppBootstrap the factory returns, so
        // AppModule.provideApplication runs at most once per component, matching the @Singleton
        // scope.
        this.applicationProvider = DoubleCheck.provider(AppModuleProvideApplicationFactory.create(builder.appModule));
    }

    @Override
    public AppBootstrap getApplication() {
        return applicationProvider.get();
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public AppComponent build() {
            // Building without a module fails here rather than at the first getApplication call.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
