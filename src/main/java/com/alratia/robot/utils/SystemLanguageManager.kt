/*
 * Applies a locale to the whole system, not just this app, by copying the current Configuration,
 * setting the locale and passing it to updateConfiguration on the activity manager, which is
 * reached through reflection on hidden platform classes. Any failure, such as a missing class or a
 * refused call, is caught and only printed, so callers get no error signal.
 */
package com.alratia.robot.utils

import android.content.Context
import android.content.res.Configuration
import android.os.IBinder
import java.util.Locale

/**
 * 修改系统语言
 */
    class SystemLanguageManager {
        companion object {
            fun setSystemLanguage(context: Context, locale: Locale) {
                try {
                    val mLocalInstance = Configuration(context.resources.configuration)
                    mLocalInstance.setLocale(locale)
                    val getServiceMethod =
                        Class.forName("android.os.ServiceManager").getMethod("getService", String::class.java)
                    val mActivityManagerBinder = getServiceMethod.invoke(null, "activity") as IBinder
                    val mAmInstance = Class.forName("android.app.ActivityManagerNative")
                        .getMethod("asInterface", IBinder::class.java)
                        .invoke(null, mActivityManagerBinder)
                    mAmInstance.javaClass.getMethod("updateConfiguration", Configuration::class.java)
                        .invoke(mAmInstance, mLocalInstance)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }
}
