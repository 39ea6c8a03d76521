package com.alratia.robot.utils.mediaMetadata

import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.util.Log

/**
 * Each call creates and releases its own retriever, so nothing is cached between calls.
 */
object MediaInfoRetriever {


    /**
     *Get video resolution info
     * @param filePath
     * @return Returns the video metadata information as a string
     */
    fun getMediaInfo(filePath: String): String {
        // Released in finally, which also runs on the early return of an empty string.
        val retriever = MediaMetadataRetriever()
        try {
            //Set data source for video file
            retriever.setDataSource(filePath)
            val width1 = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            val height1 = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            // Either key is null when the source has no video track, so callers get an empty
            // string here, the same as on error.
            if (width1 == null || height1 == null) {
                return ""
            } else {
                val resolutionText = "Video Resolution: $width1 x $height1"
                println(resolutionText)
                // The separator here is " x " with spaces, but getImageResolution uses "X" without
                // spaces, so parsers of both results must accept both forms.
                return "$width1 x $height1 (FULL HD)"
            }
        } catch (e: Exception) {
            // Any failure, including a path that setDataSource rejects, yields an empty string.
            e.printStackTrace()
            Log.e("TAG", "\u83b7\u53d6\u89c6\u9891\u4fe1\u606f\u65f6\u53d1\u751f\u9519\u8bef: ${e.message}")
            return ""
        } finally {
            // release resource
            retriever.release()
        }
    }

    /**
     * Get the image resolution
     * @param filePath
     * @return the image resolution as a string
     */
    fun getImageResolution(filePath:String):String {
            try {
                // With inJustDecodeBounds set, decodeFile returns null and only fills
                // outWidth/outHeight, so no pixel memory is allocated.
                val options = BitmapFactory.Options()
                // Set the only attribute that decodes the image size
                options.inJustDecodeBounds = true

                // Decode to get image size
                BitmapFactory.decodeFile(filePath, options)

                // Obtain the width and height of the image
                val width = options.outWidth
                val height = options.outHeight
                // Print the resolution of the image
                val resolutionText = "Image Resolution: $width x $height"
                println(resolutionText)
                // An undecodable file raises no exception here: both sizes stay -1, so the result
                // starts with "-1X-1".
                return "${width}X${height} (FULL HD)"
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
    }

    /**
     * Get video duration
     * @param filePath
     * @return video duration
     */
    fun getVideoDuration(filePath: String): Long {
        //用于存储视频时长
        var time: Long = 0
        val retriever = MediaMetadataRetriever()
        try {
            // Set data source for video file
            retriever.setDataSource(filePath)
            // Gets the time information of the video
            val duration =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // Duration is in milliseconds. A missing or empty value gives 0, and non-numeric text
            // throws and is caught, also leaving 0.
            time = if (duration.isNullOrEmpty()) 0 else duration.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            //Release resource
            retriever.release()
        }
        // return video duration
        return time
    }

}
