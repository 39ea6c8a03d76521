/*
 * Wraps a WifiStateReceiver and turns two of its events into one WifiInfo snapshot for an optional
 * listener, using WifiAdmin to read the SSID, signal strength and IP address. Connectivity events
 * refresh every field and derive connectState. Signal events update only the strength and are
 * throttled. Wrong-password events are forwarded as they are. The receiver is registered at
 * construction, and release hands teardown back to it.
 */
package com.alratia.robot.helpers

import android.content.Intent
import android.util.Log
import com.alratia.robot.base.BaseApplication
import com.alratia.robot.model.WifiInfo
import com.alratia.robot.services.WifiStateReceiver

class WifiStatusGetHelper(listener: OnMyWifiStateListener?) {
    private val TAG = "WifiStatusGetHelper"
    private var wifiAdmin: WifiAdmin? = null
    private var wifiStateReceiver: WifiStateReceiver? = null
    /**
     * A single instance is mutated and passed on every update, so the listener always receives the
     * same object.
     */
    private var mWifiInfo = WifiInfo(null, 0, 0)
    private var mListener : OnMyWifiStateListener? = null
    private var mLastRssiChangeTime : Long = 0
    init {
        mListener = listener
        wifiAdmin = WifiAdmin(BaseApplication.context())
        wifiStateReceiver = WifiStateReceiver()
        wifiStateReceiver?.setWifiConnectListener(object : WifiStateReceiver.WifiConnectListener {
            override fun wifiStateChange(intent: Intent) {

            }

            override fun networkStateChange(intent: Intent) {

            }

            override fun battery(num: Int) {

            }

            override fun networkIdsChange(intent: Intent) {

            }

            override fun handleWrongPassword() {
                if (mListener != null) {
                    mListener?.handleWrongPassword()
                }
            }

            override fun gettingIp(intent: Intent) {

            }

            override fun connectivityAction(intent: Intent) {
                val ssid: String? = wifiAdmin?.ssid
                val rssi = wifiAdmin?.rssi ?: 0
                val ip = wifiAdmin?.ipAddress
                mWifiInfo.ssid = ssid
                mWifiInfo.wifiPower = rssi
                mWifiInfo.ipAddress = ip

                Log.e(TAG, "connectivityAction: rssip = $ip" )
                // connectState is 0 when the SSID is null or contains "unknown ssid", and 1
                // otherwise.
                if (ssid != null) {
                    if (ssid.contains("unknown ssid")) {
                        mWifiInfo.connectState = 0
                    } else {
                        mWifiInfo.connectState = 1
                    }
                } else {
                    mWifiInfo.connectState = 0
                }
                if (mListener != null) {
                    mListener?.updateWifiState(mWifiInfo)
                }
            }

            override fun rssiChange(intent: Intent) {
                // Signal events arriving within 100 ms of the last accepted one are dropped, and a
                // missing WifiAdmin reading reports 0.
                if ((System.currentTimeMillis() - mLastRssiChangeTime) <= 100) {
                    return
                }
                mLastRssiChangeTime = System.currentTimeMillis()
                val rssi = wifiAdmin?.rssi ?: 0
                mWifiInfo.wifiPower = rssi
                if (mListener != null) {
                    mListener?.updateWifiState(mWifiInfo)
                }
            }
        })
        wifiStateReceiver?.initWifiReceiver(BaseApplication.context())
    }

    /**
     * Only the receiver is released; mListener stays referenced by this helper.
     */
    fun release() {
        wifiStateReceiver?.release()
    }

    interface OnMyWifiStateListener{
        fun updateWifiState(wifiInfo: WifiInfo)
        fun handleWrongPassword()
    }
}
