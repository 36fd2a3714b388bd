/*
 * Supplies the CommonEventDisposeUtils dependency to a CommonDeviceRegisterViewModel that already
 * exists. injectMembers leaves the actual assignment to BaseViewModel_MembersInjector rather than
 * writing a field itself.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.deviceregistration;

import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel_MembersInjector;
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonDeviceRegisterViewModel_MembersInjector implements MembersInjector<CommonDeviceRegisterViewModel> {
  private final Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider;

  public CommonDeviceRegisterViewModel_MembersInjector(
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    this.commonEventDisposeUtilsProvider = commonEventDisposeUtilsProvider;
  }

  public static MembersInjector<CommonDeviceRegisterViewModel> create(
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    return new CommonDeviceRegisterViewModel_MembersInjector(commonEventDisposeUtilsProvider);
  }

  @Override
  public void injectMembers(CommonDeviceRegisterViewModel instance) {
    // A value is fetched from the provider on every call. Injecting the same instance twice may
    // replace the earlier utility, depending on the provider's scope.
    BaseViewModel_MembersInjector.injectCommonEventDisposeUtils(instance, commonEventDisposeUtilsProvider.get());
  }
}
