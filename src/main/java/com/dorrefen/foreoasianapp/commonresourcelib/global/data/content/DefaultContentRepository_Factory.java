/*
 * Builds DefaultContentRepository objects for dagger. The constructor or the static create method
 * stores six providers. Each get() call then pulls one value from every provider and passes them,
 * in a fixed order, to newInstance, which constructs a new repository. The factory keeps no
 * repository itself, so every get() call yields a separate instance.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data.content;

import android.content.Context;

import com.dorrefen.foreoasianapp.appresourcelib.domain.FileProvider;
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils;
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers;
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.DorrefenCommonDatabase;
import com.dorrefen.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultContentRepository_Factory implements Factory<DefaultContentRepository> {
  // Each provider is queried only inside get(), so no dependency is resolved until a repository is
  // actually requested.
  private final Provider<Context> contextProvider;

  private final Provider<ExecutionDispatchers> dispatchersProvider;

  private final Provider<DorrefenCommonDatabase> dorrefenDatabaseDorrefenProvider;

  private final Provider<FileProvider> fileProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider;

  public DefaultContentRepository_Factory(Provider<Context> contextProvider,
      Provider<ExecutionDispatchers> dispatchersProvider,
      Provider<DorrefenCommonDatabase> dorrefenDatabaseDorrefenProvider,
      Provider<FileProvider> fileProvider, Provider<ApiManager> apiManagerProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    this.contextProvider = contextProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.dorrefenDatabaseDorrefenProvider = dorrefenDatabaseDorrefenProvider;
    this.fileProvider = fileProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.commonEventDisposeUtilsProvider = commonEventDisposeUtilsProvider;
  }

  @Override
  public DefaultContentRepository get() {
    // The arguments must stay in the same order as the repository constructor's parameters,
    // because several could be swapped only where the types differ. A reordering in the
    // constructor has to be mirrored here and in newInstance.
    return newInstance(contextProvider.get(), dispatchersProvider.get(), dorrefenDatabaseDorrefenProvider.get(), fileProvider.get(), apiManagerProvider.get(), commonEventDisposeUtilsProvider.get());
  }

  // This static form does the same as the constructor and stores the providers unchanged.
  public static DefaultContentRepository_Factory create(Provider<Context> contextProvider,
      Provider<ExecutionDispatchers> dispatchersProvider,
      Provider<DorrefenCommonDatabase> dorrefenDatabaseDorrefenProvider,
      Provider<FileProvider> fileProvider, Provider<ApiManager> apiManagerProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    return new DefaultContentRepository_Factory(contextProvider, dispatchersProvider, dorrefenDatabaseDorrefenProvider, fileProvider, apiManagerProvider, commonEventDisposeUtilsProvider);
  }

  // This path takes values that are already resolved, so a caller holding the six objects can skip
  // the providers entirely.
  public static DefaultContentRepository newInstance(Context context,
      ExecutionDispatchers dispatchers, DorrefenCommonDatabase dorrefenDatabaseDorrefen,
      FileProvider fileProvider, ApiManager apiManager,
      CommonEventDisposeUtils commonEventDisposeUtils) {
    return new DefaultContentRepository(context, dispatchers, dorrefenDatabaseDorrefen, fileProvider, apiManager, commonEventDisposeUtils);
  }
}
