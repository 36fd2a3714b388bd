/*
 * Builds AppResourceEventImpl objects for Dagger from two providers, one for CommonLibConfig and
 * one for AppResourceConfig. get() pulls a value from each provider and hands both to newInstance,
 * which calls the constructor directly. create() wraps the providers in a new factory, and
 * newInstance also serves callers that already hold both configs.
 */
package com.dorrefen.kotlin.commonevent;

import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig;
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppResourceEventImpl_Factory implements Factory<AppResourceEventImpl> {
  private final Provider<CommonLibConfig> commonLibConfigProvider;

  private final Provider<AppResourceConfig> appResourceConfigProvider;

  public AppResourceEventImpl_Factory(Provider<CommonLibConfig> commonLibConfigProvider,
      Provider<AppResourceConfig> appResourceConfigProvider) {
    this.commonLibConfigProvider = commonLibConfigProvider;
    this.appResourceConfigProvider = appResourceConfigProvider;
  }

  @Override
  public AppResourceEventImpl get() {
    // Both providers are read on every call, so each call builds a new object, and whether it
    // shares configs with others depends on how the providers are bound.
    return newInstance(commonLibConfigProvider.get(), appResourceConfigProvider.get());
  }

  public static AppResourceEventImpl_Factory create(
      Provider<CommonLibConfig> commonLibConfigProvider,
      Provider<AppResourceConfig> appResourceConfigProvider) {
    return new AppResourceEventImpl_Factory(commonLibConfigProvider, appResourceConfigProvider);
  }

  public static AppResourceEventImpl newInstance(CommonLibConfig commonLibConfig,
      AppResourceConfig appResourceConfig) {
    return new AppResourceEventImpl(commonLibConfig, appResourceConfig);
  }
}
