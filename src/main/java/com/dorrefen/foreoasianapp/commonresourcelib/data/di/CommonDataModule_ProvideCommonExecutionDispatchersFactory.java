/*
 * Dagger Factory for ExecutionDispatchers; it needs only the module, because
 * provideCommonExecutionDispatchers takes no arguments.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.data.di;

import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonDataModule_ProvideCommonExecutionDispatchersFactory implements Factory<ExecutionDispatchers> {
  private final CommonDataModule module;

  public CommonDataModule_ProvideCommonExecutionDispatchersFactory(CommonDataModule module) {
    this.module = module;
  }

  @Override
  public ExecutionDispatchers get() {
    // Calls the module on every get(); this class does not reuse a previous result.
    return provideCommonExecutionDispatchers(module);
  }

  public static CommonDataModule_ProvideCommonExecutionDispatchersFactory create(
      CommonDataModule module) {
    return new CommonDataModule_ProvideCommonExecutionDispatchersFactory(module);
  }

  public static ExecutionDispatchers provideCommonExecutionDispatchers(CommonDataModule instance) {
    // A null from the module is turned into an exception here, so no null dispatchers are
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCommonExecutionDispatchers());
  }
}
