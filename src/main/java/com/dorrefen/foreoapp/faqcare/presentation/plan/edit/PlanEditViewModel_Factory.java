/*
 * Produces PlanEditViewModel instances from five stored providers: an Android Context,
 * RecurlyRepository, GetRecurlyAccountInfoUseCase, GetChangePlanListUseCase and
 * RecurlyRepositoryV2. The constructor and create() only store the providers, so nothing is
 * resolved until get() is called. Each get() asks every provider once, in constructor-parameter
 * order. It passes the results to newInstance, which calls the view model constructor directly.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.edit;

import android.content.Context;

import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepository;
import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepositoryV2;
import com.dorrefen.foreoapp.faqcare.domain.usecase.GetChangePlanListUseCase;
import com.dorrefen.foreoapp.faqcare.domain.usecase.GetRecurlyAccountInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlanEditViewModel_Factory implements Factory<PlanEditViewModel> {
  // All five provider fields are final and assigned once. None is checked for null, so a missing
  // provider surfaces as a NullPointerException on the first get().
  private final Provider<Context> contextProvider;

  private final Provider<RecurlyRepository> recurlyRepositoryProvider;

  private final Provider<GetRecurlyAccountInfoUseCase> getRecurlyAccountInfoUseCaseProvider;

  private final Provider<GetChangePlanListUseCase> getChangePlanListUseCaseProvider;

  private final Provider<RecurlyRepositoryV2> recurlyRepositoryV2Provider;

  public PlanEditViewModel_Factory(Provider<Context> contextProvider,
      Provider<RecurlyRepository> recurlyRepositoryProvider,
      Provider<GetRecurlyAccountInfoUseCase> getRecurlyAccountInfoUseCaseProvider,
      Provider<GetChangePlanListUseCase> getChangePlanListUseCaseProvider,
      Provider<RecurlyRepositoryV2> recurlyRepositoryV2Provider) {
    this.contextProvider = contextProvider;
    this.recurlyRepositoryProvider = recurlyRepositoryProvider;
    this.getRecurlyAccountInfoUseCaseProvider = getRecurlyAccountInfoUseCaseProvider;
    this.getChangePlanListUseCaseProvider = getChangePlanListUseCaseProvider;
    this.recurlyRepositoryV2Provider = recurlyRepositoryV2Provider;
  }

  @Override
  public PlanEditViewModel get() {
    // Arguments are evaluated left to right, so if one provider throws, the providers after it are
    // never queried and no view model is built. Every successful call yields a new
    // PlanEditViewModel object.
    return newInstance(contextProvider.get(), recurlyRepositoryProvider.get(), getRecurlyAccountInfoUseCaseProvider.get(), getChangePlanListUseCaseProvider.get(), recurlyRepositoryV2Provider.get());
  }

  public static PlanEditViewModel_Factory create(Provider<Context> contextProvider,
      Provider<RecurlyRepository> recurlyRepositoryProvider,
      Provider<GetRecurlyAccountInfoUseCase> getRecurlyAccountInfoUseCaseProvider,
      Provider<GetChangePlanListUseCase> getChangePlanListUseCaseProvider,
      Provider<RecurlyRepositoryV2> recurlyRepositoryV2Provider) {
    return new PlanEditViewModel_Factory(contextProvider, recurlyRepositoryProvider, getRecurlyAccountInfoUseCaseProvider, getChangePlanListUseCaseProvider, recurlyRepositoryV2Provider);
  }

  // Lets callers that already hold the five dependencies build the view model without any
  // providers. The parameter order must match the view model's constructor.
  public static PlanEditViewModel newInstance(Context context,
      RecurlyRepository recurlyRepository, GetRecurlyAccountInfoUseCase getRecurlyAccountInfoUseCase,
      GetChangePlanListUseCase getChangePlanListUseCase,
      RecurlyRepositoryV2 recurlyRepositoryV2) {
    return new PlanEditViewModel(context, recurlyRepository, getRecurlyAccountInfoUseCase, getChangePlanListUseCase, recurlyRepositoryV2);
  }
}
