/*
 * Drives a periodic send loop: a background thread started at construction calls the subclass's
 * sendCommand, then sleeps mSendCommandTimeInteral milliseconds, repeating until release sets the
 * stop flag.
 */
package com.alratia.robot.control.baseControl

import com.alratia.robot.utils.ThreadUtil

abstract class BaseControl() {
    var mSendCommandTimeInteral = 200
    /**
     * Volatile so the loop thread sees the stop flag set by release on another thread.
     */
    @Volatile
    private var mIsStop = false
    private var sendThread: Thread? = null

    abstract fun sendCommand()

    init {
        initSendCommandTimer()


    }

    protected open fun release() {
        mIsStop = true
    }

    private fun initSendCommandTimer() {
        sendThread = Thread(Runnable {
            while (!mIsStop) {
                sendCommand()
                ThreadUtil.sleep(mSendCommandTimeInteral)
            }
        })
        sendThread?.start()
    }
}
