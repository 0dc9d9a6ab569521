/*
 * Dagger module that supplies a new empty UserInfoBean, marked @Singleton so a component using it
 * keeps one.
 */
package com.obsavo.mobiledoctor.internal.modules;

import com.obsavo.mobiledoctor.response.UserInfoBean;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class UserModule {

    public UserModule() {
    }

    @Provides @Singleton
    public UserInfoBean provideUserInfo() {
        return new UserInfoBean();
    }
}
