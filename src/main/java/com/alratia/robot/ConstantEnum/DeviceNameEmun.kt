/*
 * Holds two mutable device name strings, exposed as JVM statics for Java callers.
 */
package com.alratia.robot.ConstantEnum

class DeviceNameEmun {
    companion object {
        @JvmStatic
        var ONE_AIO = "One_AIO_NSP3CT"
        @JvmStatic
        var One_PHABLET = ("One_PHABLET_NSP3CT")
    }
}
