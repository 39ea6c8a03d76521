/*
 * Thread that pings DevArgConstant.T1_CRAWL_IP every 3 seconds until it returns 0, then calls
 * t1Online once and ends.
 */
package com.alratia.robot.utils

import com.alratia.robot.ConstantEnum.DevArgConstant

class T1CrawlerListener(listener: OnT1CrawlerListener) : Thread() {
    @Volatile
    private var mIsStop = false
    private var mListener: OnT1CrawlerListener? = listener
    override fun run() {
        super.run()
        while (!mIsStop) {
            val ret = InternetUtil.pingHost(DevArgConstant.T1_CRAWL_IP)
            if (ret != 0) {
                sleep(3000)
            } else {
                mListener?.t1Online()
                break
            }
        }
    }

    fun release() {
        // Takes effect at the next loop check; a running ping or sleep is not interrupted.
        mIsStop = true
    }

    interface OnT1CrawlerListener {
        /**
         * 爬虫上线
         */
        fun t1Online()
    }
}
