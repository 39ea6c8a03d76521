/*
 * Process-wide registry of activities held by weak references, so a registered activity can still
 * be garbage-collected. The removal methods walk the list, finish each live activity that matches
 * and drop its entry; entries whose activity was already collected are skipped and stay in the
 * list. exit and restartApp mark the app as exiting, reset the crawler version, release helpers
 * and finish every tracked activity. After a delay on a background thread, they call System.exit
 * only if Constants.isExitApp is still true; restartApp first schedules the launch intent through
 * AlarmManager.
 */
package com.alratia.robot.common;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.bmob.v3.Bmob;

import com.alratia.myloglibrary.MyLogDbHelper;
import com.alratia.robot.base.BaseApplication;
import com.alratia.robot.helpers.DeviceArgHelper;
import com.alratia.robot.helpers.ptzHelper.AjHelper;
import com.alratia.robot.helpers.ptzHelper.WwaPtzHelper;
import com.alratia.robot.utils.Debug;
import com.ymh.AVIUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityManager {

    private List<WeakReference<Activity>> mActivityList = new ArrayList<WeakReference<Activity>>();

    private ActivityManager() {
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and JVM
     * class initialization makes that creation thread-safe.
     */
    private static class ActivityManagerHolder {
        private static final ActivityManager mInstance = new ActivityManager();
    }

    public static ActivityManager getInstance() {
        return ActivityManagerHolder.mInstance;
    }

    /**
     * There is no duplicate check: adding the same activity twice stores two entries, and a
     * matching removal then calls finish once per entry.
     */
    public void addActivity(Activity activity) {
        if (mActivityList != null && activity != null) {
            mActivityList.add(new WeakReference<Activity>(activity));
        }
    }

    public void removeActivity(Activity activity) {
        if (mActivityList != null && activity != null) {
            for (int i = 0; i < mActivityList.size(); i++) {
                WeakReference<Activity> weakActivity = mActivityList.get(i);

                Activity storedActivity = null;
                if (weakActivity != null) {
                    storedActivity = weakActivity.get();
                }
                if (storedActivity != null) {
                    if (storedActivity == activity) {
                        storedActivity.finish();
                        mActivityList.remove(weakActivity);
                        // remove shifts later entries down by one, so the index steps back to
                        // examine the entry that moved into this slot.
                        i--;
                    }
                }
            }
        }
    }


    public void removeOtherActivity(Activity activity) {
        if (mActivityList != null && activity != null) {
            for (int i = 0; i < mActivityList.size(); i++) {
                WeakReference<Activity> weakActivity = mActivityList.get(i);

                Activity storedActivity = null;
                if (weakActivity != null) {
                    storedActivity = weakActivity.get();
                }
                if (storedActivity != null) {
                    // Finishes every live activity except the given one, which stays registered.
                    if (storedActivity != activity) {
                        storedActivity.finish();
                        mActivityList.remove(weakActivity);
                        i--;
                    }
                }
            }
        }
    }

    public void finishActivity(Class cls) {
        if (mActivityList != null && cls != null) {
            for (int i = 0; i < mActivityList.size(); i++) {
                WeakReference<Activity> weakActivity = mActivityList.get(i);

                Activity storedActivity = null;
                if (weakActivity != null) {
                    storedActivity = weakActivity.get();
                }
                if (storedActivity != null) {
                    // Exact class match: instances of subclasses of cls are not finished.
                    if (storedActivity.getClass() == cls) {
                        storedActivity.finish();
                        mActivityList.remove(weakActivity);
                        i--;
                    }
                }
            }
        }
    }
    public void finishAllActivity(Class cls) {
        if (mActivityList == null) {
            return;
        }
        for (int i = 0; i < mActivityList.size(); i++) {
            WeakReference<Activity> weakActivity = mActivityList.get(i);

            Activity storedActivity = null;
            if (weakActivity != null) {
                storedActivity = weakActivity.get();
            }
            if (storedActivity != null) {
                // Inverse of finishActivity: every live activity whose class is not exactly cls is
                // finished, and with a null cls all of them are.
                if (storedActivity.getClass() != cls) {
                    storedActivity.finish();
                    mActivityList.remove(weakActivity);
                    i--;
                }
            }
        }
    }
    public void finishAllActivity() {
        if (mActivityList == null) {
            return;
        }
        for (int i = 0; i < mActivityList.size(); i++) {
            WeakReference<Activity> weakActivity = mActivityList.get(i);

            Activity storedActivity = null;
            if (weakActivity != null) {
                storedActivity = weakActivity.get();
            }
            if (storedActivity != null) {
                storedActivity.finish();
                mActivityList.remove(weakActivity);
                i--;
            }
        }
    }

    public void exit(Class cls) {
        Log.e("exitApp", "exit: writeAllRunDistanceToFile" );
        Constants.isExitApp=true;
        Constants.isExitApp=true;
        AppEngin.DEV_CRAWLER_VERSION=0.f;
        OsdEngin.Companion.setAppOnResume(false);
        // Closing the log database and the AVI output runs on its own thread, so exit goes on
        // without waiting for them.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MyLogDbHelper.getInstance().appExitOnThread();
                AVIUtil.getInstance().closeF();
            }
        }).start();
        DeviceArgHelper.getInstance().writeHtmlEnd();
        WwaPtzHelper.getInstance().release();
        try{
            finishAllActivity();
            finishActivity(cls);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // After 1800 ms the process is killed only if Constants.isExitApp is still
                        // true; code that resets the flag within that window keeps the process
                        // alive.
                        Thread.sleep(1800);
                        if(Constants.isExitApp){
                            Debug.e("----------- app exit -----------");
                            AVIUtil.getInstance().closeF();
                            AjHelper.getInstance().release();
                            System.exit(0);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }catch (Exception e){
            e.printStackTrace();
            // If teardown throws, all activities are finished again, and the delayed exit thread
            // may not have been started.
            finishAllActivity();
        }


    }

    public void restartApp(Class cls) {
        Intent intent = BaseApplication.context().getPackageManager()
                .getLaunchIntentForPackage(BaseApplication.context().getPackageName());
        // FLAG_ONE_SHOT makes the pending intent usable once; the RTC alarm set 2000 ms from now
        // fires it to relaunch the app's launch activity.
        PendingIntent restartIntent = PendingIntent.getActivity(
                Bmob.getApplicationContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager mgr = (AlarmManager) BaseApplication.context().getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 2000, restartIntent);
        Constants.isExitApp=true;
        AppEngin.DEV_CRAWLER_VERSION=0.f;
        new Thread(new Runnable() {
            @Override
            public void run() {
                AVIUtil.getInstance().closeF();
            }
        }).start();
        DeviceArgHelper.getInstance().writeHtmlEnd();
        WwaPtzHelper.getInstance().release();
        finishAllActivity();
        finishActivity(cls);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Example: with the alarm set for now + 2000 ms, the process exits at about
                    // now + 1200 ms, so the relaunch fires after the old process is gone.
                    Thread.sleep(1200);
                    if(Constants.isExitApp){
                        AjHelper.getInstance().release();
                        System.exit(0);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
