/*
 * Makes GlobalDeviceListFragment injectable through dagger.android. The @Binds method places the
 * subcomponent factory in a map keyed by the fragment class. Injection looks up that key, builds
 * the subcomponent and injects the fragment's members.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.di;

import com.dorrefen.foreoasianapp.commonresourcelib.data.di.scopes.ActivityScope;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.devicelist.GlobalDeviceListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AndroidUiBuilderModule_GlobalDeviceListFragment.GlobalDeviceListFragmentSubcomponent.class)
public abstract class AndroidUiBuilderModule_GlobalDeviceListFragment {
  private AndroidUiBuilderModule_GlobalDeviceListFragment() {}

  /**
   * The key and the subcomponent's type argument must name the same class, or the lookup would
   * return a factory for a different type.
   */
  @Binds
  @IntoMap
  @ClassKey(GlobalDeviceListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GlobalDeviceListFragmentSubcomponent.Factory builder);

  /**
   * Scoped bindings live once per subcomponent created here.
   */
  @ActivityScope
  @Subcomponent
  public interface GlobalDeviceListFragmentSubcomponent extends AndroidInjector<GlobalDeviceListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GlobalDeviceListFragment> {}
  }
}
