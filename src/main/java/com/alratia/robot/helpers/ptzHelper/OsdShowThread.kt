/*
 * Runs a polling loop on a background thread that redraws camera OSD text and, while recording,
 * logs pipeline samples. Every mSleepTime ms (500 by default) it calls showOsd if the app is
 * resumed, and records a sample while recordState is 1. Subclasses draw the head and normal OSD
 * and run their own setup before the loop. State shared with other code lives in OsdEngin's
 * companion fields: recordState, recordTaskInfo, pose, distance, GPS and the OSD string lists.
 * Recording start and end are detected only inside showOsd, so they are noticed only while the app
 * is resumed. release ends the loop.
 */
package com.alratia.robot.helpers.ptzHelper

import android.util.Log
import com.alratia.cameralibrary.OsdTextInfo
import com.alratia.robot.common.OsdEngin.Companion.appOnResume
import com.alratia.robot.common.OsdEngin.Companion.cableDistance
import com.alratia.robot.common.OsdEngin.Companion.gpsSwitch
import com.alratia.robot.common.OsdEngin.Companion.latitude
import com.alratia.robot.common.OsdEngin.Companion.longitude
import com.alratia.robot.common.OsdEngin.Companion.osdAdditionalInfo1
import com.alratia.robot.common.OsdEngin.Companion.osdHeadStrArr
import com.alratia.robot.common.OsdEngin.Companion.osdNormalStrArr
import com.alratia.robot.common.OsdEngin.Companion.poseCourse
import com.alratia.robot.common.OsdEngin.Companion.posePitch
import com.alratia.robot.common.OsdEngin.Companion.poseRoll
import com.alratia.robot.common.OsdEngin.Companion.recordFilePath
import com.alratia.robot.common.OsdEngin.Companion.recordState
import com.alratia.robot.common.OsdEngin.Companion.recordTaskInfo
import com.alratia.robot.model.CameraInfoLiveData
import com.alratia.robot.model.DepositionData
import com.alratia.robot.model.DepositionInfo
import com.alratia.robot.model.RecordTaskInfo
import com.alratia.robot.utils.FileUtil
import com.alratia.robot.utils.NumberUtil
import com.alratia.robot.utils.PullXmlParseUtil
import com.alratia.robot.utils.SharePreferenceUtils
import com.alratia.robot.utils.camera.CameraOsdUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Vector

abstract class OsdShowThread : Thread() {
    private val TAG = "BmwL2_OsdShowThread"
    @Volatile
    private var mIsStop = false
    var mIsStartRun = false
    private var mLastRecordState = 0
    protected var mRecording = false
    protected var mRecordStartTime: Long = 0
    private var depositionInfo: DepositionInfo? = null
    /**
     * -1 means no sample has been taken yet in this recording.
     */
    private var mLastDistance = -1.0f
    protected var mSleepTime: Long = 500
    protected var cameraOsdUtil: CameraOsdUtil? = null

    override fun run() {
        super.run()
        mIsStartRun = true
        initCameraUtil()
        initBeforeThread()
        // The flag is checked only after a full pass, so a release during the sleep takes effect
        // after that pass finishes.
        while (!mIsStop) {
            sleep(mSleepTime)
            if (appOnResume) {
                showOsd()
            }
            if (recordState == 1) {
                // Samples are written only after recordBegin has created depositionInfo; before
                // that this call does nothing.
                writeDepositionInfo()
            }
        }
    }


    abstract fun initBeforeThread()

    abstract fun showHeadOsd(): Boolean

    abstract fun showNormalOsd()

    private fun showOsd() {

        // Example: 0→1 calls recordBegin and 1→0 calls recordEnd. A change to 2 calls neither, and
        // state 2 is handled below. A later 2→0 still calls recordEnd.
        if (mLastRecordState != recordState) {

            mLastRecordState = recordState
            if (recordState == 0) {
                recordEnd()
            } else if (recordState == 1) {
                recordBegin()
            }
        }
        // Falls back to camera kind 1 when the live data has no value yet.
        cameraOsdUtil?.setCameraKind(CameraInfoLiveData.getInstance().value?.typeNum ?: 1)
        // The record-ending screen and the normal OSD are drawn only when the subclass reports
        // that the head OSD was shown.
        if (showHeadOsd()) {
            if (recordState == 2) {//录制结束时显示录制视频信息
                showRecordEnding()
            }
            showNormalOsd()
        }

    }

    protected var headShowAllTime = 9

    protected open fun recordBegin() {
        Log.e(TAG, "recordBegin: ----------------")
        mRecording = true
        mRecordStartTime = System.currentTimeMillis()
        mLastDistance = -1.0f
        initDepositonRemind()
    }

    private fun initDepositonRemind() {
        // With no task info, depositionInfo stays as it was and no samples are logged for this
        // recording.
        if (recordTaskInfo != null) {
            this.depositionInfo = DepositionInfo()
            depositionInfo!!.pipeDiameter = recordTaskInfo?.task_pipeRadius
            depositionInfo!!.inspectAddr = recordTaskInfo?.task_place
            depositionInfo!!.startWellNum = recordTaskInfo?.task_wellStart
            depositionInfo!!.endWellNum = recordTaskInfo?.task_wellEnd
            depositionInfo!!.inspectDirection = recordTaskInfo?.task_direction
        }
    }

    //记录管线信息
    private fun writeDepositionInfo() {
        if (depositionInfo != null) {
            // A sample is added only on the first pass or when the distance changes. For example,
            // distances 1.0, 1.0, 1.2 give two samples.
            if (mLastDistance == -1f || cableDistance != mLastDistance) {
                //写一条管线信息

                val data = DepositionData()
                data.distance = cableDistance
                data.rollAngle = poseRoll
                data.courseAngle = poseCourse
                data.time = System.currentTimeMillis()
                data.angle = posePitch
                depositionInfo!!.dataList.add(data)
            }
            mLastDistance = cableDistance
        }
    }

    //停止录制写文件
    private fun writeDepositionToFile() {
        if (depositionInfo != null && recordFilePath != null) {

            // Takes the text between the last '/' and the last '.'. For example, "/x/vid_01.mp4"
            // gives "vid_01" and a file named vid_01.gt.
            val fileName =
                recordFilePath!!.substring(recordFilePath!!.lastIndexOf("/") + 1, recordFilePath!!.lastIndexOf("."))

            depositionInfo!!.filePath =
                FileUtil.getFileSavePath() + "DepositionData/" +fileName+ ".gt"
            PullXmlParseUtil.writeDepositonData(depositionInfo)
            FileUtil.updateSystemLibFile(depositionInfo!!.filePath)
            // Cleared so a later recordEnd does not write the same data again.
            depositionInfo=null
        }
    }

    protected open fun recordEnd() {
        Log.e(TAG, "-********************--------------recordEnd: ")
        mRecording = false
        writeDepositionToFile()
        // Cleared so the next recording picks up only a task set after this point.
        recordTaskInfo = null
        osdHeadStrArr?.clear()
        osdNormalStrArr?.clear()
        // The additional info is cleared only in OSD model 0, so in other models it is kept across
        // recordings.
        if (SharePreferenceUtils.getOsdModel() == 0) {
            osdAdditionalInfo1?.clear()
        }
    }

    //显示录制结束画面
    protected open fun showRecordEnding() { }

    //获取头部标题及标准管道规格内容
    protected val titleArr: Array<String> get() {
        var title = arrayOf("", "", "", "")
        // With fewer than four entries, all four titles are empty. Null entries become empty
        // strings.
        if (osdAdditionalInfo1 != null && osdAdditionalInfo1!!.size >= 4) {
            title = arrayOf(
                osdAdditionalInfo1!![0] ?: "",
                osdAdditionalInfo1!![1] ?: "",
                osdAdditionalInfo1!![2] ?: "",
                osdAdditionalInfo1!![3] ?: ""
            )
        }
        return title
    }

    protected fun getRecordTaskInfo(): RecordTaskInfo? {
        return if (mRecording) recordTaskInfo else null
    }

    protected val gpsData: DoubleArray get() {
        var x = NumberUtil.getDecimalDit(latitude, 1000000)
        var y = NumberUtil.getDecimalDit(longitude, 1000000)
        // When GPS is off, both values are -1.0 whatever the stored coordinates are.
        if (!gpsSwitch) {
            x = -1.0
            y = -1.0
        }
        return doubleArrayOf(x, y)
    }

    protected var gson = Gson()
    /**
     * Holds the full generic type Vector<OsdTextInfo>, because Gson cannot get it from the class
     * object alone.
     */
    protected val type: Type = object : TypeToken<Vector<OsdTextInfo>>() {}.type

    private fun initCameraUtil() {
        cameraOsdUtil = CameraOsdUtil()
        cameraOsdUtil?.setOnCameraOsdShowListener {
        }
    }

    /**
     * Stops the loop and releases the OSD util. mIsStartRun is reset so callers can see that the
     * thread is no longer running.
     */
    fun release() {
        mIsStop = true
        mIsStartRun = false
        cameraOsdUtil?.release()
    }
}
