package com.alratia.robot.utils;

import java.io.File;

public class DeleteFileUtil {

    /**
     * Deletes the folder with everything in it.
     *
     * @return false when the path is not a folder or something could not be deleted
     */
    public static boolean deleteDirectory(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.isDirectory()) {
            return false;
        }
        boolean ok = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                ok &= child.isDirectory() ? deleteDirectory(child.getAbsolutePath()) : child.delete();
            }
        }
        return dir.delete() && ok;
    }
}
