/*
 * Drives the Wi-Fi page of a settings screen: it waits until the Wi-Fi radio reports enabled, then
 * shows a loading dialog, sets up a single-column list whose adapter shares the WifiAdmin, and
 * fills it from a background scan. That WifiAdmin is created when the object is built and is the
 * one state used by the adapter, the scan and the wrong-password handling. initWifiView must run
 * before updataWifiList for the scan result to reach a list, since the adapter only exists after
 * it. The scan runs on a worker thread and hands its sorted result back through runOnUiThread,
 * which also closes the loading dialog.
 */
package com.alratia.robot.ui.activitys.setAcUtil

import android.content.Context
import android.net.wifi.WifiManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.alratia.databinding.FragmentSettingBinding
import com.alratia.robot.base.BaseActivity
import com.alratia.robot.helpers.WifiAdmin
import com.alratia.robot.model.WifiInfo
import com.alratia.robot.ui.adapters.SettingWifiAdapter
import com.alratia.robot.ui.adapters.layoutManager.DelayedNaviGridLayoutManager
import com.alratia.robot.utils.DialogUtils
import com.alratia.robot.utils.FragmentUtil
import com.alratia.robot.utils.WifiStatusUtil

class WifiAcUtils(val context: BaseActivity?, var binding: FragmentSettingBinding?) {

    // wifi 数据
    private var wifiAdmin: WifiAdmin? = null
    private var wifiAdapter: SettingWifiAdapter? = null
    private var wifiList = ArrayList<WifiInfo>()
    /**
     * Dialog instance from DialogUtils, shown while the list loads and dismissed once the scan
     * result has been applied.
     */
    private var mLoadingDialog =  DialogUtils.getInstance()

    init {
        initWifiStatus()
    }

    /**
     * 初始化 wifi 状态
     *
     */
    private fun initWifiStatus() {
        // Creates the WifiAdmin only once, so calling this again keeps the existing instance.
        if (wifiAdmin == null) {
            wifiAdmin = WifiAdmin(context)
        }
    }

    /**
     * 密码错误处理
     */
    fun handleWrongPassword() {
        wifiAdmin?.handleWrongPassword()
    }

    /**
     * 初始化 wifi 列表界面
     */
    fun initWifiView(){
        // 判断是否获取到 Wifi 状态
        if (wifiAdmin == null || wifiAdmin?.checkState() != WifiManager.WIFI_STATE_ENABLED) {
            // Wifi 未开启，打开 Wifi 后等待 1s 重试
            wifiAdmin?.openWifi()
            // Schedules another check on the view after 1 s, repeating until checkState reports
            // WIFI_STATE_ENABLED.
            binding?.root?.postDelayed({ initWifiView() }, 1000)
        } else {
            // The dialog is shown before the list is built; updataWifiList dismisses it only if it
            // is still added when the scan finishes.
            FragmentUtil.showDialogFragment(
                context?.supportFragmentManager,
                mLoadingDialog,
                "RemindChooseDialog"
            )

            // 显示 wifi 列表配置
            binding?.settingMainWifi?.root?.visibility = View.VISIBLE
            // A tap on the panel hides the soft keyboard, using the list's window token.
            binding?.settingMainWifi?.root?.setOnClickListener {
                //隐藏键盘
                val mInputMethodManager =
                    binding?.root?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                mInputMethodManager.hideSoftInputFromWindow(
                    binding?.settingMainWifi?.settingMenuRecyclerView?.windowToken,
                    0
                )
            }
            // A span count of 1 gives a single-column list.
            binding?.settingMainWifi?.settingMenuRecyclerView?.layoutManager =
                DelayedNaviGridLayoutManager(context, 1)
            wifiAdapter = SettingWifiAdapter(wifiAdmin)
            binding?.settingMainWifi?.settingMenuRecyclerView?.adapter = wifiAdapter
            //加载 wifi 列表
            updataWifiList()
        }
    }

    /**
     * 加载 WiFi 列表
     */
    fun updataWifiList(){
        Thread {
            val allWifiList = WifiStatusUtil.getAllWifiList(wifiAdmin)
            wifiList = ArrayList(allWifiList)
            // 已连接的在前，其次按信号强度降序
            wifiList = wifiList.sortedWith { info1, info2 ->
                var result = info2.connectState.compareTo(info1.connectState)
                if (result == 0) {
                    result = info2.wifiPower.compareTo(info1.wifiPower)
                }
                result
            }.toCollection(java.util.ArrayList())
            // Adapter and dialog changes are posted to the main thread because the scan runs on a
            // worker thread.
            context?.runOnUiThread {
                wifiAdapter?.setListData(wifiList)
                if (mLoadingDialog!= null && mLoadingDialog!!.isAdded) mLoadingDialog?.dismiss()
            }
        }.start()
    }

    /**
     * 显示 App 连接界面
     */
    fun initAppConnect(){
        // Only shows the app-connection panel; it sets no listeners and loads no data.
        binding?.apply {
            settingMainWifiConnectApp.root.visibility = View.VISIBLE
        }
    }
}
