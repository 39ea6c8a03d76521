/*
 * Player OSD template. When the OSD country standard preference is 1, it sets a 3-second ending
 * page and builds its text with XinJiaPoOsdUtil; for other values the ending time is 0 and
 * EncodeOsdUtil draws. Once recording starts, the head window is fixed at 9 seconds, after which
 * showNormalOsd draws titles, distance, speed and GPS or pose values. mRecordEndStr carries the
 * end marker into the normal text from showRecordEnding until recordEnd clears it.
 */
package com.alratia.robot.helpers.ptzHelper

import com.alratia.robot.base.BaseApplication
import com.alratia.robot.common.OsdEngin
import com.alratia.robot.utils.NumberUtil
import com.alratia.robot.utils.SharePreferenceUtils
import com.alratia.robot.utils.camera.EncodeOsdUtil
import com.alratia.robot.utils.cameraOsdUtil.XinJiaPoOsdUtil

/**
 *  描述：玩家osd模板
 */
class OsdShowPlayerModel : OsdShowThread() {

    /**
     * Makes the first showHeadOsd call clear the camera OSD once for this instance.
     */
    private var mIsInit = false

    private var mRecordEndStr = ""

    override fun initBeforeThread() {
        if (SharePreferenceUtils.getOsdCountryStandard() == 1) {
            OsdEngin.recordEndingTime = 3
            SharePreferenceUtils.setRecordEndPageShowTime(3)
        } else {
            OsdEngin.recordEndingTime = 0
            SharePreferenceUtils.setRecordEndPageShowTime(0)
        }
    }

    override fun showRecordEnding() {
        if (SharePreferenceUtils.getOsdCountryStandard() == 1) {
            // For any other standard the end text stays empty.
            mRecordEndStr = "End of Survey"
        }
    }

    override fun recordEnd() {
        // The base handling runs first; then the end marker and the camera OSD are cleared.
        super.recordEnd()
        mRecordEndStr = ""
        cameraOsdUtil?.clearCameraOsd()
    }

    //*****************************************************************
    //region   正常显示（非录制）
    //显示正常osd（片头显示结束后）
    override fun showNormalOsd() {
        // Uses the headShowAllTime set by showHeadOsd, which is 9 once a head window has run.
        if ((System.currentTimeMillis() - mRecordStartTime) < headShowAllTime * 1000) return

        val titleArr = titleArr
        val gpsData = gpsData
        val recordTaskInfo = getRecordTaskInfo()
        if (SharePreferenceUtils.getOsdCountryStandard() == 1) {
            XinJiaPoOsdUtil.getNormalOsdByPlayer(
                recordTaskInfo,
                OsdEngin.cableDistance, OsdEngin.posePitch, OsdEngin.crawlerSpeed,
                mRecordEndStr,
                titleArr[0], titleArr[1], titleArr[2], titleArr[3]
            )
        } else {
            // A recordState of 1 is passed as a flag, and poseSlope is used here instead of
            // posePitch.
            EncodeOsdUtil.encodeShowNormalOsd(
                BaseApplication.context(),
                NumberUtil.getDecimalDit(OsdEngin.cableDistance, 1000).toString(),
                OsdEngin.crawlerSpeed,
                gpsData[0],
                gpsData[1],
                recordTaskInfo,
                titleArr[0],
                titleArr[1],
                titleArr[2], titleArr[3],
                OsdEngin.recordState == 1,
                OsdEngin.poseSlope
            )
        }
    }

    override fun showHeadOsd(): Boolean {
        if (!mIsInit) {
            cameraOsdUtil?.clearCameraOsd()
            mIsInit = true
        }

        if (OsdEngin.recordState == 0) {
            return true
        }

        if ((System.currentTimeMillis() - mRecordStartTime) >= headShowAllTime * 1000) {
            return true
        }

        // Example: recording starts at t, the head OSD shows until t + 9000 ms, and the normal OSD
        // follows.
        headShowAllTime = 9

        // Only the head path checks authorState; showNormalOsd draws without this check.
        if(OsdEngin.authorState != 1) return true

        if (SharePreferenceUtils.getOsdCountryStandard() == 1) {
            XinJiaPoOsdUtil.getHeadOsdByPlayer(
                OsdEngin.recordTaskInfo,
                OsdEngin.cableDistance, OsdEngin.posePitch, OsdEngin.crawlerSpeed, mRecordEndStr
            )
        } else {
            EncodeOsdUtil.showAllHeadOsd(BaseApplication.context(), OsdEngin.recordTaskInfo)
        }
        return false
    }
    //endregion
    //*****************************************************************
}
