/*
 * Dagger Factory for CommonDatabase that forwards a Context from its provider to
 * CommonDataModule.provideCommonDorrefenCommonDatabase.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.data.di;

import android.content.Context;

import com.dorrefen.foreoasianapp.commonresourcelib.data.db.CommonDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonDataModule_ProvideCommonDorrefenCommonDatabaseFactory implements Factory<CommonDatabase> {
  private final CommonDataModule module;

  private final Provider<Context> contextProvider;

  public CommonDataModule_ProvideCommonDorrefenCommonDatabaseFactory(CommonDataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CommonDatabase get() {
    // The Context is looked up on each call, and the module method runs each time, because this
    // factory holds no instance.
    return provideCommonDorrefenCommonDatabase(module, contextProvider.get());
  }

  public static CommonDataModule_ProvideCommonDorrefenCommonDatabaseFactory create(
      CommonDataModule module, Provider<Context> contextProvider) {
    // Static constructor with the same arguments as the public constructor.
    return new CommonDataModule_ProvideCommonDorrefenCommonDatabaseFactory(module, contextProvider);
  }

  public static CommonDatabase provideCommonDorrefenCommonDatabase(CommonDataModule instance,
      Context context) {
    // Throws rather than returning null if the module yields no database, so callers can assume a
    // non-null CommonDatabase.
    return Preconditions.checkNotNullFromProvides(instance.provideCommonDorrefenCommonDatabase(context));
  }
}
