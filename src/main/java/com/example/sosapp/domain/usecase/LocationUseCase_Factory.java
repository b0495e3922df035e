/*
 * Produces LocationUseCase objects for Dagger: create stores a Provider of LocationService, and
 * get fetches a service from it and passes it to newInstance, which constructs a new
 * LocationUseCase.
 */
package com.example.sosapp.domain.usecase;

import com.example.sosapp.data.service.LocationService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocationUseCase_Factory implements Factory<LocationUseCase> {
  private final Provider<LocationService> locationServiceProvider;

  private LocationUseCase_Factory(Provider<LocationService> locationServiceProvider) {
    this.locationServiceProvider = locationServiceProvider;
  }

  @Override
  public LocationUseCase get() {
    // The service is looked up once per get, and each call returns a separate LocationUseCase
    // instance.
    return newInstance(locationServiceProvider.get());
  }

  public static LocationUseCase_Factory create(
      Provider<LocationService> locationServiceProvider) {
    return new LocationUseCase_Factory(locationServiceProvider);
  }

  public static LocationUseCase newInstance(LocationService locationService) {
    return new LocationUseCase(locationService);
  }
}
