/*
 * Builds GetProductDetailHistoryInfoUseCase objects for Dagger from a ShopContentRepository
 * provider. The constructor only stores the provider and does not call it. Each get() asks the
 * provider for a repository and passes it to newInstance, which constructs a fresh use case.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.domain.usecase;

import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.ShopContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProductDetailHistoryInfoUseCase_Factory implements Factory<GetProductDetailHistoryInfoUseCase> {
  private final Provider<ShopContentRepository> repositoryProvider;

  public GetProductDetailHistoryInfoUseCase_Factory(
      Provider<ShopContentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetProductDetailHistoryInfoUseCase get() {
    // Every call yields a new use case object, and whether those objects share one repository
    // depends on what the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static GetProductDetailHistoryInfoUseCase_Factory create(
      Provider<ShopContentRepository> repositoryProvider) {
    return new GetProductDetailHistoryInfoUseCase_Factory(repositoryProvider);
  }

  public static GetProductDetailHistoryInfoUseCase newInstance(ShopContentRepository repository) {
    return new GetProductDetailHistoryInfoUseCase(repository);
  }
}
