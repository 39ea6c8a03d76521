/*
 * Drives a serial-attached device over a framed byte protocol and mirrors its reported state into
 * MiniPushInfoLiveData. A background thread started from init polls SerialHelper every 50 ms and
 * splits each incoming "FA AF" packet into groups with getDataFramesGroup. Each known group
 * updates fields of the current MiniPushInfo, which is then sent as JSON to the bound
 * DeviceService and posted back to the LiveData. Outgoing commands are small mutable byte arrays
 * that sendCommand wraps with the six-byte header and an XOR checksum. The isUpgrade flag switches
 * the link between normal traffic at 9600 baud and upgrade traffic at 115200 baud, where only
 * sendUpgradeCommand writes and "FB BF" packets go to UpgradeReceive.
 */
package com.alratia.robot.control.SerialControl

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import cn.bmob.v3.helper.GsonUtil
import com.alratia.robot.control.t1Control.helper.ControlArgs
import com.alratia.robot.model.MiniPushInfo
import com.alratia.robot.model.MiniPushInfoLiveData
import com.alratia.robot.services.DeviceService
import com.alratia.robot.services.SendData
import com.alratia.robot.control.t1Control.helper.ControlByteUtil as ByteUtil
import com.alratia.robot.utils.SharePreferenceUtils
import com.alratia.robot.utils.TimeUtil
import okhttp3.internal.and

/**
 * Each construction starts its own receive thread from init, and the companion getInstance keeps
 * one shared instance.
 */
class MiniPushControlHelper {
    private val TAG = "MiniPushControlHelper"
    /**
     * Set by startUpgrade, by a 0x18 report or by setUpgradeComplete, and read on the receive
     * thread and by all send methods; while true, framed and device commands are dropped and only
     * upgrade commands go out.
     */
    var isUpgrade = false
    private var mSerialHelper = SerialHelper()

    private val BaseStr = "fa af 00 10 00 01"
    /**
     * Per the setters, byte 2 is power, byte 3 light, byte 4 frequency and byte 11 the meter
     * setting; byte 0 is rewritten to the length on every send. Setters mutate this shared array,
     * so each send carries the latest value of every field.
     */
    private val BaseCommandStr = "0d 01 00 00 00 00 00 00 00 00 00 00"
    private val overlayCommandStr = "08 02 00 00 00 00 00 00"
    /**
     * Byte 2 is the upgrade-request flag; startUpgrade sets it to 1 for one send and later resets
     * it to 0.
     */
    private val upgradeCommandStr = "04 03 00 00"
    private var BaseCommand: ByteArray = byteArrayOf()
    private var overlayCommand: ByteArray = byteArrayOf()
    private var upgradeCommand: ByteArray = byteArrayOf()

    private var mIsStop = false
    private var upgradeReceive: UpgradeReceive? = null
    private var deviceService: DeviceService? = null

    init {
        BaseCommand = ByteUtil.getByteFromHexStr(BaseCommandStr)
        overlayCommand = ByteUtil.getByteFromHexStr(overlayCommandStr)
        upgradeCommand = ByteUtil.getByteFromHexStr(upgradeCommandStr)
        initDataParseThread()
    }
    /**
     * deviceService stays null until the bind completes, and the receive thread skips JSON
     * forwarding while it is null.
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder = service as DeviceService.DeviceServiceBinder
            deviceService = binder.service
        }

        override fun onServiceDisconnected(className: ComponentName) {
            deviceService = null
        }
    }
    /**
     * Starting and binding the service means it keeps running after stopServer unbinds it; the
     * linear meter calculator is also created here, so distance values stay uncorrected until this
     * runs.
     */
    fun initBaseServer(context: Context) {
        val intent = Intent(context, DeviceService::class.java)
        context.startService(intent)
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)

        initLinearMeter()
    }
    private var linearMeterCalculator: LinearMeterCalculator? = null

    fun initLinearMeter() {
        linearMeterCalculator = LinearMeterCalculator()
    }

    fun stopServer(context: Context) {
        context.unbindService(serviceConnection)
    }
    fun setUpgradeReceive(upgradeReceive: UpgradeReceive) {
        this.upgradeReceive = upgradeReceive
    }
    /**
     * Returns the port to the normal 9600 baud rate before clearing isUpgrade, so normal sends
     * resume on the reconfigured port.
     */
    fun setUpgradeComplete() {
        mSerialHelper.baudRate = 9600
        mSerialHelper.findAndSetValidSerialPort()
        isUpgrade = false
    }
    /**
     * The request must go out before isUpgrade becomes true, because sendCommand drops everything
     * while upgrading; after one second the flag is set and the port is reopened at 115200 baud.
     */
    fun startUpgrade() {
        upgradeCommand[2] = 1
        sendCommand(upgradeCommand)
        Thread {
            Thread.sleep(1000)
            isUpgrade = true
            upgradeCommand[2] = 0
            mSerialHelper.baudRate = 115200
            mSerialHelper.findAndSetValidSerialPort()
        }.start()
    }
    /**
     * A member extension, so inside this class it takes precedence over the standard toUByte; it
     * keeps the low eight bits, e.g. (-1).toByte() becomes 255u.
     */
    fun Byte.toUByte(): UByte {
        return this.toUInt().toUByte()
    }
    private fun initDataParseThread() {
        Thread {
            while (!mIsStop) {
                val bytes = mSerialHelper.getReceiveData()
                if (bytes != null) {
                    val hexByte: String = ByteUtil.bytes2HexString(bytes, bytes.size)
                    // The hex string is space-separated upper case, so this tests the first two
                    // bytes against the normal-frame header; normal frames are ignored while
                    // upgrading.
                    if (hexByte.startsWith("FA AF") && !isUpgrade ) {

                        // Each entry points at a group id byte, so the payload of that group
                        // starts at index + 1.
                        val dataFramesGroup: ArrayList<DataFrames> = getDataFramesGroup(bytes)
                        val miniPushInfo: MiniPushInfo? = MiniPushInfoLiveData.getInstance().value

                        for ( frames in dataFramesGroup ) {
                            var index = frames.index
                            when(frames.group) {
                                0x15 -> {
                                    // The size checks make sure the last byte the branch reads
                                    // exists; shorter groups are skipped and leave those fields
                                    // unchanged.
                                    if ( bytes.size > (index + 9)) {
                                        miniPushInfo?.power  = (bytes[index + 1].toUByte().toInt() and 0xFF)
                                        miniPushInfo?.light  = (bytes[index + 2].toUByte().toInt() and 0xFF)
                                        miniPushInfo?.frequency  = (bytes[index + 3].toUByte().toInt() and 0xFF)
                                        miniPushInfo?.btn1 = (bytes[index + 4].toUByte().toInt() and 0xFF)
                                        miniPushInfo?.btn2 = (bytes[index + 5].toUByte().toInt() and 0xFF)
                                        miniPushInfo?.btn3 = (bytes[index + 6].toUByte().toInt() and 0xFF)
                                        miniPushInfo?.btn4 = (bytes[index + 7].toUByte().toInt() and 0xFF)
                                        miniPushInfo?.btn5 = (bytes[index + 8].toUByte().toInt() and 0xFF)
                                        miniPushInfo?.btn6 = (bytes[index + 9].toUByte().toInt() and 0xFF)
                                    }
                                }
                                0x16 -> {
                                    if ( bytes.size > (index + 4)) {
                                        // Big-endian 32-bit value in thousandths; e.g. bytes 00 00
                                        // 30 39 give 12345, which, when no calculator is set,
                                        // becomes a distance of 12.345.
                                        var result = (bytes[index + 1].toInt() shl 24) or
                                                ((bytes[index + 2].toUByte().toInt() and 0xFF) shl 16) or
                                                ((bytes[index + 3].toUByte().toInt() and 0xFF) shl 8) or
                                                (bytes[index + 4].toUByte().toInt() and 0xFF)
                                        val calculator = linearMeterCalculator
                                        if (calculator != null) {
                                            result = calculator.calculateWithDiscount(result).toInt()
                                        }
                                        miniPushInfo?.distance = result / 1000f
                                    }
                                }
                                0x18 -> {
                                    if ( bytes.size > (index + 4)) {
                                        // A reported flag of 1 switches this side into upgrade
                                        // mode, and the version is built as "a.b.c" from the next
                                        // three bytes, e.g. 1, 2, 0 give "1.2.0".
                                        isUpgrade = ((bytes[index + 1].toUByte().toInt() and 0xFF) == 1)
                                        var version = ""
                                        version += ((bytes[index + 2].toUByte().toInt()  and 0xFF)).toString() + "."
                                        version += ((bytes[index + 3].toUByte().toInt()  and 0xFF)).toString() + "."
                                        version += ((bytes[index + 4].toUByte().toInt()  and 0xFF)).toString()
                                        miniPushInfo?.version = version
                                        if (isUpgrade) {
                                            Thread {
                                                Thread.sleep(1000)
                                                // Re-checked after the delay, so a
                                                // setUpgradeComplete call in that second leaves the
                                                // port at 9600 baud.
                                                if (isUpgrade) {
                                                    upgradeCommand[2] = 0
                                                    mSerialHelper.baudRate = 115200
                                                    mSerialHelper.findAndSetValidSerialPort()
                                                }
                                            }.start()
                                        }
                                    }
                                }
                                0x17 -> {
                                    if ( bytes.size > (index + 5)) {
                                        // Same big-endian thousandths layout as distance, but with
                                        // every byte masked; the byte after it is the camera id.
                                        var result = ((bytes[index + 1].toUByte().toInt() and 0xFF) shl 24) or
                                                ((bytes[index + 2].toUByte().toInt() and 0xFF) shl 16) or
                                                ((bytes[index + 3].toUByte().toInt() and 0xFF) shl 8) or
                                                (bytes[index + 4].toUByte().toInt() and 0xFF)
                                        miniPushInfo?.electric = result / 1000f
                                        miniPushInfo?.cameraID = (bytes[index + 5].toUByte().toInt() and 0xFF)
                                    }
                                }
                                else -> {

                                }
                            }
                        }
                        
                        // Runs once per packet after all groups are applied, so the JSON and
                        // LiveData update carry every field changed by this packet.
                        val sendData = SendData()
                        sendData.miniPushInfo = miniPushInfo
                        val service = deviceService
                        if (service != null) {
                            val json = GsonUtil.toJson(sendData)
                            service.sendData(json)
                        }
                        miniPushInfo?.let { MiniPushInfoLiveData.getInstance().postValue(it) }
                    }
                    val hexStr: String = ByteUtil.bytes2HexString(bytes, bytes.size)
                    Log.v(TAG, "initDataParseThread:是否升级 $isUpgrade hexByte = $hexStr")
                    // Upgrade replies use their own "FB BF" header and reach the listener only
                    // while isUpgrade is true.
                    if (hexByte.startsWith("FB BF")) {
                        if (isUpgrade) upgradeReceive?.receive(isUpgrade, bytes)
                    }
                }
                Thread.sleep(50)
            }
        }.start()
    }

    data class DataFrames(var index: Int = 0 , var group: Int = 0)
    /**
     * Groups follow the six-byte header, each starting with its own length byte; e.g. a length of
     * 11 at index 6 records a group id at 7 and moves the next group to index 17. A zero length
     * ends the scan, since it would never advance index, and packets under seven bytes yield an
     * empty list.
     */
    fun getDataFramesGroup(byte: ByteArray?) : ArrayList<DataFrames> {
        var result = ArrayList<DataFrames>()
        if (byte == null || byte.size < 7) return result

        var index = 6
        while (byte.size > (index + 1)) {
            val data = DataFrames()
            val length = (byte[index]).and(0xFF)
            if (length == 0) return result
            if (index + 1 > byte.size) return result
            val group = (byte[index + 1]).toUByte().toInt() and 0xFF
            data.index = index + 1
            data.group = group
            result.add(data)
            index += length
        }

        return result
    }

    fun sendBaseCommand() {
        sendCommand(BaseCommand)
    }

    /**
     * The header is rebuilt from BaseStr each call, so only the command array, not the header, is
     * mutated by sendCommandWithChecksum.
     */
    fun sendCommand(command: ByteArray) {
        val sendByte = ByteUtil.getByteFromHexStr(BaseStr)
        val sendBytes: ByteArray = sendCommandWithChecksum(command, sendByte)
        if ( mSerialHelper != null && !isUpgrade) {
            mSerialHelper.sendCommand(sendBytes)
        }

    }


    /**
     * Sends the bytes as given, with no header, length or checksum added.
     */
    fun sendDeviceCommand(command: ByteArray) {
        if ( mSerialHelper != null && !isUpgrade) {
            mSerialHelper.sendCommand(command)
        }
    }

    fun sendUpgradeCommand(command: ByteArray) {
        if ( mSerialHelper != null && isUpgrade) {
            mSerialHelper.sendCommand(command)
        }
    }



    private val startBtnPos = 1
    private var mPowerState = ControlArgs.Dev_Close
    /**
     * Only the local mPowerState is updated here; getPowerState reports what was last requested,
     * not a device reading.
     */
    fun setPower(args: Int) {
        mPowerState = args
        BaseCommand[startBtnPos + 1] = args.toByte()
        sendCommand(BaseCommand)
    }
    fun getPowerState(): Boolean {
        return (mPowerState == ControlArgs.Dev_Open)
    }
    var mCurLightPower = 0
    fun setLight(args: Int){
        Log.e(TAG, "onSondeChange 灯光: num = $args")
        mCurLightPower = args
        BaseCommand[startBtnPos + 2] = args.toByte()
        sendCommand(BaseCommand)
    }

    fun setFrequency(args: Int) {
        Log.e(TAG, "onSondeChange 频率: args = $args")
        BaseCommand[startBtnPos + 3] = args.toByte()
        sendCommand(BaseCommand)
    }
    fun setJiMi(args: Int) {
        Log.e(TAG, "onSondeChange 计米: args = $args")
        BaseCommand[startBtnPos + 10] = args.toByte()
        sendCommand(BaseCommand)
    }
    /**
     * Steps the light level by 33 and snaps 98 or 99 to full; traced from 0 it cycles 0, 33, 66,
     * 100 and then back to 0, as 133 exceeds 100.
     */
    fun changeLightPower() : Int {
        if (mCurLightPower <= 100) {
            mCurLightPower += 33
        }
        if (98 <= mCurLightPower && mCurLightPower  < 100) mCurLightPower = 100
        if (mCurLightPower > 100) mCurLightPower = 0
        setLight(mCurLightPower)
        return mCurLightPower
    }

    fun clearVideoOverlay() {
        sendOverlay(" ", 0 , 0, 0f, 0f)
        sendOverlay(" ", 1 , 0, 0f, 0f)
        sendOverlay(" ", 2 , 0, 0f, 0f)
    }
    /**
     * The 100 ms pauses space the three overlay sends, since each one rewrites the shared
     * overlayCommand; slot 0 gets the time, slot 1 the literal text "timeCode" and slot 2 the last
     * distance followed by "M".
     */
    @Throws(InterruptedException::class)
    fun showVideoOverlay() {
        val timeStr: String = TimeUtil.getTimeHanZi()

        var distance = (MiniPushInfoLiveData.getInstance().value?.distance?.toString() ?: "0") + "M"
        SharePreferenceUtils.getVideoOverlay_FontSize()

        val index1 = SharePreferenceUtils.getVideoOverlayPosition1()
        val index2 = SharePreferenceUtils.getVideoOverlayPosition2()
        val index3 = SharePreferenceUtils.getVideoOverlayPosition3()
        // Each slot's stored position index is mapped on a 116 by 540 grid; e.g. index 4 gives x
        // 58 and y 486.
        val position1 = getVideoOverlayPosition(index1 , 116 ,540)
        val position2 = getVideoOverlayPosition(index2 , 116 ,540)
        val position3 = getVideoOverlayPosition(index3 , 116 ,540)
        sendOverlay(timeStr, 0 , 0, position1[0], position1[1])
        Thread.sleep(100)
        sendOverlay("timeCode", 1 , 0, position2[0], position2[1])
        Thread.sleep(100)
        sendOverlay(distance, 2 , 0, position3[0], position3[1])
    }

    /**
     * Indexes 0 to 2 are the top row and 3 to 5 the bottom row, each left, centre and right at 1,
     * half and nine tenths of the width; any other index falls back to (1, 1).
     */
    fun getVideoOverlayPosition(pos: Int, width: Int, height: Int) : FloatArray{
        val position = floatArrayOf(1f, 1f)

        when (pos) {
            0 -> {
                position[0] = 1f
                position[1] = 1f
            }
            1 -> {
                position[0] = width * 0.5f
                position[1] = 1f
            }
            2 -> {
                position[0] = width * 0.9f
                position[1] = 1f
            }
            3 -> {
                position[0] = 1f
                position[1] = height * 0.9f
            }
            4 -> {
                position[0] = width * 0.5f
                position[1] = height * 0.9f
            }
            5 -> {
                position[0] = width * 0.9f
                position[1] = height * 0.9f
            }
        }
        return position
    }

    fun sendOverlay(value: String ,number: Int, size: Int, x: Float, y: Float) {
        // Layout after the length byte: two fixed bytes, slot number, size, one x byte and a
        // two-byte big-endian y, followed by the encoded text.
        overlayCommand[startBtnPos] = 0x02.toByte()
        overlayCommand[startBtnPos + 1] = 0x01.toByte()
        overlayCommand[startBtnPos + 2] = number.toByte()
        overlayCommand[startBtnPos + 3] = size.toByte()

        // Shifts x left by one and a half units per character and clamps it at 1; e.g. x 58 with
        // "12.3M" gives 58 - 7 = 51. Only the low eight bits of x fit in its byte.
        var xx = x.toInt() - (value.length * 1.5).toInt()
        xx = if (xx < 1) 1 else xx
        overlayCommand[startBtnPos + 4] = xx.toByte()
        val yy = y.toInt()
        // y uses two bytes, so 486 is sent as 0x01 then 0xE6.
        overlayCommand[startBtnPos + 5] = (yy shr 8).toByte()
        overlayCommand[startBtnPos + 6] = (yy and 0xFF).toByte()
        var chinese = value
        // The text is converted to full-width characters and then GB2312-encoded, so every
        // character is encoded as two bytes.
        chinese = Gb2312Mapping.convertHalfWidthToFullWidth(chinese)
        val gb2312Charset = charset("GB2312")
        var chineseBytes = chinese.toByteArray(gb2312Charset)
        // A single space, as sent by clearVideoOverlay, is replaced by this fixed two-byte
        // sequence so each slot is overwritten with a blank.
        if (value == " ") {
            chineseBytes = byteArrayOf(0xA1.toByte(), 0xA1.toByte())
        }
        var commandWithChinese = concatByteArrays(overlayCommand, chineseBytes)
        commandWithChinese[0] = commandWithChinese.size.toByte()
        sendCommand(commandWithChinese)
    }
    /**
     * The checksum XORs only the command bytes, after byte 0 has been set to the command length
     * plus one for the checksum; the header is not included. Byte 0 of the caller's array is
     * changed in place.
     */
    fun sendCommandWithChecksum(command: ByteArray, baseByte: ByteArray): ByteArray {
        command[0] = (command.size + 1).toByte()
        var checksum: Byte = 0x00
        for (b in command) {
            checksum = (checksum.toInt() xor b.toInt()).toByte()
        }

        // 使用 arraycopy 来合并多个 byte 数组
        val commandBytes = ByteArray(baseByte.size + command.size + 1)
        System.arraycopy(baseByte, 0, commandBytes, 0, baseByte.size)
        System.arraycopy(command, 0, commandBytes, baseByte.size, command.size)
        commandBytes[baseByte.size + command.size] = checksum // 添加校验值

        return commandBytes
    }

    private fun concatByteArrays(array1: ByteArray, array2: ByteArray): ByteArray {
        val result = ByteArray(array1.size + array2.size)
        System.arraycopy(array1, 0, result, 0, array1.size)
        System.arraycopy(array2, 0, result, array1.size, array2.size)
        return result
    }
    interface UpgradeReceive {
        fun receive(isUpgrade: Boolean, receiveCommand: ByteArray)
    }
    companion object {
        @Volatile
        private var instance: MiniPushControlHelper? = null

        /**
         * Double-checked locking on the volatile field makes concurrent first calls share one
         * instance and so start only one receive thread.
         */
        fun getInstance(): MiniPushControlHelper {
            return instance ?: synchronized(this) {
                instance ?: MiniPushControlHelper().also { instance = it }
            }
        }
    }
    private var lastTimeCod = ""
    private var lastMeterCounter = ""
}
