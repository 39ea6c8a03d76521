/*
 * Mutable process-wide static state: two IP address strings, the SSID, device info, video frame
 * size and base storage directory; ActivityManager resets DEV_CRAWLER_VERSION to 0 on exit and on
 * restart.
 */
package com.alratia.robot.common;

import com.alratia.robot.model.DevInfo;

public class AppEngin {
    public static int NAN_INT=-1111;
    public static long GPS_TIME = 0;
    public static float DEV_CRAWLER_VERSION=0.f;
    public static String mIpAddress="0.0.0.0";
    public static String deviceIpAddress="0.0.0.0";
    public static String mSSID = "";
    public static boolean isWirePutMiss=false;
    public static DevInfo DEV_INFO=new DevInfo();
    public static int VIDEO_WIDTH = 1920,VIDEO_HEIGHT=1080;
    public static final String BaseTag = "BmwL2_";
    public static String Dev_Base_Dir = "mnt/sdcard/";
    public static boolean HH_IS_500w=false,HH_CAN_CHANGE_CONTRANST=false;
}
