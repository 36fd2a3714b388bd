/*
 * Sets the CommonEventDisposeUtils member on a BaseFragmentViewModel that already exists.
 * injectMembers fetches the value from the stored provider and delegates to
 * BaseViewModel_MembersInjector, the same step BaseFragmentViewModel_Factory.get() performs after
 * construction.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base;

import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel_MembersInjector;
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentViewModel_MembersInjector implements MembersInjector<BaseFragmentViewModel> {
  private final Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider;

  public BaseFragmentViewModel_MembersInjector(
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    this.commonEventDisposeUtilsProvider = commonEventDisposeUtilsProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers and not on
   * this class.
   */
  public static MembersInjector<BaseFragmentViewModel> create(
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    return new BaseFragmentViewModel_MembersInjector(commonEventDisposeUtilsProvider);
  }

  @Override
  public void injectMembers(BaseFragmentViewModel instance) {
    // Each call fetches from the provider again, so the value set depends on what the provider
    // returns at that time.
    BaseViewModel_MembersInjector.injectCommonEventDisposeUtils(instance, commonEventDisposeUtilsProvider.get());
  }
}
