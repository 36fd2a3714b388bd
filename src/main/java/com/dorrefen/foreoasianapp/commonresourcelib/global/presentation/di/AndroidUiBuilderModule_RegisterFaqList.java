/*
 * Registers RegisterFaqListFragment with dagger.android injection, even though the module name
 * omits the word Fragment. The @Binds method maps that class to the subcomponent factory. The
 * subcomponent from that factory injects the fragment's members.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.di;

import com.dorrefen.foreoasianapp.commonresourcelib.data.di.scopes.ActivityScope;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.deviceregistration.RegisterFaqListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AndroidUiBuilderModule_RegisterFaqList.RegisterFaqListFragmentSubcomponent.class)
public abstract class AndroidUiBuilderModule_RegisterFaqList {
  private AndroidUiBuilderModule_RegisterFaqList() {}

  /**
   * Only the ClassKey decides which type this factory serves; the module's name has no effect.
   */
  @Binds
  @IntoMap
  @ClassKey(RegisterFaqListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegisterFaqListFragmentSubcomponent.Factory builder);

  /**
   * Scoped bindings here are single instances per subcomponent.
   */
  @ActivityScope
  @Subcomponent
  public interface RegisterFaqListFragmentSubcomponent extends AndroidInjector<RegisterFaqListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegisterFaqListFragment> {}
  }
}
