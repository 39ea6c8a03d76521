/*
 * Turns seven broadcast actions into WifiConnectListener calls, unpacking three first: the DHCP
 * phase of a network change, the authentication error of a supplicant change and the battery
 * percentage. initWifiReceiver must run before events arrive; release() unregisters and drops the
 * listener.
 */
package com.alratia.robot.services;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;

/**
 * Turns the Wi-Fi, connectivity and battery broadcasts into WifiConnectListener calls. It is
 * registered on the application by initWifiReceiver and stays so until release().
 */
public class WifiStateReceiver extends BroadcastReceiver {

    private WifiConnectListener mListener;
    private Application mApplication;

    public void setWifiConnectListener(WifiConnectListener listener) {
        mListener = listener;
    }

    public void initWifiReceiver(Application application) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_IDS_CHANGED_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // Registers before storing the application, so if registerReceiver throws, release() later
        // finds no application and skips the unregister.
        application.registerReceiver(this, filter);
        mApplication = application;
    }

    public void release() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // check lets release() run twice or without initWifiReceiver without throwing.
        if (mApplication != null) {
            mApplication.unregisterReceiver(this);
            mApplication = null;
        }
        mListener = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reads the field once, so a release() that nulls it during this call cannot turn the
        // later calls into a NullPointerException.
        WifiConnectListener listener = mListener;
        String action = intent.getAction();
        if (listener == null || action == null) {
            return;
        }
        switch (action) {
            case WifiManager.WIFI_STATE_CHANGED_ACTION:
                listener.wifiStateChange(intent);
                break;
            case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                listener.networkStateChange(intent);
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // networkStateChange always fires first; gettingIp follows only while the
                // connection is in the OBTAINING_IPADDR phase, so one broadcast can yield two
                // calls.
                if (info != null && info.getDetailedState() == NetworkInfo.DetailedState.OBTAINING_IPADDR) {
                    listener.gettingIp(intent);
                }
                break;
            case WifiManager.NETWORK_IDS_CHANGED_ACTION:
                listener.networkIdsChange(intent);
                break;
            case WifiManager.SUPPLICANT_STATE_CHANGED_ACTION:
                // A missing error extra reads as 0 and is ignored; only an authentication failure
                // reaches the listener, and other supplicant changes produce no call.
                if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0) == WifiManager.ERROR_AUTHENTICATING) {
                    listener.handleWrongPassword();
                }
                break;
            case WifiManager.RSSI_CHANGED_ACTION:
                listener.rssiChange(intent);
                break;
            case ConnectivityManager.CONNECTIVITY_ACTION:
                listener.connectivityAction(intent);
                break;
            case Intent.ACTION_BATTERY_CHANGED:
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                // Scales the level to percent with integer division: level 45 of scale 50 gives
                // 90, level 1 of scale 3 gives 33; a scale of 0 or less passes the raw level
                // through, and missing extras give 0.
                listener.battery(scale > 0 ? level * 100 / scale : level);
                break;
            default:
                break;
        }
    }

    public interface WifiConnectListener {
        void wifiStateChange(Intent intent);

        void networkStateChange(Intent intent);

        void networkIdsChange(Intent intent);

        /**
         * The network is being joined and waits for its address (DHCP).
         */
        void gettingIp(Intent intent);

        void connectivityAction(Intent intent);

        void rssiChange(Intent intent);

        /**
         * Battery level in percent.
         */
        void battery(int num);

        /**
         * The access point refused the password.
         */
        void handleWrongPassword();
    }
}
