/*
 * Sends day/night mode and lens-reset commands to a camera's CGI endpoint over HTTP through one
 * lazily created shared instance. The constructor builds a Basic Authorization header once, and
 * setDnModel sends it with each GET request and logs every response.
 */
package com.alratia.cjy

import android.util.Log
import com.alratia.robot.base.BaseApplication
import com.alratia.robot.helpers.HttpHelper
import okhttp3.Credentials

class JyCgiHelper {
    private var mHttpHelper: HttpHelper? = HttpHelper.getInstance()
    private var mapHead: HashMap<String, String>? = HashMap()

    constructor() {
        // Credentials.basic encodes the user and password into a Basic header value, and every
        // request in setDnModel reuses this same map.
        val authorization = Credentials.basic("admin", "PASSWORD_PLACEHOLDER")
        mapHead?.put("Authorization", authorization)
    }

    // Switches the camera to night mode, then to day mode, then resets the lens
    fun setDnModel() {
        // The whole sequence runs as one task, so it holds an executor thread for 7.5 s of sleeps
        // (3000 + 3000 + 1500 ms) plus request time.
        BaseApplication.MAIN_EXECUTOR.execute {
            Thread.sleep(3000)
            Log.e(
                "JyCgiSet",
                "setDnModelNight: " + mHttpHelper?.Get(
                    "http://203.0.113.65/cgi-bin/sensor.cgi?userName=admin&password=PASSWORD_PLACEHOLDER&action=set&type=DNMode&mode=2",
                    mapHead
                )
            )
            Thread.sleep(3000)
            Log.e(
                "JyCgiSet",
                "setDnModelDay: " + mHttpHelper?.Get(
                    "http://203.0.113.65/cgi-bin/sensor.cgi?userName=admin&password=PASSWORD_PLACEHOLDER&action=set&type=DNMode&mode=1",
                    mapHead
                )
            )
            Thread.sleep(1500)
            Log.e(
                "JyCgiSet",
                "setDnModel: http://203.0.113.65/cgi-bin/sensor.cgi?userName=admin&password=***&action=lensReset"
            )
            val url_resetCamera = mHttpHelper?.Get(
                "http://203.0.113.65/cgi-bin/sensor.cgi?userName=admin&password=PASSWORD_PLACEHOLDER&action=lensReset",
                mapHead
            )
            Log.e("JyCgiSet", "url_resetCamera: $url_resetCamera")
        }
    }

    companion object {
        @Volatile
        private var instance: JyCgiHelper? = null
        fun getInstance(): JyCgiHelper {
            if (null == instance) {
                synchronized(this) {
                    if (null == instance) {
                        instance = JyCgiHelper()
                    }
                }
            }
            return instance!!
        }
    }
}
