/*
 * Runs a LAN camera search for as long as its owner's lifecycle lasts, and moves the first device
 * found onto one fixed address. On ON_CREATE it attaches an inner listener to the shared
 * SearchIPCEngine and starts the search. Each result arrives in getSearchIPC, which keeps the
 * first entry and, when the reported address differs from the fixed one, rewrites that entry's LAN
 * settings and broadcasts them. stopSearchIP ends the search early and, if a change was broadcast,
 * queues AjHelper's video setup on the main executor.
 */
package com.alratia.robot.ui.lifecycle

import android.content.Context
import android.util.Log

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.alratia.robot.base.BaseApplication
import com.alratia.robot.helpers.ptzHelper.AjHelper

import ipc.android.sdk.com.NetSDK_IPC_ENTRY
import ipc.android.sdk.com.NetSDK_LANConfig
import ipc.android.sdk.impl.SearchIPCEngine

class AjControlLifecycle public constructor(context: Context, fragmentManager: FragmentManager) :
    LifecycleObserver {


    private val TAG = "AjControlLifecycle"

    /**
     * Assigned only while null, so the first reported entry is kept and reused for every later
     * broadcast.
     */
    var ToModifyIPC: NetSDK_IPC_ENTRY? = null //当前被圈住的IP设备

    private var searchIPCEngine: SearchIPCEngine = SearchIPCEngine.getInstance()
    private lateinit var searchIpCallBack: CallBackProcess
    private var mContext: Context

    private var mFragmentManager : FragmentManager

    private var mIsStop: Boolean = false
    /**
     * Set when an address change is broadcast; stopSearchIP reads it and then clears it.
     */
    private var mIsChangeIp: Boolean = false

    init {
        mContext = context
        mFragmentManager = fragmentManager

    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public fun onCreate() {

        Log.e(TAG, "onCreate: ")
        searchIpCallBack = CallBackProcess()
        searchIPCEngine.setListener(searchIpCallBack)
        searchIPCEngine.initSearchEngine(mContext)
        searchIPCEngine.startSearch()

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
        // stopSearchIP also stops and releases the engine, so both run if it was called before
        // destroy.
        searchIPCEngine.stopSearch()
        searchIPCEngine.release()
    }


    /**
     * 以下是回调函数
     */


    inner class CallBackProcess : SearchIPCEngine.searchIPCListener {
        /**
         * Runs once per reported device; any exception is logged here and never reaches the
         * engine.
         */
        override fun getSearchIPC(entry: NetSDK_IPC_ENTRY?) {
            try {
                if (ToModifyIPC == null) {
                    ToModifyIPC = entry
                }
                var lanConfig: NetSDK_LANConfig? = null
                var ip: String? = null
                ip = entry?.lanCfg?.ipAddress
                Log.e(TAG, "getSearchIPC: $ip")
                // The check uses this entry's address, but the change is made to ToModifyIPC.
                // Example: a device reports any other address, so DHCP is turned off and the fixed
                // address is written before broadcasting. A device with no address, or already at
                // the fixed one, is skipped.
                if (ip != null && ip != "203.0.113.65") {
                    Log.e(TAG, "getSearchIPC: resetIP!")
                    mIsChangeIp = true
                    ToModifyIPC?.lanCfg?.dhcpEnable = 0
                    ToModifyIPC?.lanCfg?.ipAddress = "203.0.113.65"
                    // 通过广播把第一个搜到的设备改为固定IP
                    searchIPCEngine!!.modifyIPByBroadcast(
                        ToModifyIPC?.ipc_sn,
                        if (ToModifyIPC != null) ToModifyIPC?.lanCfg else lanConfig
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(TAG, "getSearchIPC: $e")
            }
        }


    }

    fun stopSearchIP() {

        // 已经更改ip, 则立即执行setVideoDao
        if (mIsChangeIp) {
            // setVideoDao is posted rather than run inline; the flag is then cleared so a second
            // call does not post it again.
            BaseApplication.MAIN_EXECUTOR.execute {
                AjHelper.getInstance().setVideoDao()
            }
            mIsChangeIp = false

        }

        searchIPCEngine!!.stopSearch()
        searchIPCEngine!!.release()
    }





}
