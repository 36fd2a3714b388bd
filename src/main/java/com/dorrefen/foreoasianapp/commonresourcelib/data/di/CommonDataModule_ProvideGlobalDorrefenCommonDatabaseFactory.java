/*
 * Dagger Factory for the DorrefenCommonDatabase in the global package, which passes a provided
 * Context to CommonDataModule.provideGlobalDorrefenCommonDatabase.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.data.di;

import android.content.Context;

import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.DorrefenCommonDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger Factory for DorrefenCommonDatabase. It caches nothing, so every get() resolves a Context and
 * calls the module method again.
 */
public final class CommonDataModule_ProvideGlobalDorrefenCommonDatabaseFactory implements Factory<DorrefenCommonDatabase> {
  private final CommonDataModule module;

  private final Provider<Context> contextProvider;

  public CommonDataModule_ProvideGlobalDorrefenCommonDatabaseFactory(CommonDataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DorrefenCommonDatabase get() {
    return provideGlobalDorrefenCommonDatabase(module, contextProvider.get());
  }

  public static CommonDataModule_ProvideGlobalDorrefenCommonDatabaseFactory create(
      CommonDataModule module, Provider<Context> contextProvider) {
    // Static constructor that takes the same two arguments as the public constructor.
    return new CommonDataModule_ProvideGlobalDorrefenCommonDatabaseFactory(module, contextProvider);
  }

  /**
   * Lets callers that already hold a Context get the database without a factory instance.
   */
  public static DorrefenCommonDatabase provideGlobalDorrefenCommonDatabase(CommonDataModule instance,
      Context context) {
    // A null from the module is not passed on; checkNotNullFromProvides throws instead.
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalDorrefenCommonDatabase(context));
  }
}
