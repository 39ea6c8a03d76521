/*
 * Turns the device's Wi-Fi hotspot on or off by calling WifiManager's setWifiApEnabled through
 * reflection, since that method is not in the public API. Enabling on Android O and later passes
 * no configuration. Earlier versions build a WifiConfiguration from the SSID and key stored in
 * SharePreferenceUtils. Any reflection failure is printed and swallowed, so callers get no result.
 */
package com.alratia.robot.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Log
import com.alratia.robot.base.BaseActivity

class HotspotOpenUtil {

    companion object{

        @SuppressLint("WifiManagerLeak")
        fun enableHotspot(activity: BaseActivity?) {
            // The cast sits outside the try, so a null activity throws here instead of being
            // caught.
            val wifiManager = activity?.getApplicationContext()?.getSystemService(Context.WIFI_SERVICE) as WifiManager
            try {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val method =
                        wifiManager.javaClass.getMethod("setWifiApEnabled", WifiConfiguration::class.java, java.lang.Boolean.TYPE)
                    method.invoke(wifiManager, null as WifiConfiguration? , true)

                }else{

                    val method =
                        wifiManager.javaClass.getMethod("setWifiApEnabled", WifiConfiguration::class.java, java.lang.Boolean.TYPE)

                    // Build an AP.
                    val netConfig = WifiConfiguration()
                    // Gives the SSID of the Hotspot
                    netConfig.SSID = SharePreferenceUtils.getWLAN_SSID()
                    // Security Settings
                    netConfig.preSharedKey = SharePreferenceUtils.getWLAN_ADDRESS()
                    // The returned Boolean is only logged.
                    val enabled = method.invoke(wifiManager, netConfig, true) as Boolean
                    Log.d("热点", "开启热点状态: $enabled")
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun disableHotspot(activity: BaseActivity?) {
            val wifiManager = activity?.getApplicationContext()?.getSystemService(Context.WIFI_SERVICE) as WifiManager
            try {
                val method =
                    wifiManager.javaClass.getMethod("setWifiApEnabled", WifiConfiguration::class.java, java.lang.Boolean.TYPE)

                // A null configuration together with false is used on all SDK levels.
                method.invoke(wifiManager, null as WifiConfiguration?, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
