/*
 * Builds FaqCareBillingInfomationViewModel instances for Dagger's Factory contract from four
 * providers: a Context, a RecurlyRepository and two use cases that get and update cached account
 * info. The constructor only stores the providers, and nothing is resolved until get() runs. get()
 * pulls one value from each provider and hands them to newInstance. create() is the static way for
 * wiring code to build the factory, and newInstance() lets a caller that already holds all four
 * dependencies skip the providers.
 */
package com.dorrefen.foreoapp.faqcare.presentation;

import android.content.Context;

import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepository;
import com.dorrefen.foreoapp.faqcare.domain.usecase.GetRecurlyAccountInfoUseCase;
import com.dorrefen.foreoapp.faqcare.domain.usecase.UpdateCacheRecurlyAccountInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaqCareBillingInfomationViewModel_Factory implements Factory<FaqCareBillingInfomationViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RecurlyRepository> recurlyRepositoryProvider;

  private final Provider<GetRecurlyAccountInfoUseCase> getRecurlyAccountInfoUseCaseProvider;

  private final Provider<UpdateCacheRecurlyAccountInfoUseCase> updateCacheRecurlyAccountInfoUseCaseProvider;

  /**
   * Keeps the providers as given without calling them, so building the factory constructs none of
   * the dependencies.
   */
  public FaqCareBillingInfomationViewModel_Factory(Provider<Context> contextProvider,
      Provider<RecurlyRepository> recurlyRepositoryProvider,
      Provider<GetRecurlyAccountInfoUseCase> getRecurlyAccountInfoUseCaseProvider,
      Provider<UpdateCacheRecurlyAccountInfoUseCase> updateCacheRecurlyAccountInfoUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.recurlyRepositoryProvider = recurlyRepositoryProvider;
    this.getRecurlyAccountInfoUseCaseProvider = getRecurlyAccountInfoUseCaseProvider;
    this.updateCacheRecurlyAccountInfoUseCaseProvider = updateCacheRecurlyAccountInfoUseCaseProvider;
  }

  @Override
  public FaqCareBillingInfomationViewModel get() {
    // Each call asks every provider again, in the order of newInstance's parameters, so whether
    // the dependencies are shared or fresh depends on how each provider is bound, not on this
    // factory.
    return newInstance(contextProvider.get(), recurlyRepositoryProvider.get(), getRecurlyAccountInfoUseCaseProvider.get(), updateCacheRecurlyAccountInfoUseCaseProvider.get());
  }

  public static FaqCareBillingInfomationViewModel_Factory create(
      Provider<Context> contextProvider, Provider<RecurlyRepository> recurlyRepositoryProvider,
      Provider<GetRecurlyAccountInfoUseCase> getRecurlyAccountInfoUseCaseProvider,
      Provider<UpdateCacheRecurlyAccountInfoUseCase> updateCacheRecurlyAccountInfoUseCaseProvider) {
    return new FaqCareBillingInfomationViewModel_Factory(contextProvider, recurlyRepositoryProvider, getRecurlyAccountInfoUseCaseProvider, updateCacheRecurlyAccountInfoUseCaseProvider);
  }

  /**
   * The argument order must match the view model's constructor; the two use cases have different
   * types, so swapping them would not compile.
   */
  public static FaqCareBillingInfomationViewModel newInstance(Context context,
      RecurlyRepository recurlyRepository, GetRecurlyAccountInfoUseCase getRecurlyAccountInfoUseCase,
      UpdateCacheRecurlyAccountInfoUseCase updateCacheRecurlyAccountInfoUseCase) {
    return new FaqCareBillingInfomationViewModel(context, recurlyRepository, getRecurlyAccountInfoUseCase, updateCacheRecurlyAccountInfoUseCase);
  }
}
