/*
 * Shared mutable flags; isExitApp decides whether ActivityManager's delayed System.exit actually
 * runs.
 */
package com.alratia.robot.common;

public class Constants {
    public static String PadIp = "";

    public static boolean isExitApp = false;

}
