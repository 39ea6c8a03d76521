/*
 * Turns a device hotspot on and off from a settings screen and shows a QR code for joining it.
 * initSwitchWLAN fills the SSID and password fields from preferences and sets the switch to the
 * current hotspot state. It then installs a listener that validates input, calls enableHotspot or
 * disableHotspot, saves settings and posts the checked state to the shared WLANHotspotLiveData.
 * The enable and disable methods choose a reflective WifiManager call by API level and show or
 * hide the QR code, which generateWiFiQRCode draws on a background thread. Every view access goes
 * through the nullable binding, so nothing happens on screen when it is null.
 */
package com.alratia.robot.ui.fragments

import android.content.Context.WIFI_SERVICE
import android.graphics.Bitmap
import android.graphics.Color
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Log
import android.view.View
import com.alratia.R
import com.alratia.databinding.SettingMainWifiConnectAppBinding
import com.alratia.robot.base.BaseActivity
import com.alratia.robot.model.WLANHotspotLiveData
import com.alratia.robot.utils.SharePreferenceUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import java.lang.reflect.Method

class WLANHotspotUtil(val context: BaseActivity, var binding : SettingMainWifiConnectAppBinding?) {
    /**
     * The WifiManager comes from the shared WLANHotspotLiveData singleton; the API 30+ branches
     * instead look one up from the activity's system service.
     */
    private val wifiManager: WifiManager = WLANHotspotLiveData.getInstance().initWifiManager(context)
    val TAG = "WLANHotspotUtil"

    fun initSwitchWLAN() {
        binding?.root?.visibility = View.VISIBLE
        val wifiName = SharePreferenceUtils.getWLAN_SSID()
        val wifiPwd = SharePreferenceUtils.getWLAN_ADDRESS()
        // removeSurrounding strips quotes only when both ends have one, so "\"Robot\"" becomes
        // Robot while "\"Robot" is left unchanged.
        binding?.edSSidValue?.setText(wifiName?.removeSurrounding("\""))
        binding?.edPasswordValue?.setText(wifiPwd?.removeSurrounding("\""))
        // The button only checks the switch, so saving and enabling run through the switch
        // listener below; if the switch is already on, setting true again fires no change.
        binding?.btnSure?.setOnClickListener {
            binding?.wlanONOFF?.isChecked = true
        }
        // The initial state is set before the listener is attached, so these assignments do not
        // start or stop the hotspot.
        if (isHotspotEnabled()) {
            binding?.wlanONOFF?.isChecked = true
            showQRCode(wifiName!!, wifiPwd!!)
        } else {
            binding?.wlanONOFF?.isChecked = false
            hideQRCode()
        }
        binding?.wlanONOFF?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && !isHotspotEnabled()) {
                val ssid = binding?.edSSidValue?.text.toString().trim()
                val password = binding?.edPasswordValue?.text.toString().trim()
                // Accepts a non-empty SSID and a password of at least 8 characters: "abc1234" (7
                // characters) is rejected, and "abc12345" passes.
                if (ssid.isNotEmpty() && !(password.isEmpty() || password.length < 8)) {
                    if (enableHotspot(ssid, password)) {
                        Log.e(TAG, "热点已开启")
                        // Settings and the ON flag are stored only after a successful start, so a
                        // failed attempt keeps the previously saved SSID and password.
                        SharePreferenceUtils.setWLAN_SSID(ssid)
                        SharePreferenceUtils.setWLAN_ADDRESS(password)
                        SharePreferenceUtils.setSwitchWLAN(SharePreferenceUtils.WLAN_SWITCH_ON)
                        context.toast(context.getString(R.string.WALN_ON))
                    } else {
                        Log.e(TAG, "热点开启失败")
                        SharePreferenceUtils.setSwitchWLAN(SharePreferenceUtils.WLAN_SWITCH_OFF)
                        context.toast(context.getString(R.string.WLAN_OFF))
                        // Unchecking here fires this listener again with false, which posts the
                        // false state; the return skips posting true.
                        binding?.wlanONOFF?.isChecked = false
                        return@setOnCheckedChangeListener
                    }
                } else {
                    context.toast(context.getString(R.string.ssid_pwd_8))
                    Log.e(TAG, "SSID和密码不能为空，密码至少8位")
                    // Reverting fires the listener with false, and since the hotspot is off it
                    // only posts false.
                    binding?.wlanONOFF?.isChecked = false
                    return@setOnCheckedChangeListener
                }
            } else if (!isChecked && isHotspotEnabled()) {
                disableHotspot()
            }
            // Reached on every path that does not return early, including unchecking while the
            // hotspot is already off.
            WLANHotspotLiveData.getInstance().postValue(isChecked)
        }
    }


    /**
     * 检查热点是否开启
     */
    fun isHotspotEnabled(): Boolean {
        return WLANHotspotLiveData.getInstance().isHotspotEnabled()
    }

    /**
     * 设置热点配置
     */
    fun setHotspotConfiguration(ssid: String, password: String): WifiConfiguration {
        // Builds a WPA-PSK configuration for the setWifiApEnabled call; the SSID is stored as
        // given, with no quotes added.
        val wifiConfig = WifiConfiguration().apply {
            SSID = ssid
            preSharedKey = password
            allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
            allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
        }
        return wifiConfig
    }

    /**
     * 开启热点
     */
    fun enableHotspot(ssid: String, password: String): Boolean {
        if (Build.VERSION.SDK_INT < 30) {
            return try {
                // An active hotspot is stopped first, which also hides the QR code, before it
                // starts with the new settings.
                if (isHotspotEnabled()) disableHotspot()
                val method: Method = wifiManager.javaClass.getMethod(
                    "setWifiApEnabled", WifiConfiguration::class.java, Boolean::class.javaPrimitiveType
                )
                val wifiConfig: WifiConfiguration = setHotspotConfiguration(ssid, password)
                // A missing method or a failed Boolean cast throws, lands in the catch and yields
                // false.
                val result = method.invoke(wifiManager, wifiConfig, true) as Boolean
                if (result) {
                    showQRCode(ssid, password)
                }
                result
            } catch (e: Exception) {
                Log.e(TAG, "Error enabling hotspot", e)
                false
            }
        } else {
            Log.e(TAG, "仅支持 Android 10 及以上")

            try {
                // This local shadows the activity named context, so the invoke calls below target
                // this WifiManager.
                val context = context.getSystemService(WIFI_SERVICE) as WifiManager

                // 动态加载类
                val builderClass = Class.forName("android.net.wifi.SoftApConfiguration\$Builder")
                val softApConfigClass = Class.forName("android.net.wifi.SoftApConfiguration")

                // Classes and methods are looked up by name, so any that is absent throws and is
                // caught below as a Throwable, returning false.
                val builder = builderClass.getDeclaredConstructor().newInstance()

                // set SSID
                builderClass.getMethod("setSsid", String::class.java).invoke(builder, ssid)

                // set password (AUTHENTICATION_WPA2)
                builderClass.getMethod(
                    "setPassphrase",
                    String::class.java,
                    Int::class.javaPrimitiveType
                )
                    .invoke(builder, password, 1) // AUTHENTICATION_WPA2

                // build SoftApConfiguration
                val config = builderClass.getMethod("build").invoke(builder)

                // 动态调用 WifiManager.startTetheredHotspot(SoftApConfiguration)
                val result = WifiManager::class.java
                    .getMethod("startTetheredHotspot", softApConfigClass)
                    .invoke(context, config) as Boolean

                Log.i(TAG, "startTetheredHotspot return $result")
                // Both branches show the QR code after a successful start.
                if (result){
                    showQRCode(ssid, password)
                }
                return result
            } catch (e: Throwable) {
                Log.e(TAG, "反射开启热点失败", e)
                return false
            }

        }
    }

    /**
     * 关闭热点
     */
    fun disableHotspot(): Boolean {
        if (Build.VERSION.SDK_INT < 30) {
            hideQRCode()
            return try {
                val method: Method = wifiManager.javaClass.getMethod(
                    "setWifiApEnabled", WifiConfiguration::class.java, Boolean::class.javaPrimitiveType
                )
                // A null configuration together with false asks setWifiApEnabled to turn the
                // access point off.
                method.invoke(wifiManager, null, false) as Boolean
            } catch (e: Exception) {
                Log.e(TAG, "Error disabling hotspot", e)
                false
            }
        } else {
            // As below API 30, the QR code is hidden before the stop call, so it stays hidden even
            // if stopping fails.
            hideQRCode()
            try {
                val context = context.getSystemService(WIFI_SERVICE) as WifiManager
                // 动态获取方法 stopSoftAp()
                val method = WifiManager::class.java.getMethod("stopSoftAp")
                val result = method.invoke(context) as Boolean

                Log.i(TAG, "stopSoftAp return $result")
                return result
            } catch (e: Throwable) {
                Log.e(TAG, "反射关闭热点失败", e)
                return false
            }
        }

    }

    /**
     * 获取当前热点配置
     */
    fun getHotspotConfiguration(): WifiConfiguration? {
        // Returns null both when the call throws and when the result is not a WifiConfiguration,
        // because of the safe cast.
        return try {
            val method: Method = wifiManager.javaClass.getMethod("getWifiApConfiguration")
            method.invoke(wifiManager) as? WifiConfiguration
        } catch (e: Exception) {
            Log.e(TAG, "Error getting hotspot config", e)
            null
        }
    }

    /**
     * 显示二维码
     */
    fun showQRCode(ssid: String, password: String) {
        // Encoding and filling the bitmap run on a new thread, and the view is updated through
        // runOnUiThread. Two quick calls start two threads, and whichever finishes last sets the
        // image.
        Thread {
            val qrBitmap = generateWiFiQRCode(ssid, password,"WPA2")
            context.runOnUiThread {
                binding?.imgQRCode?.setImageBitmap(qrBitmap)
                binding?.imgQRCode?.visibility = View.VISIBLE
            }
        }.start()
    }

    /**
     * 隐藏二维码
     */
    fun hideQRCode() {
        // Only hides the view; the previous bitmap stays set until showQRCode replaces it.
        binding?.imgQRCode?.visibility = View.GONE
    }

    /**
     * 生成wifi二维码
     */
    fun generateWiFiQRCode(ssid: String, password: String, encryption: String): Bitmap {
        val barcodeEncoder = QRCodeWriter()
        // Builds a WIFI: join string; for example, SSID Robot and password abc12345 give
        // WIFI:T:WPA2;S:Robot;P:abc12345;H:false;.
        val wifiString = "WIFI:T:$encryption;S:$ssid;P:$password;H:false;"

        val hints = mapOf(
            EncodeHintType.MARGIN to 1
        )
        // MARGIN 1 keeps a one-module quiet zone, and the returned matrix is at least the
        // requested 500 by 500.
        val bitMatrix: BitMatrix = barcodeEncoder.encode(wifiString, BarcodeFormat.QR_CODE, 500, 500, hints)
        val width = bitMatrix.width
        val height = bitMatrix.height
        // RGB_565 has no alpha channel, which is enough for black and white and uses half the
        // memory of ARGB_8888.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)

        for (x in 0 until width) {
            for (y in 0 until height) {
                // Each matrix cell becomes one pixel, so a 500 by 500 matrix means 250,000
                // setPixel calls.
                bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }

    fun dismissPopView() {
    }


}
