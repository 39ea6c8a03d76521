/*
 * Receives the system's device-admin enable and disable callbacks and only writes a log line for
 * each under one tag; it keeps no state and takes no other action.
 */
package com.alratia.robot.helpers.deviceAdmin;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MyDeviceAdminReceiver extends DeviceAdminReceiver {
    private static final String TAG = "MyDeviceAdmin";

    @Override
    public void onEnabled(Context context, Intent intent) {
        Log.i(TAG, "设备管理员已启用");
    }

    @Override
    public void onDisabled(Context context, Intent intent) {
        Log.i(TAG, "设备管理员已禁用");
    }
}
