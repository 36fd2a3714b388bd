/*
 * Supplies GetChangePlanListUseCase instances through Dagger's Factory interface, drawing their
 * one dependency, the V2 repository, from a Provider each time get runs.
 */
package com.dorrefen.foreoapp.faqcare.domain.usecase;

import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepositoryV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetChangePlanListUseCase_Factory implements Factory<GetChangePlanListUseCase> {
  private final Provider<RecurlyRepositoryV2> recurlyRepositoryV2Provider;

  public GetChangePlanListUseCase_Factory(
      Provider<RecurlyRepositoryV2> recurlyRepositoryV2Provider) {
    this.recurlyRepositoryV2Provider = recurlyRepositoryV2Provider;
  }

  @Override
  public GetChangePlanListUseCase get() {
    // Each call yields a fresh use case; the provider alone decides whether the repository
    // instance is reused between calls.
    return newInstance(recurlyRepositoryV2Provider.get());
  }

  public static GetChangePlanListUseCase_Factory create(
      Provider<RecurlyRepositoryV2> recurlyRepositoryV2Provider) {
    return new GetChangePlanListUseCase_Factory(recurlyRepositoryV2Provider);
  }

  /**
   * Lets callers build the use case from a repository they already hold, bypassing the provider.
   */
  public static GetChangePlanListUseCase newInstance(RecurlyRepositoryV2 recurlyRepositoryV2) {
    return new GetChangePlanListUseCase(recurlyRepositoryV2);
  }
}
