package com.alratia.robot.ui.adapters.bluetooth

/**
 * Start and end of a BluetoothManager discovery.
 */
interface BluetoothScanListener {
    fun onScanStarted()
    fun onScanStopped()
}
