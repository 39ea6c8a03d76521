/*
 * Sorts a file into a coarse media kind by looking up its extension's MIME type in the platform
 * table and checking the type's prefix.
 */
package com.alratia.robot.utils;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

public class FileTypeUtils {

    /**
     * "VIDEO", "IMAGE" or "AUDIO" from the file's extension, or null for any other file.
     */
    public static String getFileTypeByExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        // Only the text after the last dot is used, so "a.b.MP4" looks up "mp4"; a name ending in
        // a dot looks up an empty extension.
        String extension = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType == null) {
            return null;
        } else if (mimeType.startsWith("video/")) {
            return "VIDEO";
        } else if (mimeType.startsWith("image/")) {
            return "IMAGE";
        } else if (mimeType.startsWith("audio/")) {
            return "AUDIO";
        }
        return null;
    }
}
