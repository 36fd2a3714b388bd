/*
 * Supplies GetProductRecommendedListUseCase instances through Dagger's Factory interface, backed
 * by a provider of GetDeviceSeriesListRepository. create() and the public constructor are two
 * equivalent ways to wrap that provider. get() resolves the provider only when called and hands
 * the repository to newInstance.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.domain.usecase;

import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.GetDeviceSeriesListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProductRecommendedListUseCase_Factory implements Factory<GetProductRecommendedListUseCase> {
  private final Provider<GetDeviceSeriesListRepository> getDeviceSeriesListRepositoryProvider;

  public GetProductRecommendedListUseCase_Factory(
      Provider<GetDeviceSeriesListRepository> getDeviceSeriesListRepositoryProvider) {
    this.getDeviceSeriesListRepositoryProvider = getDeviceSeriesListRepositoryProvider;
  }

  @Override
  public GetProductRecommendedListUseCase get() {
    // The provider is queried on each call and its result is not cached here, so every get()
    // builds a new use case.
    return newInstance(getDeviceSeriesListRepositoryProvider.get());
  }

  public static GetProductRecommendedListUseCase_Factory create(
      Provider<GetDeviceSeriesListRepository> getDeviceSeriesListRepositoryProvider) {
    return new GetProductRecommendedListUseCase_Factory(getDeviceSeriesListRepositoryProvider);
  }

  /**
   * Builds the use case directly from a repository the caller already holds, with no provider
   * involved.
   */
  public static GetProductRecommendedListUseCase newInstance(
      GetDeviceSeriesListRepository getDeviceSeriesListRepository) {
    return new GetProductRecommendedListUseCase(getDeviceSeriesListRepository);
  }
}
