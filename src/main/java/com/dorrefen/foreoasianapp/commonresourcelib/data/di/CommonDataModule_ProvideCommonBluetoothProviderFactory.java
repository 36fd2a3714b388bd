/*
 * Dagger Factory for BluetoothProvider that takes a Context from its provider and hands it to
 * CommonDataModule.provideCommonBluetoothProvider.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.data.di;

import android.content.Context;

import com.dorrefen.bluetooth.BluetoothProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonDataModule_ProvideCommonBluetoothProviderFactory implements Factory<BluetoothProvider> {
  private final CommonDataModule module;

  private final Provider<Context> contextProvider;

  public CommonDataModule_ProvideCommonBluetoothProviderFactory(CommonDataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BluetoothProvider get() {
    // Nothing is stored here: every get() resolves the Context again and asks the module for a
    // BluetoothProvider.
    return provideCommonBluetoothProvider(module, contextProvider.get());
  }

  public static CommonDataModule_ProvideCommonBluetoothProviderFactory create(
      CommonDataModule module, Provider<Context> contextProvider) {
    // Same result as the constructor; used by code that wires factories together.
    return new CommonDataModule_ProvideCommonBluetoothProviderFactory(module, contextProvider);
  }

  public static BluetoothProvider provideCommonBluetoothProvider(CommonDataModule instance,
      Context context) {
    // A null from the module method fails here with an exception instead of reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideCommonBluetoothProvider(context));
  }
}
