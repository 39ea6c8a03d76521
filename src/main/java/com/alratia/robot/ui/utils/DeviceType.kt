/*
 * Classifies a mount point as "USB", "TF" or "unknown" through a chain of heuristics that returns
 * at the first hit. Path text is checked first; then each mounted, removable volume containing the
 * path is tested by its description, its mId value read by reflection, and its directory path. If
 * nothing matches, the result falls back to "USB".
 */
package com.alratia.robot.ui.utils

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import android.util.Log
import java.io.File
import java.util.Locale

class DeviceType {

    companion object {
        fun identifyDeviceType(context: Context, mountPoint: String?): String {
            if (mountPoint.isNullOrEmpty()) return "unknown"

            // With this order "/storage/usbotg" gives USB and "/mnt/ext_sd" gives TF before any
            // volume is read.
            val lowerPath = mountPoint.lowercase(Locale.getDefault())
            if (lowerPath.contains("usb")) return "USB"
            if (lowerPath.contains("otg")) return "USB"
            if (lowerPath.contains("sdcard") || lowerPath.contains("ext")) return "TF"

            val storageManager = context.getSystemService(StorageManager::class.java)
            for (volume in storageManager!!.storageVolumes) {
                if (Environment.MEDIA_MOUNTED == volume.state) {
                    try {
                        // From API 30 the public directory is used and volumes without one are
                        // skipped; older releases call getPath by reflection.
                        val (volPath, volDir) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            volume.directory ?: continue
                            volume.directory!!.absolutePath to volume.directory!!
                        } else {
                            val pathMethod = StorageVolume::class.java.getMethod("getPath")
                            val pathStr = pathMethod.invoke(volume) as String
                            pathStr to File(pathStr)
                        }

                        // File.startsWith compares whole path segments, so /storage/AB12/x matches
                        // /storage/AB12 but /storage/AB123 does not.
                        if (!File(mountPoint).startsWith(volDir) || !volume.isRemovable) continue

                        val desc = volume.getDescription(context).lowercase(Locale.getDefault())
                        // Removing whitespace turns "SD card" into "sdcard"; SD is tested before
                        // USB, so a description with both gives TF.
                        val cleanDesc = desc.replace("\\s".toRegex(), "")
                        if (cleanDesc.contains("sd") || cleanDesc.contains("tf") || cleanDesc.contains("microsd")) {
                            return "TF"
                        }
                        if (cleanDesc.contains("usb") || cleanDesc.contains("u盘") || cleanDesc.contains("flash")) {
                            return "USB"
                        }

                        try {
                            // 获取 mId 字段
                            val mIdField = StorageVolume::class.java.getDeclaredField("mId")
                            mIdField.isAccessible = true
                            val sysName = mIdField.get(volume) as String

                            // Plain substring tests on the id; if reading the field fails, the
                            // path checks below still run.
                            if (sysName.contains("public:8,")) return "USB"
                            if (sysName.contains("public:179,")) return "TF"
                        } catch (e: Exception) {
                            Log.e("StorageDebug", "反射获取mId失败", e)
                        }

                        val lowerVolPath = volPath.lowercase(Locale.ROOT)
                        if (lowerVolPath.contains("usb") || lowerVolPath.contains("otg")) {
                            return "USB"
                        }
                        if (lowerVolPath.contains("sdcard") || lowerVolPath.contains("ext")) {
                            return "TF"
                        }

                    } catch (e: Exception) {
                        // Any other failure is logged and the loop moves on to the next volume.
                        Log.e("StorageDebug", "Error getting volume info", e)
                    }
                }
            }

            return "USB"
        }
    }
}
