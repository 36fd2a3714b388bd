/*
 * Sets the CommonEventDisposeUtils member on an existing Luna4playSmartSettingViewModel, for
 * instances Dagger injects into without constructing them. injectMembers resolves the single
 * stored provider and delegates to BaseViewModel_MembersInjector, while create just wraps the
 * constructor.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4playsmart.settings;

import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel_MembersInjector;
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Luna4playSmartSettingViewModel_MembersInjector implements MembersInjector<Luna4playSmartSettingViewModel> {
  private final Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider;

  public Luna4playSmartSettingViewModel_MembersInjector(
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    this.commonEventDisposeUtilsProvider = commonEventDisposeUtilsProvider;
  }

  public static MembersInjector<Luna4playSmartSettingViewModel> create(
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    return new Luna4playSmartSettingViewModel_MembersInjector(commonEventDisposeUtilsProvider);
  }

  @Override
  public void injectMembers(Luna4playSmartSettingViewModel instance) {
    // Resolves the provider again on every call, so repeated injection of one instance fetches the
    // dependency each time.
    BaseViewModel_MembersInjector.injectCommonEventDisposeUtils(instance, commonEventDisposeUtilsProvider.get());
  }
}
