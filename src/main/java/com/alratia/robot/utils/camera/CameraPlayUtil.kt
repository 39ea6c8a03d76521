package com.alratia.robot.utils.camera

import com.alratia.robot.model.CameraInfoLiveData
import com.alratia.robot.model.OutInterface

/**
 * Name and RTSP address of the PTZ camera by its kind (see CameraKindEmun).
 */
class CameraPlayUtil {
    companion object {

        /**
         * Main stream of the camera kind now detected. HK and WWA share the Hikvision path, AJ is
         * driven through the JY SDK and CHJZ like HH. An unknown kind gives "".
         */
        fun getPtzRtspUrl(): String {
            return when (CameraInfoLiveData.getInstance().value?.typeNum ?: -1) {
                CameraKindEmun.C_HH, CameraKindEmun.C_CHJZ -> OutInterface.PTZ_RTSP_HH
                CameraKindEmun.C_HK, CameraKindEmun.C_WWA -> OutInterface.PTZ_RTSP_WWA
                CameraKindEmun.C_JY, CameraKindEmun.C_AJ -> OutInterface.PTZ_RTSP_JY
                CameraKindEmun.C_SH -> OutInterface.PTZ_RTSP_SH
                CameraKindEmun.C_HSYK -> OutInterface.PTZ_RTSP_HSYK
                CameraKindEmun.C_RS -> OutInterface.PTZ_RTSP_RS
                CameraKindEmun.C_HXSX -> OutInterface.PTZ_RTSP_HXSX
                else -> ""
            }
        }

        /**
         * The names the camera check writes to the log, such as "HK" for kind 0; "" if unknown.
         */
        fun getPtzName(typeNum: Int): String {
            return when (typeNum) {
                CameraKindEmun.C_HK -> "HK"
                CameraKindEmun.C_HH -> "HH"
                CameraKindEmun.C_WWA -> "WWA"
                CameraKindEmun.C_JY -> "JY"
                CameraKindEmun.C_SH -> "SH"
                CameraKindEmun.C_AJ -> "AJ"
                CameraKindEmun.C_HSYK -> "HSYK"
                CameraKindEmun.C_RS -> "RS"
                CameraKindEmun.C_HXSX -> "HXSX"
                CameraKindEmun.C_CHJZ -> "CHJZ"
                else -> ""
            }
        }
    }
}
