/*
 * Connects the main screen's settings, Wi-Fi, Bluetooth and position tiles to one shared
 * SettingsFragment shown in fragment_setting_container, and styles the Bluetooth tile from the
 * adapter's state. The tile clicks share settingsFragment: the first click creates it, adds a
 * back-stack entry and commits, while later clicks reuse it until onFragmentInteraction pops the
 * stack and clears the reference. The position tile asks for confirmation and then resets distance
 * counters held in MainActivity's companion. Two extra helpers open system settings and view a
 * file through a FileProvider.
 */
package com.alratia.robot.ui.activitys.mainAcUtil

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager

import com.alratia.R
import com.alratia.databinding.ActivityMainBinding
import com.alratia.robot.base.impls.OnCancelSureListener
import com.alratia.robot.helpers.WifiAdmin
import com.alratia.robot.model.WLANHotspotLiveData
import com.alratia.robot.ui.activitys.MainActivity
import com.alratia.robot.ui.activitys.MainActivity.Companion.currentDistance
import com.alratia.robot.ui.activitys.MainActivity.Companion.differenceDistance
import com.alratia.robot.ui.activitys.MainActivity.Companion.intervalDistance
import com.alratia.robot.ui.activitys.MainActivity.Companion.isIntervalCompute
import com.alratia.robot.ui.activitys.MainActivity.Companion.totalDistance
import com.alratia.robot.ui.dialogs.RemindChooseDialog
import com.alratia.robot.ui.fragments.SettingsFragment
import com.alratia.robot.utils.FragmentUtil

import java.io.File
import kotlin.concurrent.thread

/**
 * All listeners are attached in init, so building an instance is enough to make the tiles work;
 * the constructor arguments are copied into the private fields that the later methods read.
 */
class MainAcChangePageUtil(
    var context: MainActivity?,
    var supportFragmentManager: FragmentManager,
    var vb: ActivityMainBinding?
) : SettingsFragment.OnFragmentInteractionListener {

    private val TAG = "MACGesDetectorUtil"
    private var settingsFragment: SettingsFragment? = null
    /**
     * getDefaultAdapter returns null on devices without Bluetooth, which bluetoothNOFF handles
     * with a safe call.
     */
    val bluetoothAdapter by lazy {
        BluetoothAdapter.getDefaultAdapter()
    }

    private var mFragmentManager: FragmentManager? = null
    private var mContext: MainActivity? = null
    private var binding: ActivityMainBinding? = null
    private var wifiAdmin: WifiAdmin? = null


    init {
        mFragmentManager = supportFragmentManager
        mContext = context
        binding = vb
        if (wifiAdmin == null) {
            wifiAdmin = WifiAdmin(context)
        }

        //设置
        vb?.img2btnSetting?.setOnClickListener {
            // While recording or paused, the tile only shows a toast and no transaction is
            // started; the Wi-Fi and Bluetooth tiles use the same guard.
            if (this.context?.mIsRecording == true || this.context?.mIsRecordPause == true) {
                this.context?.recordingToast()
                return@setOnClickListener
            }
            val fragmentTransaction = mFragmentManager?.beginTransaction()

            // Registering this object as the go-back listener lets the fragment call
            // onFragmentInteraction, which resets this field so the next tap builds a fresh
            // fragment.
            if (settingsFragment == null) {
                settingsFragment = SettingsFragment().apply {
                    setGoBack(this@MainAcChangePageUtil)
                }

                //replace方法参数一是fragment容器布局id
                fragmentTransaction?.replace(R.id.fragment_setting_container, settingsFragment!!)
                fragmentTransaction?.addToBackStack(null)
                fragmentTransaction?.commit()
            } else {
                // An existing fragment is put back into the container, with a new back-stack
                // entry, only when it reports its menu as not visible; btnGoBack is called in both
                // cases.
                if (!settingsFragment!!.isMenuVisible) {
                    fragmentTransaction?.replace(R.id.fragment_setting_container, settingsFragment!!)
                    fragmentTransaction?.addToBackStack(null)
                    fragmentTransaction?.commit()
                }
                settingsFragment?.btnGoBack()
            }
        }

        //wifi
        vb?.clRightMenuContain?.clWifiContain?.setOnClickListener {
            if (this.context?.mIsRecording == true || this.context?.mIsRecordPause == true) {
                this.context?.recordingToast()
                return@setOnClickListener
            }
            val fragmentTransaction = mFragmentManager?.beginTransaction()

            if (settingsFragment == null) {
                settingsFragment = SettingsFragment().apply {
                    setGoBack(this@MainAcChangePageUtil)
                }

                // A null hotspot value counts as off. The page is chosen before the commit, so the
                // fragment opens straight on the hotspot page or the Wi-Fi page.
                if (WLANHotspotLiveData.getInstance().value ?: false) {
                    settingsFragment?.openHotspotSet()
                } else {
                    settingsFragment?.openWifiSet()
                }

                //replace方法参数一是fragment容器布局id
                fragmentTransaction?.replace(R.id.fragment_setting_container, settingsFragment!!)
                fragmentTransaction?.addToBackStack(null)
                fragmentTransaction?.commit()
            } else {
                // A fragment that is already shown is only refreshed, with no new transaction.
                settingsFragment?.initWifiView()
            }
        }

        // With the hotspot on, the empty statement means a long press does nothing; otherwise it
        // flips Wi-Fi on or off from the current state.
        vb?.clRightMenuContain?.clWifiContain?.setOnLongClickListener {
            if (WLANHotspotLiveData.getInstance().value ?: false);
            else
            {
                if (wifiAdmin?.checkState() == WifiManager.WIFI_STATE_ENABLED) {
                    wifiAdmin?.closeWifi()
                } else {
                    wifiAdmin?.openWifi()
                }
            }

            // Returning true consumes the long press, so the click listener does not also fire.
            return@setOnLongClickListener true
        }

        //Bluetooth
        vb?.clRightMenuContain?.clBtContain?.setOnClickListener {
            if (this.context?.mIsRecording == true || this.context?.mIsRecordPause == true) {
                this.context?.recordingToast()
                return@setOnClickListener
            }
            val fragmentTransaction = mFragmentManager?.beginTransaction()

            if (settingsFragment == null) {
                settingsFragment = SettingsFragment().apply {
                    setGoBack(this@MainAcChangePageUtil)
                }
                // The Bluetooth page is selected before the fragment is attached; an existing
                // fragment is refreshed instead.
                settingsFragment?.openBluetooth()

                //replace方法参数一是fragment容器布局id
                fragmentTransaction?.replace(R.id.fragment_setting_container, settingsFragment!!)
                fragmentTransaction?.addToBackStack(null)
                fragmentTransaction?.commit()
            } else {
                settingsFragment?.initBluetooth()
            }
        }

        //carPosition
        vb?.clRightMenuContain?.clPositionContain?.setOnClickListener {
            clearJiMi()
        }

        // Sets the tile's look once at construction; later changes have to be pushed through
        // bluetoothNOFF(Boolean).
        bluetoothNOFF()
    }


    /**
     * Popping the back stack removes the fragment, and clearing the reference makes the next tile
     * tap take the creation path again.
     */
    override fun onFragmentInteraction() {
        supportFragmentManager.popBackStack()
        settingsFragment = null
    }

    /**
     * With no adapter, the tile keeps whatever styling the layout gave it.
     */
    fun bluetoothNOFF() {
        bluetoothAdapter?.let {
            bluetoothNOFF(it.isEnabled)
        }
    }

    /**
     * Resources are resolved through mContext, so if it is null the tile stays unchanged. Enabled
     * gives the radius1 background, textcolor and active icon; disabled gives radius0,
     * colorTextMain and the inactive icon.
     */
    fun bluetoothNOFF(isEnabled: Boolean) {
        if (isEnabled) {
            mContext?.apply {
                binding?.clRightMenuContain?.clBtContain
                    ?.background = ContextCompat.getDrawable(this, R.drawable.bg_btn_radius1)
                binding?.clRightMenuContain?.tvBluetooth
                    ?.setTextColor(ContextCompat.getColor(this, R.color.textcolor))
                binding?.clRightMenuContain?.imgBluetooth
                    ?.setImageResource(R.drawable.icon_tile_bluetooth_active)
            }
        } else {
            mContext?.apply {
                binding?.clRightMenuContain?.clBtContain
                    ?.background = ContextCompat.getDrawable(this, R.drawable.bg_btn_radius0)
                binding?.clRightMenuContain?.tvBluetooth
                    ?.setTextColor(ContextCompat.getColor(this, R.color.colorTextMain))
                binding?.clRightMenuContain?.imgBluetooth
                    ?.setImageResource(R.drawable.icon_tile_bluetooth_inactive)
            }
        }
    }

    private fun clearJiMi() {
        val remindChooseDialog = RemindChooseDialog.getInstance(
            mContext?.getString(R.string.dataClearRemind),
            mContext?.getString(R.string.isClearAllDistanceValue)
        )
        // On confirm, differenceDistance takes the current totalDistance, and with interval
        // counting on, currentDistance is taken off intervalDistance, for example 500 − 120 = 380.
        // This runs on a new thread. Cancel only lets the dialog close.
        remindChooseDialog.setOnCancelSureListener(object : OnCancelSureListener {
            override fun sure(entity: Any?) {
                thread {
                    differenceDistance = totalDistance
                    if (isIntervalCompute) {
                        intervalDistance = intervalDistance - currentDistance
                    }
                }
            }

            override fun cancel() {
            }
        })
        FragmentUtil.showDialogFragment(
            supportFragmentManager,
            remindChooseDialog,
            "RemindChooseDialog"
        )
    }

    /**
     * 潜入不同手机设置中打开各种管理
     */
    fun openSettings(context: Context) {
        // On API 26 and above the general settings screen opens directly. Below that, a resolvable
        // settings intent is turned into this app's details page, and any exception from starting
        // it is only printed. If it does not resolve, the plain intent is started anyway.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startActivity(Intent(Settings.ACTION_SETTINGS))
        } else {
            val intent = Intent()
            intent.setAction(Settings.ACTION_SETTINGS)
            if (intent.resolveActivity(context.packageManager) != null) {
                try {
                    intent.setData(Uri.fromParts("package", context.packageName, null))
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                context.startActivity(intent)
            }
        }
    }

    /**
     * 打开文件管理器，弹出提示；
     */
    fun openFileManagerWithHint(context: Context, filePath: String) {
        // The authority must match a provider declared as "<package>.fileProvider"; getUriForFile
        // throws if the path lies outside that provider's configured roots.
        val file = File(filePath)
        val contentUri =
            FileProvider.getUriForFile(context, "${context.packageName}.fileProvider", file)
        val intent = Intent(Intent.ACTION_VIEW)
        if (contentUri != null) {
            // The wildcard MIME type lets any viewer offer itself, and the read grant lets it open
            // the content URI without storage permission.
            intent.setDataAndType(contentUri, "*/*")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            intent.type = "*/*"
        }
        intent.addCategory(Intent.CATEGORY_DEFAULT)

        // When no activity can handle the intent, nothing happens and no hint is shown.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

}
