/*
 * Dagger component over AppModule that exposes the singleton AppBootstrap; DaggerAppComponent
 * implements it.
 */
package com.obsavo.mobiledoctor.internal.components;

import com.obsavo.mobiledoctor.application.AppBootstrap;
import com.obsavo.mobiledoctor.internal.modules.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {
    AppBootstrap getApplication();
}
