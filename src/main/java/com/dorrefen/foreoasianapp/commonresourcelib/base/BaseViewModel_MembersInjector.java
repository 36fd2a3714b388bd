/*
 * Fills the commonEventDisposeUtils field of an already constructed BaseViewModel from a provider,
 * for Dagger field injection.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider;

  public BaseViewModel_MembersInjector(
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    this.commonEventDisposeUtilsProvider = commonEventDisposeUtilsProvider;
  }

  public static MembersInjector<BaseViewModel> create(
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    return new BaseViewModel_MembersInjector(commonEventDisposeUtilsProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    // The provider is asked once per injectMembers call, so two view models each get whatever that
    // provider returns, shared or new according to its scoping.
    injectCommonEventDisposeUtils(instance, commonEventDisposeUtilsProvider.get());
  }

  public static void injectCommonEventDisposeUtils(BaseViewModel instance,
      CommonEventDisposeUtils commonEventDisposeUtils) {
    // Writes the field directly, so the field must stay visible to this package, and any earlier
    // value is overwritten.
    instance.commonEventDisposeUtils = commonEventDisposeUtils;
  }
}
