/*
 * Creates SubscriptionChangePlanViewModel for Dagger from a Context and a RecurlyRepositoryV2,
 * both reached through providers. Dagger matches this provider by the RecurlyRepositoryV2 type, so
 * it needs its own binding, apart from RecurlyRepository. get() resolves both providers and passes
 * them to newInstance, which calls the constructor directly.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.changeplan;

import android.content.Context;

import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepositoryV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionChangePlanViewModel_Factory implements Factory<SubscriptionChangePlanViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RecurlyRepositoryV2> recurlyRepositoryV2Provider;

  public SubscriptionChangePlanViewModel_Factory(Provider<Context> contextProvider,
      Provider<RecurlyRepositoryV2> recurlyRepositoryV2Provider) {
    this.contextProvider = contextProvider;
    this.recurlyRepositoryV2Provider = recurlyRepositoryV2Provider;
  }

  @Override
  public SubscriptionChangePlanViewModel get() {
    // Context is fetched first, then the V2 repository, matching newInstance's parameters.
    return newInstance(contextProvider.get(), recurlyRepositoryV2Provider.get());
  }

  public static SubscriptionChangePlanViewModel_Factory create(Provider<Context> contextProvider,
      Provider<RecurlyRepositoryV2> recurlyRepositoryV2Provider) {
    return new SubscriptionChangePlanViewModel_Factory(contextProvider, recurlyRepositoryV2Provider);
  }

  public static SubscriptionChangePlanViewModel newInstance(Context context,
      RecurlyRepositoryV2 recurlyRepositoryV2) {
    return new SubscriptionChangePlanViewModel(context, recurlyRepositoryV2);
  }
}
