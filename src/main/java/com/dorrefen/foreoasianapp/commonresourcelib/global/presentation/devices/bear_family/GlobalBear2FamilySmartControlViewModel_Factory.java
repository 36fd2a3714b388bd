/*
 * Builds the Bear2 family smart-control view model from six providers: the device monitor,
 * battery-level reading, stopping of battery notifications, the Bear2 repository, the devices
 * repository and the permission check. Neither the constructor nor create calls the providers; get
 * resolves all six and passes them to newInstance, with no member injection afterwards. The
 * constructor, create, get and newInstance all list the dependencies in one fixed sequence, which
 * must stay aligned with the view model's constructor.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family;

import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Bear2Repository;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.CheckPermissionsGrantedUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.GetBatteryLevelUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.StopBatteryLevelNotificationsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalBear2FamilySmartControlViewModel_Factory implements Factory<GlobalBear2FamilySmartControlViewModel> {
  private final Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider;

  private final Provider<GetBatteryLevelUseCase> getBatteryLevelUseCaseProvider;

  private final Provider<StopBatteryLevelNotificationsUseCase> stopBatteryLevelNotificationsUseCaseProvider;

  private final Provider<Bear2Repository> bear2RepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<CheckPermissionsGrantedUseCase> checkPermissionsGrantedUseCaseProvider;

  /**
   * Stores each provider in a final field; nothing is resolved here, so a failing binding is
   * noticed only at get.
   */
  public GlobalBear2FamilySmartControlViewModel_Factory(
      Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider,
      Provider<GetBatteryLevelUseCase> getBatteryLevelUseCaseProvider,
      Provider<StopBatteryLevelNotificationsUseCase> stopBatteryLevelNotificationsUseCaseProvider,
      Provider<Bear2Repository> bear2RepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<CheckPermissionsGrantedUseCase> checkPermissionsGrantedUseCaseProvider) {
    this.devicesMonitorUseCaseProvider = devicesMonitorUseCaseProvider;
    this.getBatteryLevelUseCaseProvider = getBatteryLevelUseCaseProvider;
    this.stopBatteryLevelNotificationsUseCaseProvider = stopBatteryLevelNotificationsUseCaseProvider;
    this.bear2RepositoryProvider = bear2RepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.checkPermissionsGrantedUseCaseProvider = checkPermissionsGrantedUseCaseProvider;
  }

  @Override
  public GlobalBear2FamilySmartControlViewModel get() {
    // Resolves the providers in declaration order, monitor first and permission check last, once
    // per call; if one throws, the earlier ones have already been called and no view model is
    // returned.
    return newInstance(devicesMonitorUseCaseProvider.get(), getBatteryLevelUseCaseProvider.get(), stopBatteryLevelNotificationsUseCaseProvider.get(), bear2RepositoryProvider.get(), devicesRepositoryProvider.get(), checkPermissionsGrantedUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning a new factory for the same six providers in
   * the same order.
   */
  public static GlobalBear2FamilySmartControlViewModel_Factory create(
      Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider,
      Provider<GetBatteryLevelUseCase> getBatteryLevelUseCaseProvider,
      Provider<StopBatteryLevelNotificationsUseCase> stopBatteryLevelNotificationsUseCaseProvider,
      Provider<Bear2Repository> bear2RepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<CheckPermissionsGrantedUseCase> checkPermissionsGrantedUseCaseProvider) {
    return new GlobalBear2FamilySmartControlViewModel_Factory(devicesMonitorUseCaseProvider, getBatteryLevelUseCaseProvider, stopBatteryLevelNotificationsUseCaseProvider, bear2RepositoryProvider, devicesRepositoryProvider, checkPermissionsGrantedUseCaseProvider);
  }

  public static GlobalBear2FamilySmartControlViewModel newInstance(
      DevicesMonitorUseCase devicesMonitorUseCase, GetBatteryLevelUseCase getBatteryLevelUseCase,
      StopBatteryLevelNotificationsUseCase stopBatteryLevelNotificationsUseCase,
      Bear2Repository bear2Repository, DevicesRepository devicesRepository,
      CheckPermissionsGrantedUseCase checkPermissionsGrantedUseCase) {
    // Builds the view model straight from resolved values; all six parameter types differ, so a
    // swapped argument is a compile error rather than a silent mix-up.
    return new GlobalBear2FamilySmartControlViewModel(devicesMonitorUseCase, getBatteryLevelUseCase, stopBatteryLevelNotificationsUseCase, bear2Repository, devicesRepository, checkPermissionsGrantedUseCase);
  }
}
