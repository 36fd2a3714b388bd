/*
 * Supplies a CommonEventDisposeUtils to an already built register-device view model by delegating
 * to the base view model's injector, the same step the factory's get performs right after
 * construction.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.register;

import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel_MembersInjector;
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlobalRegisterDeviceViewModel_MembersInjector implements MembersInjector<GlobalRegisterDeviceViewModel> {
  private final Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider;

  public GlobalRegisterDeviceViewModel_MembersInjector(
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    this.commonEventDisposeUtilsProvider = commonEventDisposeUtilsProvider;
  }

  public static MembersInjector<GlobalRegisterDeviceViewModel> create(
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    return new GlobalRegisterDeviceViewModel_MembersInjector(commonEventDisposeUtilsProvider);
  }

  /**
   * Reads the provider on every call, so injecting the same instance twice fetches a value each
   * time and passes it on again.
   */
  @Override
  public void injectMembers(GlobalRegisterDeviceViewModel instance) {
    BaseViewModel_MembersInjector.injectCommonEventDisposeUtils(instance, commonEventDisposeUtilsProvider.get());
  }
}
