/*
 * Sets the device clock through AlarmManager.setTime and reports the outcome on standard output or
 * error instead of throwing.
 */
package com.alratia.robot.utils;

import android.app.AlarmManager;
import android.content.Context;

public class DateTimeUtils {

    /**
     * 设置系统时间（毫秒时间戳）
     *
     * @param context 上下文
     * @param timeInMillis 目标时间（毫秒）
     *
     */
    public static void setSystemTime(Context context, long timeInMillis) {
        AlarmManager mAlarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        try {
            mAlarmManager.setTime(timeInMillis);
            System.out.println("✅ 系统时间设置成功: " + timeInMillis);

        } catch (SecurityException e) {
            System.err.println("❌ 权限不足或签名不匹配: " + e.getMessage());
            e.printStackTrace();

        } catch (Exception e) {
            System.err.println("❌ 设置时间失败: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
