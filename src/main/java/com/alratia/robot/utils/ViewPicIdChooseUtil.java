/*
 * Turns an Intent's level and scale extras into a battery percentage, and maps a percentage to a
 * battery drawable id. The ic_battery set uses ten-point bands and the img_battery set uses
 * twenty-point bands.
 */
package com.alratia.robot.utils;

import android.content.Intent;

import com.alratia.R;

public class ViewPicIdChooseUtil {

    /**
     * Only 0 gets the empty icon, 1 to 10 gives level 1, and above 90 gives the full icon, e.g. 45
     * maps to ic_battery_5. Negative inputs such as -1 are not zero, so they land in the 1-to-10
     * band.
     */
    public static int getBatteryId(int batery){
        int pID;
        if(batery == 0){
            pID = R.drawable.ic_battery_0;
        }else if(batery <= 10){
            pID = R.drawable.ic_battery_1;
        }else if(batery <= 20){
            pID = R.drawable.ic_battery_2;
        }else if(batery <= 30){
            pID = R.drawable.ic_battery_3;
        }else if(batery <= 40){
            pID = R.drawable.ic_battery_4;
        }else if(batery <= 50){
            pID = R.drawable.ic_battery_5;
        }else if(batery <= 60){
            pID = R.drawable.ic_battery_6;
        }else if(batery <= 70){
            pID = R.drawable.ic_battery_7;
        }else if(batery <= 80){
            pID = R.drawable.ic_battery_8;
        }else if(batery <= 90){
            pID = R.drawable.ic_battery_9;
        }else{
            pID = R.drawable.ic_battery_10;
        }
        return pID;
    }
    /**
     * Same scheme in twenty-point bands, e.g. 45 maps to img_battery_3.
     */
    public static int getBatteryImgId(int batery){
        int pID;
        if(batery == 0){
            pID = R.drawable.img_battery_0;
        }else if(batery <= 20){
            pID = R.drawable.img_battery_1;
        }else if(batery <= 40){
            pID = R.drawable.img_battery_2;
        }else if(batery <= 60){
            pID = R.drawable.img_battery_3;
        }else if(batery <= 80){
            pID = R.drawable.img_battery_4;
        }else {
            pID = R.drawable.img_battery_5;
        }
        return pID;
    }
    /**
     * 获取终端电量
     *
     * @return 电量
     */
    public static int getTerminalBattery(Intent batteryIntent) {
        // Returns -1 when the Intent is null or either extra is absent.
        if (batteryIntent == null) {
            return -1;
        }

        int level = batteryIntent.getIntExtra("level", -1);
        int scale = batteryIntent.getIntExtra("scale", -1);

        // Divides in float, then scales and truncates to an int, e.g. level 50 of scale 200 gives
        // 25.
        return level != -1 && scale != -1 ? (int) (((float) level / (float) scale) * 100) : -1;
    }

}
