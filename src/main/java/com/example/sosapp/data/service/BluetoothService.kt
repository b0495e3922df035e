package com.example.sosapp.data.service

import android.bluetooth.BluetoothManager
import android.content.Context

/**
 * Reads Bluetooth state from the system adapter. The adapter is looked up again on each access and
 * is null on devices without Bluetooth.
 */
class BluetoothService(private val context: Context) {
    private val adapter
        get() = context.getSystemService(BluetoothManager::class.java)?.adapter

    fun isBluetoothEnabled(): Boolean = adapter?.isEnabled == true

    fun getPairedDeviceNames(): List<String> = try {
        // A device with no name is listed by its address.
        adapter?.bondedDevices.orEmpty().map { it.name ?: it.address }
    } catch (e: SecurityException) {
        emptyList()
    }
}
