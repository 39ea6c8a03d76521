/*
 * Holds the main screen's observable state: current time, SD card and USB storage info, Wi-Fi
 * connection info and a wrong-password flag.
 */
package com.alratia.robot.ui.activitys.mainAcUtil

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alratia.robot.model.StorageDiskInfo
import com.alratia.robot.model.WifiInfo

class MainAcModel : ViewModel() {
    var mTimeLiveData:MutableLiveData<Long> = MutableLiveData()
    var mSdCardLiveData:MutableLiveData<StorageDiskInfo> = MutableLiveData()

    var mUsbLiveData:MutableLiveData<StorageDiskInfo> = MutableLiveData()

    //wifi连接状态数据
    var mWifiStateLive = MutableLiveData<WifiInfo>()
    //ssid密码错误数据
    var mWifiWrongPasswordLive = MutableLiveData<Boolean>()
    
    
    init {
        // Seeding every value here means observers get a non-null value as soon as they subscribe.
        mTimeLiveData.value = System.currentTimeMillis()
        mSdCardLiveData.value = StorageDiskInfo()
        mUsbLiveData.value = StorageDiskInfo()
        mWifiStateLive.value = WifiInfo()
        mWifiWrongPasswordLive.value = false
    }

}
