/*
 * Wraps the platform Bluetooth adapter to scan for, pair, unpair and open an RFCOMM socket to a
 * remote device, and reports the results to registered scan and connection listeners. A scan
 * clears foundDevices and arms a timeout that calls stopScan, while addFoundDevice fills that list
 * from the devices passed to it. connectToDevice stops scanning and, depending on the bond state,
 * either schedules establishConnection or starts bonding, and handleBondStateChange calls
 * establishConnection once the bond completes. establishConnection runs on its own thread, tries
 * three socket strategies in turn and posts the outcome to listeners on the main looper.
 * disconnectDevice, unpairDevice and release tear this state down.
 */
package com.alratia.robot.ui.adapters.bluetooth

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.annotation.RequiresPermission
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class BluetoothManager(private val context: Context) {

    private val TAG = "BluetoothManager"
    /**
     * Written only inside this class: it is set by a successful socket attempt in
     * establishConnection (on the worker thread) and cleared by disconnectDevice.
     */
    var connectedSocket: BluetoothSocket? = null
        private set
    /**
     * Set on a successful connection and read by handleBondStateChange to decide whether a newly
     * bonded device may connect. The GATT path sets it without setting connectedSocket.
     */
    var currentDevice: BluetoothDevice? = null
    /**
     * Makes startScan refuse to start a second scan and makes stopScan a no-op when no scan is
     * running, so onScanStopped fires once per scan.
     */
    private var isScanning = false

    // 共享的蓝牙适配器
    val bluetoothAdapter: BluetoothAdapter? by lazy {
        // getDefaultAdapter returns null on hardware without Bluetooth, which is why every use
        // goes through a safe call.
        BluetoothAdapter.getDefaultAdapter()
    }

    // 监听器管理
    private val listeners = CopyOnWriteArrayList<BluetoothConnectionListener>()
    /**
     * Copy-on-write lists let a listener add or remove itself during a forEach notification
     * without a ConcurrentModificationException.
     */
    private val scanListeners = CopyOnWriteArrayList<BluetoothScanListener>()
    /**
     * Kept separate from the ad hoc Handlers used for delayed connects and unpairs, so clearing
     * its queue cancels only the scan timeout.
     */
    private val scanHandler = Handler(Looper.getMainLooper())
    // 扫描超时时间
    private val scanTimeout = 10000L

    // 设备列表
    val pairedDevices: MutableList<BluetoothDevice> = mutableListOf()

    fun unpairDevice(device: BluetoothDevice) {
        try {
            Log.d(TAG, "Attempting to unpair device: ${device.name} (${device.address})")

            // 检查设备是否已连接，如果是则先断开
            if (isDeviceConnected(device)) {
                // Closes the socket first and waits 500 ms before removeBond, so the unpair does
                // not run against an open link.
                disconnectDevice()
                // 延迟500毫秒后再解除配对
                Handler(Looper.getMainLooper()).postDelayed({
                    performUnpair(device)
                }, 500)
            } else {
                performUnpair(device)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to unpair device", e)
        }
    }

    private fun performUnpair(device: BluetoothDevice) {
        try {
            // 使用反射调用 removeBond 方法
            val method = device.javaClass.getMethod("removeBond")
            val result = method.invoke(device) as Boolean
            Log.d(TAG, "removeBond result: $result for device: ${device.name}")

            if (result) {
                Log.d(TAG, "Successfully initiated unpair for ${device.name}")
                // A true result only means the unpair was started, yet the device is dropped from
                // the list at once. A later BOND_NONE in handleBondStateChange removes it again
                // without harm.
                pairedDevices.removeAll { it.address == device.address }
            } else {
                Log.e(TAG, "removeBond returned false")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Reflection failed for removeBond", e)
        }
    }

    // 添加连接监听器
    fun addConnectionListener(listener: BluetoothConnectionListener) {
        listeners.add(listener)
    }

    fun removeConnectionListener(listener: BluetoothConnectionListener) {
        listeners.remove(listener)
    }

    // 添加扫描监听器
    fun addScanListener(listener: BluetoothScanListener) {
        scanListeners.add(listener)
    }

    fun removeScanListener(listener: BluetoothScanListener) {
        scanListeners.remove(listener)
    }

    @RequiresPermission(allOf = [Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN])
    fun enableBluetooth() {
        // enable() returns before the adapter is on, so the following startScan proceeds only if
        // isEnabled already reads true by then.
        if (bluetoothAdapter?.isEnabled == false) {
            bluetoothAdapter?.enable()
        }
        startScan()
    }

    @RequiresPermission(allOf = [Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN])
    fun disableBluetooth() {
        if (bluetoothAdapter?.isEnabled == true) {
            // Stopping the scan before disabling lets scan listeners receive onScanStopped.
            stopScan()
            bluetoothAdapter?.disable()
        }
    }

    @RequiresPermission(allOf = [Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN])
    fun startScan() {
        if (bluetoothAdapter?.isEnabled != true || isScanning) return

        // Each scan starts from an empty result list, so devices from the last scan do not linger.
        foundDevices.clear()
        isScanning = true

        // 通知所有监听器扫描开始
        scanListeners.forEach { it.onScanStarted() }

        bluetoothAdapter?.startDiscovery()

        // 设置扫描超时
        scanHandler.removeCallbacksAndMessages(null)
        scanHandler.postDelayed({
            stopScan()
        }, scanTimeout)
    }

    @RequiresPermission(allOf = [Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN])
    fun stopScan() {
        if (isScanning) {
            bluetoothAdapter?.cancelDiscovery()
            isScanning = false
            scanListeners.forEach { it.onScanStopped() }
        }
    }

    // 其他设备管理方法
    @SuppressLint("MissingPermission")
    fun loadPairedDevices() {
        bluetoothAdapter?.let { adapter ->
            pairedDevices.clear()
            // Replaces the list with the adapter's current bond snapshot instead of adding to it.
            pairedDevices.addAll(adapter.bondedDevices)
            Log.d(TAG, "Loaded ${pairedDevices.size} paired devices")
        }
    }

    val foundDevices: MutableList<BluetoothDevice> = mutableListOf()

    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    fun addFoundDevice(device: BluetoothDevice) {
        // Both lists are checked, so a device is skipped if it is already found or already paired.
        // Addresses share one fixed format, so contains matches only equal addresses.
        val alreadyExists = foundDevices.any { it.address.contains(device.address) } ||
                pairedDevices.any { it.address.contains(device.address) }

        // Devices that report no name are never added.
        if (device.name != null && !alreadyExists) {
            Log.d(TAG, "addFoundDevice to: ${device.name} ==== (${device.address})")
            foundDevices.add(device)
        }
    }

    // Connection methods
    fun connectToDevice(device: BluetoothDevice) {
        // Drops any existing link first, so at most one socket is held.
        disconnectDevice()

        Log.d(TAG, "Connecting to: ${device.name} (${device.address})")
        Log.d(TAG, "Bond state: ${device.bondState}")

        // An active discovery interferes with connection attempts, so it is cancelled before
        // connecting.
        stopScan()

        when (device.bondState) {
            BluetoothDevice.BOND_BONDED -> {
                Log.d(TAG, "Device already bonded, connecting directly")
                // 对于已配对设备，延迟一下再连接
                Handler(Looper.getMainLooper()).postDelayed({
                    establishConnection(device)
                }, 500)
            }
            BluetoothDevice.BOND_BONDING -> {
                Log.d(TAG, "Device is bonding, waiting...")
                // 等待配对完成
                Handler(Looper.getMainLooper()).postDelayed({
                    if (device.bondState == BluetoothDevice.BOND_BONDED) {
                        establishConnection(device)
                    } else {
                        listeners.forEach { it.onConnectionFailed(device, "配对超时") }
                    }
                }, 10000) // 等待10秒
            }
            BluetoothDevice.BOND_NONE -> {
                Log.d(TAG, "Device not bonded, creating bond first")
                try {
                    // createBond is called by reflection and nothing connects here. The connection
                    // waits for handleBondStateChange to see BOND_BONDED.
                    val method = device.javaClass.getMethod("createBond")
                    method.invoke(device)
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to create bond", e)
                    Handler(Looper.getMainLooper()).post {
                        listeners.forEach {
                            it.onConnectionFailed(device, "配对失败: ${e.localizedMessage}")
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs every blocking step on a new thread. Success is always posted to listeners on the main
     * looper, and so is any failure that reaches the outer catch.
     */
    private fun establishConnection(device: BluetoothDevice) {
        Thread {
            try {
                Log.d(TAG, "Establishing connection to ${device.name}")

                // 确保设备确实已配对
                if (device.bondState != BluetoothDevice.BOND_BONDED) {
                    throw IOException("Device is not bonded (bond state: ${device.bondState})")
                }

                // If the system service lookup fails, the device is treated as not connected over
                // GATT and the socket attempts go ahead.
                val connectedDevices = try {
                    val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as android.bluetooth.BluetoothManager
                    bluetoothManager.getConnectedDevices(BluetoothProfile.GATT)
                } catch (e: Exception) {
                    emptyList()
                }

                // A device already linked over GATT is reported as connected without opening any
                // socket.
                if (connectedDevices.any { it.address == device.address }) {
                    Log.d(TAG, "Device already connected via GATT")
                    Handler(Looper.getMainLooper()).post {
                        currentDevice = device
                        listeners.forEach { it.onDeviceConnected(device) }
                    }
                    return@Thread
                }

                // 方法1: 标准RFCOMM连接
                val uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB") // SPP UUID
                var socket: BluetoothSocket? = null

                try {
                    socket = device.createRfcommSocketToServiceRecord(uuid)
                    // connect() blocks until the link is up or throws, so the failure moves on to
                    // the next strategy.
                    socket.connect()

                    if (socket.isConnected) {
                        connectedSocket = socket
                        currentDevice = device
                        Log.d(TAG, "Connected successfully to ${device.name}")

                        Handler(Looper.getMainLooper()).post {
                            listeners.forEach { it.onDeviceConnected(device) }
                        }
                        return@Thread
                    } else {
                        throw IOException("Socket not connected after connect()")
                    }
                } catch (e: IOException) {
                    Log.e(TAG, "Standard connection failed: ${e.message}", e)
                    socket?.close()
                }

                // 方法2: 尝试使用反射的insecure连接
                try {
                    Log.d(TAG, "Trying reflect method 1")
                    // Second strategy: an insecure RFCOMM socket for the same UUID, obtained by
                    // reflection. Any exception falls through to the channel scan.
                    val method = device.javaClass.getMethod("createInsecureRfcommSocketToServiceRecord", UUID::class.java)
                    socket = method.invoke(device, uuid) as BluetoothSocket
                    socket.connect()

                    if (socket.isConnected) {
                        connectedSocket = socket
                        currentDevice = device
                        Log.d(TAG, "Connected via insecure socket")

                        Handler(Looper.getMainLooper()).post {
                            listeners.forEach { it.onDeviceConnected(device) }
                        }
                        return@Thread
                    } else {
                        throw IOException("Insecure socket not connected")
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Reflect method 1 failed", e)
                    socket?.close()
                }

                // 方法3: 尝试使用通道1-30
                try {
                    Log.d(TAG, "Trying reflect method 2")
                    val method = device.javaClass.getMethod("createRfcommSocket", Int::class.java)

                    // Tries channels 1 to 30 in order, each with a blocking connect, and closes
                    // every failed socket before the next channel. The first channel that connects
                    // wins.
                    for (channel in 1..30) {
                        try {
                            socket = method.invoke(device, channel) as BluetoothSocket
                            socket.connect()

                            if (socket.isConnected) {
                                connectedSocket = socket
                                currentDevice = device
                                Log.d(TAG, "Connected via channel $channel")

                                Handler(Looper.getMainLooper()).post {
                                    listeners.forEach { it.onDeviceConnected(device) }
                                }
                                return@Thread
                            }
                        } catch (e: Exception) {
                            socket?.close()
                        }
                    }
                    // Reached only if no channel connected. The catch below replaces this error
                    // with its own message, so listeners see "Failed to connect via any method".
                    if (connectedSocket == null) {
                        throw IOException("All connection methods failed")
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Reflect method 2 failed", e)
                    throw IOException("Failed to connect via any method")
                }

            } catch (e: Exception) {
                // Catches the not-bonded error and the final failure and reports both as
                // onConnectionFailed on the main looper.
                Log.e(TAG, "Connection failed to ${device.name}", e)
                Handler(Looper.getMainLooper()).post {
                    listeners.forEach {
                        it.onConnectionFailed(device, e.localizedMessage ?: "未知错误")
                    }
                }
            }
        }.start()
    }

    /**
     * 配对状态变化时调用
     */
    fun handleBondStateChange(device: BluetoothDevice, bondState: Int) {
        Log.d(TAG, "Bond state changed for ${device.name}: $bondState")

        when (bondState) {
            BluetoothDevice.BOND_BONDED -> {
                Log.d(TAG, "Device bonded, attempting to connect in 2 seconds")
                // 延迟2秒再连接
                Handler(Looper.getMainLooper()).postDelayed({
                    if (currentDevice == null || currentDevice?.address == device.address) {
                        establishConnection(device)
                    }
                }, 2000)
            }
            BluetoothDevice.BOND_BONDING -> {
                Log.d(TAG, "Device bonding in progress")
            }
            BluetoothDevice.BOND_NONE -> {
                Log.d(TAG, "Device unpaired")
                // Only the current device's link is closed. Unpairing any other device just
                // updates the list.
                if (currentDevice?.address == device.address) {
                    disconnectDevice()
                }
                // 从配对设备列表中移除
                pairedDevices.removeAll { it.address == device.address }
            }
        }
    }

    // 断开当前连接
    fun disconnectDevice() {
        try {
            // If close throws, the catch skips the rest, so the socket and device references are
            // kept.
            connectedSocket?.close()
            connectedSocket = null

            // Listeners are told on the calling thread, and only if a device was current.
            currentDevice?.let { device ->
                listeners.forEach { it.onDeviceDisconnected(device) }
            }
            currentDevice = null
        } catch (e: Exception) {
            Log.e(TAG, "断开连接失败", e)
        }
    }

    // 检查设备是否已连接
    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    fun isDeviceConnected(device: BluetoothDevice): Boolean {
        return try {
            // A live socket to the same address counts as connected without asking the system.
            if (connectedSocket != null && connectedSocket?.isConnected == true &&
                currentDevice?.address == device.address) {
                return true
            }

            // Otherwise falls back to the system's GATT connection list; any exception, such as a
            // missing permission, yields false.
            val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as android.bluetooth.BluetoothManager
            val connectedDevices = bluetoothManager.getConnectedDevices(BluetoothProfile.GATT)
            connectedDevices.any { it.address == device.address }
        } catch (e: Exception) {
            false
        }
    }

    // 连接验证方法
    fun verifyConnection(device: BluetoothDevice): Boolean {
        return try {
            // The result depends only on connectedSocket: true when writing and flushing one zero
            // byte does not throw, false with no socket or on any error.
            connectedSocket?.let { socket ->
                socket.outputStream.write(byteArrayOf(0)) // 发送零字节
                socket.outputStream.flush()
                true
            } ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Stops the scan and closes the link, then clears any scan timeout still queued.
     */
    fun release() {
        stopScan()
        disconnectDevice()
        scanHandler.removeCallbacksAndMessages(null)
    }
}
