package com.cylavik.util

import android.content.Context
import android.media.MediaScannerConnection
import java.io.File

class DnUtil {
    companion object {
        /**
         * Placeholder in an OSD text that LayerBitmapHelper replaces with the current time.
         */
        const val TIME_CODE = "<TIME>"

        /**
         * Renames (moves) the file; false when the source is missing or the rename fails.
         */
        fun renameFile(oldPath: String?, newPath: String?): Boolean {
            if (oldPath == null || newPath == null) return false
            val oldFile = File(oldPath)
            return oldFile.exists() && oldFile.renameTo(File(newPath))
        }

        /**
         * Lets the media library pick up the new or changed file.
         */
        fun updateSystemLibFile(path: String?, context: Context?) {
            if (path == null || context == null) return
            MediaScannerConnection.scanFile(context.applicationContext, arrayOf(path), null, null)
        }
    }
}
