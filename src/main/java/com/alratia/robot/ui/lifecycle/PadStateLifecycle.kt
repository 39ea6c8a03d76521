/*
 * Keeps the main screen's clock, storage and Wi-Fi state in MainAcModel up to date while its owner
 * lives. On ON_CREATE it gets the view model from the owner and starts a background thread. Every
 * ten seconds that thread posts the current time, reloads the storage device list, and refreshes
 * disk info, the USB path and the base path. It also creates a WifiStatusGetHelper whose callbacks
 * copy network state into AppEngin and the view model. ON_DESTROY sets the stop flag, which the
 * thread checks at the top of each pass, and releases the helper.
 */
package com.alratia.robot.ui.lifecycle

import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.alratia.robot.base.BaseApplication
import com.alratia.robot.common.AppEngin
import com.alratia.robot.common.PathConstants
import com.alratia.robot.helpers.WifiStatusGetHelper
import com.alratia.robot.model.StorageDiskInfo
import com.alratia.robot.model.WifiInfo
import com.alratia.robot.ui.activitys.mainAcUtil.MainAcModel
import com.alratia.robot.ui.activitys.setAcUtil.SettingAcUtils
import com.alratia.robot.utils.StorageUtil
import com.google.gson.Gson

class PadStateLifecycle : LifecycleObserver {
    private val TAG = "PadStateLifecycle"
    private var mViewModel: MainAcModel? = null

    // 监测更新储存卡
    private var mUsbStorage: StorageDiskInfo? = null
    private var mSdCardStorage: StorageDiskInfo? = null
    /**
     * Written by ondestroy and read by the polling thread, hence volatile. The thread exits at its
     * next check, which can be up to ten seconds after the flag is set.
     */
    @Volatile
    private var mIsStop = false
    private var mWifiHelper: WifiStatusGetHelper? = null


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public fun onCreate(owner: LifecycleOwner) {
        // The cast throws unless the owner is also a ViewModelStoreOwner.
        mViewModel = ViewModelProvider(owner as ViewModelStoreOwner).get(MainAcModel::class.java)
        Thread {
            while (true) {
                if (mIsStop) break
                // postValue is used because this loop runs off the main thread.
                mViewModel?.mTimeLiveData?.postValue(System.currentTimeMillis())
                // initStore runs before pudataStore on each pass, because pudataStore works on the
                // disk objects that initStore has just reassigned.
                initStore()
                pudataStore()
                // 60_000 / 6 = 10_000 ms, so one refresh every ten seconds.
                Thread.sleep(60_000 / 6)
            }
        }.start()


        mWifiHelper = WifiStatusGetHelper(object : WifiStatusGetHelper.OnMyWifiStateListener {

            override fun updateWifiState(wifiInfo: WifiInfo) {
                AppEngin.mSSID = wifiInfo.ssid
                AppEngin.mIpAddress = wifiInfo.ipAddress
                mViewModel?.mWifiStateLive?.postValue(wifiInfo)
            }

            override fun handleWrongPassword() {
                mViewModel?.mWifiWrongPasswordLive?.postValue(true)
            }

        }

        )
    }

    /**
     * Example: a USB path of /storage/abc sets USBPath to /storage/abc/, while a null or empty
     * path sets it to an empty string. setBasePath runs only after USBPath has been updated.
     */
    fun pudataStore() {
        StorageUtil.updateDiskInfo(mSdCardStorage)
        StorageUtil.updateDiskInfo(mUsbStorage)


        if (mUsbStorage?.path != null && mUsbStorage?.path != "") {
            PathConstants.USBPath = mUsbStorage?.path + "/"
        } else {
            PathConstants.USBPath = ""
        }
        mViewModel?.mUsbLiveData?.postValue(mUsbStorage)
        mViewModel?.mSdCardLiveData?.postValue(mSdCardStorage)
        SettingAcUtils.setBasePath()

    }

    /**
     * With one device, that device is the SD card and USB gets a fresh StorageDiskInfo. With two
     * or more, the first two are the SD card and USB and the rest are ignored. With an empty or
     * null list, both keep their previous values.
     */
    fun initStore() {
        var application: BaseApplication = BaseApplication.context()

        // 创建一个存储设备列表，用于存储所有存储设备信息
        val storageDevices = StorageUtil.getAllExternalStorageDevices2(application)
        Log.v(TAG, "onCreate storageInfo: ${Gson().toJson(storageDevices)}")
        storageDevices?.apply {
            if (size == 1) {
                mSdCardStorage = get(0)
                mUsbStorage = StorageDiskInfo()
            } else if (size >= 2) {
                mSdCardStorage = get(0)
                mUsbStorage = get(1)
                Log.v(TAG, "Storage initStore: ${Gson().toJson(mUsbStorage)}")
            }
            Log.v(TAG, "Storage initStore: ${Gson().toJson(mSdCardStorage)}")
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public fun onResume() {
        Log.e(TAG, "onResume: ")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public fun onPause() {

        Log.e(TAG, "onPause: ")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public fun onStop() {

        Log.e(TAG, "onStop: ")
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public fun ondestroy() {

        Log.e(TAG, "ondestroy: ")
        mIsStop = true
        mWifiHelper?.release()
    }


}
