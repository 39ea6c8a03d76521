/*
 * Tracks whether the device is on external power. onReceive handles the power-connected and
 * power-disconnected broadcasts, sets the public POWER_CONNECTED_STATE flag, and passes the new
 * state to an optional PowerConnected listener; other actions are ignored. isCharging polls the
 * sticky battery intent and BatteryManager instead, and overwrites the same flag.
 */
package com.alratia.robot.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.Log;

public class PowerConnectionReceiver extends BroadcastReceiver {

    /**
     * Written by both onReceive and isCharging, so whichever ran last decides its value. It is
     * false until either runs.
     */
    public boolean POWER_CONNECTED_STATE = false;
    private PowerConnected powerConnect;

    public interface PowerConnected {
        void powerState(boolean isCharging);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (action != null) {
            if (action.equals(Intent.ACTION_POWER_CONNECTED)) {
                // 充电器已连接
                POWER_CONNECTED_STATE = true;
                if (powerConnect != null)
                    powerConnect.powerState(true);
                Log.d("ChargingStatus", "充电器已连接");
            } else if (action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
                // 充电器已断开连接
                POWER_CONNECTED_STATE = false;
                if (powerConnect != null)
                    powerConnect.powerState(false);
                Log.d("ChargingStatus", "充电器已断开");
            }
        }
    }

    /**
     * Only one listener is held, so a new call replaces the old one. Passing null stops callbacks,
     * since onReceive checks for null.
     */
    public void setPowerConnected(PowerConnected powerConnect) {
        this.powerConnect = powerConnect;
    }

    public boolean isCharging(Context context) {
        // Registering a null receiver only returns the current sticky battery intent; it does not
        // subscribe to updates.
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        boolean isAC = false;
        boolean isUsb = false;
        boolean isWireless = false;

        if (batteryStatus != null) {
            // A missing extra gives -1, which matches none of the plug constants, so all three
            // flags stay false.
            int plugged = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            isAC = plugged == BatteryManager.BATTERY_PLUGGED_AC;
            isUsb = plugged == BatteryManager.BATTERY_PLUGGED_USB;
            isWireless = plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS;
        }

        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        boolean isCharging = batteryManager.isCharging();

        // True if any source says so. For example, BatteryManager reporting not charging while
        // plugged equals BATTERY_PLUGGED_USB still yields true.
        POWER_CONNECTED_STATE = isCharging || isAC || isUsb || isWireless;
        Log.d("ChargingStatus", "充电状态 isCharging = " + isCharging + "|| isAC = " + isAC + "|| isUsb = " + isUsb + "|| isWireless = " + isWireless);


        return POWER_CONNECTED_STATE;
    }
}
