/*
 * Builds ClaimYourOfferViewModel objects from a stored provider of RecurlyRepositoryV2. The
 * provider is kept unresolved until get() runs, which asks it for a repository and hands that to
 * newInstance. create() and the public constructor are equivalent ways to build the factory.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.dialog;

import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepositoryV2;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ClaimYourOfferViewModel_Factory implements Factory<ClaimYourOfferViewModel> {
  // Read only inside get(), so a null provider fails there with a NullPointerException rather than
  // when the factory is constructed.
  private final Provider<RecurlyRepositoryV2> recurlyRepositoryV2Provider;

  public ClaimYourOfferViewModel_Factory(Provider<RecurlyRepositoryV2> recurlyRepositoryV2Provider) {
    this.recurlyRepositoryV2Provider = recurlyRepositoryV2Provider;
  }

  @Override
  public ClaimYourOfferViewModel get() {
    return newInstance(recurlyRepositoryV2Provider.get());
  }

  public static ClaimYourOfferViewModel_Factory create(
      Provider<RecurlyRepositoryV2> recurlyRepositoryV2Provider) {
    return new ClaimYourOfferViewModel_Factory(recurlyRepositoryV2Provider);
  }

  public static ClaimYourOfferViewModel newInstance(RecurlyRepositoryV2 recurlyRepositoryV2) {
    return new ClaimYourOfferViewModel(recurlyRepositoryV2);
  }
}
