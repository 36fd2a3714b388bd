/*
 * Builds LeloCommonDeviceSettingsViewModel instances for Dagger from four injected providers.
 * create stores the providers in a new factory. Each get() call then asks every provider for a
 * value and passes the four values to newInstance, which calls the view model constructor
 * directly. newInstance can also be used on its own when the dependencies are already at hand.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.commonsettings;

import android.content.Context;

import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.DevicesRepository;
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.TianiCommonRepository;
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.MonitorDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeloCommonDeviceSettingsViewModel_Factory implements Factory<LeloCommonDeviceSettingsViewModel> {
  /**
   * The four provider fields are set once in the constructor and read only in get(). Whether the
   * view models share their dependencies or receive fresh ones depends on how these providers
   * behave, not on this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MonitorDeviceUseCase> monitorDeviceUseCaseProvider;

  private final Provider<TianiCommonRepository> tianiCommonRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public LeloCommonDeviceSettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<MonitorDeviceUseCase> monitorDeviceUseCaseProvider,
      Provider<TianiCommonRepository> tianiCommonRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.monitorDeviceUseCaseProvider = monitorDeviceUseCaseProvider;
    this.tianiCommonRepositoryProvider = tianiCommonRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public LeloCommonDeviceSettingsViewModel get() {
    // Each call builds a new view model. The order is context, use case, TianiCommonRepository,
    // DevicesRepository, and because all four types differ, a mismatched order fails at compile
    // time.
    return newInstance(contextProvider.get(), monitorDeviceUseCaseProvider.get(), tianiCommonRepositoryProvider.get(), devicesRepositoryProvider.get());
  }

  public static LeloCommonDeviceSettingsViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<MonitorDeviceUseCase> monitorDeviceUseCaseProvider,
      Provider<TianiCommonRepository> tianiCommonRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new LeloCommonDeviceSettingsViewModel_Factory(contextProvider, monitorDeviceUseCaseProvider, tianiCommonRepositoryProvider, devicesRepositoryProvider);
  }

  public static LeloCommonDeviceSettingsViewModel newInstance(Context context,
      MonitorDeviceUseCase monitorDeviceUseCase, TianiCommonRepository tianiCommonRepository,
      DevicesRepository devicesRepository) {
    return new LeloCommonDeviceSettingsViewModel(context, monitorDeviceUseCase, tianiCommonRepository, devicesRepository);
  }
}
