/*
 * Produces subscription-info use case objects for Dagger's Factory interface. Their one dependency
 * is an activity info repository, pulled from the stored provider whenever get is called.
 */
package com.dorrefen.foreoapp.faqcare.domain.usecase;

import com.dorrefen.foreoapp.faqcare.domain.repostitory.ActivityInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSubscriptionInfoUseCase_Factory implements Factory<GetSubscriptionInfoUseCase> {
  private final Provider<ActivityInfoRepository> activityInfoRepositoryProvider;

  public GetSubscriptionInfoUseCase_Factory(
      Provider<ActivityInfoRepository> activityInfoRepositoryProvider) {
    this.activityInfoRepositoryProvider = activityInfoRepositoryProvider;
  }

  @Override
  public GetSubscriptionInfoUseCase get() {
    // A new use case per call; this factory keeps no instance of it between calls.
    return newInstance(activityInfoRepositoryProvider.get());
  }

  public static GetSubscriptionInfoUseCase_Factory create(
      Provider<ActivityInfoRepository> activityInfoRepositoryProvider) {
    return new GetSubscriptionInfoUseCase_Factory(activityInfoRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already have the repository and do not need the
   * provider.
   */
  public static GetSubscriptionInfoUseCase newInstance(ActivityInfoRepository activityInfoRepository) {
    return new GetSubscriptionInfoUseCase(activityInfoRepository);
  }
}
