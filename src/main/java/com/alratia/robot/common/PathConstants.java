/*
 * Static storage paths for videos and USB use; on Android 11 (API 30) and later, resetPhablet
 * replaces them with paths under FileUtil.getFileSavePath and sets OutInterface.NEUTRAL_SAVE_PATH,
 * while older versions keep the defaults.
 */
package com.alratia.robot.common;

import android.os.Build;

import com.alratia.robot.model.OutInterface;
import com.alratia.robot.utils.FileUtil;

public class PathConstants {

    public static String BasePath = "/storage/emulated/0/";

    public static String RecordPath = "Alratia/MiniPush/Videos/";
    public static String USBPath = "";

    public static String USBRecordPath = "NSP3CT/ONE/AIO/";

    /**
     * Computed once at class load, so changing BasePath or RecordPath later does not update it;
     * resetPhablet recomputes it after reassigning them.
     */
    public static String MiniPushRecordPath = BasePath+RecordPath;


    public static void resetPhablet(){
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            PathConstants.BasePath = FileUtil.getFileSavePath();
            PathConstants.RecordPath = "NSP3CT/ONE/Videos/";
            PathConstants.USBRecordPath = "NSP3CT/ONE/PHABLET/";
            PathConstants.MiniPushRecordPath = PathConstants.BasePath + PathConstants.RecordPath;
            OutInterface.NEUTRAL_SAVE_PATH = BasePath+"Android/obj/";
        }
    }
}
