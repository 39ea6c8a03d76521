/*
 * Reports this app's download speed in KB per second from the change between two successive calls;
 * the first call only records a baseline and returns zero, and each later call scales the
 * kilobytes received since the previous call to one second.
 */
package com.alratia.robot.utils;

import android.net.TrafficStats;

import com.alratia.robot.base.BaseApplication;

public class NetSpeedUtil {

    private long mLastTotalRxByte;
    private long mLastGetRxTime;

    private long mLastSpeed;
    private long mLastGetSpeedTime;

    public long getSpeed() {
        long totalRxByte = getAppTotalRxByte();
        long currentTimeMillis = System.currentTimeMillis();
        if (mLastGetRxTime != 0) {
            // Integer arithmetic, e.g. 300 KB more after 1500 ms gives 300 * 1000 / 1500 = 200.
            mLastSpeed = (totalRxByte - mLastTotalRxByte) * 1000 / (currentTimeMillis == mLastGetRxTime ? currentTimeMillis : currentTimeMillis - mLastGetRxTime);
        }
        mLastGetRxTime = currentTimeMillis;
        mLastTotalRxByte = totalRxByte;
        mLastGetSpeedTime = System.currentTimeMillis();
        return mLastSpeed;
    }


    /**
     * 获取当前应用的下载流量
     */
    private long getAppTotalRxByte() {
        // An uid count the platform reports as unsupported is read as 0; any other count is
        // divided by 1024 to get kilobytes.
        return TrafficStats.getUidRxBytes(BaseApplication.context().getApplicationInfo().uid) == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getUidRxBytes(BaseApplication.context().getApplicationInfo().uid) / 1024);//转为KB
    }


}
