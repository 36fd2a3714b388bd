/*
 * Builds CommonLibConfig for Dagger from twelve providers, one per constructor argument. The
 * providers are stored without being touched, and each get() pulls a value from every provider in
 * a fixed order and hands them to newInstance, which calls the CommonLibConfig constructor.
 * Whether the dependencies are shared between calls depends on how each provider is scoped, but
 * the CommonLibConfig itself is new on every get(). newInstance can also be called directly with
 * ready-made objects, bypassing the providers.
 */
package com.dorrefen.foreoasianapp.commonresourcelib;

import android.app.Application;

import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils;
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.CommonDeviceRepository;
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.ShopContentRepository;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTreatmentUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ForceUpdateOrSaveTreatmentMediaContentUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.LatestGlobalMultiMaskFieldDataCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ModifyOrSaveTreatmentCommandUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.PostUsageLogUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonHttpUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The generic type ties this factory to exactly one product type, so it can be held wherever a
 * Provider<CommonLibConfig> is expected.
 */
public final class CommonLibConfig_Factory implements Factory<CommonLibConfig> {
  /**
   * Holds a provider rather than an Application, so the lookup is delayed until get() runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<CommonDeviceRepository> commonDeviceRepositoryProvider;

  private final Provider<CommonHttpUtils> commonHttpUtilsProvider;

  private final Provider<ShopContentRepository> shopContentRepositoryProvider;

  private final Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider;

  private final Provider<LatestGlobalMultiMaskFieldDataCase> latestGlobalMultiMaskFieldDataCaseProvider;

  private final Provider<ForceUpdateOrSaveTreatmentMediaContentUseCase> forceUpdateOrSaveTreatmentMediaContentUseCaseProvider;

  /**
   * Supplies the ContentRepository from the global package, a different type from
   * ShopContentRepository, so swapping the two produces a compile error rather than wrong wiring.
   */
  private final Provider<ContentRepository> globalContentRepositoryProvider;

  private final Provider<PostUsageLogUseCase> postUsageLogUseCaseProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<ModifyOrSaveTreatmentCommandUseCase> modifyOrSaveTreatmentCommandUseCaseProvider;

  private final Provider<FindTreatmentUseCase> findTreatmentUseCaseProvider;

  /**
   * Parameter order here, in create and in newInstance must stay the same. Because the twelve
   * types are all distinct, a mismatch against the CommonLibConfig constructor fails to compile
   * rather than passing the wrong object.
   */
  public CommonLibConfig_Factory(Provider<Application> applicationProvider,
      Provider<CommonDeviceRepository> commonDeviceRepositoryProvider,
      Provider<CommonHttpUtils> commonHttpUtilsProvider,
      Provider<ShopContentRepository> shopContentRepositoryProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider,
      Provider<LatestGlobalMultiMaskFieldDataCase> latestGlobalMultiMaskFieldDataCaseProvider,
      Provider<ForceUpdateOrSaveTreatmentMediaContentUseCase> forceUpdateOrSaveTreatmentMediaContentUseCaseProvider,
      Provider<ContentRepository> globalContentRepositoryProvider,
      Provider<PostUsageLogUseCase> postUsageLogUseCaseProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ModifyOrSaveTreatmentCommandUseCase> modifyOrSaveTreatmentCommandUseCaseProvider,
      Provider<FindTreatmentUseCase> findTreatmentUseCaseProvider) {
    // Only references are stored, and no provider is called during construction, so building the
    // factory does not create any dependency.
    this.applicationProvider = applicationProvider;
    this.commonDeviceRepositoryProvider = commonDeviceRepositoryProvider;
    this.commonHttpUtilsProvider = commonHttpUtilsProvider;
    this.shopContentRepositoryProvider = shopContentRepositoryProvider;
    this.commonEventDisposeUtilsProvider = commonEventDisposeUtilsProvider;
    this.latestGlobalMultiMaskFieldDataCaseProvider = latestGlobalMultiMaskFieldDataCaseProvider;
    this.forceUpdateOrSaveTreatmentMediaContentUseCaseProvider = forceUpdateOrSaveTreatmentMediaContentUseCaseProvider;
    this.globalContentRepositoryProvider = globalContentRepositoryProvider;
    this.postUsageLogUseCaseProvider = postUsageLogUseCaseProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.modifyOrSaveTreatmentCommandUseCaseProvider = modifyOrSaveTreatmentCommandUseCaseProvider;
    this.findTreatmentUseCaseProvider = findTreatmentUseCaseProvider;
  }

  /**
   * Runs once per request for a CommonLibConfig made through this factory.
   */
  @Override
  public CommonLibConfig get() {
    // Each provider's get() runs on every call, in argument order, so an unscoped provider yields
    // a new object each time. If any provider throws, no CommonLibConfig is built.
    return newInstance(applicationProvider.get(), commonDeviceRepositoryProvider.get(), commonHttpUtilsProvider.get(), shopContentRepositoryProvider.get(), commonEventDisposeUtilsProvider.get(), latestGlobalMultiMaskFieldDataCaseProvider.get(), forceUpdateOrSaveTreatmentMediaContentUseCaseProvider.get(), globalContentRepositoryProvider.get(), postUsageLogUseCaseProvider.get(), devicesRepositoryProvider.get(), modifyOrSaveTreatmentCommandUseCaseProvider.get(), findTreatmentUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor that only forwards the twelve providers.
   */
  public static CommonLibConfig_Factory create(Provider<Application> applicationProvider,
      Provider<CommonDeviceRepository> commonDeviceRepositoryProvider,
      Provider<CommonHttpUtils> commonHttpUtilsProvider,
      Provider<ShopContentRepository> shopContentRepositoryProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider,
      Provider<LatestGlobalMultiMaskFieldDataCase> latestGlobalMultiMaskFieldDataCaseProvider,
      Provider<ForceUpdateOrSaveTreatmentMediaContentUseCase> forceUpdateOrSaveTreatmentMediaContentUseCaseProvider,
      Provider<ContentRepository> globalContentRepositoryProvider,
      Provider<PostUsageLogUseCase> postUsageLogUseCaseProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ModifyOrSaveTreatmentCommandUseCase> modifyOrSaveTreatmentCommandUseCaseProvider,
      Provider<FindTreatmentUseCase> findTreatmentUseCaseProvider) {
    return new CommonLibConfig_Factory(applicationProvider, commonDeviceRepositoryProvider, commonHttpUtilsProvider, shopContentRepositoryProvider, commonEventDisposeUtilsProvider, latestGlobalMultiMaskFieldDataCaseProvider, forceUpdateOrSaveTreatmentMediaContentUseCaseProvider, globalContentRepositoryProvider, postUsageLogUseCaseProvider, devicesRepositoryProvider, modifyOrSaveTreatmentCommandUseCaseProvider, findTreatmentUseCaseProvider);
  }

  /**
   * Accepts already-resolved objects, so other code can build a CommonLibConfig without providers.
   * Null arguments are passed straight through with no check here.
   */
  public static CommonLibConfig newInstance(Application application,
      CommonDeviceRepository commonDeviceRepository, CommonHttpUtils commonHttpUtils,
      ShopContentRepository shopContentRepository,
      CommonEventDisposeUtils commonEventDisposeUtils,
      LatestGlobalMultiMaskFieldDataCase latestGlobalMultiMaskFieldDataCase,
      ForceUpdateOrSaveTreatmentMediaContentUseCase forceUpdateOrSaveTreatmentMediaContentUseCase,
      ContentRepository globalContentRepository, PostUsageLogUseCase postUsageLogUseCase,
      DevicesRepository devicesRepository,
      ModifyOrSaveTreatmentCommandUseCase modifyOrSaveTreatmentCommandUseCase,
      FindTreatmentUseCase findTreatmentUseCase) {
    // Always allocates a new CommonLibConfig, with no caching at this level.
    return new CommonLibConfig(application, commonDeviceRepository, commonHttpUtils, shopContentRepository, commonEventDisposeUtils, latestGlobalMultiMaskFieldDataCase, forceUpdateOrSaveTreatmentMediaContentUseCase, globalContentRepository, postUsageLogUseCase, devicesRepository, modifyOrSaveTreatmentCommandUseCase, findTreatmentUseCase);
  }
}
