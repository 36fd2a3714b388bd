/*
 * Builds DefaultCommonDeviceRepository instances for Dagger from two providers, one for the
 * Bluetooth layer and one for shared preferences. create stores the providers without resolving
 * them. Each get call then resolves both and passes the results to newInstance, which calls the
 * constructor.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.data.repository;

import com.dorrefen.bluetooth.BluetoothProvider;
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultCommonDeviceRepository_Factory implements Factory<DefaultCommonDeviceRepository> {
  private final Provider<BluetoothProvider> bluetoothProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public DefaultCommonDeviceRepository_Factory(Provider<BluetoothProvider> bluetoothProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.bluetoothProvider = bluetoothProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  /**
   * Returns a new repository on every call. Any reuse of the Bluetooth or preferences objects
   * comes from what the injected providers return, not from this class.
   */
  @Override
  public DefaultCommonDeviceRepository get() {
    // Java evaluates arguments left to right, so the Bluetooth provider is always resolved before
    // the preferences provider.
    return newInstance(bluetoothProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static DefaultCommonDeviceRepository_Factory create(
      Provider<BluetoothProvider> bluetoothProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new DefaultCommonDeviceRepository_Factory(bluetoothProvider, sharedPreferencesManagerProvider);
  }

  public static DefaultCommonDeviceRepository newInstance(BluetoothProvider bluetoothProvider,
      SharedPreferencesManager sharedPreferencesManager) {
    return new DefaultCommonDeviceRepository(bluetoothProvider, sharedPreferencesManager);
  }
}
