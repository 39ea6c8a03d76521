package com.alratia.robot.utils.doc_utils;

import android.util.Base64;

/**
 * Base64 for pictures embedded in a Word XML document.
 */
public class Base64Coder {

    /**
     * Encodes the bytes in lines of 76 characters, each ended by a line feed. Null, as left by a
     * failed read, gives an empty string.
     */
    public static String encodeLines(byte[] in) {
        if (in == null) {
            return "";
        }
        return Base64.encodeToString(in, Base64.DEFAULT);
    }
}
