/*
 * Builds CommonViewModel instances for Dagger from a DevicesRepository provider. get() fetches the
 * repository and forwards it to newInstance, which only calls the constructor.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation;

import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonViewModel_Factory implements Factory<CommonViewModel> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public CommonViewModel_Factory(Provider<DevicesRepository> devicesRepositoryProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public CommonViewModel get() {
    return newInstance(devicesRepositoryProvider.get());
  }

  public static CommonViewModel_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new CommonViewModel_Factory(devicesRepositoryProvider);
  }

  /**
   * Takes a ready repository instead of a provider, so a CommonViewModel can be built without
   * going through get().
   */
  public static CommonViewModel newInstance(DevicesRepository devicesRepository) {
    return new CommonViewModel(devicesRepository);
  }
}
