/*
 * Supplies GetActivityPlanListUseCase instances through Dagger's Factory interface, taking their
 * single repository dependency from a stored Provider each time get runs.
 */
package com.dorrefen.foreoapp.faqcare.domain.usecase;

import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetActivityPlanListUseCase_Factory implements Factory<GetActivityPlanListUseCase> {
  private final Provider<RecurlyRepository> repositoryProvider;

  public GetActivityPlanListUseCase_Factory(Provider<RecurlyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetActivityPlanListUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * create only wraps the provider; no repository is resolved until get is called.
   */
  public static GetActivityPlanListUseCase_Factory create(
      Provider<RecurlyRepository> repositoryProvider) {
    return new GetActivityPlanListUseCase_Factory(repositoryProvider);
  }

  /**
   * Skips the provider and builds the use case directly from a repository already in hand.
   */
  public static GetActivityPlanListUseCase newInstance(RecurlyRepository repository) {
    return new GetActivityPlanListUseCase(repository);
  }
}
