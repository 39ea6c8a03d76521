/*
 * Polls a gas sensor device over UDP with a fixed request frame and folds each reply into the
 * shared gas LiveData. The base connection sends whatever getCommand returns. The listener set up
 * in init parses each reply's sensor kind, 16-bit reading and percent byte, updates the matching
 * gas entry and posts the whole object. On a connection error every gas entry is given state 0 and
 * the object is posted once, so observers see all sensors change together.
 */
package com.alratia.robot.presenters

import android.util.Log

import com.alratia.robot.control.baseControl.BaseUdpSocketConn
import com.alratia.robot.model.DevGasInfoLiveData
import com.alratia.robot.utils.UdpSocketUtil

class GasPresenter : BaseUdpSocketConn(
    "203.0.113.78",
    20100,
    36,
    20129
) {

    private val TAG ="GasPresenter"
    var commands = byteArrayOf(
        0xA5.toByte(), 0x5A.toByte(), 0x1F.toByte(), 0x00.toByte(),
        0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(),
        0x1E.toByte()
    )
    var commandEmpty = ByteArray(0)
    private var dataResultOk: Boolean = false
    override fun getCommand(): ByteArray {
        return commands
    }

    init {
        //数据请求周期
        mSendCommandTimeInteral = 1000

        initConn(object : UdpSocketUtil.OnCommandResultListener {
            override fun result(bytes: ByteArray?, ip: String?) {
                if(bytes == null) return
                dataResultOk = true
                var gasInfo = DevGasInfoLiveData.getInstance().value
                // Reply layout read here: byte 3 picks the gas, bytes 4 and 5 form the reading
                // with the high byte first, and byte 6 is the percent, so a reply needs at least 7
                // bytes.
                val kind = bytes[3].toUByte().toInt()   //设备类型（0x01,氧气类型）
                val realVal = getHexByBytes2(bytes[4], bytes[5])
                val percent = bytes[6].toUByte().toInt()
                // A percent byte of 0xFF marks the sensor offline (0); any other value counts as
                // online (1).
                var isOnLine = if(percent == 0xff){
                    0
                }else{
                    1
                }
                // Kinds 1 to 5 map to o2, h2s, co, ch4 and co2; any other kind changes nothing,
                // but the object is still posted.
                when (kind) {
                    1 -> {
                        gasInfo?.let {
                            it.o2?.setData(realVal, percent, isOnLine)
                        }
                    }
                    2 -> {
                        gasInfo?.let {
                            it.h2s?.setData(realVal, percent, isOnLine)
                        }
                    }
                    3 -> {
                        gasInfo?.let {
                            it.co?.setData(realVal, percent, isOnLine)
                        }
                    }
                    4 -> {
                        gasInfo?.let {
                            it.ch4?.setData(realVal, percent,isOnLine)
                        }
                    }
                    5 -> {
                        gasInfo?.let {
                            it.co2?.setData(realVal, percent,isOnLine)
                        }
                    }
                    else -> {
                    }
                }

                DevGasInfoLiveData.getInstance().postValue(gasInfo)

            }
            override fun connectException(e: String?) {
                Log.e(TAG, "connectException: $e" )
                var gasInfo = DevGasInfoLiveData.getInstance().value
                gasInfo?.co2?.setState(0)
                gasInfo?.co?.setState(0)
                gasInfo?.h2s?.setState(0)
                gasInfo?.ch4?.setState(0)
                gasInfo?.o2?.setState(0)

                DevGasInfoLiveData.getInstance().postValue(gasInfo)
            }

        })
    }

    /**
     * 获取组合报文（高在前）
     * @param hi
     * @param low
     * @return
     */
    private fun getHexByBytes2(hi: Byte, low: Byte): Int {
        // With hi 0x01 and low 0x2C, the result is 0x0100 or 0x2C = 300; toUByte keeps bytes above
        // 0x7F from sign-extending.
        return (hi.toUByte().toInt() shl 8 or (0xFF and low.toUByte().toInt()))
    }

    override fun release() {
        super.release()
    }
}
