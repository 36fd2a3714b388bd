/*
 * Builds Luna4HairPremiumModeViewModel for Dagger. Its constructor receives a
 * WriteBluetoothCommandUseCase and a WriteReadBluetoothCommandUseCase, and a
 * CommonEventDisposeUtils is set after construction. Each get call queries all three providers
 * once, constructs the view model through newInstance, then injects CommonEventDisposeUtils via
 * BaseViewModel_MembersInjector. Calling newInstance alone skips that injection.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.settings.premium;

import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel_MembersInjector;
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteReadBluetoothCommandUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Luna4HairPremiumModeViewModel_Factory implements Factory<Luna4HairPremiumModeViewModel> {
  private final Provider<WriteBluetoothCommandUseCase> writeBluetoothCommandUseCaseProvider;

  private final Provider<WriteReadBluetoothCommandUseCase> writeReadBluetoothCommandUseCaseProvider;

  private final Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider;

  public Luna4HairPremiumModeViewModel_Factory(
      Provider<WriteBluetoothCommandUseCase> writeBluetoothCommandUseCaseProvider,
      Provider<WriteReadBluetoothCommandUseCase> writeReadBluetoothCommandUseCaseProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    // Providers are stored unchecked; a null one fails only when get first calls it.
    this.writeBluetoothCommandUseCaseProvider = writeBluetoothCommandUseCaseProvider;
    this.writeReadBluetoothCommandUseCaseProvider = writeReadBluetoothCommandUseCaseProvider;
    this.commonEventDisposeUtilsProvider = commonEventDisposeUtilsProvider;
  }

  @Override
  public Luna4HairPremiumModeViewModel get() {
    // The write provider is queried before the write-read one, matching the constructor's
    // parameter order; the two types differ, so swapping the arguments would not compile.
    Luna4HairPremiumModeViewModel instance = newInstance(writeBluetoothCommandUseCaseProvider.get(), writeReadBluetoothCommandUseCaseProvider.get());
    // This runs after construction, so on this path the constructor cannot rely on
    // CommonEventDisposeUtils being set.
    BaseViewModel_MembersInjector.injectCommonEventDisposeUtils(instance, commonEventDisposeUtilsProvider.get());
    return instance;
  }

  public static Luna4HairPremiumModeViewModel_Factory create(
      Provider<WriteBluetoothCommandUseCase> writeBluetoothCommandUseCaseProvider,
      Provider<WriteReadBluetoothCommandUseCase> writeReadBluetoothCommandUseCaseProvider,
      Provider<CommonEventDisposeUtils> commonEventDisposeUtilsProvider) {
    return new Luna4HairPremiumModeViewModel_Factory(writeBluetoothCommandUseCaseProvider, writeReadBluetoothCommandUseCaseProvider, commonEventDisposeUtilsProvider);
  }

  /**
   * Does not inject CommonEventDisposeUtils; a caller that needs it must follow up with
   * Luna4HairPremiumModeViewModel_MembersInjector or the same BaseViewModel_MembersInjector call.
   */
  public static Luna4HairPremiumModeViewModel newInstance(
      WriteBluetoothCommandUseCase writeBluetoothCommandUseCase,
      WriteReadBluetoothCommandUseCase writeReadBluetoothCommandUseCase) {
    return new Luna4HairPremiumModeViewModel(writeBluetoothCommandUseCase, writeReadBluetoothCommandUseCase);
  }
}
