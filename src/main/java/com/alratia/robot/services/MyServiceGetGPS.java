/*
 * An IntentService that looks up the device location and broadcasts it. In onCreate it requests a
 * cellular network and binds the process to it once that network is available, starts a background
 * reachability probe, and then builds the broadcast intent. onStartCommand puts the service in the
 * foreground before each intent is queued. Each handled intent tries
 * LocationUtils.getBestLocation, falls back to getNetWorkLocation, and broadcasts latitude and
 * longitude. onDestroy unbinds the process and unregisters the network callback.
 */
package com.alratia.robot.services;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.alratia.robot.base.BaseActivity;
import com.alratia.robot.base.BaseApplication;
import com.alratia.robot.presenters.LocatePresenter;
import com.alratia.robot.ui.activitys.WelcomeActivity;
import com.alratia.robot.utils.LocationUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class MyServiceGetGPS extends IntentService {
    /**
     * Set in setProcessNetWork; while it is null, unRegisterNetwork does nothing.
     */
    private ConnectivityManager connectivityManager;

    /**
     * The callback passed to requestNetwork is kept here because the same instance must be handed
     * to unregisterNetworkCallback.
     */
    private ConnectivityManager.NetworkCallback callback;

    /**
     * A reusable broadcast intent with the locate action, built in initIntent during onCreate. The
     * lifecycle runs onCreate before any onHandleIntent call reads it.
     */
    private Intent mIntent;
    /**
     * A random number drawn in onCreate and printed in the lifecycle logs, so log lines from
     * separate service instances can be told apart.
     */
    private int test;

    public MyServiceGetGPS() {
        // IntentService uses this name for the worker thread that runs onHandleIntent.
        super("MyIntentService");
    }

    /**
     * 启动方法
     *
     * @param context
     */
    public static void startActionWifiConnect(Context context) {
        // Each call queues one more intent; IntentService handles them one at a time and creates
        // the service only if it is not already running.
        Intent intent = new Intent(context, MyServiceGetGPS.class);
        context.startService(intent);
    }

    /**
     * 停止方法
     *
     * @param context
     */
    public static void stopIntentService(Context context) {
        Intent intent = new Intent(context, MyServiceGetGPS.class);
        // Stopping the service triggers onDestroy, which releases the network binding and the
        // callback.
        context.stopService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Criteria criteria = getCriteria();
        // The criteria-based lookup is tried first, and the network lookup only when it returns
        // null. If both are null, nothing is broadcast and only a failure log is written.
        Location location = LocationUtils.getBestLocation(this, criteria);

        if (location == null) {
            location = LocationUtils.getNetWorkLocation(this);
        }

        if (location != null) {
            BaseActivity.log("使用移动网络定位成功！");
            sendLocationDate(location);
        } else {
            BaseActivity.log("使用移动网络定位失败！");
        }

    }

    /**
     * 广播位置信息
     */
    private void sendLocationDate(Location location) {

        double longitude = location.getLongitude();   // 经度

        double latitude = location.getLatitude();     // 纬度

        // The keys come from LocatePresenter, so receivers of BROADCAST_LOCATE read both values as
        // doubles.
        mIntent.putExtra(LocatePresenter.KEY_LATITUDE, latitude);
        mIntent.putExtra(LocatePresenter.KEY_LONTITUDE, longitude);

        BaseApplication.context().sendBroadcast(mIntent);
        // Removing the extras after sending returns mIntent to its action-only state for the next
        // broadcast.
        mIntent.removeExtra(LocatePresenter.KEY_LATITUDE);
        mIntent.removeExtra(LocatePresenter.KEY_LONTITUDE);

    }

    private Criteria getCriteria() {
        // Asks for fine accuracy at low power with no altitude; getBestLocation receives these
        // criteria.
        Criteria criteria = new Criteria();
        criteria.setPowerRequirement(Criteria.POWER_LOW);// 设置耗电量为低功耗
        criteria.setAltitudeRequired(false);// 设置是否要求海拔
        criteria.setBearingAccuracy(Criteria.ACCURACY_HIGH);// 设置方位角精度
        criteria.setAccuracy(Criteria.ACCURACY_FINE);//设置精确度
        return criteria;
    }

    private void initIntent() {
        mIntent = new Intent();
        mIntent.setAction(LocatePresenter.BROADCAST_LOCATE);
    }


    /*********************************** 以下是service 的生命周期 方法*******************************************/

    @Override
    public void onCreate() {
        super.onCreate();
        test = new Random().nextInt();
        BaseActivity.log("onCreate: " + test);

        // The cellular request is asynchronous. The probe started next does not wait for the
        // binding, so it may run over whichever network is current.
        setProcessNetWork();

        checkNet();



        //初始化广播
        initIntent();
    }


    /**
     * Builds a notification that opens WelcomeActivity when tapped, then promotes the service to
     * the foreground. On Android 8 and later, a high-importance channel keyed by the class name is
     * created first, because notifications there need a channel.
     */
    private void createNotication() {
        String channelId = getClass().getName();
        PendingIntent pendingIntent;

        //点击通知打开WelcomeActivity
        Intent notificationIntent = new Intent(this, WelcomeActivity.class);
        pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

        //Notification设置：title、content、intent
        NotificationCompat.Builder mBuilder;
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        //兼容Android 8 Notification Channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            @SuppressLint("WrongConstant")
            NotificationChannel channel = new NotificationChannel(channelId, "Wifi Auto Conn", NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
            mBuilder = new NotificationCompat.Builder(this).setChannelId(channelId);
        } else {
            mBuilder = new NotificationCompat.Builder(this);
        }

        //设置Notification
        mBuilder.setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("设备连接")
                .setContentText("")
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
                .build();

        Notification notification = mBuilder.build();
        // Id 1 is reused on every start command, so the same notification is updated rather than
        // duplicated.
        startForeground(1, notification);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs before super, which queues the intent for onHandleIntent, so the service is in the
        // foreground for every start.
        createNotication();

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        BaseActivity.log("onStart: " + test);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the process network binding and the callback set up in onCreate.
        unRegisterNetwork();
        BaseActivity.log("onDestroy: " + test);
    }

    private void checkNet() {
        // The probe runs on its own thread because Android rejects network I/O on the main thread,
        // where onCreate runs. Its only effect is a log line.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int connectResult = 0;
                HttpURLConnection conn = null;
                try {
                    String url_str = "https://www.baidu.com/";
                    URL url = new URL(url_str.trim());
                    conn = (HttpURLConnection) url.openConnection();
                    // getResponseCode sends the request. A code other than 200 writes no log, and
                    // an IOException is logged as an error.
                    connectResult = conn.getResponseCode();

                    if (HttpURLConnection.HTTP_OK == connectResult) {
                        BaseActivity.log("网络方式Gps定位测试网络 ************ ok  ********");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    BaseActivity.error("网络方式Gps定位测试网络不成功：onBind Thread: MyService connectResult  = " + e.toString());
                } finally {
                    // The connection is disconnected in finally, so it is released on success and
                    // on failure alike.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * 将APP流量强行拉向移动数据网络
     **/
    private void setProcessNetWork() {
        connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        // Only networks with cellular transport match, so the callback fires just for a
        // mobile-data network.
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        NetworkRequest request = builder.build();

        callback = new ConnectivityManager.NetworkCallback() { //记得申明

            @Override//当与request匹配的网络连接的时候调用，然而，它可能并不适合使用所需要的时间
            public void onAvailable(@NonNull Network network) {//可用数据网络
                super.onAvailable(network);
                Log.i("test", "已根据功能和传输类型找到合适的网络");
                //需要android 6.0以上才能使用
                ConnectivityManager.setProcessDefaultNetwork(network);

                connectivityManager.bindProcessToNetwork(network);
            }
        };

        // The request stays active until unregisterNetworkCallback runs in onDestroy.
        connectivityManager.requestNetwork(request, callback);
    }

    private void unRegisterNetwork() {
        if (connectivityManager != null) {
            // Passing null clears the process binding before the callback is unregistered.
            connectivityManager.bindProcessToNetwork(null);
            connectivityManager.unregisterNetworkCallback(callback);
        }
    }
}
