/*
 * Sets CommonEventDisposeUtils on an already constructed Luna4HairSettingsViewModel, the same step
 * that Luna4HairSettingsViewModel_Factory.get performs after construction and that its newInstance
 * leaves out. It holds one provider, stored by the constructor or by create. On each injectMembers
 * call it takes a value from the provider and passes it to
 * BaseViewModel_MembersInjector.injectCommonEventDisposeUtils.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.settings;

import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel_MembersInjector;
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Luna4HairSettingsViewModel_MembersInjector implements MembersInjector<Luna4HairSettingsViewModel> {
  private final Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider;

  public Luna4HairSettingsViewModel_MembersInjector(
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    this.commonEventDisposeUtilsProvider = commonEventDisposeUtilsProvider;
  }

  public static MembersInjector<Luna4HairSettingsViewModel> create(
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    return new Luna4HairSettingsViewModel_MembersInjector(commonEventDisposeUtilsProvider);
  }

  @Override
  public void injectMembers(Luna4HairSettingsViewModel instance) {
    // Each call asks the provider again, and nothing here records whether this instance was
    // already injected.
    BaseViewModel_MembersInjector.injectCommonEventDisposeUtils(instance, commonEventDisposeUtilsProvider.get());
  }
}
