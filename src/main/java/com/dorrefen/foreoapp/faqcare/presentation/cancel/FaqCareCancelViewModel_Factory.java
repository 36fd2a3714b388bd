/*
 * Produces FaqCareCancelViewModel for Dagger from a Context and a RecurlyRepository, each reached
 * through a Provider held in a final field. Construction only records the providers, and get()
 * resolves them on demand and delegates to newInstance. newInstance calls the view model
 * constructor directly and can be used when both dependencies are already at hand.
 */
package com.dorrefen.foreoapp.faqcare.presentation.cancel;

import android.content.Context;

import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaqCareCancelViewModel_Factory implements Factory<FaqCareCancelViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RecurlyRepository> recurlyRepositoryProvider;

  public FaqCareCancelViewModel_Factory(Provider<Context> contextProvider,
      Provider<RecurlyRepository> recurlyRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.recurlyRepositoryProvider = recurlyRepositoryProvider;
  }

  @Override
  public FaqCareCancelViewModel get() {
    // Both providers are resolved again on each get() call.
    return newInstance(contextProvider.get(), recurlyRepositoryProvider.get());
  }

  public static FaqCareCancelViewModel_Factory create(Provider<Context> contextProvider,
      Provider<RecurlyRepository> recurlyRepositoryProvider) {
    return new FaqCareCancelViewModel_Factory(contextProvider, recurlyRepositoryProvider);
  }

  public static FaqCareCancelViewModel newInstance(Context context,
      RecurlyRepository recurlyRepository) {
    return new FaqCareCancelViewModel(context, recurlyRepository);
  }
}
