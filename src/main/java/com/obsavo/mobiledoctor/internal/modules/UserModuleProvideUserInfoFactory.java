/*
 * Dagger factory that calls UserModule.provideUserInfo on every get without caching, so each call
 * yields a new UserInfoBean unless a component wraps it in a caching provider. A null result
 * throws a NullPointerException with the given message.
 */
package com.obsavo.mobiledoctor.internal.modules;

import com.obsavo.mobiledoctor.response.UserInfoBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModuleProvideUserInfoFactory implements Factory<UserInfoBean> {
    private final UserModule module;

    public UserModuleProvideUserInfoFactory(UserModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public UserInfoBean get() {
        return Preconditions.checkNotNull(module.provideUserInfo(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserInfoBean> create(UserModule module) {
        return new UserModuleProvideUserInfoFactory(module);
    }
}
