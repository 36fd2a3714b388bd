/*
 * Registers CommonDeviceListFragment in dagger.android's injector map so the fragment can have its
 * members injected. The @Binds method puts the subcomponent's factory into a map keyed by the
 * fragment class. The subcomponent performs the injection for one fragment instance.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.di;

import com.dorrefen.foreoasianapp.commonresourcelib.data.di.scopes.ActivityScope;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.devicelist.CommonDeviceListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AndroidUiBuilderModule_CommonDeviceListFragment.CommonDeviceListFragmentSubcomponent.class)
public abstract class AndroidUiBuilderModule_CommonDeviceListFragment {
  private AndroidUiBuilderModule_CommonDeviceListFragment() {}

  /**
   * The map is keyed by class, so a second binding for CommonDeviceListFragment would be a
   * duplicate key that Dagger rejects.
   */
  @Binds
  @IntoMap
  @ClassKey(CommonDeviceListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommonDeviceListFragmentSubcomponent.Factory builder);

  /**
   * Bindings marked ActivityScope are single instances within each subcomponent created by this
   * factory.
   */
  @ActivityScope
  @Subcomponent
  public interface CommonDeviceListFragmentSubcomponent extends AndroidInjector<CommonDeviceListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommonDeviceListFragment> {}
  }
}
