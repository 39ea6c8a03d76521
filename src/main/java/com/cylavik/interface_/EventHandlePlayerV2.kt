/*
 * Adapts the SDK's V2 event callback into calls on an OnPlayStateListener. Each recognised event
 * id is switched on and forwarded with only the part of the payload it needs: param1, param2 or
 * the param3 string. Player events and publisher events share listener methods, so connState,
 * capture, startRecord and stopRecord fire for both sources and the listener cannot tell them
 * apart. Ids not listed are ignored.
 */
package com.cylavik.interface_

import android.util.Log
import com.eventhandle.NTSmartEventCallbackV2

open class EventHandlePlayerV2(listener: OnPlayStateListener) : NTSmartEventCallbackV2 {
    private val TAG = "EventHandlePlayerV2"
    /**
     * Nullable, so every forward uses a safe call; nothing in this class sets it to null.
     */
    private var mListener: OnPlayStateListener? = listener

    override fun onNTSmartEventCallbackV2(
        handle: Long,
        id: Int,
        param1: Long,
        param2: Long,
        param3: String?,
        param4: String?,
        param5: Any?
    ) {

        /********播放器事件********/
        when (id) {
            16777220 -> {
                mListener?.connState(0)
            }
            16777221 -> {
                mListener?.connState(1)
            }
            16777222 -> {
                mListener?.playFailed(0)
            }
            16777223 -> {
                val width = param1.toInt()
                val height = param2.toInt()
                mListener?.getVideoResolution(width, height)
            }
            16777224 -> {
                mListener?.playFailed(1)
            }
            16777226 -> {
                mListener?.capture(param3)
            }
            16777227 -> {
                mListener?.errorCode(param1)
            }
            16777249 -> {
                mListener?.startRecord(param3)
            }
            16777250 -> {
                mListener?.stopRecord(param3)
            }
            /**
             * 网络下载速度
             */
            16777361 -> {
                // This is integer arithmetic and it truncates: param1 = 1999 gives 1999 * 8 =
                // 15992, then 15992 / 1000 = 15.
                val speed: Long = param1 * 8 / 1000
                mListener?.downloadSpeed(speed)
            }

            /********推流端事件********/
            33554436 -> {
                mListener?.connState(0)
            }
            33554437 -> {
                mListener?.connState(1)
            }
            33554439 -> {
                mListener?.startRecord(param3)
            }
            33554440 -> {
                mListener?.stopRecord(param3)
            }
            33554442 -> {
                mListener?.capture(param3)
            }
            33554443 -> {
                Log.e(TAG, "onNTSmartEventCallbackV2: rtsp 推流端 url================= $param3")
            }
        }
    }
}
