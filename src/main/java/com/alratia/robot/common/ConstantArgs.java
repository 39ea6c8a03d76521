/*
 * Fixed OSD_MAX_ integer limits for six suffixed variants, plus the code value
 * REMOTE_DEVICE_IS_L1.
 */
package com.alratia.robot.common;

public class ConstantArgs {


    public static final int OSD_MAX_WWA = 60;
    public static final int OSD_MAX_AJ = 120;
    public static final int OSD_MAX_SH = 30;
    public static final int OSD_MAX_HH = 72;
    public static final int OSD_MAX_HK = 44;
    public static final int OSD_MAX_JY = 60;


    public static final int REMOTE_DEVICE_IS_L1 = 4;
}
