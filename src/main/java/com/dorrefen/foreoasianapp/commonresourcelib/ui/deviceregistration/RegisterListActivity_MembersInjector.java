/*
 * Injects dependencies into a RegisterListActivity after it has been constructed, drawing on three
 * providers. The Android injector is set via DaggerAppCompatActivity_MembersInjector and the
 * ViewModelFactory via BaseActivity_MembersInjector. The commonEventDisposeUtils field is assigned
 * here by the static helper, which other code may also call directly.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.deviceregistration;

import com.dorrefen.foreoasianapp.commonresourcelib.ViewModelFactory;
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class RegisterListActivity_MembersInjector implements MembersInjector<RegisterListActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider;

  public RegisterListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.commonEventDisposeUtilsProvider = commonEventDisposeUtilsProvider;
  }

  public static MembersInjector<RegisterListActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    return new RegisterListActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, commonEventDisposeUtilsProvider);
  }

  @Override
  public void injectMembers(RegisterListActivity instance) {
    // The three assignments run one after another, each calling get on its provider at this
    // moment. A provider that creates new objects gives each activity instance its own.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCommonEventDisposeUtils(instance, commonEventDisposeUtilsProvider.get());
  }

  public static void injectCommonEventDisposeUtils(RegisterListActivity instance,
      CommonEventDisposeUtils commonEventDisposeUtils) {
    // Plain assignment to a field reachable from this package. Whatever value is passed, null
    // included, is stored as is and replaces any earlier value.
    instance.commonEventDisposeUtils = commonEventDisposeUtils;
  }
}
