/*
 * Enables dagger.android injection for RegisterDeviceListFragment. The @Binds method stores the
 * subcomponent factory under the fragment's class key. When injection runs, that factory builds a
 * subcomponent, which sets the fragment's injected members.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.di;

import com.dorrefen.foreoasianapp.commonresourcelib.data.di.scopes.ActivityScope;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.deviceregistration.RegisterDeviceListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AndroidUiBuilderModule_RegisterDeviceListFragment.RegisterDeviceListFragmentSubcomponent.class)
public abstract class AndroidUiBuilderModule_RegisterDeviceListFragment {
  private AndroidUiBuilderModule_RegisterDeviceListFragment() {}

  /**
   * The key and the subcomponent's injected type must agree, or the wrong factory would be
   * returned for the fragment.
   */
  @Binds
  @IntoMap
  @ClassKey(RegisterDeviceListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegisterDeviceListFragmentSubcomponent.Factory builder);

  /**
   * ActivityScope bindings are shared within one subcomponent instance only.
   */
  @ActivityScope
  @Subcomponent
  public interface RegisterDeviceListFragmentSubcomponent extends AndroidInjector<RegisterDeviceListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegisterDeviceListFragment> {}
  }
}
