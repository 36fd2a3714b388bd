/*
 * Dagger Factory for the SharedPreferencesManager in the lelo.data package, which is a different
 * type from the global one despite the same simple name.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.data.di;

import android.content.Context;

import com.dorrefen.foreoasianapp.commonresourcelib.lelo.data.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonDataModule_ProvideLeloSharedPreferencesManagerFactory implements Factory<SharedPreferencesManager> {
  private final CommonDataModule module;

  private final Provider<Context> contextProvider;

  public CommonDataModule_ProvideLeloSharedPreferencesManagerFactory(CommonDataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesManager get() {
    // The Context is resolved again on each call and passed to the module, and nothing is cached
    // here.
    return provideLeloSharedPreferencesManager(module, contextProvider.get());
  }

  public static CommonDataModule_ProvideLeloSharedPreferencesManagerFactory create(
      CommonDataModule module, Provider<Context> contextProvider) {
    return new CommonDataModule_ProvideLeloSharedPreferencesManagerFactory(module, contextProvider);
  }

  /**
   * The import decides which SharedPreferencesManager is returned; switching it to the global
   * package would change the type this factory binds.
   */
  public static SharedPreferencesManager provideLeloSharedPreferencesManager(
      CommonDataModule instance, Context context) {
    // Throws on a null from the module, so no null manager reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideLeloSharedPreferencesManager(context));
  }
}
