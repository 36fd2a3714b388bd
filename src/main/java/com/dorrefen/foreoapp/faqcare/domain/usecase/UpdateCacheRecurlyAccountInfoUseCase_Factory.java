/*
 * Produces cache-update use case objects for Dagger's Factory interface. get fetches the
 * repository from the stored provider on each call and passes it to newInstance, returning a new
 * use case every time.
 */
package com.dorrefen.foreoapp.faqcare.domain.usecase;

import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateCacheRecurlyAccountInfoUseCase_Factory implements Factory<UpdateCacheRecurlyAccountInfoUseCase> {
  private final Provider<RecurlyRepository> recurlyRepositoryProvider;

  public UpdateCacheRecurlyAccountInfoUseCase_Factory(
      Provider<RecurlyRepository> recurlyRepositoryProvider) {
    this.recurlyRepositoryProvider = recurlyRepositoryProvider;
  }

  @Override
  public UpdateCacheRecurlyAccountInfoUseCase get() {
    // The provider is consulted here on each request rather than once at construction time.
    return newInstance(recurlyRepositoryProvider.get());
  }

  /**
   * Only stores the provider; the repository is resolved later, in get.
   */
  public static UpdateCacheRecurlyAccountInfoUseCase_Factory create(
      Provider<RecurlyRepository> recurlyRepositoryProvider) {
    return new UpdateCacheRecurlyAccountInfoUseCase_Factory(recurlyRepositoryProvider);
  }

  /**
   * Builds the use case directly from a repository the caller already holds.
   */
  public static UpdateCacheRecurlyAccountInfoUseCase newInstance(
      RecurlyRepository recurlyRepository) {
    return new UpdateCacheRecurlyAccountInfoUseCase(recurlyRepository);
  }
}
