package com.dorrefen.foreoasianapp.commonresourcelib.faq.data;

import android.content.Context;

import com.dorrefen.foreoasianapp.appresourcelib.domain.FileProvider;
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.data.db.DorrefenDatabase;
import com.dorrefen.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds five providers and resolves them only in get(), so creating this factory does not obtain
 * the DorrefenDatabase, ApiManager or FileProvider.
 */
public final class DefaultOtaRepository_Factory implements Factory<DefaultOtaRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ExecutionDispatchers> dispatchersProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<FileProvider> fileProvider;

  private final Provider<DorrefenDatabase> dorrefenDatabaseProvider;

  public DefaultOtaRepository_Factory(Provider<Context> contextProvider,
      Provider<ExecutionDispatchers> dispatchersProvider,
      Provider<ApiManager> apiManagerProvider, Provider<FileProvider> fileProvider,
      Provider<DorrefenDatabase> dorrefenDatabaseProvider) {
    this.contextProvider = contextProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.fileProvider = fileProvider;
    this.dorrefenDatabaseProvider = dorrefenDatabaseProvider;
  }

  @Override
  public DefaultOtaRepository get() {
    // Order must match newInstance and the DefaultOtaRepository constructor: Context, dispatchers,
    // ApiManager, FileProvider, DorrefenDatabase. No two of these share a type, so a swapped pair
    // fails to compile rather than passing silently.
    return newInstance(contextProvider.get(), dispatchersProvider.get(), apiManagerProvider.get(), fileProvider.get(), dorrefenDatabaseProvider.get());
  }

  public static DefaultOtaRepository_Factory create(Provider<Context> contextProvider,
      Provider<ExecutionDispatchers> dispatchersProvider,
      Provider<ApiManager> apiManagerProvider, Provider<FileProvider> fileProvider,
      Provider<DorrefenDatabase> dorrefenDatabaseProvider) {
    return new DefaultOtaRepository_Factory(contextProvider, dispatchersProvider, apiManagerProvider, fileProvider, dorrefenDatabaseProvider);
  }

  /**
   * Direct construction for callers that already hold all five dependencies.
   */
  public static DefaultOtaRepository newInstance(Context context, ExecutionDispatchers dispatchers,
      ApiManager apiManager, FileProvider fileProvider, DorrefenDatabase dorrefenDatabase) {
    return new DefaultOtaRepository(context, dispatchers, apiManager, fileProvider, dorrefenDatabase);
  }
}
