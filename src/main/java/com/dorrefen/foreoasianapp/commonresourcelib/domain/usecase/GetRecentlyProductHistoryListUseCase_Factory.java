/*
 * Wraps a ShopContentRepository provider so Dagger can obtain GetRecentlyProductHistoryListUseCase
 * objects on demand. Nothing is resolved until get(), which pulls the repository and delegates
 * construction to newInstance.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.domain.usecase;

import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.ShopContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRecentlyProductHistoryListUseCase_Factory implements Factory<GetRecentlyProductHistoryListUseCase> {
  private final Provider<ShopContentRepository> repositoryProvider;

  public GetRecentlyProductHistoryListUseCase_Factory(
      Provider<ShopContentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRecentlyProductHistoryListUseCase get() {
    // Each call creates a separate use case, even when the provider hands back one shared
    // repository.
    return newInstance(repositoryProvider.get());
  }

  public static GetRecentlyProductHistoryListUseCase_Factory create(
      Provider<ShopContentRepository> repositoryProvider) {
    return new GetRecentlyProductHistoryListUseCase_Factory(repositoryProvider);
  }

  public static GetRecentlyProductHistoryListUseCase newInstance(
      ShopContentRepository repository) {
    return new GetRecentlyProductHistoryListUseCase(repository);
  }
}
