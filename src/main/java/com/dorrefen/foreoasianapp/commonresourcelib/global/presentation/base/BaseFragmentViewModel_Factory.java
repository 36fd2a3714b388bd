/*
 * Builds BaseFragmentViewModel instances for Dagger in two steps. newInstance runs the no-argument
 * constructor, and get() then sets the CommonEventDisposeUtils member through
 * BaseViewModel_MembersInjector before returning the object. The order is fixed because the member
 * is set on an existing instance rather than passed to the constructor.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base;

import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel_MembersInjector;
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseFragmentViewModel_Factory implements Factory<BaseFragmentViewModel> {
  private final Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider;

  public BaseFragmentViewModel_Factory(
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    this.commonEventDisposeUtilsProvider = commonEventDisposeUtilsProvider;
  }

  @Override
  public BaseFragmentViewModel get() {
    BaseFragmentViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectCommonEventDisposeUtils(instance, commonEventDisposeUtilsProvider.get());
    return instance;
  }

  public static BaseFragmentViewModel_Factory create(
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    return new BaseFragmentViewModel_Factory(commonEventDisposeUtilsProvider);
  }

  /**
   * Sets no members, so get() is the path that also injects CommonEventDisposeUtils; a caller
   * using this alone must inject it separately.
   */
  public static BaseFragmentViewModel newInstance() {
    return new BaseFragmentViewModel();
  }
}
