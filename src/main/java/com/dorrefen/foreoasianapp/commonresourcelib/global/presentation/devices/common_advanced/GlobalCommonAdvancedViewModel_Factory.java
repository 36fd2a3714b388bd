/*
 * Builds GlobalCommonAdvancedViewModel objects in two steps: construct with ten dependencies, then
 * set one inherited member. The constructor and create store eleven providers. get() resolves ten
 * of them and passes the results to newInstance, then resolves the eleventh, the
 * CommonEventDisposeUtils provider, and hands it to BaseViewModel_MembersInjector to set on the
 * new object. newInstance only performs the first step, so anyone calling it directly must set
 * that member themselves, for example through GlobalCommonAdvancedViewModel_MembersInjector.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced;

import android.content.Context;

import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel_MembersInjector;
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils;
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.CommonDeviceRepository;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.AllFunctionsOffUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.GetRecurlyListUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.content.DownloadDeviceMediaContentUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.GetBatteryLevelUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.StopBatteryLevelNotificationsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalCommonAdvancedViewModel_Factory implements Factory<GlobalCommonAdvancedViewModel> {
  /**
   * An Android Context supplied by the graph and passed straight to the view model constructor;
   * which Context it is depends on the binding, not on this factory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider;

  private final Provider<GetBatteryLevelUseCase> getBatteryLevelUseCaseProvider;

  private final Provider<StopBatteryLevelNotificationsUseCase> stopBatteryLevelNotificationsUseCaseProvider;

  private final Provider<ContentRepository> defaultContentRepositoryProvider;

  private final Provider<DownloadDeviceMediaContentUseCase> downloadDeviceMediaContentUseCaseProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<GetRecurlyListUseCase> getRecurlyListUseCaseProvider;

  private final Provider<CommonDeviceRepository> commonDeviceRepositoryProvider;

  private final Provider<AllFunctionsOffUseCase> allFunctionsOffUseCaseProvider;

  /**
   * Unlike the other ten providers, this one is not a constructor argument; it feeds the member
   * injection in get() after the object exists.
   */
  private final Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider;

  public GlobalCommonAdvancedViewModel_Factory(Provider<Context> contextProvider,
      Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider,
      Provider<GetBatteryLevelUseCase> getBatteryLevelUseCaseProvider,
      Provider<StopBatteryLevelNotificationsUseCase> stopBatteryLevelNotificationsUseCaseProvider,
      Provider<ContentRepository> defaultContentRepositoryProvider,
      Provider<DownloadDeviceMediaContentUseCase> downloadDeviceMediaContentUseCaseProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<GetRecurlyListUseCase> getRecurlyListUseCaseProvider,
      Provider<CommonDeviceRepository> commonDeviceRepositoryProvider,
      Provider<AllFunctionsOffUseCase> allFunctionsOffUseCaseProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    // Eleven providers are stored in parameter order without checks, and none of them is queried
    // until get() runs.
    this.contextProvider = contextProvider;
    this.devicesMonitorUseCaseProvider = devicesMonitorUseCaseProvider;
    this.getBatteryLevelUseCaseProvider = getBatteryLevelUseCaseProvider;
    this.stopBatteryLevelNotificationsUseCaseProvider = stopBatteryLevelNotificationsUseCaseProvider;
    this.defaultContentRepositoryProvider = defaultContentRepositoryProvider;
    this.downloadDeviceMediaContentUseCaseProvider = downloadDeviceMediaContentUseCaseProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.getRecurlyListUseCaseProvider = getRecurlyListUseCaseProvider;
    this.commonDeviceRepositoryProvider = commonDeviceRepositoryProvider;
    this.allFunctionsOffUseCaseProvider = allFunctionsOffUseCaseProvider;
    this.commonEventDisposeUtilsProvider = commonEventDisposeUtilsProvider;
  }

  @Override
  public GlobalCommonAdvancedViewModel get() {
    // Arguments are evaluated left to right, so the ten providers are queried from context through
    // the all-functions-off use case before the constructor runs.
    GlobalCommonAdvancedViewModel instance = newInstance(contextProvider.get(), devicesMonitorUseCaseProvider.get(), getBatteryLevelUseCaseProvider.get(), stopBatteryLevelNotificationsUseCaseProvider.get(), defaultContentRepositoryProvider.get(), downloadDeviceMediaContentUseCaseProvider.get(), devicesRepositoryProvider.get(), getRecurlyListUseCaseProvider.get(), commonDeviceRepositoryProvider.get(), allFunctionsOffUseCaseProvider.get());
    // Runs only after construction, so the constructor and anything it calls see this member
    // before it is set by this path; moving it earlier is impossible because the object does not
    // yet exist, and dropping it would leave the member unset for every view model made by get().
    BaseViewModel_MembersInjector.injectCommonEventDisposeUtils(instance, commonEventDisposeUtilsProvider.get());
    // The caller receives the object only after both construction and member injection have
    // finished.
    return instance;
  }

  public static GlobalCommonAdvancedViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider,
      Provider<GetBatteryLevelUseCase> getBatteryLevelUseCaseProvider,
      Provider<StopBatteryLevelNotificationsUseCase> stopBatteryLevelNotificationsUseCaseProvider,
      Provider<ContentRepository> defaultContentRepositoryProvider,
      Provider<DownloadDeviceMediaContentUseCase> downloadDeviceMediaContentUseCaseProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<GetRecurlyListUseCase> getRecurlyListUseCaseProvider,
      Provider<CommonDeviceRepository> commonDeviceRepositoryProvider,
      Provider<AllFunctionsOffUseCase> allFunctionsOffUseCaseProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    // Same as the public constructor with the same eleven-argument order; the distinct Provider
    // types make a misordered call fail to compile.
    return new GlobalCommonAdvancedViewModel_Factory(contextProvider, devicesMonitorUseCaseProvider, getBatteryLevelUseCaseProvider, stopBatteryLevelNotificationsUseCaseProvider, defaultContentRepositoryProvider, downloadDeviceMediaContentUseCaseProvider, devicesRepositoryProvider, getRecurlyListUseCaseProvider, commonDeviceRepositoryProvider, allFunctionsOffUseCaseProvider, commonEventDisposeUtilsProvider);
  }

  /**
   * Takes ten objects, not eleven, because CommonEventDisposeUtils is not a constructor parameter;
   * the object returned here still lacks that member.
   */
  public static GlobalCommonAdvancedViewModel newInstance(Context context,
      DevicesMonitorUseCase devicesMonitorUseCase,
      GetBatteryLevelUseCase getBatteryLevelUseCase,
      StopBatteryLevelNotificationsUseCase stopBatteryLevelNotificationsUseCase,
      ContentRepository defaultContentRepository,
      DownloadDeviceMediaContentUseCase downloadDeviceMediaContentUseCase,
      DevicesRepository devicesRepository, GetRecurlyListUseCase getRecurlyListUseCase,
      CommonDeviceRepository commonDeviceRepository,
      AllFunctionsOffUseCase allFunctionsOffUseCase) {
    // The only call to the view model's constructor in this factory, so a change to that
    // constructor's parameters must be reflected here, in get() and in create.
    return new GlobalCommonAdvancedViewModel(context, devicesMonitorUseCase, getBatteryLevelUseCase, stopBatteryLevelNotificationsUseCase, defaultContentRepository, downloadDeviceMediaContentUseCase, devicesRepository, getRecurlyListUseCase, commonDeviceRepository, allFunctionsOffUseCase);
  }
}
