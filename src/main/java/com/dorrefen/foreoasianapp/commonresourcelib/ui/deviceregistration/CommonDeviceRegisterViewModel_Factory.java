/*
 * Creates CommonDeviceRegisterViewModel in two steps. newInstance runs the constructor with only a
 * Context. get then sets the CommonEventDisposeUtils dependency through
 * BaseViewModel_MembersInjector. create builds the factory from the two providers.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.deviceregistration;

import android.content.Context;

import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel_MembersInjector;
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonDeviceRegisterViewModel_Factory implements Factory<CommonDeviceRegisterViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider;

  public CommonDeviceRegisterViewModel_Factory(Provider<Context> contextProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    this.contextProvider = contextProvider;
    this.commonEventDisposeUtilsProvider = commonEventDisposeUtilsProvider;
  }

  @Override
  public CommonDeviceRegisterViewModel get() {
    // The dispose utility is supplied only after construction. Code running inside the constructor
    // cannot receive it from this factory, and calling newInstance alone returns a view model that
    // never receives it.
    CommonDeviceRegisterViewModel instance = newInstance(contextProvider.get());
    BaseViewModel_MembersInjector.injectCommonEventDisposeUtils(instance, commonEventDisposeUtilsProvider.get());
    return instance;
  }

  public static CommonDeviceRegisterViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    return new CommonDeviceRegisterViewModel_Factory(contextProvider, commonEventDisposeUtilsProvider);
  }

  public static CommonDeviceRegisterViewModel newInstance(Context context) {
    // Only the context goes through the constructor; the second dependency is always handled by
    // member injection.
    return new CommonDeviceRegisterViewModel(context);
  }
}
