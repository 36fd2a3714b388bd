/*
 * Dagger Factory for FileProvider from appresourcelib that passes a provided Context to
 * CommonDataModule.provideGlobalFileProvider.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.data.di;

import android.content.Context;

import com.dorrefen.foreoasianapp.appresourcelib.domain.FileProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonDataModule_ProvideGlobalFileProviderFactory implements Factory<FileProvider> {
  private final CommonDataModule module;

  private final Provider<Context> contextProvider;

  public CommonDataModule_ProvideGlobalFileProviderFactory(CommonDataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileProvider get() {
    // Resolves a Context and calls the module on every get(), with no caching in this class.
    return provideGlobalFileProvider(module, contextProvider.get());
  }

  public static CommonDataModule_ProvideGlobalFileProviderFactory create(CommonDataModule module,
      Provider<Context> contextProvider) {
    return new CommonDataModule_ProvideGlobalFileProviderFactory(module, contextProvider);
  }

  public static FileProvider provideGlobalFileProvider(CommonDataModule instance, Context context) {
    // If provideGlobalFileProvider returns null, this throws instead of handing null to the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalFileProvider(context));
  }
}
