/*
 * Builds Luna4HairSmartControlViewModel objects for Dagger from seven use-case providers. The
 * constructor, or the static create method, stores the providers. Each later get() call asks every
 * provider for a value and hands the seven results to newInstance, which passes them straight to
 * the view model constructor. The factory keeps no other state, so one factory can serve any
 * number of get() calls, and no member is set on the view model after construction.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.smartcontrol;

import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.AllFunctionsOffUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.OpenCloseRemoteControlUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.ReadBatteryLevelUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.RequestPermissionUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTargetResourceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Luna4HairSmartControlViewModel_Factory implements Factory<Luna4HairSmartControlViewModel> {
  /**
   * Each field holds a Provider rather than the use case itself, so no use case is obtained until
   * get() runs; whether two get() calls see the same use case object depends on how each provider
   * is bound.
   */
  private final Provider<FindTargetResourceUseCase> findTargetResourceUseCaseProvider;

  private final Provider<ReadBatteryLevelUseCase> readBatteryLevelUseCaseProvider;

  private final Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider;

  private final Provider<WriteBluetoothCommandUseCase> writeBluetoothCommandUseCaseProvider;

  private final Provider<RequestPermissionUseCase> requestPermissionUseCaseProvider;

  private final Provider<OpenCloseRemoteControlUseCase> openCloseRemoteControlUseCaseProvider;

  private final Provider<AllFunctionsOffUseCase> allFunctionsOffUseCaseProvider;

  /**
   * Stores the providers as given without checking them; a null provider only fails later, with a
   * NullPointerException when get() calls it.
   */
  public Luna4HairSmartControlViewModel_Factory(
      Provider<FindTargetResourceUseCase> findTargetResourceUseCaseProvider,
      Provider<ReadBatteryLevelUseCase> readBatteryLevelUseCaseProvider,
      Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider,
      Provider<WriteBluetoothCommandUseCase> writeBluetoothCommandUseCaseProvider,
      Provider<RequestPermissionUseCase> requestPermissionUseCaseProvider,
      Provider<OpenCloseRemoteControlUseCase> openCloseRemoteControlUseCaseProvider,
      Provider<AllFunctionsOffUseCase> allFunctionsOffUseCaseProvider) {
    this.findTargetResourceUseCaseProvider = findTargetResourceUseCaseProvider;
    this.readBatteryLevelUseCaseProvider = readBatteryLevelUseCaseProvider;
    this.devicesMonitorUseCaseProvider = devicesMonitorUseCaseProvider;
    this.writeBluetoothCommandUseCaseProvider = writeBluetoothCommandUseCaseProvider;
    this.requestPermissionUseCaseProvider = requestPermissionUseCaseProvider;
    this.openCloseRemoteControlUseCaseProvider = openCloseRemoteControlUseCaseProvider;
    this.allFunctionsOffUseCaseProvider = allFunctionsOffUseCaseProvider;
  }

  /**
   * Produces a new view model on each call, since newInstance invokes the constructor every time.
   */
  @Override
  public Luna4HairSmartControlViewModel get() {
    // Providers are asked in argument order, from findTargetResourceUseCaseProvider to
    // allFunctionsOffUseCaseProvider; if one of them throws, the later ones are not asked and no
    // view model is made.
    return newInstance(findTargetResourceUseCaseProvider.get(), readBatteryLevelUseCaseProvider.get(), devicesMonitorUseCaseProvider.get(), writeBluetoothCommandUseCaseProvider.get(), requestPermissionUseCaseProvider.get(), openCloseRemoteControlUseCaseProvider.get(), allFunctionsOffUseCaseProvider.get());
  }

  /**
   * Static route to the same object the public constructor would make; it adds nothing beyond
   * calling it.
   */
  public static Luna4HairSmartControlViewModel_Factory create(
      Provider<FindTargetResourceUseCase> findTargetResourceUseCaseProvider,
      Provider<ReadBatteryLevelUseCase> readBatteryLevelUseCaseProvider,
      Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider,
      Provider<WriteBluetoothCommandUseCase> writeBluetoothCommandUseCaseProvider,
      Provider<RequestPermissionUseCase> requestPermissionUseCaseProvider,
      Provider<OpenCloseRemoteControlUseCase> openCloseRemoteControlUseCaseProvider,
      Provider<AllFunctionsOffUseCase> allFunctionsOffUseCaseProvider) {
    return new Luna4HairSmartControlViewModel_Factory(findTargetResourceUseCaseProvider, readBatteryLevelUseCaseProvider, devicesMonitorUseCaseProvider, writeBluetoothCommandUseCaseProvider, requestPermissionUseCaseProvider, openCloseRemoteControlUseCaseProvider, allFunctionsOffUseCaseProvider);
  }

  /**
   * Takes already resolved use cases, so a caller that holds them can build the view model without
   * providers; the parameter order here must stay in step with both get() and the view model
   * constructor.
   */
  public static Luna4HairSmartControlViewModel newInstance(
      FindTargetResourceUseCase findTargetResourceUseCase, ReadBatteryLevelUseCase readBatteryLevelUseCase,
      DevicesMonitorUseCase devicesMonitorUseCase,
      WriteBluetoothCommandUseCase writeBluetoothCommandUseCase,
      RequestPermissionUseCase requestPermissionUseCase,
      OpenCloseRemoteControlUseCase openCloseRemoteControlUseCase,
      AllFunctionsOffUseCase allFunctionsOffUseCase) {
    return new Luna4HairSmartControlViewModel(findTargetResourceUseCase, readBatteryLevelUseCase, devicesMonitorUseCase, writeBluetoothCommandUseCase, requestPermissionUseCase, openCloseRemoteControlUseCase, allFunctionsOffUseCase);
  }
}
