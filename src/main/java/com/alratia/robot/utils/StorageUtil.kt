/*
 * Lists the device's storage volumes as StorageDiskInfo objects with path, description, flags and
 * total, free and used space in GB. getAllExternalStorageDevices2 stores the app's package name in
 * the shared appPackageName field, which getDiskCapacity uses to build the app's data folder on
 * each volume; updateDiskInfo reads that field too, so before a listing has run it uses the
 * default name. Capacity is reported only once that folder already exists.
 */
package com.alratia.robot.utils

import android.content.Context
import android.os.Build
import android.os.StatFs
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import android.util.Log
import com.alratia.robot.model.StorageDiskInfo
import java.io.File
import java.util.ArrayList

/**
 * app目录工具类
 */
class StorageUtil {
    companion object {
        var appPackageName = "com.alratia.minipush"

        fun getAllExternalStorageDevices2(context: Context): List<StorageDiskInfo> {
            appPackageName = context.packageName
            val disks = mutableListOf<StorageDiskInfo>()
            val storageManager =
                context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            for (volume in storageManager.storageVolumes) {
                var strPath = ""
                strPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // On API 30 and above, volumes with no directory are skipped; older releases
                    // call getPath through reflection.
                    volume.directory?.absolutePath ?: continue
                } else {
                    val method = StorageVolume::class.java.getMethod("getPath")
                    method.invoke(volume) as String
                    }
                val list = getDiskCapacity(strPath)
                val curDiskInfo = StorageDiskInfo()
                curDiskInfo.path = strPath
                curDiskInfo.description = volume.getDescription(context)
                curDiskInfo.isEmulated = volume.isEmulated
                curDiskInfo.isRemovable = volume.isRemovable
                // Null means the data folder was just created or could not be, so the capacity
                // fields keep their initial values until a later call.
                if (list != null) {
                    curDiskInfo.diskTotal = list[0]
                    curDiskInfo.diskFree = list[1]
                    curDiskInfo.diskUsed = list[2]
                }
                disks.add(curDiskInfo)
            }
            return disks
        }

        /**
         * Refreshes an entry in place: null is ignored, an empty path zeroes all three values, and
         * a missing data folder leaves the old values.
         */
        fun updateDiskInfo(storageInfo: StorageDiskInfo?) {
            if (storageInfo == null) return
            if (storageInfo.path == "") {
                storageInfo.diskTotal = 0f
                storageInfo.diskFree = 0f
                storageInfo.diskUsed = 0f
                return
            }
            val list = getDiskCapacity(storageInfo.path)
            if (list != null) {
                storageInfo.diskTotal = list[0]
                storageInfo.diskFree = list[1]
                storageInfo.diskUsed = list[2]
            }
        }

        /**
         * 获取磁盘总量、可用量、已用量(GB)
         * @param path 根路径
         * @return 信息数组
         */
        private fun getDiskCapacity(path: String): List<Float>? {
            // Creating the missing folder here makes this call return null, not figures.
            var file = File(path, "/Android/data/$appPackageName")
            if (!file.exists()) {
                if (file.mkdirs()){
                    Log.e("PadStateLifecycle", "getDiskCapacity 创建成功: ${file.absolutePath}")
                }else{
                    Log.e("PadStateLifecycle", "getDiskCapacity null: ${file.absolutePath}")
                }
                return null
            }
            val arrList: MutableList<Float> = ArrayList()
            val statFs = StatFs(path)
            val mb = 1024 * 1024 * 1024.toFloat()
            val blockSize = statFs.blockSize.toLong()
            val totalBlocks = statFs.blockCount.toLong()
            //可用块数
            val bfreeSize = statFs.availableBlocks.toLong()
            // Uses 1024^3 bytes per GB and availableBlocks, so free means space usable by the app;
            // 128000000000 bytes is 119.2093, times 100 rounds to 11921, divided by 100 gives
            // 119.21.
            val totalGB = totalBlocks * blockSize / mb
            val freeGB = blockSize * bfreeSize / mb
            val availableSpare2 = Math.round(totalGB * 100) / 100f
            val freeSpare2 = Math.round(freeGB * 100) / 100f
            val usedGB2 = Math.round((totalGB - freeGB) * 100) / 100f
            // Order is total, free, used, matching indexes 0, 1 and 2 read by the callers.
            arrList.add(availableSpare2)
            arrList.add(freeSpare2)
            arrList.add(usedGB2)
            return arrList
        }
    }
}
