/*
 * Produces subscription use case objects for Dagger's Factory interface, taking the V2 repository
 * from the stored provider on every get and passing it to newInstance.
 */
package com.dorrefen.foreoapp.faqcare.domain.usecase;

import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepositoryV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSubscriptionUseCase_Factory implements Factory<GetSubscriptionUseCase> {
  private final Provider<RecurlyRepositoryV2> recurlyRepositoryV2Provider;

  public GetSubscriptionUseCase_Factory(
      Provider<RecurlyRepositoryV2> recurlyRepositoryV2Provider) {
    this.recurlyRepositoryV2Provider = recurlyRepositoryV2Provider;
  }

  @Override
  public GetSubscriptionUseCase get() {
    // Builds a fresh use case on every call; any sharing of the repository comes from the
    // provider.
    return newInstance(recurlyRepositoryV2Provider.get());
  }

  public static GetSubscriptionUseCase_Factory create(
      Provider<RecurlyRepositoryV2> recurlyRepositoryV2Provider) {
    return new GetSubscriptionUseCase_Factory(recurlyRepositoryV2Provider);
  }

  /**
   * Constructs the use case straight from a supplied repository, with no provider involved.
   */
  public static GetSubscriptionUseCase newInstance(RecurlyRepositoryV2 recurlyRepositoryV2) {
    return new GetSubscriptionUseCase(recurlyRepositoryV2);
  }
}
