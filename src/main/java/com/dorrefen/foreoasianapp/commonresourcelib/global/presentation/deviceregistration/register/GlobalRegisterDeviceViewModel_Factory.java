/*
 * Builds the register-device view model from ten injected providers: nine values go to its
 * constructor, and the tenth, a CommonEventDisposeUtils, is handed over afterwards through the
 * base view model's member injector. The factory only stores the providers when made by create or
 * the constructor and reads none of them until get is called. Each get call asks every provider
 * for a value, so whether view models share a dependency depends on how that provider is bound.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.register;

import android.content.Context;

import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel_MembersInjector;
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository.FaqRepository;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.CheckPermissionsGrantedUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.GetPurchaseSourcesUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.GetRegisterPlanListUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.WriteUtcTimestampUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.RefreshDevicesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalRegisterDeviceViewModel_Factory implements Factory<GlobalRegisterDeviceViewModel> {
  /**
   * Providers are kept for the factory's whole lifetime and called again on every get; the fields
   * are final, so the set of providers cannot change after construction.
   */
  private final Provider<GetPurchaseSourcesUseCase> getPurchaseSourcesUseCaseProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<RefreshDevicesUseCase> refreshDevicesUseCaseProvider;

  private final Provider<CheckPermissionsGrantedUseCase> checkPermissionsGrantedUseCaseProvider;

  private final Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider;

  private final Provider<FaqRepository> faqDevicesRepositoryProvider;

  private final Provider<GetRegisterPlanListUseCase> getRegisterPlanListUseCaseProvider;

  private final Provider<WriteUtcTimestampUseCase> writeUtcTimestampUseCaseProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only provider not passed to the constructor; get reads it after the view model exists, and
   * newInstance never touches it.
   */
  private final Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider;

  /**
   * Keeps the providers without calling them, so building the factory creates no dependencies, and
   * a failing provider is noticed only when get runs.
   */
  public GlobalRegisterDeviceViewModel_Factory(
      Provider<GetPurchaseSourcesUseCase> getPurchaseSourcesUseCaseProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<RefreshDevicesUseCase> refreshDevicesUseCaseProvider,
      Provider<CheckPermissionsGrantedUseCase> checkPermissionsGrantedUseCaseProvider,
      Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider,
      Provider<FaqRepository> faqDevicesRepositoryProvider,
      Provider<GetRegisterPlanListUseCase> getRegisterPlanListUseCaseProvider,
      Provider<WriteUtcTimestampUseCase> writeUtcTimestampUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    this.getPurchaseSourcesUseCaseProvider = getPurchaseSourcesUseCaseProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.refreshDevicesUseCaseProvider = refreshDevicesUseCaseProvider;
    this.checkPermissionsGrantedUseCaseProvider = checkPermissionsGrantedUseCaseProvider;
    this.devicesMonitorUseCaseProvider = devicesMonitorUseCaseProvider;
    this.faqDevicesRepositoryProvider = faqDevicesRepositoryProvider;
    this.getRegisterPlanListUseCaseProvider = getRegisterPlanListUseCaseProvider;
    this.writeUtcTimestampUseCaseProvider = writeUtcTimestampUseCaseProvider;
    this.contextProvider = contextProvider;
    this.commonEventDisposeUtilsProvider = commonEventDisposeUtilsProvider;
  }

  @Override
  public GlobalRegisterDeviceViewModel get() {
    // Calls each provider once per get, left to right in the constructor's parameter order, then
    // hands the nine values to newInstance; two get calls make two view models and ask each
    // provider twice. If one provider throws, the providers before it have already been called and
    // no view model is returned.
    GlobalRegisterDeviceViewModel instance = newInstance(getPurchaseSourcesUseCaseProvider.get(), devicesRepositoryProvider.get(), refreshDevicesUseCaseProvider.get(), checkPermissionsGrantedUseCaseProvider.get(), devicesMonitorUseCaseProvider.get(), faqDevicesRepositoryProvider.get(), getRegisterPlanListUseCaseProvider.get(), writeUtcTimestampUseCaseProvider.get(), contextProvider.get());
    // This step must follow construction because the constructor has no CommonEventDisposeUtils
    // parameter, so the value is not yet set while the constructor body runs.
    BaseViewModel_MembersInjector.injectCommonEventDisposeUtils(instance, commonEventDisposeUtilsProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the same ten providers in the same order.
   */
  public static GlobalRegisterDeviceViewModel_Factory create(
      Provider<GetPurchaseSourcesUseCase> getPurchaseSourcesUseCaseProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<RefreshDevicesUseCase> refreshDevicesUseCaseProvider,
      Provider<CheckPermissionsGrantedUseCase> checkPermissionsGrantedUseCaseProvider,
      Provider<DevicesMonitorUseCase> devicesMonitorUseCaseProvider,
      Provider<FaqRepository> faqDevicesRepositoryProvider,
      Provider<GetRegisterPlanListUseCase> getRegisterPlanListUseCaseProvider,
      Provider<WriteUtcTimestampUseCase> writeUtcTimestampUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    return new GlobalRegisterDeviceViewModel_Factory(getPurchaseSourcesUseCaseProvider, devicesRepositoryProvider, refreshDevicesUseCaseProvider, checkPermissionsGrantedUseCaseProvider, devicesMonitorUseCaseProvider, faqDevicesRepositoryProvider, getRegisterPlanListUseCaseProvider, writeUtcTimestampUseCaseProvider, contextProvider, commonEventDisposeUtilsProvider);
  }

  /**
   * Constructs the view model directly from resolved values but without CommonEventDisposeUtils; a
   * caller using this instead of get must supply that value separately, for instance through the
   * view model's MembersInjector. The parameter types all differ, so passing arguments in the
   * wrong order fails at compile time.
   */
  public static GlobalRegisterDeviceViewModel newInstance(
      GetPurchaseSourcesUseCase getPurchaseSourcesUseCase,
      DevicesRepository devicesRepository, RefreshDevicesUseCase refreshDevicesUseCase,
      CheckPermissionsGrantedUseCase checkPermissionsGrantedUseCase,
      DevicesMonitorUseCase devicesMonitorUseCase, FaqRepository faqDevicesRepository,
      GetRegisterPlanListUseCase getRegisterPlanListUseCase,
      WriteUtcTimestampUseCase writeUtcTimestampUseCase, Context context) {
    return new GlobalRegisterDeviceViewModel(getPurchaseSourcesUseCase, devicesRepository, refreshDevicesUseCase, checkPermissionsGrantedUseCase, devicesMonitorUseCase, faqDevicesRepository, getRegisterPlanListUseCase, writeUtcTimestampUseCase, context);
  }
}
