/*
 * Creates DefaultFaq202Repository objects for Dagger from three providers: execution dispatchers,
 * a BluetoothProvider and an Android Context. The factory only stores them. Each get() resolves
 * all three and passes them to newInstance, which calls the repository constructor, so every call
 * builds a new repository.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.data;

import android.content.Context;

import com.dorrefen.bluetooth.BluetoothProvider;
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFaq202Repository_Factory implements Factory<DefaultFaq202Repository> {
  private final Provider<ExecutionDispatchers> dispatchersProvider;

  private final Provider<BluetoothProvider> bluetoothProvider;

  private final Provider<Context> contextProvider;

  public DefaultFaq202Repository_Factory(Provider<ExecutionDispatchers> dispatchersProvider,
      Provider<BluetoothProvider> bluetoothProvider, Provider<Context> contextProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.bluetoothProvider = bluetoothProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultFaq202Repository get() {
    // Java evaluates arguments left to right, so the providers are called in dispatchers,
    // Bluetooth, context order. This order must match newInstance, and because the three types
    // differ, a swapped pair fails to compile.
    return newInstance(dispatchersProvider.get(), bluetoothProvider.get(), contextProvider.get());
  }

  public static DefaultFaq202Repository_Factory create(
      Provider<ExecutionDispatchers> dispatchersProvider,
      Provider<BluetoothProvider> bluetoothProvider, Provider<Context> contextProvider) {
    return new DefaultFaq202Repository_Factory(dispatchersProvider, bluetoothProvider, contextProvider);
  }

  public static DefaultFaq202Repository newInstance(ExecutionDispatchers dispatchers,
      BluetoothProvider bluetoothProvider, Context context) {
    return new DefaultFaq202Repository(dispatchers, bluetoothProvider, context);
  }
}
