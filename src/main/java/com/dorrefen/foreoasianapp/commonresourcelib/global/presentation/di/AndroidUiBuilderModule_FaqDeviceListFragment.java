/*
 * Lets dagger.android inject FaqDeviceListFragment. The @Binds entry maps the fragment's class to
 * the subcomponent factory below. When the fragment is injected, the subcomponent built from that
 * factory fills its members.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.di;

import com.dorrefen.foreoasianapp.commonresourcelib.data.di.scopes.ActivityScope;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.devicelist.FaqDeviceListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AndroidUiBuilderModule_FaqDeviceListFragment.FaqDeviceListFragmentSubcomponent.class)
public abstract class AndroidUiBuilderModule_FaqDeviceListFragment {
  private AndroidUiBuilderModule_FaqDeviceListFragment() {}

  /**
   * The class key is the lookup key during injection, so it must name the same type the
   * subcomponent injects.
   */
  @Binds
  @IntoMap
  @ClassKey(FaqDeviceListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FaqDeviceListFragmentSubcomponent.Factory builder);

  /**
   * ActivityScope bindings are shared only inside one subcomponent instance.
   */
  @ActivityScope
  @Subcomponent
  public interface FaqDeviceListFragmentSubcomponent extends AndroidInjector<FaqDeviceListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FaqDeviceListFragment> {}
  }
}
