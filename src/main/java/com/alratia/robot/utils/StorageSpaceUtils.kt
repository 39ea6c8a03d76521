/*
 * Reports free space on the volume that holds a path, using StatFs. A path that does not exist is
 * first walked up to its nearest existing ancestor. On an empty path or any exception, both
 * methods return false or 0.
 */
package com.alratia.robot.utils

import android.os.StatFs
import android.util.Log
import java.io.File

/**
 * 存储空间检测工具类
 */
object StorageSpaceUtils {
    private const val TAG = "StorageSpaceUtils"
    
    /**
     * 判断指定路径可用空间是否大于指定MB
     * @param path 路径（可为目录或文件）
     * @param size MB
     * @return true=空间充足，false=空间不足
     */
    fun isAvailableSpaceGreaterThan(path: String?, size: Long): Boolean {
        if (path.isNullOrEmpty()) {
            Log.e(TAG, "路径为空，无法判断存储空间")
            return false
        }
        return try {
            var file = File(path)
            // 如果文件或目录不存在，使用其父目录路径来检测
            while (!file.exists() && file.parentFile != null) {
                file = file.parentFile!!
            }
            val stat = StatFs(file.absolutePath)
            val availableBytes = stat.availableBytes
            // The check compares bytes, not rounded MB, so 500 MB needs 524288000 bytes;
            // availableMB is only logged.
            val sizeBytes = size * 1024L * 1024L
            val availableMB = availableBytes / (1024L * 1024L)
            Log.d(TAG, "路径: ${file.absolutePath}, 可用空间: ${availableMB}MB, 需求: ${size}MB")
            availableBytes >= sizeBytes
        } catch (e: Exception) {
            Log.e(TAG, "判断存储空间异常: ${e.message}", e)
            false
        }
    }
    
    /**
     * 获取指定路径的可用空间（MB）
     * @param path 路径（可为目录或文件）
     * @return 可用空间（MB），失败返回0
     */
    fun getAvailableSpaceMB(path: String?): Long {
        if (path.isNullOrEmpty()) {
            return 0L
        }
        return try {
            var file = File(path)
            // 如果文件或目录不存在，使用其父目录路径来检测
            while (!file.exists() && file.parentFile != null) {
                file = file.parentFile!!
            }
            val stat = StatFs(file.absolutePath)
            // Integer division rounds down, so 1.9 MB free reports 1.
            stat.availableBytes / (1024L * 1024L)
        } catch (e: Exception) {
            Log.e(TAG, "获取可用空间异常: ${e.message}", e)
            0L
        }
    }
}
