/*
 * Creates CommonEventDisposeUtils for Dagger from an Application provider. It resolves the
 * Application only when get() is called and returns a new instance each time.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.base;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonEventDisposeUtils_Factory implements Factory<CommonEventDisposeUtils> {
  private final Provider<Application> applicationProvider;

  public CommonEventDisposeUtils_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommonEventDisposeUtils get() {
    return newInstance(applicationProvider.get());
  }

  public static CommonEventDisposeUtils_Factory create(
      Provider<Application> applicationProvider) {
    return new CommonEventDisposeUtils_Factory(applicationProvider);
  }

  /**
   * Lets callers build the object from an Application directly, without going through a provider.
   */
  public static CommonEventDisposeUtils newInstance(Application application) {
    return new CommonEventDisposeUtils(application);
  }
}
