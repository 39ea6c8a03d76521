package com.alratia.robot.utils.camera

import com.alratia.robot.model.OutInterface
import java.io.File

/**
 * Folder of the frames captured for the custom OSD preview. OsdCustomDialog shows the newest one
 * and empties the folder when it closes.
 */
class CustomOsdPicUtil {
    companion object {

        fun getBasePath(): String {
            return OutInterface.NEUTRAL_SAVE_PATH + "OsdPicture/"
        }

        /**
         * Path of the most recently written file in the folder, or null when there is none.
         */
        fun getPicture(): String? {
            return File(getBasePath()).listFiles()
                ?.filter { it.isFile }
                ?.maxByOrNull { it.lastModified() }
                ?.absolutePath
        }
    }
}
