package com.alratia.robot.helpers;

import com.alratia.robot.model.OutInterface;
import com.alratia.robot.utils.StreamUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Device-argument record of the specialist (expert) mode. Switching the mode on opens a new HTML
 * file with writeHtmlHead; switching it off, or leaving the app, closes that file with
 * writeHtmlEnd. Each file lies under NEUTRAL_SAVE_PATH + "DeviceArgs/" and is named by its start
 * time.
 */
public class DeviceArgHelper {

    private static final String DIR_NAME = "DeviceArgs/";

    /**
     * Path of the file whose head has been written and whose end has not. Null while no file is
     * open, so an end without a head writes nothing.
     */
    private String mHtmlPath;

    private DeviceArgHelper() {
    }

    /**
     * 获取实例
     */
    public static DeviceArgHelper getInstance() {
        return DeviceArgHelper.INSTANCE.instance;
    }

    /**
     * Starts a new file. A file still open is closed first, so every file holds one head and one
     * end.
     */
    public synchronized void writeHtmlHead() {
        writeHtmlEnd();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        mHtmlPath = OutInterface.NEUTRAL_SAVE_PATH + DIR_NAME
                + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".html";
        // StreamUtil.writeWord2File writes gb2312 and creates the folder, so the head names that
        // charset.
        StreamUtil.writeWord2File("<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"gb2312\">\n<title>"
                + time + "</title>\n</head>\n<body>\n<p>start " + time + "</p>", mHtmlPath, false);
    }

    /**
     * Closes the open file. Does nothing when no head was written since the last end.
     */
    public synchronized void writeHtmlEnd() {
        if (mHtmlPath == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        StreamUtil.writeWord2File("<p>end " + time + "</p>\n</body>\n</html>", mHtmlPath, true);
        mHtmlPath = null;
    }

    /**
     * 实例对象
     */
    private static class INSTANCE {
        private static DeviceArgHelper instance = new DeviceArgHelper();
    }
}
