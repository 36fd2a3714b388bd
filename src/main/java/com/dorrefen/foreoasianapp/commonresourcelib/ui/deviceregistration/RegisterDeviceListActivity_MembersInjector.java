/*
 * Fills the injectable members of an already-created RegisterDeviceListActivity from three
 * providers. injectMembers first sets the Android injector through
 * DaggerAppCompatActivity_MembersInjector. It then sets the ViewModelFactory through
 * BaseActivity_MembersInjector, and finally sets this activity's commonEventDisposeUtils. The
 * static injectCommonEventDisposeUtils writes that last field directly and can be called on its
 * own.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.deviceregistration;

import com.dorrefen.foreoasianapp.commonresourcelib.ViewModelFactory;
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class RegisterDeviceListActivity_MembersInjector implements MembersInjector<RegisterDeviceListActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider;

  public RegisterDeviceListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.commonEventDisposeUtilsProvider = commonEventDisposeUtilsProvider;
  }

  public static MembersInjector<RegisterDeviceListActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    return new RegisterDeviceListActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, commonEventDisposeUtilsProvider);
  }

  @Override
  public void injectMembers(RegisterDeviceListActivity instance) {
    // Each of the three values is fetched from its provider at injection time, not when this
    // injector is constructed. Every call to injectMembers therefore takes current values from the
    // providers.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCommonEventDisposeUtils(instance, commonEventDisposeUtilsProvider.get());
  }

  public static void injectCommonEventDisposeUtils(RegisterDeviceListActivity instance,
      CommonEventDisposeUtils commonEventDisposeUtils) {
    // This is a direct field write, so the field must be accessible from this package. With no
    // null check, passing null simply leaves the activity without the utility.
    instance.commonEventDisposeUtils = commonEventDisposeUtils;
  }
}
