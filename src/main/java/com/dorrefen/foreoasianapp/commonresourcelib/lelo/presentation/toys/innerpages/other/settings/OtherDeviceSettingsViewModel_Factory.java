/*
 * Builds OtherDeviceSettingsViewModel instances for Dagger from four providers: Context, the
 * monitor use case, TianiCommonRepository and DevicesRepository. create stores the providers in a
 * factory. Each get() call then asks every provider for a value and forwards them to newInstance,
 * which calls the view model constructor directly. The dependency list matches
 * LeloCommonDeviceSettingsViewModel_Factory.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.settings;

import android.content.Context;

import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.DevicesRepository;
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.TianiCommonRepository;
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.MonitorDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtherDeviceSettingsViewModel_Factory implements Factory<OtherDeviceSettingsViewModel> {
  /**
   * All four providers are assigned once and read only in get(). Whether a Context or repository
   * is shared between view models is decided by the providers.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MonitorDeviceUseCase> monitorDeviceUseCaseProvider;

  private final Provider<TianiCommonRepository> tianiCommonRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public OtherDeviceSettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<MonitorDeviceUseCase> monitorDeviceUseCaseProvider,
      Provider<TianiCommonRepository> tianiCommonRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.monitorDeviceUseCaseProvider = monitorDeviceUseCaseProvider;
    this.tianiCommonRepositoryProvider = tianiCommonRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public OtherDeviceSettingsViewModel get() {
    // Each call returns a new view model. Because the four argument types differ, passing them in
    // the wrong order would not compile.
    return newInstance(contextProvider.get(), monitorDeviceUseCaseProvider.get(), tianiCommonRepositoryProvider.get(), devicesRepositoryProvider.get());
  }

  public static OtherDeviceSettingsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MonitorDeviceUseCase> monitorDeviceUseCaseProvider,
      Provider<TianiCommonRepository> tianiCommonRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new OtherDeviceSettingsViewModel_Factory(contextProvider, monitorDeviceUseCaseProvider, tianiCommonRepositoryProvider, devicesRepositoryProvider);
  }

  public static OtherDeviceSettingsViewModel newInstance(Context context,
      MonitorDeviceUseCase monitorDeviceUseCase, TianiCommonRepository tianiCommonRepository,
      DevicesRepository devicesRepository) {
    return new OtherDeviceSettingsViewModel(context, monitorDeviceUseCase, tianiCommonRepository, devicesRepository);
  }
}
