/*
 * Single shared LiveData of a Boolean, starting false, paired with helpers for querying the WLAN
 * hotspot. initWifiManager must run first to cache the system WifiManager from the application
 * context; isHotspotEnabled then calls the hidden isWifiApEnabled method by reflection on that
 * cached manager.
 */
package com.alratia.robot.model

import android.content.Context
import android.net.wifi.WifiManager
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alratia.robot.base.BaseActivity

class WLANHotspotLiveData private constructor() : MutableLiveData<Boolean>() {


    companion object {
        // 双重检查锁方式实现单例，确保线程安全和高效性
        @Volatile
        private var instance: WLANHotspotLiveData? = null

        fun getInstance(): WLANHotspotLiveData {
            return instance ?: synchronized(this) {
                instance ?: WLANHotspotLiveData().also {
                    instance = it
                    it.value = false
                }
            }
        }
    }

    val TAG: String = "WLANHotspotLiveData"

    /**
     * wlan热点管理对象
     */
    var wifiManager: WifiManager? = null

    /**
     * Only the first call reads the service; later calls return the cached manager whatever
     * context is passed.
     */
    fun initWifiManager(context: BaseActivity):WifiManager{
        if (wifiManager == null) {
            wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        }
        return wifiManager!!
    }


    // 检测WLAN热点是否已开启
    fun isHotspotEnabled(): Boolean {
        var onOpen = false
        try {
            // Any failure, including a null wifiManager before initWifiManager or a missing
            // method, is logged and reported as false.
            val method = wifiManager!!.javaClass.getMethod("isWifiApEnabled")
            onOpen = method.invoke(wifiManager) as Boolean
        } catch (e: Exception) {
            Log.e(TAG, "Error checking hotspot status", e)
        }
        return onOpen
    }





}
