/*
 * Fills in the CommonEventDisposeUtils member of a Luna4PlayStartCleaningViewModel that already
 * exists, for instances Dagger injects into but does not construct. injectMembers pulls one value
 * from the stored provider per call and delegates to BaseViewModel_MembersInjector, and create is
 * a static shortcut for the constructor.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4play.startcleaning;

import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel_MembersInjector;
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Luna4PlayStartCleaningViewModel_MembersInjector implements MembersInjector<Luna4PlayStartCleaningViewModel> {
  private final Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider;

  public Luna4PlayStartCleaningViewModel_MembersInjector(
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    this.commonEventDisposeUtilsProvider = commonEventDisposeUtilsProvider;
  }

  public static MembersInjector<Luna4PlayStartCleaningViewModel> create(
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    return new Luna4PlayStartCleaningViewModel_MembersInjector(commonEventDisposeUtilsProvider);
  }

  @Override
  public void injectMembers(Luna4PlayStartCleaningViewModel instance) {
    // The provider is resolved anew on every call, so injecting the same instance twice fetches
    // the dependency twice.
    BaseViewModel_MembersInjector.injectCommonEventDisposeUtils(instance, commonEventDisposeUtilsProvider.get());
  }
}
