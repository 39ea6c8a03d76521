/*
 * Camera OSD template built on OsdShowThread. During a recording's head window it draws the head
 * strings and copies up to four normal strings into OsdEngin.osdAdditionalInfo1. After the window
 * it draws four title strings, cable distance, speed, pitch and GPS through cameraOsdUtil. Both
 * paths draw only when OsdEngin.authorState is 1, and both compare the time since mRecordStartTime
 * with headShowAllTime in seconds.
 */
package com.alratia.robot.helpers.ptzHelper

import com.alratia.robot.base.BaseApplication
import com.alratia.robot.common.OsdEngin
import com.alratia.robot.utils.NumberUtil
import com.alratia.robot.utils.SharePreferenceUtils
import org.jalrinix.overlay.bean.OverlayBean

/**
 *  描述：摄像头osd模板
 */
class OsdShowCameraModel : OsdShowThread() {


    override fun initBeforeThread() {
        // This template shows no ending page, so the end time is zero both in memory and in
        // preferences.
        OsdEngin.recordEndingTime = 0
        SharePreferenceUtils.setRecordEndPageShowTime(0)
    }

    //*****************************************************************
    //region   正常显示（非录制）

    //显示正常osd（片头显示结束后）
    override fun showNormalOsd() {
        // Example: with headShowAllTime 5, nothing is drawn until 5000 ms after mRecordStartTime.
        if ((System.currentTimeMillis() - mRecordStartTime) < headShowAllTime * 1000) return
        val titleArr = titleArr
        val gpsData = gpsData
        val recordTaskInfo = getRecordTaskInfo()

        if(OsdEngin.authorState != 1) return
        // Empties the overlay text data before the normal OSD is drawn.
        OverlayBean.setTxtData(ArrayList())
        cameraOsdUtil!!.showNormalOsd(
            BaseApplication.context(),
            true,
            titleArr[0],
            titleArr[1],
            titleArr[2],
            titleArr[3],
            NumberUtil.getDecimalDit(OsdEngin.cableDistance, 1000).toString(),
            OsdEngin.crawlerSpeed,
            OsdEngin.posePitch,
            gpsData[0],
            gpsData[1]
        )
    }

    override fun showHeadOsd(): Boolean {
        //未录制
        if (OsdEngin.recordState == 0) {
            return true
        }

        if ((System.currentTimeMillis() - mRecordStartTime) >= headShowAllTime * 1000) {
            return true
        }

        // Refreshed from OsdEngin on each pass inside the window, so a new head time applies to
        // the next elapsed-time check.
        headShowAllTime = OsdEngin.recordHeadTime

        if(OsdEngin.authorState != 1) return true

        //进行水印显示
        cameraOsdUtil!!.showAllOsdHead(OsdEngin.osdHeadStrArr)


        // Example: 6 normal strings copy the first 4, and 2 strings copy both; if
        // osdAdditionalInfo1 is null, nothing is added.
        OsdEngin.osdAdditionalInfo1?.clear()
        if ((OsdEngin.osdNormalStrArr?.size ?: 0) > 0) {
            for (i in 0..3) {
                if (i < (OsdEngin.osdNormalStrArr?.size ?: 0)) {
                    OsdEngin.osdAdditionalInfo1?.add(OsdEngin.osdNormalStrArr?.get(i) ?: "")
                }
            }
        }


        // False means the head OSD was drawn on this pass.
        return false
    }
    //endregion
    //*****************************************************************
}
