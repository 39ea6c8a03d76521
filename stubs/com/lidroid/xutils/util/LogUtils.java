/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which no package registry serves: a small SQLite
 * ORM over android.database.sqlite with only the members this app calls.
 */
package com.lidroid.xutils.util;

import android.util.Log;

/** Logging with the calling class's simple name as tag. */
public class LogUtils {
    public static void e(String content) {
        String className = new Throwable().getStackTrace()[1].getClassName();
        Log.e(className.substring(className.lastIndexOf('.') + 1), content);
    }
}
