/*
 * Produces PlanSampleViewModel instances from a stored Context provider and a RecurlyRepositoryV2
 * provider. Both providers stay unresolved until get(), which fetches the context first and then
 * the repository and forwards them to newInstance.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.sample;

import android.content.Context;

import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepositoryV2;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlanSampleViewModel_Factory implements Factory<PlanSampleViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RecurlyRepositoryV2> recurlyRepositoryV2Provider;

  public PlanSampleViewModel_Factory(Provider<Context> contextProvider,
      Provider<RecurlyRepositoryV2> recurlyRepositoryV2Provider) {
    this.contextProvider = contextProvider;
    this.recurlyRepositoryV2Provider = recurlyRepositoryV2Provider;
  }

  @Override
  public PlanSampleViewModel get() {
    // Each call builds a fresh view model. Whether the context and repository are shared between
    // calls is decided by the providers, not here.
    return newInstance(contextProvider.get(), recurlyRepositoryV2Provider.get());
  }

  // Equivalent to calling the public constructor with the same two providers.
  public static PlanSampleViewModel_Factory create(Provider<Context> contextProvider,
      Provider<RecurlyRepositoryV2> recurlyRepositoryV2Provider) {
    return new PlanSampleViewModel_Factory(contextProvider, recurlyRepositoryV2Provider);
  }

  public static PlanSampleViewModel newInstance(Context context,
      RecurlyRepositoryV2 recurlyRepositoryV2) {
    return new PlanSampleViewModel(context, recurlyRepositoryV2);
  }
}
