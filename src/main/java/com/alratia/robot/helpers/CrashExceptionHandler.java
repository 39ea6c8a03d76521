package com.alratia.robot.helpers;

import android.content.Context;
import android.util.Log;

import com.alratia.myloglibrary.MyLogDbHelper;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Records an uncaught exception in the bug log (MyLogDbHelper) and then hands it on to the handler
 * that was installed before, which ends the process as usual.
 */
public class CrashExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashExceptionHandler";
    /** How long the crashing thread waits for the log write. */
    private static final long WRITE_TIMEOUT_MS = 3000;
    private static final CrashExceptionHandler INSTANCE = new CrashExceptionHandler();
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashExceptionHandler() {
    }

    public static CrashExceptionHandler getInstance() {
        return INSTANCE;
    }

    /** Installs this handler in front of the current default one; context is not needed. */
    public void init(Context context) {
        // A second init must not make this handler its own successor.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter writer = new StringWriter();
        writer.append("Thread ").append(thread.getName()).append(": ");
        ex.printStackTrace(new PrintWriter(writer));
        final String bug = writer.toString();
        Log.e(TAG, bug);
        // Room refuses database work on the main thread, so the write runs on its own thread.
        Thread logThread = new Thread(new Runnable() {
            @Override
            public void run() {
                MyLogDbHelper.getInstance().writeLogBugOnThread(bug);
            }
        }, "CrashLog");
        logThread.start();
        try {
            logThread.join(WRITE_TIMEOUT_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
