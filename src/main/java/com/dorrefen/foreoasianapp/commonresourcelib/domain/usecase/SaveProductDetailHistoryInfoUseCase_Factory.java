/*
 * Produces SaveProductDetailHistoryInfoUseCase objects for Dagger from a stored
 * ShopContentRepository provider. Construction only keeps the provider. get() resolves it and
 * forwards the result to newInstance, which is the only place in this factory that calls the use
 * case constructor.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.domain.usecase;

import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.ShopContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveProductDetailHistoryInfoUseCase_Factory implements Factory<SaveProductDetailHistoryInfoUseCase> {
  private final Provider<ShopContentRepository> repositoryProvider;

  public SaveProductDetailHistoryInfoUseCase_Factory(
      Provider<ShopContentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveProductDetailHistoryInfoUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SaveProductDetailHistoryInfoUseCase_Factory create(
      Provider<ShopContentRepository> repositoryProvider) {
    return new SaveProductDetailHistoryInfoUseCase_Factory(repositoryProvider);
  }

  /**
   * Works without any provider when given a ready repository, and builds the use case exactly as
   * get() does.
   */
  public static SaveProductDetailHistoryInfoUseCase newInstance(ShopContentRepository repository) {
    return new SaveProductDetailHistoryInfoUseCase(repository);
  }
}
