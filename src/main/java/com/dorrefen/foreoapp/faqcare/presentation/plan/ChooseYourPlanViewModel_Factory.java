/*
 * Supplies ChooseYourPlanViewModel for Dagger from a Context and a GetRecurlyAccountInfoUseCase,
 * each behind a Provider. It takes no repository directly, only the account-info use case. The
 * providers are resolved only in get(), which hands the results to newInstance, while create()
 * builds the factory statically.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan;

import android.content.Context;

import com.dorrefen.foreoapp.faqcare.domain.usecase.GetRecurlyAccountInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseYourPlanViewModel_Factory implements Factory<ChooseYourPlanViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<GetRecurlyAccountInfoUseCase> getRecurlyAccountInfoUseCaseProvider;

  public ChooseYourPlanViewModel_Factory(Provider<Context> contextProvider,
      Provider<GetRecurlyAccountInfoUseCase> getRecurlyAccountInfoUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.getRecurlyAccountInfoUseCaseProvider = getRecurlyAccountInfoUseCaseProvider;
  }

  @Override
  public ChooseYourPlanViewModel get() {
    // Both providers are queried on every get(), so each call yields a separate view model built
    // from whatever the providers return at that moment.
    return newInstance(contextProvider.get(), getRecurlyAccountInfoUseCaseProvider.get());
  }

  public static ChooseYourPlanViewModel_Factory create(Provider<Context> contextProvider,
      Provider<GetRecurlyAccountInfoUseCase> getRecurlyAccountInfoUseCaseProvider) {
    return new ChooseYourPlanViewModel_Factory(contextProvider, getRecurlyAccountInfoUseCaseProvider);
  }

  public static ChooseYourPlanViewModel newInstance(Context context,
      GetRecurlyAccountInfoUseCase getRecurlyAccountInfoUseCase) {
    return new ChooseYourPlanViewModel(context, getRecurlyAccountInfoUseCase);
  }
}
