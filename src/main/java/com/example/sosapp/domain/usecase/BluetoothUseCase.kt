package com.example.sosapp.domain.usecase

import com.example.sosapp.data.service.BluetoothService

/**
 * Lists paired device names only while Bluetooth is on; otherwise it returns an empty list.
 */
class BluetoothUseCase(private val bluetoothService: BluetoothService) {
    fun getPairedDevices(): List<String> =
        if (bluetoothService.isBluetoothEnabled()) bluetoothService.getPairedDeviceNames() else emptyList()
}
