/*
 * Supplies DefaultFaqRepository instances for Dagger, taking execution dispatchers and a
 * BluetoothProvider through providers. Neither provider is called when the factory is built. get()
 * resolves both on each call and hands them to newInstance, which constructs a new repository.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.data;

import com.dorrefen.bluetooth.BluetoothProvider;
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFaqRepository_Factory implements Factory<DefaultFaqRepository> {
  private final Provider<ExecutionDispatchers> dispatchersProvider;

  private final Provider<BluetoothProvider> bluetoothProvider;

  public DefaultFaqRepository_Factory(Provider<ExecutionDispatchers> dispatchersProvider,
      Provider<BluetoothProvider> bluetoothProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.bluetoothProvider = bluetoothProvider;
  }

  @Override
  public DefaultFaqRepository get() {
    // Dispatchers are obtained before the BluetoothProvider because arguments are evaluated left
    // to right. Both are fetched afresh on each call instead of being cached in this factory.
    return newInstance(dispatchersProvider.get(), bluetoothProvider.get());
  }

  public static DefaultFaqRepository_Factory create(
      Provider<ExecutionDispatchers> dispatchersProvider,
      Provider<BluetoothProvider> bluetoothProvider) {
    return new DefaultFaqRepository_Factory(dispatchersProvider, bluetoothProvider);
  }

  public static DefaultFaqRepository newInstance(ExecutionDispatchers dispatchers,
      BluetoothProvider bluetoothProvider) {
    return new DefaultFaqRepository(dispatchers, bluetoothProvider);
  }
}
