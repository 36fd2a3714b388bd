/*
 * Builds GlobalBearFamilySettingsViewModel objects from five dependencies: the devices monitor,
 * use cases that read and stop battery-level notifications, and use cases that read and save the
 * motor state and EMS level. Providers are captured at construction and only queried inside get(),
 * which resolves all five and forwards them to newInstance. newInstance is the single place that
 * calls the view model's constructor, so both the provider path and direct callers end up there.
 * No state is shared between calls apart from the stored providers.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.treatment.settings;

import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.bear.GetBearFamilyBatteryLevelUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.bear.GetBearFamilyMotorStateAndEMSLevelUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.bear.SaveBearFamilyMotorStateAndEmsLevelUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.bear.StopBearFamilyBatteryLevelNotificationsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalBearFamilySettingsViewModel_Factory implements Factory<GlobalBearFamilySettingsViewModel> {
  /**
   * Resolved on every get(), never cached here, so the factory itself keeps no view model or
   * dependency instance between calls.
   */
  private final Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider;

  private final Provider<GetBearFamilyBatteryLevelUseCase> getBearFamilyBatteryLevelUseCaseProvider;

  private final Provider<StopBearFamilyBatteryLevelNotificationsUseCase> stopBearFamilyBatteryLevelNotificationsUseCaseProvider;

  private final Provider<GetBearFamilyMotorStateAndEMSLevelUseCase> getBearFamilyMotorStateAndEMSLevelUseCaseProvider;

  private final Provider<SaveBearFamilyMotorStateAndEmsLevelUseCase> saveBearFamilyMotorStateAndEmsLevelUseCaseProvider;

  public GlobalBearFamilySettingsViewModel_Factory(
      Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider,
      Provider<GetBearFamilyBatteryLevelUseCase> getBearFamilyBatteryLevelUseCaseProvider,
      Provider<StopBearFamilyBatteryLevelNotificationsUseCase> stopBearFamilyBatteryLevelNotificationsUseCaseProvider,
      Provider<GetBearFamilyMotorStateAndEMSLevelUseCase> getBearFamilyMotorStateAndEMSLevelUseCaseProvider,
      Provider<SaveBearFamilyMotorStateAndEmsLevelUseCase> saveBearFamilyMotorStateAndEmsLevelUseCaseProvider) {
    // Plain assignments in parameter order; the factory validates nothing, so whatever each
    // provider later returns, including null, reaches the view model unchanged.
    this.devicesMonitorUseCaseProvider = devicesMonitorUseCaseProvider;
    this.getBearFamilyBatteryLevelUseCaseProvider = getBearFamilyBatteryLevelUseCaseProvider;
    this.stopBearFamilyBatteryLevelNotificationsUseCaseProvider = stopBearFamilyBatteryLevelNotificationsUseCaseProvider;
    this.getBearFamilyMotorStateAndEMSLevelUseCaseProvider = getBearFamilyMotorStateAndEMSLevelUseCaseProvider;
    this.saveBearFamilyMotorStateAndEmsLevelUseCaseProvider = saveBearFamilyMotorStateAndEmsLevelUseCaseProvider;
  }

  @Override
  public GlobalBearFamilySettingsViewModel get() {
    // One get() triggers exactly one get() on each of the five providers, in declaration order,
    // and yields a newly constructed view model each time.
    return newInstance(devicesMonitorUseCaseProvider.get(), getBearFamilyBatteryLevelUseCaseProvider.get(), stopBearFamilyBatteryLevelNotificationsUseCaseProvider.get(), getBearFamilyMotorStateAndEMSLevelUseCaseProvider.get(), saveBearFamilyMotorStateAndEmsLevelUseCaseProvider.get());
  }

  public static GlobalBearFamilySettingsViewModel_Factory create(
      Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider,
      Provider<GetBearFamilyBatteryLevelUseCase> getBearFamilyBatteryLevelUseCaseProvider,
      Provider<StopBearFamilyBatteryLevelNotificationsUseCase> stopBearFamilyBatteryLevelNotificationsUseCaseProvider,
      Provider<GetBearFamilyMotorStateAndEMSLevelUseCase> getBearFamilyMotorStateAndEMSLevelUseCaseProvider,
      Provider<SaveBearFamilyMotorStateAndEmsLevelUseCase> saveBearFamilyMotorStateAndEmsLevelUseCaseProvider) {
    // Static form of the constructor; argument order must match the constructor's, which the
    // distinct Provider types enforce at compile time.
    return new GlobalBearFamilySettingsViewModel_Factory(devicesMonitorUseCaseProvider, getBearFamilyBatteryLevelUseCaseProvider, stopBearFamilyBatteryLevelNotificationsUseCaseProvider, getBearFamilyMotorStateAndEMSLevelUseCaseProvider, saveBearFamilyMotorStateAndEmsLevelUseCaseProvider);
  }

  public static GlobalBearFamilySettingsViewModel newInstance(
      DevicesMonitorUseCase devicesMonitorUseCase,
      GetBearFamilyBatteryLevelUseCase getBearFamilyBatteryLevelUseCase,
      StopBearFamilyBatteryLevelNotificationsUseCase stopBearFamilyBatteryLevelNotificationsUseCase,
      GetBearFamilyMotorStateAndEMSLevelUseCase getBearFamilyMotorStateAndEMSLevelUseCase,
      SaveBearFamilyMotorStateAndEmsLevelUseCase saveBearFamilyMotorStateAndEmsLevelUseCase) {
    // Shared by get() and by callers that already hold the five objects; any change to the view
    // model's constructor signature has to be mirrored in this parameter list and in get().
    return new GlobalBearFamilySettingsViewModel(devicesMonitorUseCase, getBearFamilyBatteryLevelUseCase, stopBearFamilyBatteryLevelNotificationsUseCase, getBearFamilyMotorStateAndEMSLevelUseCase, saveBearFamilyMotorStateAndEmsLevelUseCase);
  }
}
