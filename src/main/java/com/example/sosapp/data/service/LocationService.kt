/*
 * Reports whether location is enabled and returns the newest cached fix, without asking for a
 * fresh one.
 */
package com.example.sosapp.data.service

import android.content.Context
import android.location.*

class LocationService(private val context: Context) {
    private val locationManager: LocationManager
        get() = context.getSystemService(LocationManager::class.java)!!

    fun isLocationEnabled(): Boolean = locationManager.isLocationEnabled

    fun getLastKnownLocation(): Location? = try {
        // GPS is tried first, then network. The result is null when neither has a fix, and also
        // when a missing permission raises SecurityException.
        locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            ?: locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
    } catch (e: SecurityException) {
        null
    }
}
