/*
 * Supplies FaqCareOrderViewModel through Dagger's Factory interface from a Context provider and a
 * RecurlyRepository provider. The providers are stored at construction and are only queried inside
 * get(), which resolves both and passes them to newInstance. create() and newInstance() offer the
 * same two steps as static calls.
 */
package com.dorrefen.foreoapp.faqcare.presentation;

import android.content.Context;

import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaqCareOrderViewModel_Factory implements Factory<FaqCareOrderViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RecurlyRepository> recurlyRepositoryProvider;

  public FaqCareOrderViewModel_Factory(Provider<Context> contextProvider,
      Provider<RecurlyRepository> recurlyRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.recurlyRepositoryProvider = recurlyRepositoryProvider;
  }

  @Override
  public FaqCareOrderViewModel get() {
    // Both providers are asked again on every get(), Context first.
    return newInstance(contextProvider.get(), recurlyRepositoryProvider.get());
  }

  public static FaqCareOrderViewModel_Factory create(Provider<Context> contextProvider,
      Provider<RecurlyRepository> recurlyRepositoryProvider) {
    return new FaqCareOrderViewModel_Factory(contextProvider, recurlyRepositoryProvider);
  }

  public static FaqCareOrderViewModel newInstance(Context context,
      RecurlyRepository recurlyRepository) {
    return new FaqCareOrderViewModel(context, recurlyRepository);
  }
}
