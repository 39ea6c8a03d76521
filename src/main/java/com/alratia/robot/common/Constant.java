/*
 * String keys, each equal to its own constant name, for the picture code, picture path and XML
 * path carried in activity results.
 */
package com.alratia.robot.common;

public class Constant {

    public static final String KEY_ACTIVITY_RESULT_PIC_QUEXIAN_CODE ="KEY_ACTIVITY_RESULT_PIC_QUEXIAN_CODE";
    public static final String KEY_ACTIVITY_RESULT_PIC_PATH ="KEY_ACTIVITY_RESULT_PIC_PATH";
    public static final String KEY_ACTIVITY_RESULT_XML_PATH ="KEY_ACTIVITY_RESULT_XML_PATH";
}
