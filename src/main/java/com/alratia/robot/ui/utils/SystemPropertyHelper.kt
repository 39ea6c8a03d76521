/*
 * Reads and writes Android system properties through reflection on the android.os.SystemProperties
 * class. Two methods write fixed values to persist.sys.top_app, and one reads the firmware version
 * with a fallback to Build.DISPLAY. Every reflective failure is caught and logged, so callers
 * never see an exception and the writers give no sign of failure.
 */
package com.alratia.robot.ui.utils

import android.os.Build
import android.util.Log

/**
 * 修改系统属性
 */
class SystemPropertyHelper{
    companion object {
        private val TAG = "SystemPropertyHelper"
        // 将 persist.sys.top_app 设置为 com.alratia.minipush
        fun hideSystemUI() {
            try {
                val clazz = Class.forName("android.os.SystemProperties")
                val setMethod =
                    clazz.getMethod(
                        "set",
                        String::class.java,
                        String::class.java
                    )
                // The null receiver works because set is a static method.
                setMethod.invoke(
                    null,
                    "persist.sys.top_app",
                    "com.alratia.minipush"
                )
            } catch (e: java.lang.Exception) {
                Log.d(TAG, "调用 statusbar DISABLE_BACK: 失败")
                e.printStackTrace()
            }
        }

        // 将 persist.sys.top_app 重置为 com
        fun showSystemUI() {
            try {
                val clazz = Class.forName("android.os.SystemProperties")
                val setMethod =
                    clazz.getMethod(
                        "set",
                        String::class.java,
                        String::class.java
                    )
                // Same reflective call as hideSystemUI, differing only in the value written.
                setMethod.invoke(
                    null,
                    "persist.sys.top_app",
                    "com"
                )
            } catch (e: java.lang.Exception) {
                Log.d(TAG, "调用 statusbar DISABLE_BACK: 失败")
                e.printStackTrace()
            }
        }


        fun getSystemVersion(): String {
            var versionName = ""
            try {
                val clazz = Class.forName("android.os.SystemProperties")
                val getMethod =
                    clazz.getMethod(
                        "get",
                        String::class.java,
                        String::class.java
                    )
                // The second argument is the default that get returns when the property is unset,
                // so Build.DISPLAY covers both the unset case and the failed case in the catch.
                versionName = getMethod.invoke(
                    null,
                    "ro.build.firmware.version",
                    Build.DISPLAY
                ) as String
            } catch (e: java.lang.Exception) {
                Log.d(TAG, "调用 getSystemVersion : 失败")
                e.printStackTrace()
                versionName = Build.DISPLAY
            }
            return versionName
        }
    }
}
