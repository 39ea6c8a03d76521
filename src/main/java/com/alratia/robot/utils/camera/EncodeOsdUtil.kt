/*
 * Lays out watermark text for the encoded stream in fractions of the frame, where x and y run from
 * 0 to 1 and rows are 0.05 apart. The two task-based methods collect ProjectInfoUtil strings into
 * TxtBean lists, all red at size 28, and pass them to OsdObjUtil.setTxtBeanToDaniu. showCustomData
 * instead turns stored custom items into DnOsdInfo and passes them to LayerBitmapHelper. Live
 * values in the custom items are read from OsdEngin at the moment of the call, so it must be
 * called again to show new values.
 */
package com.alratia.robot.utils.camera

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import com.alratia.cameralibrary.OsdTextInfo
import com.alratia.cameralibrary.OsdType
import com.alratia.robot.common.OsdEngin
import com.alratia.robot.model.RecordTaskInfo
import com.alratia.robot.utils.NumberUtil
import com.alratia.robot.utils.ProjectInfoUtil
import com.alratia.robot.utils.cameraOsdUtil.OsdObjUtil
import com.cylavik.data.DnOsdInfo
import com.cylavik.smartpublisher.LayerBitmapHelper
import java.util.concurrent.ConcurrentLinkedQueue
import org.jalrinix.overlay.bean.TxtBean

/**
 * OSD burnt into the encoded (pushed and recorded) stream through LayerBitmapHelper. Same layout
 * as PlayerOvlayOsdUtil, which overlays the player instead.
 */
class EncodeOsdUtil {

    companion object {

        /**
         * 按任务记录的头部信息逐行显示水印
         */
        fun showAllHeadOsd(context: Context, recordTaskInfo: RecordTaskInfo?) {
            val zmRow = ProjectInfoUtil.getZmRowDataFromRecordTask(context, recordTaskInfo, true)
            // A null or empty result keeps the current OSD.
            if (zmRow != null && zmRow.size != 0) {
                val txtBeans = ArrayList<TxtBean>()
                // Each row goes on its own line at x 0.01, starting at y 0.05, so three rows land
                // at 0.05, 0.10 and 0.15.
                var height = 0.05f
                zmRow.forEach {
                    txtBeans.add(TxtBean(it, Color.RED, 28, 0.01, height.toDouble()))
                    height += 0.05f
                }
                OsdObjUtil.setTxtBeanToDaniu(txtBeans)
            }
        }

        /**
         * 常规水印：顶部任务信息与标题，底部状态与距离信息。
         * The time is added when nothing else is shown, without a task, or outside recording.
         */
        fun encodeShowNormalOsd(
            context: Context, mDistanceStr: String?, mDisatancSpeed: Float, mLatitude: Double,
            mLontitude: Double,
            mRecordTaskInfo: RecordTaskInfo?,
            mTitle1: String?,
            mTitle2: String?,
            mTitle3: String?,
            mTitle4: String?,
            isRecording: Boolean,
            poseSlope: Float
        ) {
            val bottomStr = ProjectInfoUtil.getBottomStr(context, mDistanceStr, mDisatancSpeed, mLatitude, mLontitude, poseSlope)
            val bottomEditList = ProjectInfoUtil.getNormalShowInfoBoottom2(context, mRecordTaskInfo)
            val bottomStateList = ProjectInfoUtil.getNormalShowInfoBoottom1(context, mRecordTaskInfo)
            val normalShowInfoUp = ProjectInfoUtil.getNormalShowInfoUp(context, mRecordTaskInfo)
            val normalShowInfoUp2 = ProjectInfoUtil.getNormalShowInfoUp2(context, mRecordTaskInfo)
            val curLocation = ProjectInfoUtil.getNormalShowInfoUp3(context, mRecordTaskInfo, true)
            val txtBeans = ArrayList<TxtBean>()
            // Running y of the top area: each block starts where the one before ended, so a
            // missing block pulls the later ones up.
            var height = 0.05f
            if (normalShowInfoUp != null && normalShowInfoUp.size > 0) {
                normalShowInfoUp.forEach {
                    txtBeans.add(TxtBean(it, Color.RED, 28, 0.01, height.toDouble()))
                    height += 0.05f
                }
            }
            // Two entries side by side in columns 0.5 wide.
            if (normalShowInfoUp2 != null && normalShowInfoUp2.isNotEmpty()) {
                var widthScale = 0.01f
                normalShowInfoUp2.forEach {
                    txtBeans.add(TxtBean(it, Color.RED, 28, widthScale.toDouble(), height.toDouble()))
                    widthScale += 0.5f
                }
                // The paired row is one line, so y moves once after the whole pair.
                height += 0.05f
            }
            if (curLocation != null && curLocation.isNotEmpty()) {
                var widthScale = 0.01f
                curLocation.forEach {
                    txtBeans.add(TxtBean(it, Color.RED, 28, widthScale.toDouble(), height.toDouble()))
                    widthScale += 0.5f
                }
                height += 0.05f
            }
            // Each non-empty title gets its own line below the location row, and null or empty
            // titles take no space.
            for (title in arrayOf(mTitle1, mTitle2, mTitle3, mTitle4)) {
                if (title != null && !TextUtils.isEmpty(title)) {
                    txtBeans.add(TxtBean(title, Color.RED, 28, 0.01, height.toDouble()))
                    height += 0.05f
                }
            }
            //bottom
            height = 0.93f
            if (bottomEditList != null && bottomEditList.size > 0) {
                // The edit list splits the width into equal columns on row 0.93: four entries give
                // lenth 0.25 and x at 0.01, 0.26, 0.51 and 0.76.
                val lenth = 1 / bottomEditList.size.toFloat()
                var widthScale = 0.01f
                bottomEditList.forEach {
                    txtBeans.add(TxtBean(it, Color.RED, 28, widthScale.toDouble(), height.toDouble()))
                    widthScale += lenth
                }
                // Without an edit list this stays 0.93, so the first state row takes the edit
                // row's place.
                height = 0.88f
            }
            // State rows stack upward from the row above the edit list.
            if (bottomStateList != null && bottomStateList.size > 0) {
                // With an edit list, two state rows sit at 0.88 and 0.83.
                bottomStateList.forEach {
                    txtBeans.add(TxtBean(it, Color.RED, 28, 0.01, height.toDouble()))
                    height -= 0.05f
                }
            }
            // Checked before bottomStr is added, so that always-present line does not count as
            // something shown; the <TIME> placeholder goes at x 0.75 on the last row.
            if (txtBeans.size == 0 || mRecordTaskInfo == null || !isRecording) {
                txtBeans.add(TxtBean("<TIME>", Color.RED, 28, 0.75, 0.98))
            }
            // Shares the last row with the time, starting from the left edge.
            txtBeans.add(TxtBean(bottomStr, Color.RED, 28, 0.01, 0.98))
            OsdObjUtil.setTxtBeanToDaniu(txtBeans)
        }

        /**
         * Shows the custom OSD items (OsdTextInfo, as OsdCustomDialog stores them) with their own
         * position (percent), size, colours and alpha. Items with showState 0 are left out; live
         * types get the current value after their title, and a time item uses its content as the
         * date format.
         */
        fun showCustomData(listData: List<*>?) {
            val osdList = ConcurrentLinkedQueue<DnOsdInfo>()
            // A null list or one with no OsdTextInfo leaves the queue empty, and the empty queue
            // is still handed on.
            listData?.filterIsInstance<OsdTextInfo>()?.forEach { item ->
                if (item.showState == 0) {
                    // Leaves out only this item; the rest of the list is still processed.
                    return@forEach
                }
                val title = item.textTitle ?: ""
                // Default text for types the when below does not rewrite, and for Gps when no fix
                // is shown.
                var content = title + (item.textContent ?: "")
                var timeFormat = ""
                when (item.osdType) {
                    OsdType.Time -> {
                        content = "$title<TIME>"
                        timeFormat = item.textContent ?: ""
                    }
                    // Three decimals: a distance of 12.3456 shows as 12.346m.
                    OsdType.Distance -> content = title + NumberUtil.getDecimalDit(OsdEngin.cableDistance, 1000) + "m"
                    OsdType.Speed -> content = title + NumberUtil.getDecimalDit(OsdEngin.crawlerSpeed, 100) + "m/s"
                    // Slope keeps five decimals and has no unit.
                    OsdType.Slope -> content = title + NumberUtil.getDecimalDit(OsdEngin.poseSlope, 100000)
                    // With the switch off or either coordinate at -1.0, the item keeps its title
                    // and stored text.
                    OsdType.Gps -> if (OsdEngin.gpsSwitch && OsdEngin.latitude != -1.0 && OsdEngin.longitude != -1.0) {
                        content = title + OsdEngin.latitude + "," + OsdEngin.longitude
                    }
                    // Number of the pipe the crawler is in, counted from J1.
                    OsdType.PipeId -> content = title + "J" + ((OsdEngin.cableDistance / OsdEngin.pipeLength).toInt() + 1)
                    else -> {}
                }
                // A missing text colour falls back to white and a missing background colour to "",
                // which toColorStr passes through unchanged; the third colour is fixed at #000000.
                osdList.add(
                    DnOsdInfo(
                        content, item.osdX, item.osdY, item.textSize.toFloat(), item.alpha,
                        toColorStr(item.textColor ?: "#ffffff"), toColorStr(item.bgColor ?: ""),
                        "#000000", timeFormat
                    )
                )
            }
            // Nothing is shown when LayerBitmapHelper has no instance.
            LayerBitmapHelper.getInstance()?.addOsdTest(osdList)
        }

        /**
         * OsdCustomDialog may store a colour as bare hex such as "ff00ff00"; "#" is put in front.
         */
        private fun toColorStr(color: String): String {
            // "ff00ff00" becomes "#ff00ff00", while "" and "#ffffff" are returned as they are.
            return if (color.isEmpty() || color.startsWith("#")) color else "#$color"
        }
    }
}
