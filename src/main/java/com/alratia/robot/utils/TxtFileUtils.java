package com.alratia.robot.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Text files of the project-info export and import; written and read through StreamUtil in the
 * same encoding.
 */
public class TxtFileUtils {

    /**
     * Full paths of the files directly in the folder; null when it cannot be listed.
     */
    public static List<String> getFilesAllName(String dirPath) {
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return null;
        }
        List<String> names = new ArrayList<>();
        for (File file : files) {
            if (file.isFile()) {
                names.add(file.getAbsolutePath());
            }
        }
        return names;
    }

    public static boolean deletefile(String path) {
        return new File(path).delete();
    }

    public static void makeRootDirectory(String dirPath) {
        new File(dirPath).mkdirs();
    }

    /**
     * Replaces any earlier content of the file.
     */
    public static void saveFile(String text, String path) {
        StreamUtil.writeWord2File(text, path, false);
    }

    public static String getFile(String path) {
        return StreamUtil.readFileContent(path);
    }
}
