/*
 * Static helpers for the device: they dump Build fields and logcat to files, read the hardware
 * serial, log screen metrics and check a caller's IP against the device's own Wi-Fi address. The
 * IP checks share Constants.PadIp, which getPadIp fills in asynchronously on
 * BaseApplication.MAIN_EXECUTOR. They also share the static mLastCheckIpTime, which limits
 * mismatch-triggered refreshes to one per 30 seconds across both checkIpAuthor overloads. Because
 * the refresh runs later on the executor, a check made while PadIp is empty or stale fails even
 * when the refreshed address would have matched.
 */
package com.alratia.robot.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.alratia.robot.base.BaseApplication;
import com.alratia.robot.common.Constants;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Date;

/**
 * 应用工具类
 */
public class AppUtils {

    /**
     * Time of the last mismatch-triggered IP refresh, in epoch ms; it starts at 0, so the first
     * mismatch always refreshes.
     */
    private static long mLastCheckIpTime;


    /**
     * 收集设备信息
     */
    public static void collectDeviceInfo(PrintWriter fos) {
        String line = System.getProperty("line.separator");//换行
        fos.append("日志时间:" + DateFormat.format("yyyy-MM-dd kk:mm:ss", new Date()));
        fos.append(line);
        try {
            // Build's fields are static, so get(null) reads them, and setAccessible lets
            // non-public ones be read too. The try wraps the whole loop, so one failing field,
            // such as a null value whose toString throws, ends the dump there.
            Field[] declaredFields = Build.class.getDeclaredFields();
            for (Field field : declaredFields) {
                field.setAccessible(true);
                Object o = field.get(null);
                fos.append(field.getName() + " = " + o.toString() + line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取序列号
     *
     * @return 序列号；没有权限时返回提示文字，获取失败时返回null
     */
    public static String setSerialNumber(Context context, Activity activity) {
        String serial = null;

        try {
            // Only above API 26 (O) is Build.getSerial used behind the phone-state permission; API
            // 26 and earlier take the SystemProperties reflection path.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                // 获取手机权限
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    // 没有权限，请求权限
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS}, 512);
                    // The permission request is asynchronous, so this call returns the placeholder
                    // text at once; the caller has to ask again after the user answers, and
                    // request code 512 identifies that answer.
                    return "没有权限";
                }
                serial = Build.getSerial();
            } else {
                Class<?> clazz = Class.forName("android.os.SystemProperties");
                Method method = clazz.getMethod("get", String.class);
                // get is static, so the receiver passed to invoke is ignored; any reflection
                // failure falls to the catch and null is returned.
                serial = (String) method.invoke(clazz, "ro.serialno");
            }
        } catch (
                Exception e) {
            e.printStackTrace();
            Log.e("doAfterContentView", "获取设备序列号失败" + e.toString());
        }
        return serial;
    }

    /**
     * 获取Pad的Ip
     */
    public static void getPadIp() {
        // Returns before PadIp is set, so callers see the new address only on a later call.
        BaseApplication.MAIN_EXECUTOR.execute(() -> Constants.PadIp = InternetUtil.getWifiIp(BaseApplication.context()));
    }

    /**
     * 校验ip是否合法
     */
    public static boolean checkIpAuthor(String ip) {
        // The refresh is asynchronous, so the comparison below still uses the current value and
        // the first check after start-up returns false.
        if (TextUtils.isEmpty(Constants.PadIp)) {
            getPadIp();
        }
        if (Constants.PadIp != null && Constants.PadIp.equals(ip)) {
            return true;
        } else {
            // Mismatches 10 s and 31 s after the last refresh trigger a new refresh only at 31 s;
            // the timestamp is shared with the int overload.
            if (System.currentTimeMillis() - mLastCheckIpTime >= 30 * 1000) {
                //每30秒获取一次Ip
                mLastCheckIpTime = System.currentTimeMillis();
                getPadIp();
            }
            return false;
        }
    }

    /**
     * 校验Ip最后一位
     */
    public static boolean checkIpAuthor(int lastIp) {
        if (TextUtils.isEmpty(Constants.PadIp)) {
            getPadIp();
        }
        // The whole last octet is matched: lastIp 5 matches "x.x.x.5" but not "x.x.x.15".
        if (Constants.PadIp != null && Constants.PadIp.endsWith("." + lastIp)) {
            return true;
        } else {
            // Same 30 s throttle and shared timestamp as the String overload.
            if (System.currentTimeMillis() - mLastCheckIpTime >= 30 * 1000) {
                //每30秒获取一次Ip
                mLastCheckIpTime = System.currentTimeMillis();
                getPadIp();
            }
            return false;
        }
    }

    /**
     * 写日志到文件
     */
    public static void writeLogcatToFile(String filePath) {
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                file.createNewFile();
            }
            //获取logcat
            Process process = Runtime.getRuntime().exec("logcat -d");
            // The file stream is opened without append, so each call replaces the file's previous
            // contents.
            try (BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));
                 //写到outputStream
                 FileOutputStream fos = new FileOutputStream(file);
                 BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(fos))) {
                String line;

                while ((line = bufferedReader.readLine()) != null) {
                    bufferedWriter.write(line);
                    bufferedWriter.newLine();
                }
            } finally {
                // Runs after the try-with-resources streams are closed, ending the process even if
                // copying failed.
                process.destroy();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取屏幕尺寸信息
     */
    public static void getScreenSizeLog() {
        DisplayMetrics displayMetrics = BaseApplication.context().getResources().getDisplayMetrics();
        // 获取屏幕宽度和高度（以像素为单位）
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        float density = displayMetrics.density;
        // sw is height divided by density, the height in dp; 1200 px at density 1.5 logs 800.
        Log.e("ScreenSizeLog", "displayMetrics width = " + width + "  height = " + height + "  density = " + density
                + " sw = " + height / density);
    }

}
