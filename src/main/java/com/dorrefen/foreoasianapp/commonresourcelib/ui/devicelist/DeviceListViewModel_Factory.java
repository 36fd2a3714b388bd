/*
 * Builds DeviceListViewModel objects from three providers: a Context, an
 * ObserveDevicesBatteryInfoUseCase and a ContentRepository. create wraps the providers in a new
 * factory. get resolves each provider at call time and passes the results to newInstance.
 * newInstance calls the constructor directly, so code that already holds the three dependencies
 * can skip the providers entirely.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.devicelist;

import android.content.Context;

import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ObserveDevicesBatteryInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceListViewModel_Factory implements Factory<DeviceListViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ObserveDevicesBatteryInfoUseCase> observeDevicesBatteryInfoUseCaseProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  public DeviceListViewModel_Factory(Provider<Context> contextProvider,
      Provider<ObserveDevicesBatteryInfoUseCase> observeDevicesBatteryInfoUseCaseProvider,
      Provider<ContentRepository> contentRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.observeDevicesBatteryInfoUseCaseProvider = observeDevicesBatteryInfoUseCaseProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public DeviceListViewModel get() {
    // Every call asks all three providers again. Whether successive view models share the same
    // context, use case or repository therefore depends on how each provider is scoped. Arguments
    // are passed in constructor order.
    return newInstance(contextProvider.get(), observeDevicesBatteryInfoUseCaseProvider.get(), contentRepositoryProvider.get());
  }

  public static DeviceListViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ObserveDevicesBatteryInfoUseCase> observeDevicesBatteryInfoUseCaseProvider,
      Provider<ContentRepository> contentRepositoryProvider) {
    return new DeviceListViewModel_Factory(contextProvider, observeDevicesBatteryInfoUseCaseProvider, contentRepositoryProvider);
  }

  public static DeviceListViewModel newInstance(Context context,
      ObserveDevicesBatteryInfoUseCase observeDevicesBatteryInfoUseCase,
      ContentRepository contentRepository) {
    // No null checks are made here; whatever the caller or the providers supply goes straight into
    // the constructor.
    return new DeviceListViewModel(context, observeDevicesBatteryInfoUseCase, contentRepository);
  }
}
