/*
 * Fills the system-information panel of a settings screen with device, connection, version and
 * update details, and wires its two update buttons to dialogs. The constructor reads uptime, the
 * due-date value, Build.ID and Build.DEVICE once. initSystemInfo then copies those fields and the
 * current AppEngin and MiniPushInfoLiveData values into the views each time it runs. Both
 * durations are shown as text by formatElapsedTime. installApk only has an effect after the
 * app-update button has opened its dialog, because that click is what stores the dialog.
 */
package com.alratia.robot.ui.activitys.setAcUtil

import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.view.View

import com.alratia.R
import com.alratia.databinding.FragmentSettingBinding
import com.alratia.robot.base.BaseActivity
import com.alratia.robot.common.AppEngin
import com.alratia.robot.model.MiniPushInfoLiveData
import com.alratia.robot.ui.dialogs.UpgradeAppDialog
import com.alratia.robot.ui.dialogs.UpgradeDialog
import com.alratia.robot.ui.utils.SystemPropertyHelper
import com.alratia.robot.utils.FragmentUtil
import com.alratia.robot.utils.TimeUtil

/**
 * Both arguments may be null. All view access uses safe calls, so a null binding leaves the panel
 * untouched, and a null context makes the unit labels fall back to the Chinese literals.
 */
class SystemInfoAcUtils(val context: BaseActivity?,var binding: FragmentSettingBinding?) {

    val serviceDueDate = "2099-12-31"
    val serviceUsageDate = "2024-12-12"

    private val TAG = "SystemInfoAcUtils"

    private var configuration = "NSP3CT-PRO ONE 18L"// 配置
    private var serialNumber = "" // 序列号
    private var deviceUsage : Long = 0     // 设备使用时间
    /**
     * Holds whatever TimeUtil.getTimeByDate returns for serviceDueDate. initSystemInfo subtracts
     * the current epoch milliseconds from it before formatting.
     */
    private var daysUntieDue : Long = 0    // 距离使用到期的天数

    init {
        // Uptime is captured once here, so later calls to initSystemInfo show the uptime from when
        // this object was built.
        deviceUsage = getBootTime()
        daysUntieDue = TimeUtil.getTimeByDate(serviceDueDate)
        try {
            val sSerial = Build.ID
            serialNumber = sSerial
            Log.d(TAG, "DeviceInfo DEVICE SERIAL NUMBER: $sSerial")
        } catch (e: Exception) {
            // If reading the build field throws, the view shows "unknown" instead of an empty
            // value.
            serialNumber = "unknown"
            Log.d(TAG, "DeviceInfo DEVICE SERIAL NUMBER: $serialNumber")
        }
        try {
            val device = Build.DEVICE
            configuration = device
        } catch (e: Exception) {
            configuration = "unknown"
            Log.d(TAG, "DeviceInfo DEVICE SERIAL NUMBER: $configuration")
        }
    }

    fun initSystemInfo(){
        // Makes the system panel visible before it is filled.
        binding?.settingMainSystem?.root?.visibility = View.VISIBLE
        /**
         * 系统信息 设备信息
         */
        binding?.settingMainSystem?.settingSystemDevice?.apply {
            tvConfiguration.text = configuration
            tvSerialNumber.text = serialNumber
            tvDeviceUsage.text = formatElapsedTime(deviceUsage)
            // If the stored value is already past, this is negative, and formatElapsedTime then
            // shows only "0" hours.
            val datePrint = daysUntieDue - System.currentTimeMillis()
            tvDaysUntieDue.text = formatElapsedTime(datePrint)
        }

        /**
         * 系统信息 连接信息
         */
        binding?.settingMainSystem?.settingSystemConnection?.apply {
            tvWifiMode.text = "WIFI"    // 无线热点和WIFI fixme 目前无法获取 都使用WIFI 是否需要直接屏蔽掉？
            tvWifiSSid.text = AppEngin.mSSID
            tvWifiAddress.text = AppEngin.mIpAddress
            tvFtpAddress.text = "ftp://" + AppEngin.mIpAddress + ":2024/"
        }

        /**
         * 系统信息 App 版本
         */
        binding?.settingMainSystem?.settingSystemApp?.apply {
            tvAppVersion.text = "V1.3.1-RC.1"
        }

        /**
         * 系统信息 固件版本
         */
        binding?.settingMainSystem?.settingSystemFirmware?.apply {
            // With no pushed value yet, the version defaults to "1.0.0", which is shown as
            // "V1.0.0".
            var version = MiniPushInfoLiveData.getInstance().value?.version ?: "1.0.0"
            version = "V$version"
            tvFirmware.text = version
        }

        /**
         * 系统信息 系统版本
         */
        binding?.settingMainSystem?.settingSystemVersion?.apply {
            tvSystemVersion.text = SystemPropertyHelper.getSystemVersion()
        }

        /**
         * 系统信息 固件更新
         */
        binding?.settingMainSystem?.settingSystemFirmware?.also {
            it.checkForUpdates.setOnClickListener {
                val fragment = UpgradeDialog()
                FragmentUtil.showDialogFragment(
                    context?.supportFragmentManager,
                    fragment,
                    "upgradeDialog"
                )
            }
        }

        /**
         * 系统信息 APP 更新
         */
        binding?.settingMainSystem?.settingSystemApp?.also {
            it.checkForUpdates.setOnClickListener {
                val activity = UpgradeAppDialog()
                // The dialog is kept so that installApk can forward to the instance currently
                // shown. Each click replaces it.
                upgradeAppDialog = activity
                FragmentUtil.showDialogFragment(
                    context?.supportFragmentManager,
                    activity,
                    "upgradeAppDialog"
                )
            }
        }

    }

    private var upgradeAppDialog: UpgradeAppDialog? = null
    fun installApk(){
        // 安装
        upgradeAppDialog?.installApk()
    }

    // 获取设备开机时间
    private fun getBootTime(): Long {
        return SystemClock.elapsedRealtime()
    }

    /**
     * 格式化 时间 为 xx年xx月xx天xx小时
     */
    fun formatElapsedTime(elapsedRealtime: Long): String {
        val totalSeconds = elapsedRealtime / 1000
        val years = totalSeconds / (365 * 24 * 60 * 60)
        val remainingSecondsAfterYears = totalSeconds % (365 * 24 * 60 * 60)
        val months = remainingSecondsAfterYears / (30 * 24 * 60 * 60)
        val remainingSecondsAfterMonths = remainingSecondsAfterYears % (30 * 24 * 60 * 60)
        val days = remainingSecondsAfterMonths / (24 * 60 * 60)
        // Taking totalSeconds modulo a day gives the same remainder as the month remainder would,
        // since year and month lengths are whole days.
        val remainingSecondsAfterDays = totalSeconds % (24 * 60 * 60)
        val hours = remainingSecondsAfterDays / (60 * 60)

        // Example: 90061000 ms gives 90061 s, which is 0 years, 0 months, 1 day (86400 s), with
        // 3661 s left, so 1 hour. The result is "1天 1小时". Zero units are skipped except hours,
        // which always appear.
        val stringList: MutableList<String> = mutableListOf()
        if (years > 0) {
            stringList.add("$years${context?.getString(R.string.years) ?: "年"}")
        }
        if (months > 0) {
            stringList.add("$months${context?.getString(R.string.months) ?: "月"}")
        }
        if (days > 0) {
            stringList.add("$days${context?.getString(R.string.days) ?: "天"}")
        }
        if (hours > 0) {
            stringList.add("$hours${context?.getString(R.string.hours) ?: "小时"}")
        } else {
            stringList.add("0${context?.getString(R.string.hours) ?: "小时"}")
        }
        return stringList.joinToString(" ")
    }
}
