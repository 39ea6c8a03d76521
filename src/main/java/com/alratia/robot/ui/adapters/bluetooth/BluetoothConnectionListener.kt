package com.alratia.robot.ui.adapters.bluetooth

import android.bluetooth.BluetoothDevice

/**
 * Connection events of BluetoothManager. Failures carry a readable reason.
 */
interface BluetoothConnectionListener {
    fun onDeviceConnected(device: BluetoothDevice)
    fun onDeviceDisconnected(device: BluetoothDevice)
    fun onConnectionFailed(device: BluetoothDevice, reason: String)
}
