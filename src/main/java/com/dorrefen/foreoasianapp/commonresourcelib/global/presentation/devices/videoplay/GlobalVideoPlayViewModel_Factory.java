/*
 * Builds GlobalVideoPlayViewModel instances for Dagger from six dependency providers. The
 * constructor or create() stores the providers. Each get() call pulls a value from every provider
 * and passes them to newInstance(), which calls the view model constructor directly. Nothing is
 * cached here, so every get() returns a new view model. Whether the dependencies themselves are
 * shared depends on how each provider is scoped.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.videoplay;

import android.content.Context;

import com.dorrefen.foreoasianapp.appresourcelib.domain.FileProvider;
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DownloadFileUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.content.NewDownloadDeviceMediaContentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalVideoPlayViewModel_Factory implements Factory<GlobalVideoPlayViewModel> {
  /**
   * Providers are held instead of their values, so each dependency is resolved only when get()
   * runs, not when the factory is built.
   */
  private final Provider<DownloadFileUseCase> downloadFileUseCaseProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider;

  private final Provider<NewDownloadDeviceMediaContentUseCase> downloadDeviceMediaContentUseCaseProvider;

  /**
   * Despite the name, this field holds a Provider of FileProvider; get() unwraps it to the
   * FileProvider instance the view model takes.
   */
  private final Provider<FileProvider> fileProvider;

  public GlobalVideoPlayViewModel_Factory(Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<ContentRepository> contentRepositoryProvider, Provider<Context> contextProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider,
      Provider<NewDownloadDeviceMediaContentUseCase> downloadDeviceMediaContentUseCaseProvider,
      Provider<FileProvider> fileProvider) {
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.contextProvider = contextProvider;
    this.commonEventDisposeUtilsProvider = commonEventDisposeUtilsProvider;
    this.downloadDeviceMediaContentUseCaseProvider = downloadDeviceMediaContentUseCaseProvider;
    this.fileProvider = fileProvider;
  }

  @Override
  public GlobalVideoPlayViewModel get() {
    // Java evaluates these arguments left to right, so a provider that throws stops the later
    // providers from being called and no view model is built. The order must match newInstance's
    // parameter list.
    return newInstance(downloadFileUseCaseProvider.get(), contentRepositoryProvider.get(), contextProvider.get(), commonEventDisposeUtilsProvider.get(), downloadDeviceMediaContentUseCaseProvider.get(), fileProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor, so callers can obtain the factory without
   * calling new.
   */
  public static GlobalVideoPlayViewModel_Factory create(
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<ContentRepository> contentRepositoryProvider, Provider<Context> contextProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider,
      Provider<NewDownloadDeviceMediaContentUseCase> downloadDeviceMediaContentUseCaseProvider,
      Provider<FileProvider> fileProvider) {
    return new GlobalVideoPlayViewModel_Factory(downloadFileUseCaseProvider, contentRepositoryProvider, contextProvider, commonEventDisposeUtilsProvider, downloadDeviceMediaContentUseCaseProvider, fileProvider);
  }

  /**
   * Builds the view model from values that are already resolved, skipping the providers; get()
   * delegates here so both paths share one constructor call.
   */
  public static GlobalVideoPlayViewModel newInstance(DownloadFileUseCase downloadFileUseCase,
      ContentRepository contentRepository, Context context,
      CommonEventDisposeUtils commonEventDisposeUtils,
      NewDownloadDeviceMediaContentUseCase downloadDeviceMediaContentUseCase,
      FileProvider fileProvider) {
    return new GlobalVideoPlayViewModel(downloadFileUseCase, contentRepository, context, commonEventDisposeUtils, downloadDeviceMediaContentUseCase, fileProvider);
  }
}
