/*
 * Receives install-result broadcasts from PackageInstaller and logs each outcome. On success it
 * compares the installed package with the running app's own package. When they match, it
 * relaunches the app through its launch intent after a half-second delay on the main thread. On
 * failure it logs the status code and message.
 */
package com.alratia.robot.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InstallResultReceiver extends BroadcastReceiver {
    private static final String TAG = InstallResultReceiver.class.getSimpleName() + " install";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing status extra defaults to STATUS_FAILURE, so an intent without one takes the
        // failure branch.
        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
        
        String packageName = intent.getStringExtra(PackageInstaller.EXTRA_PACKAGE_NAME);

        /**---------------------------------------------------------- 处理重启APK自身开始 --------------------------------------------------------**/
        String currentPackageName = context.getPackageName();
        Log.d(TAG, "检查是否是当前应用被安装或更新 currentPackageName: "+currentPackageName);
        Log.d(TAG, "检查是否是当前应用被安装或更新 packageName: "+packageName);
        Log.d(TAG, "检查是否是当前应用被安装或更新 status: "+status);

        if (status == PackageInstaller.STATUS_SUCCESS) {
            Log.d(TAG, "Install succeeded for " + packageName);
            
            // equals is called on the context's own package name, so a null packageName compares
            // unequal and skips the restart.
            if(currentPackageName.equals(packageName)){
                //获取重启应用的Intent
                final Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                if (launchIntent != null) {
                    // NEW_TASK is required to start an activity from a receiver context, and
                    // CLEAR_TASK drops the old task so the app starts afresh.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    
                    // onReceive returns at once; the launch happens 500 ms later from the main
                    // looper.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        context.startActivity(launchIntent);
                        Log.d(TAG, "应用已重启");
                    }, 500);

                    Log.d(TAG, "Restarting application...");
                }
            }
        /**---------------------------------------------------------- 处理重启APK自身结束 --------------------------------------------------------**/

        } else {
            String statusMessage = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE);
            Log.e(TAG, "Install failed: " + status + ", " + statusMessage);
        }
    }
}
