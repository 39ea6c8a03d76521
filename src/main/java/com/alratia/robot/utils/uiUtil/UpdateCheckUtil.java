/*
 * Asks a version server whether a newer build exists for a given device type and reports the
 * outcome through a listener. Constructing it starts a background thread that first probes the
 * version URL and, only on HTTP 200, fetches the same URL again and parses the JSON into
 * AppUpdateInfo. The server's version number is compared with the one passed in, and any relative
 * download path is made absolute before the info reaches the listener. All listener calls arrive
 * on that worker thread: netOk or netFailed first, then normally hasUpdate or noUpdate.
 */
package com.alratia.robot.utils.uiUtil;

import android.text.TextUtils;
import android.util.Log;

import com.alratia.robot.helpers.HttpHelper;
import com.alratia.robot.model.AppUpdateInfo;
import com.alratia.robot.utils.SharePreferenceUtils;
import com.alratia.robot.utils.VersionCheckUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateCheckUtil {

    private final String TAG = "UpdateCheckUtil_CLASS";

    private OnUpdateCheckListener onUpdateCheckListener;
    private VersionCheckUtil mVersionCheckUtil = new VersionCheckUtil();         //版本校验
    private String mVersion;    //需要传入的当前版本
    private String mDeviceName = "dolphin2";
    private final String DEVICE_MeasureName = "dolphin2_PortableTerminal";
    private final String DEVICE_HmiNoBtn = "dolphin2_HmiNoBtn";
    private HttpHelper httpHelper;
    private final String mServer = "http://" + SharePreferenceUtils.getUpdateServer();  //更新服务器


    /**
     * All fields are assigned before checkNet starts its thread, because that thread reads the
     * device name, version and listener.
     */
    public UpdateCheckUtil(String deviceType, String iVersion, OnUpdateCheckListener updateCheckListener) {
        Log.d(TAG, "init: ");
        mVersion = iVersion;
        onUpdateCheckListener = updateCheckListener;
        mDeviceName = deviceType;
        httpHelper = HttpHelper.getInstance();

        // 先检查网络
        checkNet();
    }

    /**
     * Probes the version URL with 3-second connect and read timeouts and reads only the status
     * code before moving on to the real request.
     */
    private void checkNet() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.d(TAG, "run:update check net ok?");
                    final URL url = new URL((mServer + "/AppVersion/versionServlet.do?type=" + mDeviceName).trim());
                    Log.d(TAG, "run: " + url);
                    final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(3000);
                    connection.setReadTimeout(3000);

                    final int responseCode;
                    try {
                        responseCode = connection.getResponseCode();
                    } finally {
                        // Disconnects in finally, so the probe connection is released even when
                        // reading the status code throws.
                        connection.disconnect();
                    }
                    if (200 == responseCode) {
                        Log.d(TAG, "run: update net is ready!");
                        // The update check then runs on this same worker thread, so its listener
                        // calls also arrive off the main thread.
                        if (onUpdateCheckListener != null) onUpdateCheckListener.netOk();
                        // 检查软件更新
                        checkAppUpdate();
                    } else {
                        if (onUpdateCheckListener != null) onUpdateCheckListener.netFailed();
                        Log.e(TAG, "run:update net is failed!");
                    }
                } catch (final Exception e) {
                    // Also catches runtime errors from checkAppUpdate, such as a Gson parse
                    // failure, so netFailed can follow a netOk already sent.
                    if (onUpdateCheckListener != null) onUpdateCheckListener.netFailed();
                    Log.e(TAG, "update exception " + e.toString());

                    e.printStackTrace();
                }
            }
        }).start();
    }


    private void noUpdate() {
        if (onUpdateCheckListener != null) {
            onUpdateCheckListener.noUpdate();
        }
    }

    /**
     * 检查app是否更新
     */
    private void checkAppUpdate() {
        try {
            // A second request to the same URL, made through the shared HttpHelper instance, to
            // fetch the version data itself.
            String result = httpHelper.Get(mServer + "/AppVersion/versionServlet.do?type=" + mDeviceName, null);
            if (result != null) {
                Log.d(TAG, "checkAppUpdate: " + result);
                AppUpdateInfo appUpdateInfo = new Gson().fromJson(result, AppUpdateInfo.class);
                // Only a response code of 0 moves on to the version comparison; any other code
                // falls through to noUpdate.
                if (appUpdateInfo != null && appUpdateInfo.getCode() == 0) {
                    Log.d(TAG, "checkAppUpdate:update start check version:" + appUpdateInfo.toString());
                    // 检查版本
                    checkAppVersion(appUpdateInfo);
                    return;
                }
            }
            Log.e(TAG, "checkAppUpdate:update check version failed! Get result from Server is NULL!");
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "checkAppUpdate: update request version Exception: " + e.toString());
        }
        // Reached after a null result, a non-zero code or an IOException, so the listener still
        // receives a final answer.
        noUpdate();
    }

    private void checkAppVersion(AppUpdateInfo appUpdateInfo) {
        Log.d(TAG, "checkAppVersion: ");
        if (isNeedUpdate(appUpdateInfo)) {
            Log.e(TAG, "checkAppVersion:update need new version!");
            hasUpdate(appUpdateInfo);
        } else {
            Log.i(TAG, "checkAppVersion:update " + "this is new version!");
            noUpdate();
        }
    }

    private void hasUpdate(AppUpdateInfo appUpdateInfo) {
        if (onUpdateCheckListener != null) {
            onUpdateCheckListener.hasUpdate(appUpdateInfo);
        }
    }

    /**
     * @param appUpdateInfo 传入app返回的数据内容
     * @return bool值，true=需要更新；false=不需要更新；
     */
    private boolean isNeedUpdate(AppUpdateInfo appUpdateInfo) {
        // Returns false when the info or its data block is missing; otherwise the result comes
        // from VersionCheckUtil given the server's number and the current version.
        if (appUpdateInfo != null && appUpdateInfo.getData() != null) {
            String versionNew = appUpdateInfo.getData().getNum();
            String transurl = appUpdateInfo.getData().getTransurl();
            if (!TextUtils.isEmpty(transurl)) {
                // A relative path such as "/a.apk" becomes mServer + "/a.apk", written back into
                // the info so hasUpdate receives a URL it can download.
                transurl = mServer + transurl;
                appUpdateInfo.getData().setTransurl(transurl);
            }
            return mVersionCheckUtil.checkVersionIsNeedUpdate(versionNew, mVersion);

        } else
            Log.e(TAG, "isNeedUpdate: app update error,return null!  appUpdateInfo = " + appUpdateInfo);
        return false;
    }


    /**
     * Callbacks are invoked on the checker's background thread, so implementations must switch
     * threads themselves before touching UI.
     */
    public interface OnUpdateCheckListener {

        void netOk();

        void netFailed();

        void noUpdate();

        void hasUpdate(AppUpdateInfo appUpdateInfo);
    }

}
