/*
 * Dagger Factory for the DorrefenDatabase in the faq package, built by
 * CommonDataModule.provideFaqDorrefenDatabase from a Context given by its provider.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.data.di;

import android.content.Context;

import com.dorrefen.foreoasianapp.commonresourcelib.faq.data.db.DorrefenDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger Factory for DorrefenDatabase. It holds no instance, so each get() resolves a Context and
 * calls the module again.
 */
public final class CommonDataModule_ProvideFaqDorrefenDatabaseFactory implements Factory<DorrefenDatabase> {
  private final CommonDataModule module;

  private final Provider<Context> contextProvider;

  public CommonDataModule_ProvideFaqDorrefenDatabaseFactory(CommonDataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DorrefenDatabase get() {
    return provideFaqDorrefenDatabase(module, contextProvider.get());
  }

  /**
   * Static constructor equivalent to calling the constructor with the same module and provider.
   */
  public static CommonDataModule_ProvideFaqDorrefenDatabaseFactory create(CommonDataModule module,
      Provider<Context> contextProvider) {
    return new CommonDataModule_ProvideFaqDorrefenDatabaseFactory(module, contextProvider);
  }

  /**
   * Can be called directly with a Context already in hand, skipping the provider lookup.
   */
  public static DorrefenDatabase provideFaqDorrefenDatabase(CommonDataModule instance, Context context) {
    // If the module returns null, this throws, so a DorrefenDatabase reaching a caller is never
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideFaqDorrefenDatabase(context));
  }
}
