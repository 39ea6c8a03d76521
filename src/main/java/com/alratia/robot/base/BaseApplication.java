/*
 * Prepares shared state when the app starts. It stores the application context and resources in
 * static fields and creates the live data singletons, crash handler, databases, language, theme
 * mode and network time sync service. Through its activity lifecycle callbacks it tracks
 * activities between resume and stop, and tells WwaPtzHelper whether any is in front. It also
 * starts and stops the OSD overlay thread picked from a preference, and shows throttled custom
 * toasts. Once initDbLog runs, it purges trashed files older than thirty days on a background
 * thread.
 */
package com.alratia.robot.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;

import com.alratia.R;
import com.alratia.cameralibrary.MyOsdDbHelper;
import com.alratia.myloglibrary.MyLogDbHelper;
import com.alratia.robot.common.PathConstants;
import com.alratia.robot.helpers.CrashExceptionHandler;
import com.alratia.robot.helpers.DbHelper;
import com.alratia.robot.helpers.ptzHelper.OsdShowCameraModel;
import com.alratia.robot.helpers.ptzHelper.OsdShowCustomModel;
import com.alratia.robot.helpers.ptzHelper.OsdShowPlayerModel;
import com.alratia.robot.helpers.ptzHelper.OsdShowThread;
import com.alratia.robot.helpers.ptzHelper.WwaPtzHelper;
import com.alratia.robot.model.CameraInfoLiveData;
import com.alratia.robot.model.FileDeleteInfo;
import com.alratia.robot.model.FileGroupInfo;
import com.alratia.robot.model.MiniPushInfoLiveData;
import com.alratia.robot.model.t1Datas.AppInfoLiveData;
import com.alratia.robot.model.t1Datas.T100CablelInfoLiveData;
import com.alratia.robot.model.t1Datas.T100CrawlInfoLiveData;
import com.alratia.robot.model.t1Datas.video.VideoPreviewStateLiveData;
import com.alratia.robot.ui.dialogs.DeleteFileFindDialog;
import com.alratia.robot.utils.FileUtil;
import com.alratia.robot.utils.LanguageUtil;
import com.alratia.robot.utils.SharePreferenceUtils;
import com.alratia.robot.utils.ntpTime.NetworkTimeSyncService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.jalrinix.easyipcamera.activity.EasyApplication;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BaseApplication extends EasyApplication implements Application.ActivityLifecycleCallbacks {
    private static final  String ALRATIA_ROBOT = "AlratiaRobot";
    /**
     * A shared fixed pool of 50 threads; initDbLog runs its work here.
     */
    public static Executor MAIN_EXECUTOR = Executors.newFixedThreadPool(50);
    /**
     * Holds the language-wrapped base context from attachBaseContext until onCreate replaces it
     * with the application context. context() casts this field to BaseApplication, so it should be
     * called only after onCreate.
     */
    static Context mContext;
    private static long last_duration_time;
    private static String last_toast_msg;
    static Resources mResources;
    public static NetworkTimeSyncService networkTimeSyncService;
    /**
     * Activities that have been resumed and not yet stopped; the contains checks keep each one in
     * the list at most once.
     */
    private List<Activity> acList = new ArrayList<>();
    private String mCSSID = "";
    public OsdShowThread osdShowThread;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        mResources = mContext.getResources();
        if ("minipush".equals("minipush_tablet")) {
            PathConstants.resetPhablet();
        }
        SharePreferenceUtils.setWifiAutoConn(false);
        // getInstance is called here only to create each singleton up front.
        initMyLiveData();
        FileUtil.pathIsExist();
        initCrashTrace();
        DbHelper.init(getApplicationContext());
        // A missing key yields -1, which is passed on to LanguageUtil unchanged.
        int language = getSharedPreferences().getInt(SharePreferenceUtils.KEY_LANGUGE_CHOOSE, -1);
        LanguageUtil.setLanguage(context(), language);
        registerActivityLifecycleCallbacks(this);
        AppCompatDelegate.setDefaultNightMode(SharePreferenceUtils.loadThemeMode());
        MyOsdDbHelper.init(context(), FileUtil.getFileSavePath() + "NSP3CT/ONE/Videos/Debug/Dolphin2_OSD2");
        // The service is always created, but automatic sync is switched on only when the stored
        // setting allows it; onTerminate switches it off again.
        networkTimeSyncService = new NetworkTimeSyncService(this);
        if (SharePreferenceUtils.getAutoTimeSyncEnabled()) {
            networkTimeSyncService.enableAutoSync();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        NetworkTimeSyncService networkTimeSyncService2 = networkTimeSyncService;
        if (networkTimeSyncService2 != null) {
            networkTimeSyncService2.disableAutoSync();
        }
    }

    private void deletOutDateFile() {
        // The deletion runs inside OnSubscribe on a new thread and emits no items. The work is
        // done as a side effect rather than through the subscriber.
        Observable.create(new Observable.OnSubscribe<List<FileGroupInfo>>() {

            @Override
            public void call(Subscriber<? super List<FileGroupInfo>> e) {
                // The same .DeleteTemp/ folder under the save path is scanned twice, with type
                // arguments 0 and 1, and each resulting list is purged separately.
                List<FileGroupInfo> filesPhoto = DeleteFileFindDialog.Companion.getFileUtils(FileUtil.getFileSavePath() + ".DeleteTemp/", 0);
                BaseApplication.this.deleteFile(filesPhoto);
                List<FileGroupInfo> filesVideo = DeleteFileFindDialog.Companion.getFileUtils(FileUtil.getFileSavePath() + ".DeleteTemp/", 1);
                BaseApplication.this.deleteFile(filesVideo);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<FileGroupInfo>>() {

            @Override
            public void call(List<FileGroupInfo> fileGroupInfoList) {
            }
        });
    }

    /**
     * Files and their FileDeleteInfo entries are paired by index, so a group is skipped entirely
     * unless both lists are non-empty and the same size. count and the listing are declared
     * outside the group loop, so each log entry covers every deletion made so far in this call.
     */
    private void deleteFile(List<FileGroupInfo> alllist) {
        if (alllist != null && alllist.size() > 0) {
            int count = 0;
            StringBuilder deleteFileItem = new StringBuilder();
            deleteFileItem.append(getString(R.string.auto) + getString(R.string.shiftDelete)).append("\n");
            for (FileGroupInfo info : alllist) {
                if (info != null) {
                    List<File> files = info.getFileList();
                    List<FileDeleteInfo> deleteInfoList = info.getFileDeleteInfoList();
                    if (files != null && files.size() > 0 && deleteInfoList != null && deleteInfoList.size() == files.size()) {
                        for (int i = 0; i < files.size(); i++) {
                            File file = files.get(i);
                            long deleTime = deleteInfoList.get(i).getDeleteTime();
                            // Files kept in the trash for more than 30 days are removed for good
                            if (System.currentTimeMillis() - deleTime > 2592000000L) {
                                count++;
                                String fileName = file.getAbsolutePath();
                                // Only the bare file name after the last slash goes into the log
                                // text.
                                deleteFileItem.append(fileName.substring(fileName.lastIndexOf("/") + 1)).append("\n");
                                DeleteFileFindDialog.Companion.deletOneFile(file);
                            }
                        }
                        if (count > 0) {
                            MyLogDbHelper.getInstance().writeDeleteInfoOnThread(String.valueOf(count), deleteFileItem.toString());
                        }
                    }
                }
            }
        }
    }

    /**
     * Any existing overlay thread is released before a new one replaces it. Model 0 picks the
     * player model for camera type 5 and the camera model otherwise. Model 2 picks the custom
     * model, and any other value, such as 1, picks the player model.
     */
    public void startOsdThread() {
        if (context().osdShowThread != null) {
            this.osdShowThread.release();
        }
        int model = SharePreferenceUtils.getOsdModel();
        if (model == 0) {
            if (CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum() == 5) {
                this.osdShowThread = new OsdShowPlayerModel();
            } else {
                this.osdShowThread = new OsdShowCameraModel();
            }
        } else if (model != 2) {
            this.osdShowThread = new OsdShowPlayerModel();
        } else {
            this.osdShowThread = new OsdShowCustomModel();
        }
        this.osdShowThread.start();
    }

    private void initMyLiveData() {
        AppInfoLiveData.Companion.getInstance();
        T100CablelInfoLiveData.Companion.getInstance();
        T100CrawlInfoLiveData.Companion.getInstance();
        VideoPreviewStateLiveData.Companion.getInstance();
        CameraInfoLiveData.Companion.getInstance();
        MiniPushInfoLiveData.Companion.getInstance();
    }

    /**
     * Requires a prior startOsdThread call, since osdShowThread starts out null.
     */
    public void osdThreadStop() {
        this.osdShowThread.release();
    }

    /**
     * The order inside the task matters: the storage paths are ensured first, then the log
     * database is opened, so the purge that follows can write its deletion entries into it.
     */
    public void initDbLog() {
        MAIN_EXECUTOR.execute(new Runnable() {

            @Override
            public void run() {
                FileUtil.pathIsExist();
                MyLogDbHelper.getInstance().init(BaseApplication.mContext, FileUtil.getFileSavePath() + "Debug/ONE_Log");
                BaseApplication.this.deletOutDateFile();
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the stored language from preferences so the app keeps the chosen language when
        // the configuration changes.
        LanguageUtil.setLanguage(this, getSharedPreferences().getInt(SharePreferenceUtils.KEY_LANGUGE_CHOOSE, -1));
    }

    public static synchronized BaseApplication context() {
        return (BaseApplication) mContext;
    }

    public static NetworkTimeSyncService getNetworkTimeSyncService() {
        return networkTimeSyncService;
    }

    public static void setNetworkTimeSyncService(NetworkTimeSyncService networkTimeSyncService2) {
        networkTimeSyncService = networkTimeSyncService2;
    }

    /**
     * The language is applied to the base context before the Application attaches it, using the
     * same preferences file that getSharedPreferences reads later. context() cannot be used yet at
     * this point, so the file is opened on base directly.
     */
    @Override
    protected void attachBaseContext(Context base) {
        if (base != null) {
            base = LanguageUtil.setLanguage(base, base.getSharedPreferences(ALRATIA_ROBOT, 0).getInt(SharePreferenceUtils.KEY_LANGUGE_CHOOSE, -1));
        }
        mContext = base;
        super.attachBaseContext(base);
    }

    public static SharedPreferences getSharedPreferences() {
        return context().getSharedPreferences(ALRATIA_ROBOT, 0);
    }

    public static void toast(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    // The same message is not shown again within two seconds
    public static void toast(String msg, int toast_len_short) {
        if (msg != null && !msg.equalsIgnoreCase("")) {
            long current_time = System.currentTimeMillis();
            if (!msg.equalsIgnoreCase(last_toast_msg) || current_time - last_duration_time > 2000) {
                // Each accepted call builds a new Toast with the custom toast_view layout on the
                // application context.
                View toast_root_view = LayoutInflater.from(context()).inflate(R.layout.toast_view, null);
                ((TextView) toast_root_view.findViewById(R.id.toast_tv)).setText(msg);
                Toast last_toast = new Toast(context());
                last_toast.setView(toast_root_view);
                last_toast.setDuration(toast_len_short);
                last_toast.show();
                last_duration_time = System.currentTimeMillis();
                last_toast_msg = msg;
            }
        }
    }

    private void initCrashTrace() {
        CrashExceptionHandler.getInstance().init(getApplicationContext());
    }

    public String getmCSSID() {
        return this.mCSSID;
    }

    public void setmCSSID(String mCSSID2) {
        this.mCSSID = mCSSID2;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    /**
     * Adding on resume and removing on stop means the flag goes false only when the last tracked
     * activity stops. For example, resume A, resume B, stop A leaves B in the list, and the flag
     * stays true.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        if (!this.acList.contains(activity)) {
            this.acList.add(activity);
        }
        WwaPtzHelper.getInstance().setOnResume(true);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (this.acList.contains(activity)) {
            this.acList.remove(activity);
        }
        if (this.acList.size() == 0) {
            WwaPtzHelper.getInstance().setOnResume(false);
        }
    }
}
