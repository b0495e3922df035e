/*
 * Produces BluetoothUseCase objects for Dagger: create stores a Provider of BluetoothService, and
 * get fetches a service from it and passes it to newInstance, which constructs a new
 * BluetoothUseCase.
 */
package com.example.sosapp.domain.usecase;

import com.example.sosapp.data.service.BluetoothService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BluetoothUseCase_Factory implements Factory<BluetoothUseCase> {
  private final Provider<BluetoothService> bluetoothServiceProvider;

  private BluetoothUseCase_Factory(Provider<BluetoothService> bluetoothServiceProvider) {
    this.bluetoothServiceProvider = bluetoothServiceProvider;
  }

  @Override
  public BluetoothUseCase get() {
    return newInstance(bluetoothServiceProvider.get());
  }

  public static BluetoothUseCase_Factory create(
      Provider<BluetoothService> bluetoothServiceProvider) {
    return new BluetoothUseCase_Factory(bluetoothServiceProvider);
  }

  /**
   * This static method uses no provider, so a caller that already holds a BluetoothService can
   * build the use case directly.
   */
  public static BluetoothUseCase newInstance(BluetoothService bluetoothService) {
    return new BluetoothUseCase(bluetoothService);
  }
}
