/*
 * Produces EmergencyViewModel objects for Dagger from nine providers. They supply a Context, the
 * auth repository, contact, location, notification, speech and Bluetooth services, and the
 * location and Bluetooth use cases. create stores the providers, and get asks each one for an
 * instance. newInstance then passes all nine to the EmergencyViewModel constructor, so each get
 * yields a newly built view model.
 */
package com.example.sosapp.ui.viewmodel;

import android.content.Context;

import com.example.sosapp.data.service.BluetoothService;
import com.example.sosapp.data.service.EmergencyContactService;
import com.example.sosapp.data.service.LocationService;
import com.example.sosapp.data.service.NotificationService;
import com.example.sosapp.data.service.VoskSpeechService;
import com.example.sosapp.domain.repository.AuthRepository;
import com.example.sosapp.domain.usecase.BluetoothUseCase;
import com.example.sosapp.domain.usecase.LocationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EmergencyViewModel_Factory implements Factory<EmergencyViewModel> {
  /**
   * There is one provider per constructor argument. These fields are final and are set only in the
   * private constructor, so a factory's wiring cannot change after create.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<EmergencyContactService> emergencyContactServiceProvider;

  private final Provider<LocationService> locationServiceProvider;

  /**
   * The view model receives LocationService directly and also receives LocationUseCase, which its
   * own factory builds from a LocationService. The Bluetooth pair below follows the same pattern.
   */
  private final Provider<LocationUseCase> locationUseCaseProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<VoskSpeechService> voskSpeechServiceProvider;

  private final Provider<BluetoothService> bluetoothServiceProvider;

  private final Provider<BluetoothUseCase> bluetoothUseCaseProvider;

  /**
   * The constructor is private, so instances come only through create.
   */
  private EmergencyViewModel_Factory(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<EmergencyContactService> emergencyContactServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<VoskSpeechService> voskSpeechServiceProvider,
      Provider<BluetoothService> bluetoothServiceProvider,
      Provider<BluetoothUseCase> bluetoothUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.emergencyContactServiceProvider = emergencyContactServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.voskSpeechServiceProvider = voskSpeechServiceProvider;
    this.bluetoothServiceProvider = bluetoothServiceProvider;
    this.bluetoothUseCaseProvider = bluetoothUseCaseProvider;
  }

  @Override
  public EmergencyViewModel get() {
    // Calls the nine providers left to right in constructor-parameter order, each once per get. If
    // any provider throws, construction stops before the view model exists.
    return newInstance(contextProvider.get(), authRepositoryProvider.get(), emergencyContactServiceProvider.get(), locationServiceProvider.get(), locationUseCaseProvider.get(), notificationServiceProvider.get(), voskSpeechServiceProvider.get(), bluetoothServiceProvider.get(), bluetoothUseCaseProvider.get());
  }

  /**
   * Parameter order here must match the private constructor. The providers all have distinct
   * types, so a swapped pair fails to compile instead of miswiring.
   */
  public static EmergencyViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<EmergencyContactService> emergencyContactServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<VoskSpeechService> voskSpeechServiceProvider,
      Provider<BluetoothService> bluetoothServiceProvider,
      Provider<BluetoothUseCase> bluetoothUseCaseProvider) {
    return new EmergencyViewModel_Factory(contextProvider, authRepositoryProvider, emergencyContactServiceProvider, locationServiceProvider, locationUseCaseProvider, notificationServiceProvider, voskSpeechServiceProvider, bluetoothServiceProvider, bluetoothUseCaseProvider);
  }

  /**
   * Builds the view model straight from dependencies that are already resolved, with no provider
   * lookups.
   */
  public static EmergencyViewModel newInstance(Context context, AuthRepository authRepository,
      EmergencyContactService emergencyContactService, LocationService locationService,
      LocationUseCase locationUseCase, NotificationService notificationService,
      VoskSpeechService voskSpeechService, BluetoothService bluetoothService,
      BluetoothUseCase bluetoothUseCase) {
    return new EmergencyViewModel(context, authRepository, emergencyContactService, locationService, locationUseCase, notificationService, voskSpeechService, bluetoothService, bluetoothUseCase);
  }
}
