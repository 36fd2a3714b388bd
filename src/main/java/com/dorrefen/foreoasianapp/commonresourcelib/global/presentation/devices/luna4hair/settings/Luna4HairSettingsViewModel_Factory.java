/*
 * Builds Luna4HairSettingsViewModel for Dagger from seven providers: six use cases that go to the
 * constructor, and a CommonEventDisposeUtils that is set afterwards through
 * BaseViewModel_MembersInjector. The constructor or the static create method stores the providers.
 * Each call to get takes one value from every provider and returns a newly constructed view model.
 * The static newInstance only runs the constructor, so code that calls it directly must inject
 * CommonEventDisposeUtils itself, for example with Luna4HairSettingsViewModel_MembersInjector.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.settings;

import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel_MembersInjector;
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.ReadBatteryLevelUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteReadBluetoothCommandUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTargetResourceUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.GetRecurlyListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Luna4HairSettingsViewModel_Factory implements Factory<Luna4HairSettingsViewModel> {
  /**
   * Providers are kept instead of values, so each get call asks them again; whether that yields a
   * new or a shared object depends on how each one is bound.
   */
  private final Provider<FindTargetResourceUseCase> findTargetResourceUseCaseProvider;

  private final Provider<ReadBatteryLevelUseCase> readBatteryLevelUseCaseProvider;

  private final Provider<WriteReadBluetoothCommandUseCase> writeReadBluetoothCommandUseCaseProvider;

  private final Provider<WriteBluetoothCommandUseCase> writeBluetoothCommandUseCaseProvider;

  private final Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider;

  private final Provider<GetRecurlyListUseCase> getRecurlyListUseCaseProvider;

  /**
   * This is not a constructor argument: get injects its value into the finished instance, and
   * newInstance never receives it.
   */
  private final Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider;

  public Luna4HairSettingsViewModel_Factory(
      Provider<FindTargetResourceUseCase> findTargetResourceUseCaseProvider,
      Provider<ReadBatteryLevelUseCase> readBatteryLevelUseCaseProvider,
      Provider<WriteReadBluetoothCommandUseCase> writeReadBluetoothCommandUseCaseProvider,
      Provider<WriteBluetoothCommandUseCase> writeBluetoothCommandUseCaseProvider,
      Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider,
      Provider<GetRecurlyListUseCase> getRecurlyListUseCaseProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    // No null checks are made here; a null provider fails with a NullPointerException only when
    // get first calls it.
    this.findTargetResourceUseCaseProvider = findTargetResourceUseCaseProvider;
    this.readBatteryLevelUseCaseProvider = readBatteryLevelUseCaseProvider;
    this.writeReadBluetoothCommandUseCaseProvider = writeReadBluetoothCommandUseCaseProvider;
    this.writeBluetoothCommandUseCaseProvider = writeBluetoothCommandUseCaseProvider;
    this.devicesMonitorUseCaseProvider = devicesMonitorUseCaseProvider;
    this.getRecurlyListUseCaseProvider = getRecurlyListUseCaseProvider;
    this.commonEventDisposeUtilsProvider = commonEventDisposeUtilsProvider;
  }

  @Override
  public Luna4HairSettingsViewModel get() {
    // Java evaluates the arguments left to right, so the six providers are queried in the order of
    // the constructor's parameters, and all of them before the constructor runs.
    Luna4HairSettingsViewModel instance = newInstance(findTargetResourceUseCaseProvider.get(), readBatteryLevelUseCaseProvider.get(), writeReadBluetoothCommandUseCaseProvider.get(), writeBluetoothCommandUseCaseProvider.get(), devicesMonitorUseCaseProvider.get(), getRecurlyListUseCaseProvider.get());
    // Injection happens only after the constructor has returned, so on this path the view model
    // cannot use CommonEventDisposeUtils inside its constructor.
    BaseViewModel_MembersInjector.injectCommonEventDisposeUtils(instance, commonEventDisposeUtilsProvider.get());
    return instance;
  }

  /**
   * Static entry point equal to the constructor: it takes the same seven providers in the same
   * order and calls nothing on them.
   */
  public static Luna4HairSettingsViewModel_Factory create(
      Provider<FindTargetResourceUseCase> findTargetResourceUseCaseProvider,
      Provider<ReadBatteryLevelUseCase> readBatteryLevelUseCaseProvider,
      Provider<WriteReadBluetoothCommandUseCase> writeReadBluetoothCommandUseCaseProvider,
      Provider<WriteBluetoothCommandUseCase> writeBluetoothCommandUseCaseProvider,
      Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider,
      Provider<GetRecurlyListUseCase> getRecurlyListUseCaseProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    return new Luna4HairSettingsViewModel_Factory(findTargetResourceUseCaseProvider, readBatteryLevelUseCaseProvider, writeReadBluetoothCommandUseCaseProvider, writeBluetoothCommandUseCaseProvider, devicesMonitorUseCaseProvider, getRecurlyListUseCaseProvider, commonEventDisposeUtilsProvider);
  }

  /**
   * Constructs directly from already resolved use cases, touching no provider and leaving
   * CommonEventDisposeUtils unset; of the methods here, only get adds that step.
   */
  public static Luna4HairSettingsViewModel newInstance(
      FindTargetResourceUseCase findTargetResourceUseCase,
      ReadBatteryLevelUseCase readBatteryLevelUseCase,
      WriteReadBluetoothCommandUseCase writeReadBluetoothCommandUseCase,
      WriteBluetoothCommandUseCase writeBluetoothCommandUseCase,
      DevicesMonitorUseCase devicesMonitorUseCase, GetRecurlyListUseCase getRecurlyListUseCase) {
    return new Luna4HairSettingsViewModel(findTargetResourceUseCase, readBatteryLevelUseCase, writeReadBluetoothCommandUseCase, writeBluetoothCommandUseCase, devicesMonitorUseCase, getRecurlyListUseCase);
  }
}
