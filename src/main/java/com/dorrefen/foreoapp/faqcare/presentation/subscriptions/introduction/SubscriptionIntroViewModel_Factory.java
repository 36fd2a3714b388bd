/*
 * Supplies SubscriptionIntroViewModel objects to Dagger from three providers: a Context, a
 * RecurlyRepository and an ActivityInfoRepository. The providers are held in final fields set once
 * in the constructor. get() pulls one value from each and hands them to newInstance, which builds
 * the view model. create and newInstance offer the same steps without an existing factory.
 */
package com.dorrefen.foreoapp.faqcare.presentation.subscriptions.introduction;

import android.content.Context;

import com.dorrefen.foreoapp.faqcare.domain.repostitory.ActivityInfoRepository;
import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionIntroViewModel_Factory implements Factory<SubscriptionIntroViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RecurlyRepository> recurlyRepositoryProvider;

  private final Provider<ActivityInfoRepository> activityInfoRepositoryProvider;

  public SubscriptionIntroViewModel_Factory(Provider<Context> contextProvider,
      Provider<RecurlyRepository> recurlyRepositoryProvider,
      Provider<ActivityInfoRepository> activityInfoRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.recurlyRepositoryProvider = recurlyRepositoryProvider;
    this.activityInfoRepositoryProvider = activityInfoRepositoryProvider;
  }

  @Override
  public SubscriptionIntroViewModel get() {
    // The providers are queried in field order (context, then Recurly repository, then activity
    // repository) on every call, so nothing is cached between calls.
    return newInstance(contextProvider.get(), recurlyRepositoryProvider.get(), activityInfoRepositoryProvider.get());
  }

  public static SubscriptionIntroViewModel_Factory create(Provider<Context> contextProvider,
      Provider<RecurlyRepository> recurlyRepositoryProvider,
      Provider<ActivityInfoRepository> activityInfoRepositoryProvider) {
    return new SubscriptionIntroViewModel_Factory(contextProvider, recurlyRepositoryProvider, activityInfoRepositoryProvider);
  }

  /**
   * Direct path for callers that already hold the dependencies; the argument order must match the
   * view model constructor.
   */
  public static SubscriptionIntroViewModel newInstance(Context context,
      RecurlyRepository recurlyRepository, ActivityInfoRepository activityInfoRepository) {
    return new SubscriptionIntroViewModel(context, recurlyRepository, activityInfoRepository);
  }
}
