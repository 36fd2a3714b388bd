/*
 * Injects CommonEventDisposeUtils into an existing Luna4HairRegularModeViewModel, the same
 * post-construction step that Luna4HairRegularModeViewModel_Factory.get performs and that
 * newInstance omits. Its one provider is stored by the constructor or by create. Each
 * injectMembers call reads the provider and passes the value on to BaseViewModel_MembersInjector.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.settings.regular;

import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel_MembersInjector;
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Luna4HairRegularModeViewModel_MembersInjector implements MembersInjector<Luna4HairRegularModeViewModel> {
  private final Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider;

  public Luna4HairRegularModeViewModel_MembersInjector(
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    this.commonEventDisposeUtilsProvider = commonEventDisposeUtilsProvider;
  }

  public static MembersInjector<Luna4HairRegularModeViewModel> create(
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    return new Luna4HairRegularModeViewModel_MembersInjector(commonEventDisposeUtilsProvider);
  }

  @Override
  public void injectMembers(Luna4HairRegularModeViewModel instance) {
    // A fresh provider value is fetched on every call, and repeated calls on one instance are not
    // detected here.
    BaseViewModel_MembersInjector.injectCommonEventDisposeUtils(instance, commonEventDisposeUtilsProvider.get());
  }
}
