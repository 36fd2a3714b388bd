/*
 * Supplies GetDeviceSeriesRepository instances to Dagger from providers of a Context,
 * ExecutionDispatchers and ApiManager. create only stores the three providers. get resolves them
 * in that order and passes the results to newInstance, which calls the constructor directly.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.data.repository;

import android.content.Context;

import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers;
import com.dorrefen.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDeviceSeriesRepository_Factory implements Factory<GetDeviceSeriesRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ExecutionDispatchers> executionDispatchersProvider;

  private final Provider<ApiManager> apiManagerProvider;

  public GetDeviceSeriesRepository_Factory(Provider<Context> contextProvider,
      Provider<ExecutionDispatchers> executionDispatchersProvider,
      Provider<ApiManager> apiManagerProvider) {
    this.contextProvider = contextProvider;
    this.executionDispatchersProvider = executionDispatchersProvider;
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public GetDeviceSeriesRepository get() {
    // Each call builds a new repository and queries the providers anew, so their own scoping
    // decides whether the context, dispatchers and API manager are shared.
    return newInstance(contextProvider.get(), executionDispatchersProvider.get(), apiManagerProvider.get());
  }

  public static GetDeviceSeriesRepository_Factory create(Provider<Context> contextProvider,
      Provider<ExecutionDispatchers> executionDispatchersProvider,
      Provider<ApiManager> apiManagerProvider) {
    return new GetDeviceSeriesRepository_Factory(contextProvider, executionDispatchersProvider, apiManagerProvider);
  }

  /**
   * Takes resolved values so a caller can build the repository without providers; get delegates
   * here.
   */
  public static GetDeviceSeriesRepository newInstance(Context context,
      ExecutionDispatchers executionDispatchers, ApiManager apiManager) {
    return new GetDeviceSeriesRepository(context, executionDispatchers, apiManager);
  }
}
