/*
 * Builds OtherDevicePlayViewModel instances for Dagger from three providers: the monitor use case,
 * DevicesRepository and TianiCommonRepository. create stores them in a factory, and get() fetches
 * one value from each on every call and passes them to newInstance, which calls the constructor.
 * It has the same dependency shape as LeloCommonDevicePlayViewModel_Factory in this package.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.play;

import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.DevicesRepository;
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.TianiCommonRepository;
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.MonitorDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtherDevicePlayViewModel_Factory implements Factory<OtherDevicePlayViewModel> {
  /**
   * The providers are fixed at construction and read only when get() runs. No dependency is
   * fetched until a view model is requested.
   */
  private final Provider<MonitorDeviceUseCase> monitorDeviceUseCaseProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<TianiCommonRepository> tianiCommonRepositoryProvider;

  public OtherDevicePlayViewModel_Factory(
      Provider<MonitorDeviceUseCase> monitorDeviceUseCaseProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<TianiCommonRepository> tianiCommonRepositoryProvider) {
    this.monitorDeviceUseCaseProvider = monitorDeviceUseCaseProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.tianiCommonRepositoryProvider = tianiCommonRepositoryProvider;
  }

  @Override
  public OtherDevicePlayViewModel get() {
    // Produces a new view model per call. Arguments follow the constructor's order of use case,
    // DevicesRepository, TianiCommonRepository.
    return newInstance(monitorDeviceUseCaseProvider.get(), devicesRepositoryProvider.get(), tianiCommonRepositoryProvider.get());
  }

  public static OtherDevicePlayViewModel_Factory create(
      Provider<MonitorDeviceUseCase> monitorDeviceUseCaseProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<TianiCommonRepository> tianiCommonRepositoryProvider) {
    return new OtherDevicePlayViewModel_Factory(monitorDeviceUseCaseProvider, devicesRepositoryProvider, tianiCommonRepositoryProvider);
  }

  public static OtherDevicePlayViewModel newInstance(MonitorDeviceUseCase monitorDeviceUseCase,
      DevicesRepository devicesRepository, TianiCommonRepository tianiCommonRepository) {
    return new OtherDevicePlayViewModel(monitorDeviceUseCase, devicesRepository, tianiCommonRepository);
  }
}
