/*
 * Builds the scanned-devices view model from two providers, one for the scan-state use case and
 * one for the scanned-devices use case. Unlike the register-device factory, no member injection
 * follows construction; get returns exactly what newInstance builds.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.scanneddevices;

import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ObserveScanStateUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ObserveScannedDevicesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalScannedDevicesViewModel_Factory implements Factory<GlobalScannedDevicesViewModel> {
  private final Provider<ObserveScanStateUseCase> observeScanStateUseCaseProvider;

  private final Provider<ObserveScannedDevicesUseCase> observeScannedDevicesUseCaseProvider;

  public GlobalScannedDevicesViewModel_Factory(
      Provider<ObserveScanStateUseCase> observeScanStateUseCaseProvider,
      Provider<ObserveScannedDevicesUseCase> observeScannedDevicesUseCaseProvider) {
    this.observeScanStateUseCaseProvider = observeScanStateUseCaseProvider;
    this.observeScannedDevicesUseCaseProvider = observeScannedDevicesUseCaseProvider;
  }

  @Override
  public GlobalScannedDevicesViewModel get() {
    // Asks both providers in turn, scan state first, and passes the results straight to
    // newInstance, so two calls yield two view models.
    return newInstance(observeScanStateUseCaseProvider.get(), observeScannedDevicesUseCaseProvider.get());
  }

  public static GlobalScannedDevicesViewModel_Factory create(
      Provider<ObserveScanStateUseCase> observeScanStateUseCaseProvider,
      Provider<ObserveScannedDevicesUseCase> observeScannedDevicesUseCaseProvider) {
    return new GlobalScannedDevicesViewModel_Factory(observeScanStateUseCaseProvider, observeScannedDevicesUseCaseProvider);
  }

  /**
   * Takes use cases that are already resolved and performs no provider lookups, so a caller can
   * pass instances it built itself.
   */
  public static GlobalScannedDevicesViewModel newInstance(
      ObserveScanStateUseCase observeScanStateUseCase,
      ObserveScannedDevicesUseCase observeScannedDevicesUseCase) {
    return new GlobalScannedDevicesViewModel(observeScanStateUseCase, observeScannedDevicesUseCase);
  }
}
