/*
 * Holds process-wide mutable state as companion-object fields that any code can read or write
 * directly: recording and playback status, GPS switch and position, crawler pose, speed and cable
 * distance, the current record task, OSD text lists, and custom list data kept as array text. The
 * fields have no synchronization of their own.
 */
package com.alratia.robot.common

import com.alratia.robot.model.RecordTaskInfo
import com.alratia.robot.utils.camera.OsdModelType
import java.util.Vector

class OsdEngin {

    companion object {
        var recordEndingTime = 0
        var recordState = 0
        var recordFilePath: String? = null
        var playState = 0

        var authorState = 1

        var appOnResume = false

        var gpsSwitch = false

        var latitude = -1.0

        var longitude = -1.0

        var posePitch = 0.0f

        var poseRoll = 0.0f

        var poseCourse = 0.0f

        //爬行器坡度
        var poseSlope = 0.0f

        //管长
        var pipeLength = 1.0f

        var crawlerSpeed = 0.0f

        var cableDistance = 0.0f

        var recordTaskInfo: RecordTaskInfo? = null
        /**
         * Vector locks its own methods, but reassigning these nullable fields from several threads
         * is not guarded.
         */
        var osdAdditionalInfo1: Vector<String>? = Vector<String>()

        var osdHeadStrArr: Vector<String>? = Vector<String>()
        var osdNormalStrArr: Vector<String>? = Vector<String>()

        var osdModel = OsdModelType.CustomeModel

        var osdCustomListData10SBefore: String? = "[]"
        var osdCustomListData10SAfter: String? = "[]"
        var osdCustomListDataNoRecord: String? = "[]"
        var osdCustomListDataAdditional: String? = "[]"
        var osdCustomListDataRecordEnd: String? = "[]"



        var recordHeadTime = 9
    }

}
