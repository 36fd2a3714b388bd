/*
 * Builds DoCreatePurchaseCase objects for Dagger's Factory interface from a provider of the
 * repository they depend on. get asks the provider for a repository on every call and passes it to
 * newInstance.
 */
package com.dorrefen.foreoapp.faqcare.domain.usecase;

import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoCreatePurchaseCase_Factory implements Factory<DoCreatePurchaseCase> {
  private final Provider<RecurlyRepository> apiRepositoryProvider;

  public DoCreatePurchaseCase_Factory(Provider<RecurlyRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public DoCreatePurchaseCase get() {
    // A new use case is built on each call; whether the repository instance is shared depends only
    // on what the provider returns.
    return newInstance(apiRepositoryProvider.get());
  }

  public static DoCreatePurchaseCase_Factory create(
      Provider<RecurlyRepository> apiRepositoryProvider) {
    return new DoCreatePurchaseCase_Factory(apiRepositoryProvider);
  }

  public static DoCreatePurchaseCase newInstance(RecurlyRepository apiRepository) {
    return new DoCreatePurchaseCase(apiRepository);
  }
}
