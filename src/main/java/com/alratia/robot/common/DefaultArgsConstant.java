/*
 * Default setting values for language, online updates, custom state, OSD model and country
 * standard; DeviceNameForUpdate is mutable and is taken from DeviceNameEmun when the class loads.
 */
package com.alratia.robot.common;

import com.alratia.robot.ConstantEnum.DeviceNameEmun;

public class DefaultArgsConstant {

    public static final int defaultLanguage =-1;

    public static final boolean needUpdateAppOnLine =true;

    public static final int AppCustomState =0;
    public static final int defaultOsdModel =0;

    public static final int defaultOsdCountryStandard =0;

    public static String DeviceNameForUpdate = DeviceNameEmun.getONE_AIO() ;
}
