/*
 * Builds StopFindMyDeviceActionUseCase objects for Dagger from a DevicesRepository provider. get()
 * fetches the repository on each call and hands it to newInstance, which only runs the
 * constructor.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.findmydevice;

import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StopFindMyDeviceActionUseCase_Factory implements Factory<StopFindMyDeviceActionUseCase> {
  private final Provider<DevicesRepository> repositoryProvider;

  public StopFindMyDeviceActionUseCase_Factory(Provider<DevicesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StopFindMyDeviceActionUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static StopFindMyDeviceActionUseCase_Factory create(
      Provider<DevicesRepository> repositoryProvider) {
    // create only wraps the provider, so no repository is requested until get() is called on the
    // returned factory.
    return new StopFindMyDeviceActionUseCase_Factory(repositoryProvider);
  }

  public static StopFindMyDeviceActionUseCase newInstance(DevicesRepository repository) {
    return new StopFindMyDeviceActionUseCase(repository);
  }
}
