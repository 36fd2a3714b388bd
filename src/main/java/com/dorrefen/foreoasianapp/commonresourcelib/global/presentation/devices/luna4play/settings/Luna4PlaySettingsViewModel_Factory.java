/*
 * Builds Luna4PlaySettingsViewModel objects for Dagger in two steps. First, get() resolves five
 * use-case providers and passes them to newInstance, which calls the view model constructor. It
 * then asks a sixth provider for a CommonEventDisposeUtils and sets it on the finished object
 * through BaseViewModel_MembersInjector before returning it. Because of this order, the view
 * model's constructor runs before that member is injected.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4play.settings;

import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel_MembersInjector;
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.ReadBatteryLevelUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteReadBluetoothCommandUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTargetResourceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Luna4PlaySettingsViewModel_Factory implements Factory<Luna4PlaySettingsViewModel> {
  private final Provider<FindTargetResourceUseCase> findTargetResourceUseCaseProvider;

  private final Provider<ReadBatteryLevelUseCase> readBatteryLevelUseCaseProvider;

  private final Provider<WriteReadBluetoothCommandUseCase> writeReadBluetoothCommandUseCaseProvider;

  private final Provider<WriteBluetoothCommandUseCase> writeBluetoothCommandUseCaseProvider;

  private final Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider;

  /**
   * Held apart from the other five because its value goes to a member of the base view model
   * rather than to the constructor.
   */
  private final Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider;

  /**
   * Keeps the six providers without checking them; nothing is resolved until get() runs.
   */
  public Luna4PlaySettingsViewModel_Factory(
      Provider<FindTargetResourceUseCase> findTargetResourceUseCaseProvider,
      Provider<ReadBatteryLevelUseCase> readBatteryLevelUseCaseProvider,
      Provider<WriteReadBluetoothCommandUseCase> writeReadBluetoothCommandUseCaseProvider,
      Provider<WriteBluetoothCommandUseCase> writeBluetoothCommandUseCaseProvider,
      Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    this.findTargetResourceUseCaseProvider = findTargetResourceUseCaseProvider;
    this.readBatteryLevelUseCaseProvider = readBatteryLevelUseCaseProvider;
    this.writeReadBluetoothCommandUseCaseProvider = writeReadBluetoothCommandUseCaseProvider;
    this.writeBluetoothCommandUseCaseProvider = writeBluetoothCommandUseCaseProvider;
    this.devicesMonitorUseCaseProvider = devicesMonitorUseCaseProvider;
    this.commonEventDisposeUtilsProvider = commonEventDisposeUtilsProvider;
  }

  @Override
  public Luna4PlaySettingsViewModel get() {
    // Resolves the five constructor dependencies in argument order; if any provider throws,
    // nothing is built and commonEventDisposeUtilsProvider is not asked.
    Luna4PlaySettingsViewModel instance = newInstance(findTargetResourceUseCaseProvider.get(), readBatteryLevelUseCaseProvider.get(), writeReadBluetoothCommandUseCaseProvider.get(), writeBluetoothCommandUseCaseProvider.get(), devicesMonitorUseCaseProvider.get());
    // Must follow construction, since it writes into the instance just made; without this step the
    // returned view model's CommonEventDisposeUtils member would never be injected.
    BaseViewModel_MembersInjector.injectCommonEventDisposeUtils(instance, commonEventDisposeUtilsProvider.get());
    // The caller receives the object only after both steps, so callers of get() do not see the
    // instance before its member is injected.
    return instance;
  }

  /**
   * Static route to the public constructor with the same six providers in the same order.
   */
  public static Luna4PlaySettingsViewModel_Factory create(
      Provider<FindTargetResourceUseCase> findTargetResourceUseCaseProvider,
      Provider<ReadBatteryLevelUseCase> readBatteryLevelUseCaseProvider,
      Provider<WriteReadBluetoothCommandUseCase> writeReadBluetoothCommandUseCaseProvider,
      Provider<WriteBluetoothCommandUseCase> writeBluetoothCommandUseCaseProvider,
      Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    return new Luna4PlaySettingsViewModel_Factory(findTargetResourceUseCaseProvider, readBatteryLevelUseCaseProvider, writeReadBluetoothCommandUseCaseProvider, writeBluetoothCommandUseCaseProvider, devicesMonitorUseCaseProvider, commonEventDisposeUtilsProvider);
  }

  /**
   * Takes only the five constructor values; an object made here directly lacks the injected
   * CommonEventDisposeUtils member until a caller injects it, for example through the members
   * injector for this class.
   */
  public static Luna4PlaySettingsViewModel newInstance(
      FindTargetResourceUseCase findTargetResourceUseCase,
      ReadBatteryLevelUseCase readBatteryLevelUseCase,
      WriteReadBluetoothCommandUseCase writeReadBluetoothCommandUseCase,
      WriteBluetoothCommandUseCase writeBluetoothCommandUseCase,
      DevicesMonitorUseCase devicesMonitorUseCase) {
    return new Luna4PlaySettingsViewModel(findTargetResourceUseCase, readBatteryLevelUseCase, writeReadBluetoothCommandUseCase, writeBluetoothCommandUseCase, devicesMonitorUseCase);
  }
}
