/*
 * Sets the CommonEventDisposeUtils member on an already constructed
 * GlobalBaseConnectDeviceFragmentViewModel by fetching it from the stored provider and delegating
 * to BaseViewModel_MembersInjector. It repeats only the second step of
 * GlobalBaseConnectDeviceFragmentViewModel_Factory.get(). The seven constructor dependencies play
 * no part here.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base;

import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel_MembersInjector;
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlobalBaseConnectDeviceFragmentViewModel_MembersInjector implements MembersInjector<GlobalBaseConnectDeviceFragmentViewModel> {
  private final Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider;

  public GlobalBaseConnectDeviceFragmentViewModel_MembersInjector(
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    this.commonEventDisposeUtilsProvider = commonEventDisposeUtilsProvider;
  }

  public static MembersInjector<GlobalBaseConnectDeviceFragmentViewModel> create(
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    return new GlobalBaseConnectDeviceFragmentViewModel_MembersInjector(commonEventDisposeUtilsProvider);
  }

  @Override
  public void injectMembers(GlobalBaseConnectDeviceFragmentViewModel instance) {
    // The provider is asked again on every call, so injecting the same instance twice passes
    // whatever the provider returns each time.
    BaseViewModel_MembersInjector.injectCommonEventDisposeUtils(instance, commonEventDisposeUtilsProvider.get());
  }
}
