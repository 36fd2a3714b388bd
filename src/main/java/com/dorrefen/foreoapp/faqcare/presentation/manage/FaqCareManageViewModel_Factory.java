/*
 * Makes FaqCareManageViewModel instances for Dagger's Factory contract, taking a Context and a
 * RecurlyRepository through providers. The constructor stores both without resolving them, and
 * get() resolves each and forwards them to newInstance. create() and newInstance() expose building
 * the factory and building the view model directly as static calls.
 */
package com.dorrefen.foreoapp.faqcare.presentation.manage;

import android.content.Context;

import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaqCareManageViewModel_Factory implements Factory<FaqCareManageViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RecurlyRepository> recurlyRepositoryProvider;

  public FaqCareManageViewModel_Factory(Provider<Context> contextProvider,
      Provider<RecurlyRepository> recurlyRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.recurlyRepositoryProvider = recurlyRepositoryProvider;
  }

  @Override
  public FaqCareManageViewModel get() {
    // Context is resolved before the repository, matching the view model constructor's parameter
    // order.
    return newInstance(contextProvider.get(), recurlyRepositoryProvider.get());
  }

  public static FaqCareManageViewModel_Factory create(Provider<Context> contextProvider,
      Provider<RecurlyRepository> recurlyRepositoryProvider) {
    return new FaqCareManageViewModel_Factory(contextProvider, recurlyRepositoryProvider);
  }

  public static FaqCareManageViewModel newInstance(Context context,
      RecurlyRepository recurlyRepository) {
    return new FaqCareManageViewModel(context, recurlyRepository);
  }
}
