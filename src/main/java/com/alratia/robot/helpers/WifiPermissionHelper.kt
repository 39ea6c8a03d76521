/*
 * Checks the Wi-Fi prerequisites in order: permissions, then location services, then Wi-Fi on. At
 * the first gap it prompts or enables and returns false, so callers must retry later.
 */
package com.alratia.robot.helpers

import android.app.Activity
import android.content.Intent
import android.provider.Settings

object WifiPermissionHelper {
    const val REQUEST_CODE = 0x1006

    fun ensureReady(activity: Activity, wifiAdmin: WifiAdmin): Boolean {
        val missing = wifiAdmin.getRequiredPermissions()!!
        if (missing.isNotEmpty()) {
            activity.requestPermissions(missing, REQUEST_CODE)
            // The permission result comes back to the activity tagged with REQUEST_CODE.
            return false
        }
        if (!wifiAdmin.isLocationEnabled()) {
            activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            return false
        }
        if (!wifiAdmin.isWifiEnabled()) {
            wifiAdmin.openWifi()
            return false
        }
        return true
    }
}
