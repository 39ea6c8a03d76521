/*
 * Base for the cable controller: it keeps one mutable command frame for its UDP connection and
 * edits it one byte at a time. Replies and connection errors go to a T1CableParser. getCommand
 * writes the frame as hex text onto the shared cable info and returns the same array. Subclasses
 * change fields through operator, which clears and sets bits of one byte in place.
 */
package com.alratia.robot.control.t1Control.helper

import android.util.Log

import com.alratia.robot.ConstantEnum.DevArgConstant
import com.alratia.robot.control.baseControl.BaseUdpSocketConn
import com.alratia.robot.control.t1Control.T1CableParser
import com.alratia.robot.model.t1Datas.T100CablelInfoLiveData
import com.alratia.robot.utils.UdpSocketUtil

/**
 * 线缆控制逻辑
 */
abstract class T1CableControlFather : BaseUdpSocketConn(
    DevArgConstant.L2_CABLE_IP,
    DevArgConstant.L2_CABLE_UDP_PORT,
    DevArgConstant.L2_CABLE_UDP_DATANUM,
    DevArgConstant.L2_CABLE_UDP_LOCALPORT_NEW
) {
    /**
     * operator edits single positions of this array in place, so its length and the index of each
     * field must stay in step with the callers.
     */
    var mCommandAll: ByteArray = byteArrayOf(
        0xa5.toByte(), //帧头
        0x5a.toByte(),
        46, 0, 6, 0, 4, 7, 0, 64,
        0x08, 0x10, 0, 0, 0, 0, 0, 0,
        0x08, 0x11, 0, 0, 0, 0, 0, 0,
        6, 0x12, 0, 0, 0, 0,
        0x08, 0x1c, 0, 0, 0, 0, 0, 0,
        0x08, 0x21, 0, 0, 0, 0, 0, 0
    )
    private val parseUtil: T1CableParser = T1CableParser()
    init {
        Log.e( "dsfsdfsdffsd", ": sdfsdfsdfsd----------------------------" )
        initConn(object : UdpSocketUtil.OnCommandResultListener {
            override fun result(data: ByteArray, ip: String) {
                parseUtil.parse(data,ip)
            }

            override fun connectException(result: String) {
                parseUtil.connException(result)
            }


        })
    }

    override fun getCommand(): ByteArray {
        if(mCommandAll!=null) {
            val t100CableInfo = T100CablelInfoLiveData.getInstance().value
            if (t100CableInfo != null) {
                t100CableInfo.sendCommand = ControlByteUtil.bytes2HexString(mCommandAll, mCommandAll.size)
            }
        }
        return mCommandAll
    }
    /**
     * Clears bits with andValue, then sets bits with orValue on the unsigned byte; e.g. 0x0F with
     * andValue 0xF0 and orValue 0x03 gives 0x03. position must lie inside mCommandAll.
     */
    open fun operator(position: Int, andValue: Int, orValue: Int) {
        var command = mCommandAll[position].toInt() and 0xFF
        command = command and andValue
        command = command or orValue
        mCommandAll[position] = command.toByte()
    }
}
