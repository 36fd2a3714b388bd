/*
 * Sets the CommonEventDisposeUtils member on a Luna4PlaySettingsViewModel that already exists by
 * delegating to BaseViewModel_MembersInjector. It performs the member step of the factory without
 * the construction step.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4play.settings;

import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel_MembersInjector;
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Luna4PlaySettingsViewModel_MembersInjector implements MembersInjector<Luna4PlaySettingsViewModel> {
  private final Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider;

  public Luna4PlaySettingsViewModel_MembersInjector(
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    this.commonEventDisposeUtilsProvider = commonEventDisposeUtilsProvider;
  }

  public static MembersInjector<Luna4PlaySettingsViewModel> create(
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    return new Luna4PlaySettingsViewModel_MembersInjector(commonEventDisposeUtilsProvider);
  }

  @Override
  public void injectMembers(Luna4PlaySettingsViewModel instance) {
    // Asks the provider on every call, so each injected view model gets whatever value the
    // provider yields at that moment.
    BaseViewModel_MembersInjector.injectCommonEventDisposeUtils(instance, commonEventDisposeUtilsProvider.get());
  }
}
