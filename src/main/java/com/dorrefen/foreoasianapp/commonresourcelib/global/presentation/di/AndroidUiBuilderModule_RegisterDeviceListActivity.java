/*
 * Registers RegisterDeviceListActivity, an activity rather than a fragment, with dagger.android
 * injection. The @Binds method maps the activity class to the subcomponent factory. The
 * subcomponent created from that factory injects the activity's members.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.di;

import com.dorrefen.foreoasianapp.commonresourcelib.data.di.scopes.ActivityScope;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.deviceregistration.RegisterDeviceListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AndroidUiBuilderModule_RegisterDeviceListActivity.RegisterDeviceListActivitySubcomponent.class)
public abstract class AndroidUiBuilderModule_RegisterDeviceListActivity {
  private AndroidUiBuilderModule_RegisterDeviceListActivity() {}

  /**
   * Without this map entry, injecting RegisterDeviceListActivity finds no factory for its class
   * and the injection cannot run.
   */
  @Binds
  @IntoMap
  @ClassKey(RegisterDeviceListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegisterDeviceListActivitySubcomponent.Factory builder);

  /**
   * ActivityScope bindings are single instances for each subcomponent built for the activity.
   */
  @ActivityScope
  @Subcomponent
  public interface RegisterDeviceListActivitySubcomponent extends AndroidInjector<RegisterDeviceListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegisterDeviceListActivity> {}
  }
}
