/*
 * Dagger Factory that builds CommonHttpUtils from a GetDeviceSeriesRepository, so it depends on a
 * repository provider rather than on a Context.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.data.di;

import com.dorrefen.foreoasianapp.commonresourcelib.data.repository.GetDeviceSeriesRepository;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonHttpUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonDataModule_ProvideCommonHttpUtilsFactory implements Factory<CommonHttpUtils> {
  private final CommonDataModule module;

  /**
   * Read on each get(); whether it gives the same repository each time depends on how that
   * provider was bound.
   */
  private final Provider<GetDeviceSeriesRepository> getDeviceSeriesRepositoryProvider;

  public CommonDataModule_ProvideCommonHttpUtilsFactory(CommonDataModule module,
      Provider<GetDeviceSeriesRepository> getDeviceSeriesRepositoryProvider) {
    this.module = module;
    this.getDeviceSeriesRepositoryProvider = getDeviceSeriesRepositoryProvider;
  }

  @Override
  public CommonHttpUtils get() {
    // Resolves the repository first and then calls the module, so an error in building the
    // repository shows up here.
    return provideCommonHttpUtils(module, getDeviceSeriesRepositoryProvider.get());
  }

  public static CommonDataModule_ProvideCommonHttpUtilsFactory create(
      CommonDataModule module,
      Provider<GetDeviceSeriesRepository> getDeviceSeriesRepositoryProvider) {
    return new CommonDataModule_ProvideCommonHttpUtilsFactory(module, getDeviceSeriesRepositoryProvider);
  }

  public static CommonHttpUtils provideCommonHttpUtils(CommonDataModule instance,
      GetDeviceSeriesRepository getDeviceSeriesRepository) {
    // checkNotNullFromProvides turns a null CommonHttpUtils from the module into an exception at
    // this point.
    return Preconditions.checkNotNullFromProvides(instance.provideCommonHttpUtils(getDeviceSeriesRepository));
  }
}
