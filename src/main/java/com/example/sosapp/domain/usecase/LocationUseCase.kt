package com.example.sosapp.domain.usecase

import com.example.sosapp.data.service.LocationService

/**
 * Turns the last known fix into a map query link with latitude and longitude, or returns null when
 * there is no fix.
 */
class LocationUseCase(private val locationService: LocationService) {
    fun getLocationLink(): String? =
        locationService.getLastKnownLocation()?.let { "https://maps.google.com/?q=${it.latitude},${it.longitude}" }
}
