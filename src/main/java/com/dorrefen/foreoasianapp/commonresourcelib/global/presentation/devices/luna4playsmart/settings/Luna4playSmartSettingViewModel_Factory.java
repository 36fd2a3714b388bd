/*
 * Builds Luna4playSmartSettingViewModel objects for Dagger from six stored providers. Each get
 * call resolves every provider once and passes five use cases to the constructor through
 * newInstance. It then sets the CommonEventDisposeUtils member through
 * BaseViewModel_MembersInjector, so the view model is complete only once both steps have run. No
 * provider is touched until get is called.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4playsmart.settings;

import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel_MembersInjector;
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.ReadBatteryLevelUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteReadBluetoothCommandUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTargetResourceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps no state besides the providers; every get call yields a new view model because newInstance
 * always uses new.
 */
public final class Luna4playSmartSettingViewModel_Factory implements Factory<Luna4playSmartSettingViewModel> {
  /**
   * Providers stay unresolved in fields so each dependency is fetched per get call; sharing or
   * freshness of the result is up to the provider.
   */
  private final Provider<WriteBluetoothCommandUseCase> writeBluetoothCommandUseCaseProvider;

  private final Provider<WriteReadBluetoothCommandUseCase> writeReadBluetoothCommandUseCaseProvider;

  private final Provider<FindTargetResourceUseCase> findTargetResourceUseCaseProvider;

  private final Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider;

  private final Provider<ReadBatteryLevelUseCase> readBatteryLevelUseCaseProvider;

  /**
   * Not passed to the constructor; its value goes to the inherited BaseViewModel member after
   * construction.
   */
  private final Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider;

  public Luna4playSmartSettingViewModel_Factory(
      Provider<WriteBluetoothCommandUseCase> writeBluetoothCommandUseCaseProvider,
      Provider<WriteReadBluetoothCommandUseCase> writeReadBluetoothCommandUseCaseProvider,
      Provider<FindTargetResourceUseCase> findTargetResourceUseCaseProvider,
      Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider,
      Provider<ReadBatteryLevelUseCase> readBatteryLevelUseCaseProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    // Assigned once in parameter order and never changed; a null provider is only noticed when get
    // calls it.
    this.writeBluetoothCommandUseCaseProvider = writeBluetoothCommandUseCaseProvider;
    this.writeReadBluetoothCommandUseCaseProvider = writeReadBluetoothCommandUseCaseProvider;
    this.findTargetResourceUseCaseProvider = findTargetResourceUseCaseProvider;
    this.devicesMonitorUseCaseProvider = devicesMonitorUseCaseProvider;
    this.readBatteryLevelUseCaseProvider = readBatteryLevelUseCaseProvider;
    this.commonEventDisposeUtilsProvider = commonEventDisposeUtilsProvider;
  }

  @Override
  public Luna4playSmartSettingViewModel get() {
    // The argument order differs from the start-cleaning factory: write, write-read, find-target,
    // devices monitor, then battery, matching this view model constructor.
    Luna4playSmartSettingViewModel instance = newInstance(writeBluetoothCommandUseCaseProvider.get(), writeReadBluetoothCommandUseCaseProvider.get(), findTargetResourceUseCaseProvider.get(), devicesMonitorUseCaseProvider.get(), readBatteryLevelUseCaseProvider.get());
    // Comes after construction, so the constructor cannot use the dispose utilities; skipping it
    // leaves that member unset.
    BaseViewModel_MembersInjector.injectCommonEventDisposeUtils(instance, commonEventDisposeUtilsProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor with the same six providers in the same order.
   */
  public static Luna4playSmartSettingViewModel_Factory create(
      Provider<WriteBluetoothCommandUseCase> writeBluetoothCommandUseCaseProvider,
      Provider<WriteReadBluetoothCommandUseCase> writeReadBluetoothCommandUseCaseProvider,
      Provider<FindTargetResourceUseCase> findTargetResourceUseCaseProvider,
      Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider,
      Provider<ReadBatteryLevelUseCase> readBatteryLevelUseCaseProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    return new Luna4playSmartSettingViewModel_Factory(writeBluetoothCommandUseCaseProvider, writeReadBluetoothCommandUseCaseProvider, findTargetResourceUseCaseProvider, devicesMonitorUseCaseProvider, readBatteryLevelUseCaseProvider, commonEventDisposeUtilsProvider);
  }

  /**
   * Uses already resolved values and does not set the dispose utilities, so direct callers must
   * inject that member themselves.
   */
  public static Luna4playSmartSettingViewModel newInstance(
      WriteBluetoothCommandUseCase writeBluetoothCommandUseCase,
      WriteReadBluetoothCommandUseCase writeReadBluetoothCommandUseCase,
      FindTargetResourceUseCase findTargetResourceUseCase,
      DevicesMonitorUseCase devicesMonitorUseCase, ReadBatteryLevelUseCase readBatteryLevelUseCase) {
    return new Luna4playSmartSettingViewModel(writeBluetoothCommandUseCase, writeReadBluetoothCommandUseCase, findTargetResourceUseCase, devicesMonitorUseCase, readBatteryLevelUseCase);
  }
}
