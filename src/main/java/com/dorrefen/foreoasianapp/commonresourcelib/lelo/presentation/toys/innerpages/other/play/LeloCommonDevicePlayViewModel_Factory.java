/*
 * Builds LeloCommonDevicePlayViewModel instances for Dagger from three providers: the monitor use
 * case, DevicesRepository and TianiCommonRepository. create wraps the providers in a factory. On
 * every call, get() pulls one value from each provider and hands them to newInstance, which calls
 * the view model constructor. Unlike the settings factories, this one takes no Context.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.play;

import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.DevicesRepository;
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.TianiCommonRepository;
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.MonitorDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeloCommonDevicePlayViewModel_Factory implements Factory<LeloCommonDevicePlayViewModel> {
  private final Provider<MonitorDeviceUseCase> monitorDeviceUseCaseProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<TianiCommonRepository> tianiCommonRepositoryProvider;

  public LeloCommonDevicePlayViewModel_Factory(
      Provider<MonitorDeviceUseCase> monitorDeviceUseCaseProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<TianiCommonRepository> tianiCommonRepositoryProvider) {
    this.monitorDeviceUseCaseProvider = monitorDeviceUseCaseProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.tianiCommonRepositoryProvider = tianiCommonRepositoryProvider;
  }

  @Override
  public LeloCommonDevicePlayViewModel get() {
    // Every get() call yields a new view model. Only the dependencies may be shared, and that
    // depends on what the providers return.
    return newInstance(monitorDeviceUseCaseProvider.get(), devicesRepositoryProvider.get(), tianiCommonRepositoryProvider.get());
  }

  public static LeloCommonDevicePlayViewModel_Factory create(
      Provider<MonitorDeviceUseCase> monitorDeviceUseCaseProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<TianiCommonRepository> tianiCommonRepositoryProvider) {
    return new LeloCommonDevicePlayViewModel_Factory(monitorDeviceUseCaseProvider, devicesRepositoryProvider, tianiCommonRepositoryProvider);
  }

  /**
   * Static, so callers already holding the three dependencies can construct the view model without
   * any providers or factory instance.
   */
  public static LeloCommonDevicePlayViewModel newInstance(
      MonitorDeviceUseCase monitorDeviceUseCase, DevicesRepository devicesRepository,
      TianiCommonRepository tianiCommonRepository) {
    return new LeloCommonDevicePlayViewModel(monitorDeviceUseCase, devicesRepository, tianiCommonRepository);
  }
}
