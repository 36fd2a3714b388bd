/*
 * Lets Dagger create SaveProductUsedInfoUseCase objects on request. The ShopContentRepository
 * provider held in the field is resolved on every get(), and newInstance turns that repository
 * into a new use case.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.domain.usecase;

import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.ShopContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveProductUsedInfoUseCase_Factory implements Factory<SaveProductUsedInfoUseCase> {
  private final Provider<ShopContentRepository> repositoryProvider;

  public SaveProductUsedInfoUseCase_Factory(
      Provider<ShopContentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveProductUsedInfoUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor: it returns a new factory on each call rather than a
   * shared one, and it does not touch the provider.
   */
  public static SaveProductUsedInfoUseCase_Factory create(
      Provider<ShopContentRepository> repositoryProvider) {
    return new SaveProductUsedInfoUseCase_Factory(repositoryProvider);
  }

  public static SaveProductUsedInfoUseCase newInstance(ShopContentRepository repository) {
    return new SaveProductUsedInfoUseCase(repository);
  }
}
