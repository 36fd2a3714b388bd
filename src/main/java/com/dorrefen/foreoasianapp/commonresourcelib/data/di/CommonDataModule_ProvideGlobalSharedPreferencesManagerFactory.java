/*
 * Dagger Factory for the SharedPreferencesManager in the global.data package, built by
 * CommonDataModule.provideGlobalSharedPreferencesManager from a provided Context.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.data.di;

import android.content.Context;

import com.dorrefen.foreoasianapp.commonresourcelib.global.data.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonDataModule_ProvideGlobalSharedPreferencesManagerFactory implements Factory<SharedPreferencesManager> {
  private final CommonDataModule module;

  private final Provider<Context> contextProvider;

  public CommonDataModule_ProvideGlobalSharedPreferencesManagerFactory(CommonDataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesManager get() {
    // Each get() resolves the Context again and calls the module; any reuse of instances must come
    // from the module or its bindings.
    return provideGlobalSharedPreferencesManager(module, contextProvider.get());
  }

  public static CommonDataModule_ProvideGlobalSharedPreferencesManagerFactory create(
      CommonDataModule module, Provider<Context> contextProvider) {
    return new CommonDataModule_ProvideGlobalSharedPreferencesManagerFactory(module, contextProvider);
  }

  public static SharedPreferencesManager provideGlobalSharedPreferencesManager(
      CommonDataModule instance, Context context) {
    // checkNotNullFromProvides throws on a null result, so this binding never supplies null.
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalSharedPreferencesManager(context));
  }
}
