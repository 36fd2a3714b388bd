/*
 * Wires MyDeviceListFragment into dagger.android injection. The @Binds method adds the
 * subcomponent factory to the class-keyed injector map. The subcomponent that factory creates
 * injects the fragment's members.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.di;

import com.dorrefen.foreoasianapp.commonresourcelib.data.di.scopes.ActivityScope;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.devicelist.MyDeviceListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AndroidUiBuilderModule_MyDeviceListFragment.MyDeviceListFragmentSubcomponent.class)
public abstract class AndroidUiBuilderModule_MyDeviceListFragment {
  private AndroidUiBuilderModule_MyDeviceListFragment() {}

  /**
   * A second binding keyed by MyDeviceListFragment elsewhere would clash as a duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(MyDeviceListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyDeviceListFragmentSubcomponent.Factory builder);

  /**
   * Objects bound with ActivityScope are reused only inside this subcomponent.
   */
  @ActivityScope
  @Subcomponent
  public interface MyDeviceListFragmentSubcomponent extends AndroidInjector<MyDeviceListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyDeviceListFragment> {}
  }
}
