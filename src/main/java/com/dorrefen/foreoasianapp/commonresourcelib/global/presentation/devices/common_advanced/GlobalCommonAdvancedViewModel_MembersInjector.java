/*
 * Sets the CommonEventDisposeUtils member, which belongs to the base view model, on a
 * GlobalCommonAdvancedViewModel that already exists, completing objects built through
 * GlobalCommonAdvancedViewModel_Factory.newInstance or any other path that skips member injection.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced;

import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel_MembersInjector;
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlobalCommonAdvancedViewModel_MembersInjector implements MembersInjector<GlobalCommonAdvancedViewModel> {
  private final Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider;

  public GlobalCommonAdvancedViewModel_MembersInjector(
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    this.commonEventDisposeUtilsProvider = commonEventDisposeUtilsProvider;
  }

  public static MembersInjector<GlobalCommonAdvancedViewModel> create(
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    return new GlobalCommonAdvancedViewModel_MembersInjector(commonEventDisposeUtilsProvider);
  }

  @Override
  public void injectMembers(GlobalCommonAdvancedViewModel instance) {
    // Makes the same call that the factory's get() makes after construction, so both paths set the
    // member the same way; the provider is queried once per call.
    BaseViewModel_MembersInjector.injectCommonEventDisposeUtils(instance, commonEventDisposeUtilsProvider.get());
  }
}
