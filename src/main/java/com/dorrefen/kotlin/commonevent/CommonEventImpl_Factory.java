/*
 * Builds CommonEventImpl objects for Dagger from six providers: a Context, four repositories or
 * use cases for shop content, app resources and devices, and a global API repository. get() reads
 * every provider once per call and passes the values, in constructor order, to newInstance, which
 * calls the constructor directly. create() and the public constructor wire the same providers, so
 * either can build the factory.
 */
package com.dorrefen.kotlin.commonevent;

import android.content.Context;

import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.AppResourceRepository;
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.ShopContentRepository;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.GlobalApiRepository;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ObserveTestDevicesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonEventImpl_Factory implements Factory<CommonEventImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ShopContentRepository> commonShopContentRepositoryProvider;

  private final Provider<AppResourceRepository> defaultAppResourceRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<ObserveTestDevicesUseCase> observeTestDevicesUseCaseProvider;

  private final Provider<GlobalApiRepository> globalApiRepositoryProvider;

  /**
   * The providers are only stored here, and none of them is invoked until get() runs. Building the
   * factory therefore builds no dependency.
   */
  public CommonEventImpl_Factory(Provider<Context> contextProvider,
      Provider<ShopContentRepository> commonShopContentRepositoryProvider,
      Provider<AppResourceRepository> defaultAppResourceRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ObserveTestDevicesUseCase> observeTestDevicesUseCaseProvider,
      Provider<GlobalApiRepository> globalApiRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.commonShopContentRepositoryProvider = commonShopContentRepositoryProvider;
    this.defaultAppResourceRepositoryProvider = defaultAppResourceRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.observeTestDevicesUseCaseProvider = observeTestDevicesUseCaseProvider;
    this.globalApiRepositoryProvider = globalApiRepositoryProvider;
  }

  @Override
  public CommonEventImpl get() {
    // Each call reads every provider again and returns a new CommonEventImpl. Whether the
    // repositories inside are shared between instances depends on how each provider is bound.
    return newInstance(contextProvider.get(), commonShopContentRepositoryProvider.get(), defaultAppResourceRepositoryProvider.get(), devicesRepositoryProvider.get(), observeTestDevicesUseCaseProvider.get(), globalApiRepositoryProvider.get());
  }

  public static CommonEventImpl_Factory create(Provider<Context> contextProvider,
      Provider<ShopContentRepository> commonShopContentRepositoryProvider,
      Provider<AppResourceRepository> defaultAppResourceRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ObserveTestDevicesUseCase> observeTestDevicesUseCaseProvider,
      Provider<GlobalApiRepository> globalApiRepositoryProvider) {
    return new CommonEventImpl_Factory(contextProvider, commonShopContentRepositoryProvider, defaultAppResourceRepositoryProvider, devicesRepositoryProvider, observeTestDevicesUseCaseProvider, globalApiRepositoryProvider);
  }

  /**
   * This is a static entry point that skips the providers entirely. get() routes through it, so
   * construction happens in one place.
   */
  public static CommonEventImpl newInstance(Context context,
      ShopContentRepository commonShopContentRepository,
      AppResourceRepository defaultAppResourceRepository, DevicesRepository devicesRepository,
      ObserveTestDevicesUseCase observeTestDevicesUseCase,
      GlobalApiRepository globalApiRepository) {
    return new CommonEventImpl(context, commonShopContentRepository, defaultAppResourceRepository, devicesRepository, observeTestDevicesUseCase, globalApiRepository);
  }
}
