/*
 * Obtains device coordinates from the system LocationManager and spreads them to a GpsView, a
 * broadcast, saved preferences and the device upload file. startLocate first checks that GPS is
 * on; if it is off, it opens the location settings (the context must then be an Activity for the
 * cast) and broadcasts a failure flag. If GPS is on, it pushes the last known fix and registers a
 * GPS status listener and a location listener. Every fix goes through updateView, which falls back
 * to the last network fix, then sendLocationDate and rememberGpsTime, which throttle their writes
 * by time. stopLocate unregisters both listeners, and destroy also drops the broadcast intent.
 */
package com.alratia.robot.presenters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alratia.R;
import com.alratia.robot.base.BaseActivity;
import com.alratia.robot.base.BaseApplication;
import com.alratia.robot.common.AppEngin;
import com.alratia.robot.presenters.impl.LocatePresentImpl;
import com.alratia.robot.ui.impl.GpsView;
import com.alratia.robot.utils.Debug;
import com.alratia.robot.utils.DevUploadFileUtil;
import com.alratia.robot.utils.SharePreferenceUtils;
import com.alratia.robot.utils.TimeUtil;

import java.util.Iterator;

public class LocatePresenter implements LocatePresentImpl {
    /**
     * 广播Action 以及 intent传递的key
     */
    public static final String BROADCAST_LOCATE = "LocatePresenter.BROADCAST_LOCATE";

    /**
     * Extra keys under which each location broadcast carries the latitude and longitude as
     * doubles.
     */
    public static final String KEY_LATITUDE = "LocatePresenter.KEY_LATITUDE";

    public static final String KEY_LONTITUDE = "LocatePresenter.KEY_LONTITUDE";

    private Context context;

    /**
     * Created lazily on the first startLocate, so it stays null until then; stopLocate checks for
     * that.
     */
    private LocationManager lm;

    /**
     * One intent reused for every broadcast: extras are put before each send and removed after it,
     * so each broadcast carries only that call's values.
     */
    private Intent mIntent;

    private GpsView mGpsView;

    /**
     * Both stamps start at 0, so the first fix always passes the 40-second and 3-minute checks.
     */
    private long mLastRememberTime;//记录时间 单位是毫秒 判断当前时间戳是否大于一定值 执行操作
    private long mLastResetGpsData;//记录时间 用来判断保存的经纬度信息 3分钟更新一次


    /**
     * Satellite count from the latest satellite-status event, reported to GpsView with each fix;
     * it is 0 until the first such event arrives.
     */
    private int count;


    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // updateView accepts null and then tries the network fallback.
            updateView(location);
            log("时间：" + location.getTime());
            log("经度：" + location.getLongitude());
            log("纬度：" + location.getLatitude());
            log("海拔：" + location.getAltitude());
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

            // Status changes are only logged and do not change any state.
            switch (status) {
                case LocationProvider.AVAILABLE:
                    BaseActivity.error("当前GPS状态为可见状态");
                    break;
                case LocationProvider.OUT_OF_SERVICE:
                    BaseActivity.error("当前GPS状态为服务区外状态");
                    break;
                case LocationProvider.TEMPORARILY_UNAVAILABLE:
                    BaseActivity.error("当前GPS状态为暂停服务状态");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
            Location location;
            // The last fix of the newly enabled provider may be null, in which case updateView
            // falls back to the network provider.
            location = lm.getLastKnownLocation(provider);
            updateView(location);
        }

        @Override
        public void onProviderDisabled(String provider) {
            // Passing null makes updateView try the last network fix instead.
            updateView(null);
        }
    };

    private void log(String msg) {
        Debug.d(msg);
    }

    /**
     * Builds the broadcast intent up front; no location work starts until startLocate is called.
     */
    public LocatePresenter(Context context, GpsView gpsView) {
        this.context = context;
        initIntent();
        log("经纬度： 初始化完成");
        mGpsView = gpsView;

    }

    private void initIntent() {
        mIntent = new Intent();
        // 设置Action，作为广播发出，由接收者进行接收
        mIntent.setAction(BROADCAST_LOCATE);
    }

    @Override
    public void startLocate() {
        log("经纬度：  a开始定位");
        setLocationBySystem();
    }

    @Override
    public void stopLocate() {
        log("经纬度：  a停止定位");
        // lm is null if startLocate was never called, so there is nothing to remove.
        if (lm != null) {
            lm.removeUpdates(locationListener);
            lm.removeGpsStatusListener(listener);
        }
    }

    @Override
    public void destroy() {
        log("经纬度：  a销毁");
        stopLocate();
        // With the intent gone, sendLocationDate skips the broadcast and the preference save, but
        // late fixes still reach GpsView and rememberGpsTime.
        mIntent = null;
    }

    /**
     * 使用系统GPS定位
     */
    private void setLocationBySystem() {
                /* ----------获取系统地理位置，使用GPS定位  --------------*/
        // 从系统服务中获得定位管理器
        log("GPS定位！");
        if (lm == null) {
            lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        // GPS未开启时提示并跳转到定位设置
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Toast.makeText(this.context, BaseApplication.context().getString(R.string.pleaseOpenLocate), Toast.LENGTH_SHORT).show();
            Intent GPSIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
            ((Activity) context).startActivityForResult(GPSIntent, 0);
            // The flag tells receivers that no location is coming; it is removed right after the
            // send so later location broadcasts on the same intent do not carry it.
            mIntent.putExtra("isNotGetLocate", true);
            context.sendBroadcast(mIntent);
            mIntent.removeExtra("isNotGetLocate");
            // Returns without registering any listener, so no updates arrive until startLocate
            // runs again.
            return;
        }
        /* ----------------------第二步---------------------------------*/
        final Location location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // Pushes a fix at once, before the first 30-second update arrives.
        updateView(location);

        /* ----------------------第三步（监听30s）---------------------------*/
        lm.addGpsStatusListener(listener);//添加监听
        // Updates are requested every 30 000 ms, or after a move of at least 1 m.
        final String bestprodiver = LocationManager.GPS_PROVIDER;//GPS模式
        /* -requestLocationUpdates参数
         *  参数1，设备：有GPS_PROVIDER和NETWORK_PROVIDER两种
         *  参数2，位置信息更新周期，单位毫秒
         *  参数3，位置变化最小距离：当位置距离变化超过此值时，将更新位置信息
         *  参数4，监听
         *  30 * 1000,1表示更新周期为30s，1为最小位移变化
         */
        lm.requestLocationUpdates(bestprodiver, 30 * 1000, 1, locationListener);

    }

    /**
     * @return Criteria定义了一系列的定位方式属性，比如定位的精度、方位能力、速度能力、海拔能力，获取定位时通过Criteria来设置精度和方式
     */
    private Criteria getCriteria() {
        // Used only by the satellite-status listener to choose the best enabled provider: fine
        // accuracy, low power, and no speed, bearing, altitude or cost.
        Criteria criteria = new Criteria();
        // 设置定位精确度 Criteria.ACCURACY_COARSE比较粗略，Criteria.ACCURACY_FINE则比较精细
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        // 设置是否要求速度
        criteria.setSpeedRequired(false);
        // 设置是否允许运营商收费
        criteria.setCostAllowed(false);
        // 设置是否需要方位信息
        criteria.setBearingRequired(false);
        // 设置是否需要海拔信息
        criteria.setAltitudeRequired(false);
        // 设置对电源的需求
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        return criteria;
    }

    private void updateView(Location location) {
        // If both the GPS fix and the network fix are null, the fix is only logged and nothing is
        // sent.
        if (location != null) {
            long time = location.getTime();
            log("GPS 定位成功 latitude = " + location.getLatitude() + "  longtitude = " + location.getLongitude());
            sendLocationDate(location);
        } else {
            Location networkLocation = getNetWorkLocation();
            BaseActivity.error("net location : " + networkLocation);
            if (networkLocation != null) {
                log("网络 定位成功 latitude = " + networkLocation.getLatitude() + "  longtitude = " + networkLocation.getLongitude());
                sendLocationDate(networkLocation);
            } else {
                log("使用移动网络 定位");
            }
        }
    }

    /**
     * LocationManager.GPS_PROVIDER状态监听
     */
    GpsStatus.Listener listener = new GpsStatus.Listener() {

        @Override
        public void onGpsStatusChanged(int e) {
            switch (e) {
                case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                    GpsStatus gpsStatus = lm.getGpsStatus(null);

                    //获取最大的卫星数(这个只是一个预设值)
                    int maxSatellites = gpsStatus.getMaxSatellites();
                    //创建一个迭代器保存所有卫星
                    Iterator<GpsSatellite> satellites = gpsStatus.getSatellites().iterator();

                    // Reset on each event. The loop runs while count <= maxSatellites, so with a
                    // maximum of 3 and 5 satellites listed it stops at 4.
                    count = 0;
                    while (satellites.hasNext() && count <= maxSatellites) {
                        GpsSatellite s = satellites.next();
                        count++;
                    }
                    //获取位置信息
                    String bestprodiver = lm.getBestProvider(getCriteria(), true);
                    final Location location = lm.getLastKnownLocation(bestprodiver);
                    updateView(location);

                    log("获取到" + count + "颗卫星！");

                    break;

                default:
                    break;
            }
        }

    };

    private void sendLocationDate(Location location) {

        long time = location.getTime();
        // The view gets the satellite count from the latest status event along with the
        // coordinates.
        if (mGpsView != null) {
            mGpsView.onGpsCoordinate(location.getLatitude(), location.getLongitude(), time, count);
        }
        if (mIntent != null) {
            double longitude = location.getLongitude();
            double latitude = location.getLatitude();
            mIntent.putExtra(KEY_LATITUDE, latitude);
            mIntent.putExtra(KEY_LONTITUDE, longitude);
            // Sent through the application context, not the presenter's own context.
            BaseApplication.context().sendBroadcast(mIntent);
            mIntent.removeExtra(KEY_LATITUDE);
            mIntent.removeExtra(KEY_LONTITUDE);
            // 3 * 60 * 1000 = 180 000 ms; with fixes every 30 s, about one fix in six is saved to
            // preferences.
            if (System.currentTimeMillis() - mLastResetGpsData >= 3 * 60 * 1000) {
                String location1 = latitude + "," + longitude;
                mLastResetGpsData = System.currentTimeMillis();
                SharePreferenceUtils.setLastGps(location1);
            }
        }

        rememberGpsTime(time, location);
    }

    /**
     * 记录GPS的时间
     */
    private void rememberGpsTime(long time, Location location) {
        //每40s最多检查一次时间
        //    GPS时间戳有更新，或GPS日期为今天时，写入当前GPS至数据文件
        if (System.currentTimeMillis() - mLastRememberTime <= 40 * 1000) {
            return;
        }
        // Seeds the device GPS string only when it is empty, whether or not the file write below
        // happens.
        if (TextUtils.isEmpty(AppEngin.DEV_INFO.getGps())) {
            String gps = location.getLatitude() + "," + location.getLongitude();
            AppEngin.DEV_INFO.setGps(gps);
        }
        // Moved forward only after the 40-second gate passes, so skipped calls do not push the
        // next check later.
        mLastRememberTime = System.currentTimeMillis();
        String gpsDay = TimeUtil.getYMD(time);//gps定位到的时间
        String nowDay = TimeUtil.getYMD(System.currentTimeMillis());//此刻时间
        boolean needWriteGps = false;
        // mLastTime starts at -1, so the first checked fix cannot take this branch; it needs two
        // checks with different fix times. For example, an unchanged fix from yesterday leads to
        // no write.
        if (time != -1 && mLastTime != -1 && time != mLastTime) {//gps数据更新了
            needWriteGps = true;
        } else if (gpsDay != null && gpsDay.equals(nowDay)) {//gps日期为今天
            needWriteGps = true;
        }

        if (needWriteGps) {
            AppEngin.GPS_TIME = time;
            writeGpsDataToUploadFile(location);
        }
        // Recorded even when nothing was written, so the next check compares against this fix.
        mLastTime = time;
    }

    /**
     * -1 marks that no fix time has been recorded yet.
     */
    private long mLastTime = -1;
    private DevUploadFileUtil devUploadFileUtil = new DevUploadFileUtil();
    /**
     * Set true only inside the background task after writeData succeeds; until then each
     * qualifying fix schedules another write.
     */
    private boolean mIsWriteData;

    private void writeGpsDataToUploadFile(Location location) {
        // Writes only when the device info has a non-empty ctype.
        if (!TextUtils.isEmpty(AppEngin.DEV_INFO.getCtype()) && !"".equals(AppEngin.DEV_INFO.getCtype())) {
            if (!mIsWriteData) {//仅在首次成功写入前执行
                String gps = location.getLatitude() + "," + location.getLongitude();
                TimeUtil.getYMD(location.getTime());
                AppEngin.DEV_INFO.setGps(gps);
                // Runs on the shared executor; an exception is printed and leaves mIsWriteData
                // false, so the next qualifying fix tries again.
                BaseApplication.MAIN_EXECUTOR.execute(() -> {
                    try {
                        devUploadFileUtil.writeData(AppEngin.DEV_INFO);
                        mIsWriteData = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        }
    }

    /**
     * 在GPS定位无效的情况下，使用network定位来获得location的备用方案
     *
     * @return null：network定位不可用或没有最近位置
     */
    public Location getNetWorkLocation() {
        BaseActivity.error("getNetWorkLocation  " + lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        // Returns null when the network provider is disabled; otherwise it returns its last fix,
        // which may itself be null.
        return lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) : null;
    }
}
