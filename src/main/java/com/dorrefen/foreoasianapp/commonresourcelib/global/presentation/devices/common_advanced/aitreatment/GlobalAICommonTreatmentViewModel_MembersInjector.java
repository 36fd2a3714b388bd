/*
 * Supplies the CommonEventDisposeUtils member to a GlobalAICommonTreatmentViewModel that already
 * exists, delegating the assignment to BaseViewModel_MembersInjector. This is the same step the
 * factory's get() performs after construction.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment;

import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel_MembersInjector;
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlobalAICommonTreatmentViewModel_MembersInjector implements MembersInjector<GlobalAICommonTreatmentViewModel> {
  private final Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider;

  public GlobalAICommonTreatmentViewModel_MembersInjector(
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    this.commonEventDisposeUtilsProvider = commonEventDisposeUtilsProvider;
  }

  public static MembersInjector<GlobalAICommonTreatmentViewModel> create(
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    return new GlobalAICommonTreatmentViewModel_MembersInjector(commonEventDisposeUtilsProvider);
  }

  @Override
  public void injectMembers(GlobalAICommonTreatmentViewModel instance) {
    // Fetches from the provider on every call rather than caching one value, so each injected
    // instance gets whatever the provider returns at that moment.
    BaseViewModel_MembersInjector.injectCommonEventDisposeUtils(instance, commonEventDisposeUtilsProvider.get());
  }
}
