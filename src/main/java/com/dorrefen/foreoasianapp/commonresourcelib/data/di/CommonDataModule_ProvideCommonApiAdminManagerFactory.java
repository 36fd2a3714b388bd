/*
 * Dagger Factory that builds an ApiManager by passing a Context from its provider to
 * CommonDataModule.provideCommonApiAdminManager.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.data.di;

import android.content.Context;

import com.dorrefen.network.ApiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonDataModule_ProvideCommonApiAdminManagerFactory implements Factory<ApiManager> {
  private final CommonDataModule module;

  private final Provider<Context> contextProvider;

  public CommonDataModule_ProvideCommonApiAdminManagerFactory(CommonDataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiManager get() {
    // Each call asks the provider for a Context and calls the module again; this class caches
    // nothing.
    return provideCommonApiAdminManager(module, contextProvider.get());
  }

  public static CommonDataModule_ProvideCommonApiAdminManagerFactory create(CommonDataModule module,
      Provider<Context> contextProvider) {
    return new CommonDataModule_ProvideCommonApiAdminManagerFactory(module, contextProvider);
  }

  public static ApiManager provideCommonApiAdminManager(CommonDataModule instance, Context context) {
    // checkNotNullFromProvides throws if the module returns null, so injection never gets a null
    // ApiManager.
    return Preconditions.checkNotNullFromProvides(instance.provideCommonApiAdminManager(context));
  }
}
