/*
 * Dagger Factory for DownloadContentProvider that passes a Context from its provider to
 * CommonDataModule.provideGlobalDownloadContentProvider.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.data.di;

import android.content.Context;

import com.dorrefen.foreoasianapp.commonresourcelib.global.data.content.DownloadContentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonDataModule_ProvideGlobalDownloadContentProviderFactory implements Factory<DownloadContentProvider> {
  private final CommonDataModule module;

  private final Provider<Context> contextProvider;

  public CommonDataModule_ProvideGlobalDownloadContentProviderFactory(CommonDataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadContentProvider get() {
    // Every call fetches the Context again and builds through the module; no result is kept
    // between calls.
    return provideGlobalDownloadContentProvider(module, contextProvider.get());
  }

  public static CommonDataModule_ProvideGlobalDownloadContentProviderFactory create(
      CommonDataModule module, Provider<Context> contextProvider) {
    // Static constructor with the same arguments as the public constructor.
    return new CommonDataModule_ProvideGlobalDownloadContentProviderFactory(module, contextProvider);
  }

  public static DownloadContentProvider provideGlobalDownloadContentProvider(CommonDataModule instance,
      Context context) {
    // Throws if the module yields null, so injected DownloadContentProvider values are never null.
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalDownloadContentProvider(context));
  }
}
