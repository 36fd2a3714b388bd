/*
 * Despite the module's name, it registers CommonDeviceRegisterFragment for dagger.android
 * injection. The @Binds method stores the subcomponent factory under that fragment's class key.
 * The resulting subcomponent injects the fragment's members.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.di;

import com.dorrefen.foreoasianapp.commonresourcelib.data.di.scopes.ActivityScope;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.deviceregistration.CommonDeviceRegisterFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AndroidUiBuilderModule_GlobalDeviceRegisterFragment.CommonDeviceRegisterFragmentSubcomponent.class)
public abstract class AndroidUiBuilderModule_GlobalDeviceRegisterFragment {
  private AndroidUiBuilderModule_GlobalDeviceRegisterFragment() {}

  /**
   * Renaming the module does not change the key; only the ClassKey value decides which fragment
   * type this factory serves.
   */
  @Binds
  @IntoMap
  @ClassKey(CommonDeviceRegisterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommonDeviceRegisterFragmentSubcomponent.Factory builder);

  /**
   * Within one subcomponent instance, ActivityScope bindings resolve to a single object.
   */
  @ActivityScope
  @Subcomponent
  public interface CommonDeviceRegisterFragmentSubcomponent extends AndroidInjector<CommonDeviceRegisterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommonDeviceRegisterFragment> {}
  }
}
