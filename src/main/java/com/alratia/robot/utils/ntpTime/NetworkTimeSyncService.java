package com.alratia.robot.utils.ntpTime;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Automatic network time: while enabled, asks the NTP server at once and then every
 * SYNC_INTERVAL_MS, and sets the system clock to the answer (needs android.permission.SET_TIME).
 * The server is the app preference KEY_NTP_SERVER ("host" or "host:port"), DEFAULT_NTP_SERVER
 * when unset.
 */
public class NetworkTimeSyncService {
    private static final String TAG = "NetworkTimeSyncService";
    /** The app's preference file, the one BaseApplication.getSharedPreferences() opens. */
    private static final String PREFS_NAME = "AlratiaRobot";
    public static final String KEY_NTP_SERVER = "ntp_server";
    public static final String DEFAULT_NTP_SERVER = "time.android.com";
    private static final long SYNC_INTERVAL_MS = 60 * 60 * 1000L;
    private static final int TIMEOUT_MS = 5000;

    private final Context mContext;
    private ScheduledExecutorService mExecutor;

    public NetworkTimeSyncService(Context context) {
        mContext = context.getApplicationContext();
    }

    public synchronized void enableAutoSync() {
        if (mExecutor != null) {
            return;
        }
        mExecutor = Executors.newSingleThreadScheduledExecutor();
        mExecutor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                syncTime();
            }
        }, 0, SYNC_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    public synchronized void disableAutoSync() {
        if (mExecutor != null) {
            mExecutor.shutdownNow();
            mExecutor = null;
        }
    }

    public synchronized boolean isAutoSyncEnabled() {
        return mExecutor != null;
    }

    /** One request to the configured server; true when the clock was set from its answer. */
    boolean syncTime() {
        String host = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(KEY_NTP_SERVER, DEFAULT_NTP_SERVER);
        SntpClient client = new SntpClient();
        if (!client.requestTime(host, TIMEOUT_MS)) {
            return false;
        }
        long now = client.getNtpTime() + SystemClock.elapsedRealtime() - client.getNtpTimeReference();
        boolean set = SystemClock.setCurrentTimeMillis(now);
        Log.d(TAG, host + " -> " + now + (set ? ", clock set" : ", clock not set (no SET_TIME)"));
        return set;
    }
}
