/*
 * Stateless tablet helpers that build the public media path, map list positions to language ids
 * and back, and check directories, gallery bounds and all-files access.
 */
package com.alratia.robot.common

import java.io.File
import kotlin.jvm.JvmStatic

object TabletBehaviorPolicy {
    @JvmStatic
    fun tabletPublicRoot(externalStorageRoot: String): String {
        // Trailing slashes and backslashes are stripped first, so "/sdcard/" and "/sdcard" give
        // the same path.
        return externalStorageRoot.trimEnd('/', '\\') + "/DCIM/NSP3CT/ONE/"
    }

    /**
     * The list order is the position; the ids are not sequential, so languageIdAt(1) is 5,
     * languagePosition(5) is 1, and an unknown id gives -1.
     */
    private val languageIds = listOf(0, 5, 1, 6, 4, 7, 8, 9, 10, 11, 12, 13, 14)

    @JvmStatic
    fun languageIdAt(position: Int): Int? = languageIds.getOrNull(position)

    @JvmStatic
    fun languagePosition(languageId: Int): Int = languageIds.indexOf(languageId)

    @JvmStatic
    fun ensureDirectory(directory: File): Boolean {
        return (directory.isDirectory || directory.mkdirs()) && directory.canWrite()
    }

    @JvmStatic
    fun bottomOverlayY(height: Int): Float = height * 0.90f

    @JvmStatic
    fun isGallerySelectionValid(position: Int, itemCount: Int): Boolean {
        return position in 0 until itemCount
    }

    @JvmStatic
    fun requiresAllFilesAccess(sdkInt: Int, isExternalStorageManager: Boolean): Boolean {
        return sdkInt >= 30 && !isExternalStorageManager
    }
}
