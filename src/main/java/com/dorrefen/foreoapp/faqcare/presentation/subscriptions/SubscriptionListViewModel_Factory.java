/*
 * Produces SubscriptionListViewModel instances from five stored providers: an Android Context,
 * ActivityInfoRepository, GetRecurlyAccountInfoUseCase, RecurlyRepositoryV2 and
 * FoodSubscriptionRepository. The constructor and create() only capture the providers. get()
 * resolves each one once per call and forwards the results to newInstance, which constructs the
 * view model.
 */
package com.dorrefen.foreoapp.faqcare.presentation.subscriptions;

import android.content.Context;

import com.dorrefen.foreoapp.faqcare.domain.repostitory.ActivityInfoRepository;
import com.dorrefen.foreoapp.faqcare.domain.repostitory.FoodSubscriptionRepository;
import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepositoryV2;
import com.dorrefen.foreoapp.faqcare.domain.usecase.GetRecurlyAccountInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubscriptionListViewModel_Factory implements Factory<SubscriptionListViewModel> {
  // Every provider field is final and is not checked for null at construction. A null one raises a
  // NullPointerException only when get() reaches it.
  private final Provider<Context> contextProvider;

  private final Provider<ActivityInfoRepository> activityInfoRepositoryProvider;

  private final Provider<GetRecurlyAccountInfoUseCase> getRecurlyAccountInfoUseCaseProvider;

  private final Provider<RecurlyRepositoryV2> recurlyRepositoryV2Provider;

  private final Provider<FoodSubscriptionRepository> foodSubscriptionRepositoryProvider;

  // Stores the providers without calling them, so no dependency is created yet.
  public SubscriptionListViewModel_Factory(Provider<Context> contextProvider,
      Provider<ActivityInfoRepository> activityInfoRepositoryProvider,
      Provider<GetRecurlyAccountInfoUseCase> getRecurlyAccountInfoUseCaseProvider,
      Provider<RecurlyRepositoryV2> recurlyRepositoryV2Provider,
      Provider<FoodSubscriptionRepository> foodSubscriptionRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.activityInfoRepositoryProvider = activityInfoRepositoryProvider;
    this.getRecurlyAccountInfoUseCaseProvider = getRecurlyAccountInfoUseCaseProvider;
    this.recurlyRepositoryV2Provider = recurlyRepositoryV2Provider;
    this.foodSubscriptionRepositoryProvider = foodSubscriptionRepositoryProvider;
  }

  @Override
  public SubscriptionListViewModel get() {
    // Resolution follows parameter order, so a failing provider halts the call before the later
    // ones run. Repeated calls return distinct view model objects, while whether dependencies are
    // shared depends on each provider's own scope.
    return newInstance(contextProvider.get(), activityInfoRepositoryProvider.get(), getRecurlyAccountInfoUseCaseProvider.get(), recurlyRepositoryV2Provider.get(), foodSubscriptionRepositoryProvider.get());
  }

  // Takes the same argument order as the constructor, which it simply calls.
  public static SubscriptionListViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ActivityInfoRepository> activityInfoRepositoryProvider,
      Provider<GetRecurlyAccountInfoUseCase> getRecurlyAccountInfoUseCaseProvider,
      Provider<RecurlyRepositoryV2> recurlyRepositoryV2Provider,
      Provider<FoodSubscriptionRepository> foodSubscriptionRepositoryProvider) {
    return new SubscriptionListViewModel_Factory(contextProvider, activityInfoRepositoryProvider, getRecurlyAccountInfoUseCaseProvider, recurlyRepositoryV2Provider, foodSubscriptionRepositoryProvider);
  }

  // Usable without providers when the five dependencies are already at hand. The arguments pass
  // straight to the view model constructor in the same positions.
  public static SubscriptionListViewModel newInstance(Context context,
      ActivityInfoRepository activityInfoRepository,
      GetRecurlyAccountInfoUseCase getRecurlyAccountInfoUseCase,
      RecurlyRepositoryV2 recurlyRepositoryV2,
      FoodSubscriptionRepository foodSubscriptionRepository) {
    return new SubscriptionListViewModel(context, activityInfoRepository, getRecurlyAccountInfoUseCase, recurlyRepositoryV2, foodSubscriptionRepository);
  }
}
