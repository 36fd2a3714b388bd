/*
 * Produces account-info entity use case objects for Dagger's Factory interface. get fetches the
 * repository from the stored provider on each call and hands it to newInstance, so every call
 * returns a new use case.
 */
package com.dorrefen.foreoapp.faqcare.domain.usecase;

import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRecurlyAccountInfoEntityUseCase_Factory implements Factory<GetRecurlyAccountInfoEntityUseCase> {
  private final Provider<RecurlyRepository> recurlyRepositoryProvider;

  public GetRecurlyAccountInfoEntityUseCase_Factory(
      Provider<RecurlyRepository> recurlyRepositoryProvider) {
    this.recurlyRepositoryProvider = recurlyRepositoryProvider;
  }

  @Override
  public GetRecurlyAccountInfoEntityUseCase get() {
    // The provider is queried here, not in the constructor, so the repository is resolved on each
    // request rather than once.
    return newInstance(recurlyRepositoryProvider.get());
  }

  /**
   * Static entry point that only stores the provider; nothing is built yet.
   */
  public static GetRecurlyAccountInfoEntityUseCase_Factory create(
      Provider<RecurlyRepository> recurlyRepositoryProvider) {
    return new GetRecurlyAccountInfoEntityUseCase_Factory(recurlyRepositoryProvider);
  }

  public static GetRecurlyAccountInfoEntityUseCase newInstance(
      RecurlyRepository recurlyRepository) {
    return new GetRecurlyAccountInfoEntityUseCase(recurlyRepository);
  }
}
