/*
 * Produces account-info use case objects for Dagger's Factory interface from two providers, one
 * for the repository and one for the cache-update use case. Both are resolved inside get,
 * repository first, and passed to newInstance. Each call therefore builds a new use case from
 * whatever the two providers return at that moment.
 */
package com.dorrefen.foreoapp.faqcare.domain.usecase;

import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRecurlyAccountInfoUseCase_Factory implements Factory<GetRecurlyAccountInfoUseCase> {
  private final Provider<RecurlyRepository> recurlyRepositoryProvider;

  /**
   * The second dependency is a use case rather than a repository, so the use case built here is
   * composed from another use case.
   */
  private final Provider<UpdateCacheRecurlyAccountInfoUseCase> updateCacheRecurlyAccountInfoUseCaseProvider;

  public GetRecurlyAccountInfoUseCase_Factory(
      Provider<RecurlyRepository> recurlyRepositoryProvider,
      Provider<UpdateCacheRecurlyAccountInfoUseCase> updateCacheRecurlyAccountInfoUseCaseProvider) {
    this.recurlyRepositoryProvider = recurlyRepositoryProvider;
    this.updateCacheRecurlyAccountInfoUseCaseProvider = updateCacheRecurlyAccountInfoUseCaseProvider;
  }

  @Override
  public GetRecurlyAccountInfoUseCase get() {
    // Arguments must follow newInstance's order: repository first, then the cache-update use case.
    return newInstance(recurlyRepositoryProvider.get(), updateCacheRecurlyAccountInfoUseCaseProvider.get());
  }

  public static GetRecurlyAccountInfoUseCase_Factory create(
      Provider<RecurlyRepository> recurlyRepositoryProvider,
      Provider<UpdateCacheRecurlyAccountInfoUseCase> updateCacheRecurlyAccountInfoUseCaseProvider) {
    return new GetRecurlyAccountInfoUseCase_Factory(recurlyRepositoryProvider, updateCacheRecurlyAccountInfoUseCaseProvider);
  }

  /**
   * Direct construction for callers that already hold both dependencies, with no provider lookups.
   */
  public static GetRecurlyAccountInfoUseCase newInstance(RecurlyRepository recurlyRepository,
      UpdateCacheRecurlyAccountInfoUseCase updateCacheRecurlyAccountInfoUseCase) {
    return new GetRecurlyAccountInfoUseCase(recurlyRepository, updateCacheRecurlyAccountInfoUseCase);
  }
}
