/*
 * Builds RecurlyPayViewModel for Dagger from three providers: an ApiManager, a RecurlyRepository
 * and a Context. Context comes last here, and that same order runs through the constructor, get(),
 * create() and newInstance(). Any change must keep all four in step with the view model
 * constructor.
 */
package com.dorrefen.foreoapp.faqcare.presentation.pay;

import android.content.Context;

import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepository;
import com.dorrefen.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecurlyPayViewModel_Factory implements Factory<RecurlyPayViewModel> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<RecurlyRepository> recurlyRepositoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the three providers, so no ApiManager, repository or Context is obtained here.
   */
  public RecurlyPayViewModel_Factory(Provider<ApiManager> apiManagerProvider,
      Provider<RecurlyRepository> recurlyRepositoryProvider, Provider<Context> contextProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.recurlyRepositoryProvider = recurlyRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RecurlyPayViewModel get() {
    // Each get() resolves all three providers in parameter order and passes them straight to
    // newInstance, which builds a new view model.
    return newInstance(apiManagerProvider.get(), recurlyRepositoryProvider.get(), contextProvider.get());
  }

  public static RecurlyPayViewModel_Factory create(Provider<ApiManager> apiManagerProvider,
      Provider<RecurlyRepository> recurlyRepositoryProvider, Provider<Context> contextProvider) {
    return new RecurlyPayViewModel_Factory(apiManagerProvider, recurlyRepositoryProvider, contextProvider);
  }

  public static RecurlyPayViewModel newInstance(ApiManager apiManager,
      RecurlyRepository recurlyRepository, Context context) {
    return new RecurlyPayViewModel(apiManager, recurlyRepository, context);
  }
}
