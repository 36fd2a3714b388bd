/*
 * Supplies DefaultReminderRepository instances to Dagger from four providers: an Android Context,
 * execution dispatchers, the network ApiManager and CommonEventDisposeUtils. The static create
 * method stores the providers without calling them, so nothing is resolved until get. Each get
 * resolves all four in constructor order and hands them to newInstance.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.data.repository;

import android.content.Context;

import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils;
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers;
import com.dorrefen.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultReminderRepository_Factory implements Factory<DefaultReminderRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ExecutionDispatchers> executionDispatchersProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider;

  /**
   * Providers are stored as given. A null provider is not detected here; it only fails with a
   * NullPointerException when get dereferences it.
   */
  public DefaultReminderRepository_Factory(Provider<Context> contextProvider,
      Provider<ExecutionDispatchers> executionDispatchersProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    this.contextProvider = contextProvider;
    this.executionDispatchersProvider = executionDispatchersProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.commonEventDisposeUtilsProvider = commonEventDisposeUtilsProvider;
  }

  @Override
  public DefaultReminderRepository get() {
    // Builds a fresh repository per call. Whether the context, dispatchers, API manager and
    // dispose helper are shared across calls depends entirely on what each provider returns.
    return newInstance(contextProvider.get(), executionDispatchersProvider.get(), apiManagerProvider.get(), commonEventDisposeUtilsProvider.get());
  }

  public static DefaultReminderRepository_Factory create(Provider<Context> contextProvider,
      Provider<ExecutionDispatchers> executionDispatchersProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    return new DefaultReminderRepository_Factory(contextProvider, executionDispatchersProvider, apiManagerProvider, commonEventDisposeUtilsProvider);
  }

  /**
   * Lets a caller build the repository from already resolved values without any providers; get
   * routes through it as well.
   */
  public static DefaultReminderRepository newInstance(Context context,
      ExecutionDispatchers executionDispatchers, ApiManager apiManager,
      CommonEventDisposeUtils commonEventDisposeUtils) {
    return new DefaultReminderRepository(context, executionDispatchers, apiManager, commonEventDisposeUtils);
  }
}
