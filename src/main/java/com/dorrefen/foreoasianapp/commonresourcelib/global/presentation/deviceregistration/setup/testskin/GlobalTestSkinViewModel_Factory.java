/*
 * Builds the test-skin view model with its single repository dependency; get fetches the
 * repository from the provider and passes it to newInstance, with no further injection.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.setup.testskin;

import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.LUNAfofoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalTestSkinViewModel_Factory implements Factory<GlobalTestSkinViewModel> {
  private final Provider<LUNAfofoRepository> lunafoforepositoryProvider;

  public GlobalTestSkinViewModel_Factory(
      Provider<LUNAfofoRepository> lunafoforepositoryProvider) {
    this.lunafoforepositoryProvider = lunafoforepositoryProvider;
  }

  @Override
  public GlobalTestSkinViewModel get() {
    // Asks the provider on every call, so each view model gets whatever instance the provider's
    // binding yields at that moment.
    return newInstance(lunafoforepositoryProvider.get());
  }

  public static GlobalTestSkinViewModel_Factory create(
      Provider<LUNAfofoRepository> lunafoforepositoryProvider) {
    return new GlobalTestSkinViewModel_Factory(lunafoforepositoryProvider);
  }

  public static GlobalTestSkinViewModel newInstance(LUNAfofoRepository lunafoforepository) {
    return new GlobalTestSkinViewModel(lunafoforepository);
  }
}
