/*
 * Orders files by last-modified time with larger timestamps first; equal times compare as equal.
 */
package com.alratia.robot.utils;

import java.io.File;
import java.util.Comparator;

public class FileComparator implements Comparator<File> {

    @Override
    public int compare(File preFile, File nextFile) {
        // Newest first by modification time.
        return Long.compare(nextFile.lastModified(), preFile.lastModified());
    }
}
