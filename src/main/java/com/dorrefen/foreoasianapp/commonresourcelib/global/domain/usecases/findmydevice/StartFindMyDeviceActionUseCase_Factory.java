/*
 * Builds StartFindMyDeviceActionUseCase objects for Dagger. The factory keeps a DevicesRepository
 * provider, and get() fetches from it and forwards the result to newInstance, which calls the use
 * case constructor.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.findmydevice;

import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartFindMyDeviceActionUseCase_Factory implements Factory<StartFindMyDeviceActionUseCase> {
  private final Provider<DevicesRepository> repositoryProvider;

  public StartFindMyDeviceActionUseCase_Factory(Provider<DevicesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StartFindMyDeviceActionUseCase get() {
    // A new use case is made on every get(), and the repository is fetched at that moment, not
    // when the factory is built.
    return newInstance(repositoryProvider.get());
  }

  public static StartFindMyDeviceActionUseCase_Factory create(
      Provider<DevicesRepository> repositoryProvider) {
    return new StartFindMyDeviceActionUseCase_Factory(repositoryProvider);
  }

  public static StartFindMyDeviceActionUseCase newInstance(DevicesRepository repository) {
    return new StartFindMyDeviceActionUseCase(repository);
  }
}
