/*
 * Supplies SubscribePayViewModel objects to Dagger from a Context provider and a
 * GetRecurlyAccountInfoUseCase provider. get() reads both providers each time and passes the
 * values through newInstance to the view model constructor. create builds the factory statically.
 */
package com.dorrefen.foreoapp.faqcare.presentation.viewmodel;

import android.content.Context;

import com.dorrefen.foreoapp.faqcare.domain.usecase.GetRecurlyAccountInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribePayViewModel_Factory implements Factory<SubscribePayViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<GetRecurlyAccountInfoUseCase> getRecurlyAccountInfoUseCaseProvider;

  public SubscribePayViewModel_Factory(Provider<Context> contextProvider,
      Provider<GetRecurlyAccountInfoUseCase> getRecurlyAccountInfoUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.getRecurlyAccountInfoUseCaseProvider = getRecurlyAccountInfoUseCaseProvider;
  }

  @Override
  public SubscribePayViewModel get() {
    // Both providers are read anew on every call, so each resulting view model receives whatever
    // its bindings supply at that moment.
    return newInstance(contextProvider.get(), getRecurlyAccountInfoUseCaseProvider.get());
  }

  public static SubscribePayViewModel_Factory create(Provider<Context> contextProvider,
      Provider<GetRecurlyAccountInfoUseCase> getRecurlyAccountInfoUseCaseProvider) {
    return new SubscribePayViewModel_Factory(contextProvider, getRecurlyAccountInfoUseCaseProvider);
  }

  public static SubscribePayViewModel newInstance(Context context,
      GetRecurlyAccountInfoUseCase getRecurlyAccountInfoUseCase) {
    return new SubscribePayViewModel(context, getRecurlyAccountInfoUseCase);
  }
}
