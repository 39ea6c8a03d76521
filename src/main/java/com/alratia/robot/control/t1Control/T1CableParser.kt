/*
 * Decodes status frames from the cable device into the shared T100CablelInfoLiveData value, and
 * marks the device offline on connection errors. Both methods change the current value in place
 * and post it back. If the live data holds no value yet, null is posted.
 */
package com.alratia.robot.control.t1Control

import com.alratia.robot.base.BaseApplication
import com.alratia.robot.control.t1Control.helper.ControlByteUtil
import com.alratia.robot.model.t1Datas.T100CablelInfoLiveData
import com.alratia.robot.utils.InternetUtil

class T1CableParser() {
    fun parse(bytes: ByteArray?, ip: String?) {


        // Frames shorter than 40 bytes are ignored, because the controller address ends at byte
        // 39.
        if(bytes!=null&& bytes.size >= 40) {
            val cableT1Info = T100CablelInfoLiveData.getInstance().value
            cableT1Info?.resultCommand = ControlByteUtil.bytes2HexString(bytes, bytes.size)
            cableT1Info?.cableOnline = true

            // byte 13: battery, bytes 14-17: distance (little endian), bytes 36-39: controller IP
            val dis =
                ((bytes[14].toInt() and 0xff) or (bytes[15].toInt() and 0xff shl 8) or (bytes[16].toInt() and 0xff shl 16) or (bytes[17].toInt() and 0xff shl 24)).toLong()
            val battery = bytes[13].toInt() and 0xff
            // Distance is built as a 32-bit Int and then widened to Long. For example, bytes 0x10
            // 0x27 0x00 0x00 give 0x2710 = 10000.
            cableT1Info?.distanceNum = dis
            cableT1Info?.batteryNum = battery
            cableT1Info?.controlIp = "${bytes[36].toInt() and 0xFF}.${bytes[37].toInt() and 0xFF}.${bytes[38].toInt() and 0xFF}.${bytes[39].toInt() and 0xff}"
            // The phone's own Wi-Fi address is stored next to the controller address read from the
            // frame.
            cableT1Info?.localIp = InternetUtil.getWifiIp(BaseApplication.context())

            T100CablelInfoLiveData.getInstance().postValue(cableT1Info)

        }


    }

    fun connException(e: String?) {

        val cableT1Info = T100CablelInfoLiveData.getInstance().getValue()
        cableT1Info?.cableOnline = false

        T100CablelInfoLiveData.getInstance().postValue(cableT1Info)
    }
}
