package com.alratia.robot.utils.yuvOsd;

import android.util.Log;

/**
 * Log helper of the camera recording classes: the message is a String.format pattern when
 * arguments follow it, and is logged as it is otherwise.
 */
public class Logger1 {

    private Logger1() {
    }

    public static void d(String tag, String msg, Object... args) {
        Log.d(tag, format(msg, args));
    }

    public static void i(String tag, String msg, Object... args) {
        Log.i(tag, format(msg, args));
    }

    public static void e(String tag, String msg, Object... args) {
        Log.e(tag, format(msg, args));
    }

    private static String format(String msg, Object... args) {
        return args == null || args.length == 0 ? msg : String.format(msg, args);
    }
}
