/*
 * Factory for ViewBluetoothDevicesListUseCase, a use case whose constructor takes no dependencies.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.domain.usecase;

import dagger.internal.Factory;

public final class ViewBluetoothDevicesListUseCase_Factory implements Factory<ViewBluetoothDevicesListUseCase> {
  @Override
  public ViewBluetoothDevicesListUseCase get() {
    return newInstance();
  }

  public static ViewBluetoothDevicesListUseCase_Factory create() {
    // All callers share one factory. The JVM initializes InstanceHolder on first access, so that
    // initialization is lazy and thread-safe, while get() still builds a new use case each time.
    return InstanceHolder.INSTANCE;
  }

  public static ViewBluetoothDevicesListUseCase newInstance() {
    return new ViewBluetoothDevicesListUseCase();
  }

  private static final class InstanceHolder {
    private static final ViewBluetoothDevicesListUseCase_Factory INSTANCE = new ViewBluetoothDevicesListUseCase_Factory();
  }
}
