/*
 * Opens the first usable tty device in a configured directory, then runs two background threads
 * that poll every 50 ms. One thread writes queued commands to the port. The other reads incoming
 * chunks into a queue that callers drain with getReceiveData. Each queue drops its oldest entry
 * once it holds more than QueneMax items. release sets the stop flag so both loops end. The
 * no-argument initSerial reopens the fixed DevTTyPath and swaps in new streams, which the threads
 * pick up on their next pass.
 */
package com.alratia.robot.control.SerialControl

import android.util.Log
import com.alratia.robot.control.t1Control.helper.ControlByteUtil as ByteUtil
import com.alratia.robot.utils.SharePreferenceUtils
import com.naz.serial.port.SerialPort
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.ConcurrentLinkedQueue

class SerialHelper() {
    val TAG = "SerialHelper"


    // 串口设备的文件路径
    val DevTTyPath = "/dev/ttyS5" // 请根据实际设备的串口路径进行修改
    /**
     * Read each time a SerialPort is opened, not only at construction.
     */
    var baudRate = 9600
    private var serialPort: SerialPort? = null
    private var inputStream: InputStream? = null
    private var outputStream: OutputStream? = null

    /**
     * Cap for both queues, so adding an 11th item evicts the oldest and leaves 10.
     */
    val QueneMax = 10
    /**
     * Sleep in milliseconds after every loop pass, so the sender writes at most 20 commands per
     * second.
     */
    val delar = 50L
    /**
     * Volatile so both worker threads see the write made in release.
     */
    @Volatile
    private var mIsStop = false

    /**
     * Concurrent queues because callers add and poll on threads other than the workers.
     */
    private var mSendCommandQuene = ConcurrentLinkedQueue<ByteArray>()
    private var mReceiveCommandQuene = ConcurrentLinkedQueue<ByteArray>()


    /**
     * baudRate is read here during construction, so setting it afterwards only affects a later
     * initSerial call. Threads start only if a port opened.
     */
    init {
        if (findAndSetValidSerialPort()) {

            initReceiveThread()

            initSendThread()
        }

    }


    /**
     * 查找并设置有效的串口设备
     *
     * @return 找到有效串口设备并初始化成功返回 true，否则返回 false
     */
    fun findAndSetValidSerialPort(): Boolean {
        val devDir = File(SharePreferenceUtils.getSerialDevDir())
        if (!devDir.exists() || !devDir.isDirectory) {
            Log.e(TAG, "/dev 目录不存在或不是一个目录")
            return false
        }

        // listFiles returns null on an I/O error, and that case is treated as an empty directory.
        // Listing order is not defined, so which valid tty wins depends on it.
        val files = devDir.listFiles() ?: emptyArray()
        for (file in files) {
            if (file.name.startsWith("tty")) {
                // 过滤掉系统自带的非串口设备
                if (isNonSerialDevice(file)) {
                    continue
                } else {
                    // 找到有效的串口设备
                    Log.e(TAG, "initDataParseThread findAndSetValidSerialPort: file.name = ${file.name}")
                    val path = file.absolutePath
                    // The scan stops at the first device that opens; a device that fails to open
                    // makes it try the next one.
                    if (initSerial(path)) return true
                }
            }
        }

        // 未找到有效的串口设备
        return false
    }

    /**
     * 判断是否是系统自带的非串口设备
     *
     * @param file 要检查的文件对象
     * @return 如果是系统自带的非串口设备，则返回 true；否则返回 false
     */
    private fun isNonSerialDevice(file: File): Boolean {
        // Exact, case-insensitive names, so "tty" excludes only that node and not every name with
        // the tty prefix.
        return file.name.equals("ttyS0", ignoreCase = true) ||
                file.name.equals("tty", ignoreCase = true)||
                file.name.equals("ttyS9", ignoreCase = true)||
                file.name.equals("ttyFIQ0", ignoreCase = true)
    }

    /**
     * 初始化串口连接
     *
     * @param path 串口设备的路径，例如 "/dev/ttyS0"
     */
    private fun initSerial(path: String): Boolean {
        try {
            val file = File(path)
            if (!file.exists()) {
                Log.e(TAG, "initSerial: 文件 $path 不存在")
                return false
            }
            // 打开串口设备
            val newPort = SerialPort(file, baudRate, 0)
            serialPort?.close()
            serialPort = newPort

            // 获取输入输出流
            inputStream = serialPort?.inputStream
            outputStream = serialPort?.outputStream
            Log.e(TAG, "initSerial 初始化成功: ${file.name}")
            return true
        } catch (e: Exception) {
            Log.e(TAG, "initSerial 初始化失败: $e")
            return false
        }
    }

    fun initSendThread() {
        Thread {
            while (!mIsStop) {
                // poll returns null when the queue is empty, and the loop then just sleeps.
                var mSendCommand = mSendCommandQuene.poll()
                mSendCommand?.let {
                    // Without an output stream, the polled command is discarded rather than put
                    // back in the queue.
                    if (outputStream != null) {
                        var str =
                            ByteUtil.bytes2HexString(it, it.size)
                        Log.v(TAG, "startUpgrade zui============: $str")
                        try {
                            outputStream?.write(it)
                        } catch (e: IOException) {
                            // A failed write is logged and not retried.
                            Log.e(TAG, "send failed: $e")
                        }
                    }
                }

                Thread.sleep(delar)
            }

        }.start()
    }

    fun initReceiveThread() {

        Thread {
            // The buffer is reused on every read, so each chunk is copied out before it is queued.
            val buffer = ByteArray(2048)
            while (!mIsStop) {
                if (inputStream != null) {
                    try {
                        // A result of -1 at end of stream fails the size check and queues nothing.
                        val size = inputStream?.read(buffer)?:0
                        if (size > 0) {
                            val data = ByteArray(size)
                            System.arraycopy(buffer, 0, data, 0, size)
                            mReceiveCommandQuene.add(data)
                            var size = mReceiveCommandQuene.size
                            if (size > QueneMax)
                                mReceiveCommandQuene.poll()
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        // Exceptions are swallowed so the loop keeps running after a read error.
                        e.printStackTrace()
                    }
                }
                Thread.sleep(delar)
            }
        }.start()
    }

    /**
     * Unlike the path overload, this reports no result and starts no threads.
     */
    fun initSerial() {
        try {
            val file = File(DevTTyPath)
            if (!file.exists()) {
                Log.e(TAG, "initSerial: 文件 $DevTTyPath 不存在")
                return
            }
            // 打开串口设备
            val newPort = SerialPort(file, baudRate, 0)
            serialPort?.close()
            serialPort = newPort

            inputStream = serialPort?.inputStream
            outputStream = serialPort?.outputStream
        } catch (e: Exception) {
            Log.e(TAG, "initSerial: $e")
        }
    }

    fun getReceiveData(): ByteArray? {
        var data: ByteArray? = null
        if (mReceiveCommandQuene.size > 0)
            data = mReceiveCommandQuene.poll()
        return data
    }


    /**
     * A caller's command can be dropped unsent if more than 10 are already waiting.
     */
    fun sendCommand(command: ByteArray) {
        mSendCommandQuene.add(command)
        if (mSendCommandQuene.size > QueneMax)
            mSendCommandQuene.poll()
    }

    fun release() {
        // mIsStop is never reset, so a thread started after this exits at once.
        mIsStop = true
        serialPort?.close()
        serialPort = null
    }
}
