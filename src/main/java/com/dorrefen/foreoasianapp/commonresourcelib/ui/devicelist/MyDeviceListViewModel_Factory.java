/*
 * Produces MyDeviceListViewModel objects from providers for a Context, an
 * ObserveDevicesBatteryInfoUseCase and a ContentRepository. The static create stores the three
 * providers in a factory. Each get then pulls one value from every provider and forwards them to
 * newInstance. The public newInstance runs the constructor with ready-made arguments and bypasses
 * the providers.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.devicelist;

import android.content.Context;

import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ObserveDevicesBatteryInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyDeviceListViewModel_Factory implements Factory<MyDeviceListViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ObserveDevicesBatteryInfoUseCase> observeDevicesBatteryInfoUseCaseProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  public MyDeviceListViewModel_Factory(Provider<Context> contextProvider,
      Provider<ObserveDevicesBatteryInfoUseCase> observeDevicesBatteryInfoUseCaseProvider,
      Provider<ContentRepository> contentRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.observeDevicesBatteryInfoUseCaseProvider = observeDevicesBatteryInfoUseCaseProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public MyDeviceListViewModel get() {
    // Values are resolved at the moment get is called, not when the factory is built. A provider
    // that returns a fresh object each time gives each view model its own copy.
    return newInstance(contextProvider.get(), observeDevicesBatteryInfoUseCaseProvider.get(), contentRepositoryProvider.get());
  }

  public static MyDeviceListViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ObserveDevicesBatteryInfoUseCase> observeDevicesBatteryInfoUseCaseProvider,
      Provider<ContentRepository> contentRepositoryProvider) {
    return new MyDeviceListViewModel_Factory(contextProvider, observeDevicesBatteryInfoUseCaseProvider, contentRepositoryProvider);
  }

  public static MyDeviceListViewModel newInstance(Context context,
      ObserveDevicesBatteryInfoUseCase observeDevicesBatteryInfoUseCase,
      ContentRepository contentRepository) {
    // Arguments reach the constructor unchanged and unchecked, in the same context, use case,
    // repository order.
    return new MyDeviceListViewModel(context, observeDevicesBatteryInfoUseCase, contentRepository);
  }
}
