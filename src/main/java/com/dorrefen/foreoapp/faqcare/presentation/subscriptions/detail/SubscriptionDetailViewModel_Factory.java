/*
 * Supplies SubscriptionDetailViewModel objects to Dagger from four providers: an Android Context,
 * a RecurlyRepository and two use cases. The providers are stored once when the factory is built.
 * Each get() reads one value from every provider and passes them to newInstance, which calls the
 * view model constructor with the same argument order. create is a static way to build the
 * factory, and newInstance lets a caller that already holds the four dependencies skip the
 * providers.
 */
package com.dorrefen.foreoapp.faqcare.presentation.subscriptions.detail;

import android.content.Context;

import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepository;
import com.dorrefen.foreoapp.faqcare.domain.usecase.GetRecurlyAccountInfoUseCase;
import com.dorrefen.foreoapp.faqcare.domain.usecase.GetSubscriptionInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionDetailViewModel_Factory implements Factory<SubscriptionDetailViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RecurlyRepository> recurlyRepositoryProvider;

  private final Provider<GetRecurlyAccountInfoUseCase> getRecurlyAccountInfoUseCaseProvider;

  private final Provider<GetSubscriptionInfoUseCase> getSubscriptionInfoDetailUseCaseProvider;

  public SubscriptionDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<RecurlyRepository> recurlyRepositoryProvider,
      Provider<GetRecurlyAccountInfoUseCase> getRecurlyAccountInfoUseCaseProvider,
      Provider<GetSubscriptionInfoUseCase> getSubscriptionInfoDetailUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.recurlyRepositoryProvider = recurlyRepositoryProvider;
    this.getRecurlyAccountInfoUseCaseProvider = getRecurlyAccountInfoUseCaseProvider;
    this.getSubscriptionInfoDetailUseCaseProvider = getSubscriptionInfoDetailUseCaseProvider;
  }

  @Override
  public SubscriptionDetailViewModel get() {
    // Providers are read on each call rather than at construction, so every get() asks all four
    // again; whether that yields fresh or shared objects depends on the bindings behind them.
    return newInstance(contextProvider.get(), recurlyRepositoryProvider.get(), getRecurlyAccountInfoUseCaseProvider.get(), getSubscriptionInfoDetailUseCaseProvider.get());
  }

  public static SubscriptionDetailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<RecurlyRepository> recurlyRepositoryProvider,
      Provider<GetRecurlyAccountInfoUseCase> getRecurlyAccountInfoUseCaseProvider,
      Provider<GetSubscriptionInfoUseCase> getSubscriptionInfoDetailUseCaseProvider) {
    return new SubscriptionDetailViewModel_Factory(contextProvider, recurlyRepositoryProvider, getRecurlyAccountInfoUseCaseProvider, getSubscriptionInfoDetailUseCaseProvider);
  }

  /**
   * The parameter order here must match the view model constructor, since get() and any direct
   * caller rely on it.
   */
  public static SubscriptionDetailViewModel newInstance(Context context,
      RecurlyRepository recurlyRepository,
      GetRecurlyAccountInfoUseCase getRecurlyAccountInfoUseCase,
      GetSubscriptionInfoUseCase getSubscriptionInfoDetailUseCase) {
    return new SubscriptionDetailViewModel(context, recurlyRepository, getRecurlyAccountInfoUseCase, getSubscriptionInfoDetailUseCase);
  }
}
