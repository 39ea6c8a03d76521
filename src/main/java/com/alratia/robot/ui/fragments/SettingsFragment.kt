/*
 * Shows a settings screen made of a one-column menu plus several sub-pages, all nested in one view
 * binding, with each page run by a helper object built in doAfterCreateView. A menu click does one
 * of three things: it hands the clicked row to a helper, opens a sub-page through an init method
 * that first hides every page, or shows a small popup kept in the shared popView. Together,
 * isMenuShow and popView decide what btnGoBack does. openWifiSet, openHotspotSet and openBluetooth
 * must be called before the view is created, so that doAfterCreateView opens that page instead of
 * the menu.
 */
package com.alratia.robot.ui.fragments

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alratia.R
import com.alratia.databinding.FragmentSettingBinding
import com.alratia.robot.base.BaseActivity
import com.alratia.robot.base.BaseFragment
import com.alratia.robot.common.AppEngin
import com.alratia.robot.model.WifiInfo
import com.alratia.robot.ui.activitys.MainActivity
import com.alratia.robot.ui.activitys.mainAcUtil.MainAcModel
import com.alratia.robot.ui.activitys.setAcUtil.BluetoothAcUtils
import com.alratia.robot.ui.activitys.setAcUtil.SettingAcUtils
import com.alratia.robot.ui.activitys.setAcUtil.SystemInfoAcUtils
import com.alratia.robot.ui.activitys.setAcUtil.VideoOverlayAcUtils
import com.alratia.robot.ui.activitys.setAcUtil.WifiAcUtils
import com.alratia.robot.ui.adapters.SettingMenuAdapter
import com.alratia.robot.ui.adapters.layoutManager.DelayedNaviGridLayoutManager
import com.alratia.robot.ui.dialogs.UpgradeAppDialog
import com.alratia.robot.ui.popupwindow.MenuSetPopView
import com.alratia.robot.ui.popupwindow.PopViewImpl
import com.alratia.robot.ui.utils.SystemPropertyHelper

import java.util.ArrayList

class SettingsFragment : BaseFragment() {

    /**
     * Filled by getLayoutView; the helpers receive this binding or one of its nested page
     * bindings, so it must exist before doAfterCreateView runs.
     */
    private var binding: FragmentSettingBinding? = null
    private var settingAcUtils: SettingAcUtils? = null
    private var wifiAcUtils: WifiAcUtils? = null
    private var bluetoothAcUtils: BluetoothAcUtils? = null
    private var sysInfoAcUtils: SystemInfoAcUtils? = null
    private var videoOverlayUtil: VideoOverlayAcUtils? = null

    // Set before the view is created to open a sub-page directly instead of the menu
    private var isInitOpenWifi = false
    private var isInitOpenHotspot = false
    private var isInitOpenBluetooth = false

    private val TAG = "SettingsFragment"
    private var viewModel: MainAcModel? = null
    private var listener: OnFragmentInteractionListener? = null
    private var menuAdapter: SettingMenuAdapter? = null

    override fun getLayout(): Int {
        return 0
    }

    override fun getLayoutView(): View {
        // Inflated without a parent and kept, so each page can later be reached through its nested
        // binding.
        binding = FragmentSettingBinding.inflate(layoutInflater)

        return binding!!.root

    }

    override fun doAfterCreateView() {
        // Scoping the provider to the activity shares this MainAcModel and its LiveData with the
        // host activity; the casts below require the host to be a MainActivity.
        viewModel = ViewModelProvider(requireActivity())
            .get(MainAcModel::class.java)
        settingAcUtils = SettingAcUtils(activity as MainActivity)
        wifiAcUtils = WifiAcUtils(activity as BaseActivity, binding)
        bluetoothAcUtils = BluetoothAcUtils(
            activity as BaseActivity,
            binding?.settingMainBluetooth
        )
        sysInfoAcUtils = SystemInfoAcUtils(activity as BaseActivity, binding)
        videoOverlayUtil = VideoOverlayAcUtils(activity as BaseActivity, binding)
        wlanHotspotUtil = WLANHotspotUtil(activity as BaseActivity, binding?.settingMainWifiConnectApp)
        binding?.img2btnGoBack?.setOnClickListener{v: View? -> this.btnGoBack() }
        // Tied to viewLifecycleOwner, so it stops when the view is destroyed; the SSID is stored
        // globally before the wifi helper rebuilds its list.
        viewModel?.mWifiStateLive?.observe(viewLifecycleOwner) { wifiInfo: WifiInfo? ->
            AppEngin.mSSID = wifiInfo?.ssid
            wifiAcUtils?.updataWifiList()
        }
        // Writing false back after handling makes each wrong-password event handled once; the
        // resulting false emission reaches this observer but fails the if.
        viewModel?.mWifiWrongPasswordLive?.observe(viewLifecycleOwner, Observer{ wrongPassword: Boolean? ->
            if (wrongPassword!!) {
                wifiAcUtils?.handleWrongPassword()
                viewModel?.mWifiWrongPasswordLive?.value = false
            }
        })

        // The flags are checked in the order wifi, hotspot, bluetooth, and only the matching one
        // is cleared. If both openWifiSet and openBluetooth were called, the wifi page opens and
        // the bluetooth flag stays set until the next view creation.
        if (isInitOpenWifi) {
            isInitOpenWifi = false
            initWifiView()
        } else if (isInitOpenHotspot) {
            isInitOpenHotspot = false
            initSwitchWLAN()
        } else if (isInitOpenBluetooth) {
            isInitOpenBluetooth = false
            initBluetooth()
        } else {
            initView()
        }
    }

    /**
     * popView lives in the companion, so it is dismissed and cleared here rather than kept beyond
     * this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        wlanHotspotUtil?.dismissPopView()
        settingAcUtils?.dismissPopView()
        if (popView != null) {
            popView!!.dismiss()
            popView = null
        }
        bluetoothAcUtils?.release()
    }

    fun setGoBack(listener: OnFragmentInteractionListener?) {
        this.listener = listener
    }

    /**
     * Closes an open popup first; otherwise leaves the settings from the menu or returns to the menu.
     */
    fun btnGoBack() {
        // If videoOverlayUtil is null, the comparison gives null == false, which is false, so the
        // popup is left open and the menu logic below runs.
        if (popView != null && videoOverlayUtil?.isHighlightedPosition() == false) {
            popView?.dismiss()
            popView = null
            // Setting the highlight to -1 removes the highlight from every menu row before the
            // overlay helper updates its own highlight.
            requireActivity().runOnUiThread(Runnable {
                menuAdapter?.setHighlightedPosition(-1)
                menuAdapter?.notifyDataSetChanged()
                videoOverlayUtil?.highlightedPosition()
            })
            return
        }
        // From the menu, back leaves the settings through the listener; from a sub-page, it
        // rebuilds the menu.
        if (isMenuShow) {
            listener?.onFragmentInteraction()
        } else {
            initView()
        }
    }

    /**
     * Only sets a flag; it takes effect at the next doAfterCreateView.
     */
    fun openWifiSet() {
        isInitOpenWifi = true
    }

    fun openHotspotSet() {
        isInitOpenHotspot = true
    }

    fun openBluetooth() {
        isInitOpenBluetooth = true
    }

    /**
     * Every page opener follows the same order: clear isMenuShow so back returns to the menu, hide
     * all pages (which also closes popView), then let the helper show its page.
     */
    fun initWifiView() {
        isMenuShow = false
        hideCurrentView()
        wifiAcUtils?.initWifiView()
    }

    fun initAppConnect() {
        isMenuShow = false
        hideCurrentView()
        wifiAcUtils?.initAppConnect()
    }

    fun initVideoOverlayView() {
        isMenuShow = false
        hideCurrentView()
        videoOverlayUtil?.initVideoOverlay()
    }

    fun initSystemInfoView() {
        isMenuShow = false
        hideCurrentView()
        sysInfoAcUtils?.initSystemInfo()
    }

    fun initBluetooth() {
        isMenuShow = false
        hideCurrentView()
        bluetoothAcUtils?.initBluetooth()
    }

    fun initSwitchWLAN() {
        isMenuShow = false
        hideCurrentView()
        wlanHotspotUtil?.initSwitchWLAN()
    }

    /**
     * Whether the main menu is currently shown rather than a sub-page.
     */
    private var isMenuShow = true

    /**
     * Assigned in doAfterCreateView; onDestroy dismisses its popup.
     */
    private var wlanHotspotUtil: WLANHotspotUtil? = null

    /**
     * renewData runs before the adapter is built, so titles are re-read from the current
     * resources, and a new adapter replaces the old one each time.
     */
    private fun initView() {
        isMenuShow = true
        hideCurrentView()
        binding?.settingMainMenu?.root?.visibility = View.VISIBLE

        renewData()
        binding?.settingMainMenu?.settingMenuRecyclerView?.layoutManager =
            DelayedNaviGridLayoutManager(
                context, 1
            )

        menuAdapter = SettingMenuAdapter()
        menuAdapter!!.setOnClickChangeListener(menuListener)
        menuAdapter?.setListData(SETTING_MAIN_MENU)
        binding?.settingMainMenu?.settingMenuRecyclerView?.adapter = menuAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The helper installs the APK only when the result is OK and the request code is the
        // install-permission one.
        if (resultCode == Activity.RESULT_OK && requestCode == UpgradeAppDialog.InstallPermission) {
            sysInfoAcUtils?.installApk()
        }
    }


    private val menuListener: SettingMenuAdapter.OnClickChangeListener = object : SettingMenuAdapter.OnClickChangeListener {
        override fun onClick(itemView: View, position: Int) {
            // Branches match by title text, not position. With no context, every getString call
            // yields null, which never equals the non-null title, so no branch runs.
            val message = SETTING_MAIN_MENU[position]
            if (message == context?.getString(R.string.SPEICHER)) {
                settingAcUtils?.showMemory(itemView)
            } else if (message == context?.getString(R.string.WIFI)) {
                // Only the first of the three popup item names is set; the popup is stored in
                // popView so that back and hideCurrentView can close it.
                val str = arrayOf(context?.getString(R.string.INAKTIV))
                val menuView = context?.let { MenuSetPopView(it, itemView) }
                menuView?.setItemName(str[0], null, null)
                menuView?.setOnClick(onWifiItemClick)
                menuView?.showPopWin()
                popView = menuView
            } else if (message == context?.getString(R.string.BT)) {
                initBluetooth()
            } else if (message == context?.getString(R.string.WLAN_Hotspot)) {
                initSwitchWLAN()
            } else if (message == context?.getString(R.string.LANGUAGE)) {
                settingAcUtils?.upDataLanguage(itemView)
            } else if (message == context?.getString(R.string.DATUM_UHRZEIT)) {
                settingAcUtils?.timeAndDate(itemView)
            } else if (message == context?.getString(R.string.VIDEO_UBERLAGERUNG)) {
                initVideoOverlayView()
            } else if (message == context?.getString(R.string.SYSTEM)) {
                settingAcUtils?.systemBrightness(itemView)
            } else if (message == context?.getString(R.string.advanced_setting)) {
                val str = arrayOf(context?.getString(R.string.go_home))
                val menuView = context?.let { MenuSetPopView(it, itemView) }
                menuView?.setItemName(str[0], null, null)
                menuView?.setOnClick(onGoHome)
                menuView?.showPopWin()
                popView = menuView
            } else if (message == context?.getString(R.string.BILDSCHIRM_MODUS)) {
                settingAcUtils?.upDataNightMode(itemView)
            } else if (message == context?.getString(R.string.SIDEBARS)) {
                settingAcUtils?.setSidebar(itemView)
            } else if (message == context?.getString(R.string.STATUS)) {
                initSystemInfoView()
            }
        }
    }

    private val onWifiItemClick: MenuSetPopView.OnClickListener =
        object : MenuSetPopView.OnClickListener {
            override fun onClick(view: MenuSetPopView, id: Int) {
                // initWifiView and initAppConnect already close popView through hideCurrentView;
                // the popup passed in is dismissed as well.
                if (id == R.id.cl_menuView1) {
                    initWifiView()
                    view.dismiss()
                } else if (id == R.id.cl_menuView2) {
                    initAppConnect()
                    view.dismiss()
                } else if (id == R.id.cl_menuView3) {
                }
            }
        }

    /**
     * Shows the system UI, then starts the home screen with ACTION_MAIN plus CATEGORY_HOME;
     * FLAG_ACTIVITY_NEW_TASK allows starting it from a plain context.
     */
    private val onGoHome: MenuSetPopView.OnClickListener = object : MenuSetPopView.OnClickListener {
        override fun onClick(view: MenuSetPopView, id: Int) {
            if (id == R.id.cl_menuView1) {
                SystemPropertyHelper.showSystemUI()
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_HOME)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context?.startActivity(intent)
            }
        }
    }

    /**
     * Hides every settings page and closes the open popup.
     */
    private fun hideCurrentView() {
        // Every page opener calls this, so at most one page is visible after it runs.
        binding?.settingMainMenu?.root?.visibility = View.GONE
        binding?.settingMainWifi?.root?.visibility = View.GONE
        binding?.settingMainBluetooth?.root?.visibility = View.GONE
        binding?.settingMainWifiConnectApp?.root?.visibility = View.GONE
        binding?.settingMainSystem?.root?.visibility = View.GONE
        binding?.settingVideoOverlay?.root?.visibility = View.GONE
        popView?.dismiss()
        popView = null
    }

    /**
     * Twelve titles in display order; each one falls back to an empty string when the fragment has
     * no context.
     */
    override fun renewData() {
        SETTING_MAIN_MENU = arrayListOf(
            context?.getString(R.string.SPEICHER) ?: "",
            context?.getString(R.string.WIFI) ?: "",
            context?.getString(R.string.BT) ?: "",
            context?.getString(R.string.WLAN_Hotspot) ?: "",
            context?.getString(R.string.LANGUAGE) ?: "",
            context?.getString(R.string.DATUM_UHRZEIT) ?: "",
            context?.getString(R.string.VIDEO_UBERLAGERUNG) ?: "",
            context?.getString(R.string.SYSTEM) ?: "",
            context?.getString(R.string.advanced_setting) ?: "",
            context?.getString(R.string.BILDSCHIRM_MODUS) ?: "",
            context?.getString(R.string.SIDEBARS) ?: "",
            context?.getString(R.string.STATUS) ?: ""
        )
    }

    // Titles of the main menu entries
    private var SETTING_MAIN_MENU: ArrayList<String> = ArrayList()

    /**
     * Called by btnGoBack only while the menu is shown.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction()
    }

    /**
     * Being in the companion, popView is shared by all instances of this fragment.
     */
    companion object {
        // Popup menu currently shown by the settings pages
        var popView: PopViewImpl? = null
    }
}
