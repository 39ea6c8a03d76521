package com.alratia.robot.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileMoveUtil {

    /**
     * Moves a file into the folder (created if needed), keeping its name. Across file systems it
     * is copied and the source deleted.
     *
     * @param overwrite whether a file of the same name in the folder is replaced; if not, nothing
     *                  is moved
     * @return whether the file now lies in the folder
     */
    public static boolean moveData(File file, File toDir, boolean overwrite) {
        if (file == null || !file.isFile()) {
            return false;
        }
        toDir.mkdirs();
        File target = new File(toDir, file.getName());
        if (target.exists()) {
            if (isSameFile(file, target)) {
                return true;
            }
            if (!overwrite || !target.delete()) {
                return false;
            }
        }
        if (file.renameTo(target)) {
            return true;
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            target.delete();
            return false;
        }
        return file.delete();
    }

    private static boolean isSameFile(File a, File b) {
        try {
            return a.getCanonicalFile().equals(b.getCanonicalFile());
        } catch (IOException e) {
            return a.getAbsoluteFile().equals(b.getAbsoluteFile());
        }
    }
}
