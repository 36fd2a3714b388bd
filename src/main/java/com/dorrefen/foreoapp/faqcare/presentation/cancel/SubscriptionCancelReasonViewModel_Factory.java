/*
 * Creates SubscriptionCancelReasonViewModel for Dagger from a single RecurlyRepository provider,
 * with no Context involved. The provider stays unresolved until get(), which fetches the
 * repository and passes it to newInstance, while create() builds the factory statically.
 */
package com.dorrefen.foreoapp.faqcare.presentation.cancel;

import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionCancelReasonViewModel_Factory implements Factory<SubscriptionCancelReasonViewModel> {
  private final Provider<RecurlyRepository> recurlyRepositoryProvider;

  public SubscriptionCancelReasonViewModel_Factory(
      Provider<RecurlyRepository> recurlyRepositoryProvider) {
    this.recurlyRepositoryProvider = recurlyRepositoryProvider;
  }

  @Override
  public SubscriptionCancelReasonViewModel get() {
    // The repository provider is queried on each get(), so this factory caches neither the view
    // model nor the repository.
    return newInstance(recurlyRepositoryProvider.get());
  }

  public static SubscriptionCancelReasonViewModel_Factory create(
      Provider<RecurlyRepository> recurlyRepositoryProvider) {
    return new SubscriptionCancelReasonViewModel_Factory(recurlyRepositoryProvider);
  }

  public static SubscriptionCancelReasonViewModel newInstance(
      RecurlyRepository recurlyRepository) {
    return new SubscriptionCancelReasonViewModel(recurlyRepository);
  }
}
