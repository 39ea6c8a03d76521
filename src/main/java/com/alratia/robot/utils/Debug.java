/*
 * Logging helper with a settable tag: only e writes to logcat, while d and i produce nothing.
 */
package com.alratia.robot.utils;

import android.util.Log;

/**
 * Debug 日志工具
 */

public class Debug {

    public static String TAG = "MiniPush_debug";

    /**
     * TAG is static, so "net" gives "MiniPush_debug.net" for all later calls.
     */
    public static void setDebugTag(String tagPart) {
        TAG = "MiniPush_debug." + tagPart;
    }


    public static void d(String debug) {
    }


    public static void i(String info) {
    }


    public static void e(String error) {
        Log.e(TAG, "e: " + error);
    }


    /**
     * Prints a stack trace for the call site without propagating.
     */
    public static void throwException(String msg) {
        try {
            throw new Exception(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
