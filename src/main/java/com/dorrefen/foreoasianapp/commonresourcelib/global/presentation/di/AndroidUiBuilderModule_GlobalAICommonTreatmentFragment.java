/*
 * Hooks GlobalAICommonTreatmentFragment into dagger.android injection. The @Binds method adds the
 * subcomponent factory to the class-keyed injector map. At injection time that factory creates a
 * subcomponent, which then populates the fragment's injected members.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.di;

import com.dorrefen.foreoasianapp.commonresourcelib.data.di.scopes.ActivityScope;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment.GlobalAICommonTreatmentFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AndroidUiBuilderModule_GlobalAICommonTreatmentFragment.GlobalAICommonTreatmentFragmentSubcomponent.class)
public abstract class AndroidUiBuilderModule_GlobalAICommonTreatmentFragment {
  /**
   * The private constructor blocks instantiation; Dagger reads only the module's declarations.
   */
  private AndroidUiBuilderModule_GlobalAICommonTreatmentFragment() {}

  /**
   * If this entry is removed, injecting GlobalAICommonTreatmentFragment finds no factory under its
   * class key.
   */
  @Binds
  @IntoMap
  @ClassKey(GlobalAICommonTreatmentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GlobalAICommonTreatmentFragmentSubcomponent.Factory builder);

  /**
   * ActivityScope ties scoped bindings to the lifetime of each subcomponent instance.
   */
  @ActivityScope
  @Subcomponent
  public interface GlobalAICommonTreatmentFragmentSubcomponent extends AndroidInjector<GlobalAICommonTreatmentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GlobalAICommonTreatmentFragment> {}
  }
}
