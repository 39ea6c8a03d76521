package com.alratia.robot.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import com.alratia.robot.model.OutInterface;

import org.jalrinix.easyipcamera.activity.EasyApplication;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FileUtil {

    /**
     * The preferences file of BaseApplication.getSharedPreferences() and the key under which
     * SavePathChooseDialog stores the chosen storage root (SavePathChooseDialog.KEY_DEFAULT_SAVE_PATH).
     */
    private static final String PREFS_NAME = "AlratiaRobot";
    private static final String KEY_DEFAULT_SAVE_PATH = "SavePathChooseDialog.KEY_DEFAULT_SAVE_PATH";

    private static SharedPreferences getPreferences() {
        Context context = EasyApplication.getEasyApplication();
        return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Root that the app saves under, ending in "/": the storage chosen in SavePathChooseDialog,
     * or the primary external storage when none was chosen.
     */
    public static String getFileSavePath() {
        String path = getSDPath();
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            path = preferences.getString(KEY_DEFAULT_SAVE_PATH, path);
        }
        return path.endsWith("/") ? path : path + "/";
    }

    /**
     * Falls back to the primary storage when the chosen one is gone (e.g. a removed card), then
     * creates the app folders under the save root, including those of the log and OSD databases.
     */
    public static void pathIsExist() {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            String chosen = preferences.getString(KEY_DEFAULT_SAVE_PATH, null);
            if (chosen != null && !new File(chosen).isDirectory()) {
                preferences.edit().remove(KEY_DEFAULT_SAVE_PATH).commit();
            }
        }
        String root = getFileSavePath();
        String[] dirs = {OutInterface.CAPTURE_PATH_NAME, OutInterface.Debug_PATH_NAME,
                OutInterface.DepositionData_PATH_NAME, OutInterface.Report_PATH_NAME,
                OutInterface.DELETE_TEMP_PATHNAME, "NSP3CT/ONE/Videos/" + OutInterface.Debug_PATH_NAME};
        for (String dir : dirs) {
            new File(root + dir).mkdirs();
        }
    }

    public static String getSDPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static File checkMkdirPicDir(String path) {
        return mkdirs(path);
    }

    public static File checkMkdirVideoDir(String path) {
        return mkdirs(path);
    }

    private static File mkdirs(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Tells the media library about a new, changed or deleted path; for a folder also about
     * every file below it.
     */
    public static void updateSystemLibFile(String path) {
        updateSystemLibFile(path, true);
    }

    public static void updateSystemLibFile(String path, boolean withChildren) {
        Context context = EasyApplication.getEasyApplication();
        if (context == null || path == null) {
            return;
        }
        List<String> paths = new ArrayList<>();
        paths.add(path);
        File file = new File(path);
        if (withChildren && file.isDirectory()) {
            for (File child : getAllFiles(path)) {
                paths.add(child.getAbsolutePath());
            }
        }
        MediaScannerConnection.scanFile(context, paths.toArray(new String[0]), null, null);
    }

    /**
     * Swaps the extension after the last dot; "xml" and ".xml" both give "a/b.mp4" -> "a/b.xml".
     * A name without an extension gets one appended.
     */
    public static String replacePostFix(String path, String postFix) {
        String ext = postFix.startsWith(".") ? postFix : "." + postFix;
        int dot = path.lastIndexOf('.');
        if (dot <= path.lastIndexOf('/')) {
            return path + ext;
        }
        return path.substring(0, dot) + ext;
    }

    /**
     * All files below the folder, subfolders included; empty when the folder does not exist.
     */
    public static List<File> getAllFiles(String dirPath) {
        List<File> result = new ArrayList<>();
        File[] children = new File(dirPath).listFiles();
        if (children == null) {
            return result;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                result.addAll(getAllFiles(child.getAbsolutePath()));
            } else {
                result.add(child);
            }
        }
        return result;
    }

    /**
     * Size in bytes; a folder counts everything below it.
     */
    public static long getFileSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    /**
     * e.g. 512 -> "512B", 1536 -> "1.50KB", 3 * 1024 * 1024 -> "3.00MB".
     */
    public static String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return df.format(size / 1024d) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024d * 1024)) + "MB";
        }
        return df.format(size / (1024d * 1024 * 1024)) + "GB";
    }

    /**
     * Roots of all storage volumes (internal first) whose folder is known, mounted or not.
     */
    public static String[] getExtSDCardPath(Context context) {
        List<String> paths = new ArrayList<>();
        for (StorageVolume volume : getVolumes(context)) {
            String path = getVolumePath(volume);
            if (path != null) {
                paths.add(path);
            }
        }
        return paths.toArray(new String[0]);
    }

    /**
     * The roots of getExtSDCardPath that are mounted and can be used now, in the same order.
     */
    public static List<String> getRealExtSDCardPath(Context context) {
        List<String> paths = new ArrayList<>();
        for (StorageVolume volume : getVolumes(context)) {
            String path = getVolumePath(volume);
            if (path != null && Environment.MEDIA_MOUNTED.equals(volume.getState())) {
                paths.add(path);
            }
        }
        return paths;
    }

    private static List<StorageVolume> getVolumes(Context context) {
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        return storageManager == null ? new ArrayList<StorageVolume>() : storageManager.getStorageVolumes();
    }

    private static String getVolumePath(StorageVolume volume) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File dir = volume.getDirectory();
            return dir == null ? null : dir.getAbsolutePath();
        }
        try {
            return (String) StorageVolume.class.getMethod("getPath").invoke(volume);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Total and free space of the volume in GiB, rounded to two decimals, e.g. [29.12, 10.5].
     */
    public static List<Float> getDiskCapacity(String path) {
        StatFs statFs = new StatFs(path);
        float gb = 1024f * 1024f * 1024f;
        List<Float> capacity = new ArrayList<>();
        capacity.add(Math.round(statFs.getTotalBytes() / gb * 100) / 100f);
        capacity.add(Math.round(statFs.getAvailableBytes() / gb * 100) / 100f);
        return capacity;
    }
}
