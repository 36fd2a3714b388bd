/*
 * Supplies DefaultSupportedLanguageRepository objects to Dagger from three providers: a Context,
 * ExecutionDispatchers and an ApiManager. create stores the providers. get reads each one and
 * hands the values to newInstance, which calls the repository constructor directly. Any reuse or
 * scoping of the repository must come from the component or the providers, not from this class.
 */
package com.dorrefen.foreoasianapp.appresourcelib.data.repository.language;

import android.content.Context;

import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers;
import com.dorrefen.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSupportedLanguageRepository_Factory implements Factory<DefaultSupportedLanguageRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ExecutionDispatchers> executionDispatchersProvider;

  private final Provider<ApiManager> adminApiManagerProvider;

  public DefaultSupportedLanguageRepository_Factory(Provider<Context> contextProvider,
      Provider<ExecutionDispatchers> executionDispatchersProvider,
      Provider<ApiManager> adminApiManagerProvider) {
    this.contextProvider = contextProvider;
    this.executionDispatchersProvider = executionDispatchersProvider;
    this.adminApiManagerProvider = adminApiManagerProvider;
  }

  @Override
  public DefaultSupportedLanguageRepository get() {
    // Each call reads all three providers afresh, in constructor order, and returns a new
    // repository; nothing is cached here.
    return newInstance(contextProvider.get(), executionDispatchersProvider.get(), adminApiManagerProvider.get());
  }

  public static DefaultSupportedLanguageRepository_Factory create(
      Provider<Context> contextProvider, Provider<ExecutionDispatchers> executionDispatchersProvider,
      Provider<ApiManager> adminApiManagerProvider) {
    return new DefaultSupportedLanguageRepository_Factory(contextProvider, executionDispatchersProvider, adminApiManagerProvider);
  }

  /**
   * Lets callers build the repository from values already in hand, bypassing the providers
   * entirely.
   */
  public static DefaultSupportedLanguageRepository newInstance(Context context,
      ExecutionDispatchers executionDispatchers, ApiManager adminApiManager) {
    return new DefaultSupportedLanguageRepository(context, executionDispatchers, adminApiManager);
  }
}
