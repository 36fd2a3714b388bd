/*
 * Builds Luna4PlayStartCleaningViewModel objects for Dagger from seven providers held in fields.
 * Each get call takes one value from every provider. It passes six use cases to the view model
 * constructor through newInstance, and only then hands the CommonEventDisposeUtils value to
 * BaseViewModel_MembersInjector, so that member is set after construction rather than through the
 * constructor. Both create and the public constructor just store the providers, and no provider is
 * called until get runs.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4play.startcleaning;

import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel_MembersInjector;
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.ReadBatteryLevelUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.RequestPermissionUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteReadBluetoothCommandUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTargetResourceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The providers are the only state, so one factory can serve any number of get calls, and each
 * call returns a distinct view model because newInstance always uses new.
 */
public final class Luna4PlayStartCleaningViewModel_Factory implements Factory<Luna4PlayStartCleaningViewModel> {
  /**
   * Providers are kept unresolved so each dependency is fetched at every get call; whether that
   * yields a shared or a fresh object depends on the provider, not on this class.
   */
  private final Provider<FindTargetResourceUseCase> findTargetResourceUseCaseProvider;

  private final Provider<ReadBatteryLevelUseCase> readBatteryLevelUseCaseProvider;

  private final Provider<WriteReadBluetoothCommandUseCase> writeReadBluetoothCommandUseCaseProvider;

  private final Provider<WriteBluetoothCommandUseCase> writeBluetoothCommandUseCaseProvider;

  private final Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider;

  private final Provider<RequestPermissionUseCase> requestPermissionUseCaseProvider;

  /**
   * This is the one provider whose value never reaches the constructor; it feeds the BaseViewModel
   * member that is filled in after the object exists.
   */
  private final Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider;

  public Luna4PlayStartCleaningViewModel_Factory(
      Provider<FindTargetResourceUseCase> findTargetResourceUseCaseProvider,
      Provider<ReadBatteryLevelUseCase> readBatteryLevelUseCaseProvider,
      Provider<WriteReadBluetoothCommandUseCase> writeReadBluetoothCommandUseCaseProvider,
      Provider<WriteBluetoothCommandUseCase> writeBluetoothCommandUseCaseProvider,
      Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider,
      Provider<RequestPermissionUseCase> requestPermissionUseCaseProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    // Fields are assigned once in parameter order and never changed; a null provider is not
    // checked here and would only fail once get calls it.
    this.findTargetResourceUseCaseProvider = findTargetResourceUseCaseProvider;
    this.readBatteryLevelUseCaseProvider = readBatteryLevelUseCaseProvider;
    this.writeReadBluetoothCommandUseCaseProvider = writeReadBluetoothCommandUseCaseProvider;
    this.writeBluetoothCommandUseCaseProvider = writeBluetoothCommandUseCaseProvider;
    this.devicesMonitorUseCaseProvider = devicesMonitorUseCaseProvider;
    this.requestPermissionUseCaseProvider = requestPermissionUseCaseProvider;
    this.commonEventDisposeUtilsProvider = commonEventDisposeUtilsProvider;
  }

  @Override
  public Luna4PlayStartCleaningViewModel get() {
    // Providers are resolved left to right in the order the view model constructor takes them:
    // find-target, battery, write-read, write, devices monitor, then permission.
    Luna4PlayStartCleaningViewModel instance = newInstance(findTargetResourceUseCaseProvider.get(), readBatteryLevelUseCaseProvider.get(), writeReadBluetoothCommandUseCaseProvider.get(), writeBluetoothCommandUseCaseProvider.get(), devicesMonitorUseCaseProvider.get(), requestPermissionUseCaseProvider.get());
    // Runs only after construction, so the view model constructor cannot rely on the dispose
    // utilities yet; without this call that member would stay unset for objects built here.
    BaseViewModel_MembersInjector.injectCommonEventDisposeUtils(instance, commonEventDisposeUtilsProvider.get());
    return instance;
  }

  /**
   * Static route to the same object the constructor builds, taking the seven providers in the same
   * order.
   */
  public static Luna4PlayStartCleaningViewModel_Factory create(
      Provider<FindTargetResourceUseCase> findTargetResourceUseCaseProvider,
      Provider<ReadBatteryLevelUseCase> readBatteryLevelUseCaseProvider,
      Provider<WriteReadBluetoothCommandUseCase> writeReadBluetoothCommandUseCaseProvider,
      Provider<WriteBluetoothCommandUseCase> writeBluetoothCommandUseCaseProvider,
      Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider,
      Provider<RequestPermissionUseCase> requestPermissionUseCaseProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    return new Luna4PlayStartCleaningViewModel_Factory(findTargetResourceUseCaseProvider, readBatteryLevelUseCaseProvider, writeReadBluetoothCommandUseCaseProvider, writeBluetoothCommandUseCaseProvider, devicesMonitorUseCaseProvider, requestPermissionUseCaseProvider, commonEventDisposeUtilsProvider);
  }

  /**
   * Builds straight from resolved values without touching any provider and without setting the
   * dispose utilities, so a caller using it alone must inject that member separately.
   */
  public static Luna4PlayStartCleaningViewModel newInstance(
      FindTargetResourceUseCase findTargetResourceUseCase,
      ReadBatteryLevelUseCase readBatteryLevelUseCase,
      WriteReadBluetoothCommandUseCase writeReadBluetoothCommandUseCase,
      WriteBluetoothCommandUseCase writeBluetoothCommandUseCase,
      DevicesMonitorUseCase devicesMonitorUseCase,
      RequestPermissionUseCase requestPermissionUseCase) {
    return new Luna4PlayStartCleaningViewModel(findTargetResourceUseCase, readBatteryLevelUseCase, writeReadBluetoothCommandUseCase, writeBluetoothCommandUseCase, devicesMonitorUseCase, requestPermissionUseCase);
  }
}
