/*
 * Turns task and project data into lists of red text entries and passes each list to
 * OverlayBean.setTxtData. Positions are fractions of the frame, with x measured from the left and
 * y from the top, so 0.05 is a top row and 0.98 a bottom row. The two task-based layouts stack
 * rows 0.05 apart. The normal layout also builds a bottom block that climbs upward from 0.93.
 * showCustomData instead places OsdTextInfo items at their stored per-mille coordinates and fills
 * in live values read from OsdEngin. No state is kept between calls, and every list passed to
 * setTxtData is built from scratch in that call.
 */
package com.alratia.robot.utils.camera

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import com.alratia.cameralibrary.OsdTextInfo
import com.alratia.cameralibrary.OsdType
import com.alratia.robot.base.BaseApplication
import com.alratia.robot.common.OsdEngin
import com.alratia.robot.model.RecordTaskInfo
import com.alratia.robot.utils.NumberUtil
import com.alratia.robot.utils.ProjectInfoUtil
import com.alratia.robot.utils.SharePreferenceUtils
import java.util.ConcurrentModificationException
import java.util.Vector
import org.jalrinix.overlay.bean.OverlayBean
import org.jalrinix.overlay.bean.TxtBean

/**
 * @Describe rtsp 播放器画面叠加显示工具类
 */
class PlayerOvlayOsdUtil {

    companion object {

        /**
         * 按任务记录的头部信息逐行显示水印
         */
        fun overlayShowAllHeadOsd(context: Context, recordTaskInfo: RecordTaskInfo?) {
            // Rows come back as strings. When the result is null or empty, the method returns
            // without calling setTxtData.
            val zmRow = ProjectInfoUtil.getZmRowDataFromRecordTask(context, recordTaskInfo, true)
            if (zmRow != null && zmRow.size != 0) {
                val txtBeans = ArrayList<TxtBean>()
                // The first row sits at y 0.05 and each further row 0.05 lower, so three rows land
                // at 0.05, 0.10 and 0.15, all at x 0.01.
                var height = 0.05f
                zmRow.forEach {
                    txtBeans.add(TxtBean(it, Color.RED, 28, 0.01, height.toDouble()))
                    height += 0.05f
                }
                OverlayBean.setTxtData(txtBeans)
            }
        }


        /**
         * 显示常规水印信息：顶部任务信息、标题，底部状态信息与距离信息。
         * 无任何信息或无任务时额外显示时间
         */
        fun overlayShowNormalOsd(context: Context, mDistanceStr: String?, mDisatancSpeed: Float, mLatitude: Double,
                                 mLontitude: Double,
                                 mRecordTaskInfo: RecordTaskInfo?,
                                 mTitle1: String?,
                                 mTitle2: String?,
                                 mTitle3: String?,
                                 mTitle4: String?,
                                 poseSlope: Float
        ) {
            // Every source is fetched up front, even ones that end up unused. Each list may be
            // null, which is handled the same as empty below.
            val bottomStr = ProjectInfoUtil.getBottomStr(context, mDistanceStr, mDisatancSpeed, mLatitude, mLontitude, poseSlope)
            val bottomEditList = ProjectInfoUtil.getNormalShowInfoBoottom2(context, mRecordTaskInfo)
            val bottomStateList = ProjectInfoUtil.getNormalShowInfoBoottom1(context, mRecordTaskInfo)
            val normalShowInfoUp = ProjectInfoUtil.getNormalShowInfoUp(context, mRecordTaskInfo)
            val normalShowInfoUp2 = ProjectInfoUtil.getNormalShowInfoUp2(context, mRecordTaskInfo)
            val curLocation = ProjectInfoUtil.getNormalShowInfoUp3(context, mRecordTaskInfo, true)
            val txtBeans = ArrayList<TxtBean>()
            // Running y for the top block. Each block that adds something moves it down by 0.05.
            var height = 0.05f
            // Each entry of this list takes its own row, 0.05 apart; the next block starts below.
            if (normalShowInfoUp != null && normalShowInfoUp.size > 0) {
                normalShowInfoUp.forEach {
                    txtBeans.add(TxtBean(it, Color.RED, 28, 0.01, height.toDouble()))
                    height += 0.05f
                }
            }

            // Entries of this list share one row, spaced 0.5 apart across it (x 0.01, 0.51 and so
            // on). The row advances once after the loop, and only when the list is non-empty.
            if (normalShowInfoUp2 != null && normalShowInfoUp2.isNotEmpty()) {
                var widthScale = 0.01f
                normalShowInfoUp2.forEach {
                    txtBeans.add(TxtBean(it, Color.RED, 28, widthScale.toDouble(), height.toDouble()))
                    widthScale += 0.5f
                }
                height += 0.05f
            }
            // 当前定位
            if (curLocation != null && curLocation.isNotEmpty()) {
                // Uses the same shared-row layout as the block above, placed on the next free row.
                var widthScale = 0.01f
                curLocation.forEach {
                    txtBeans.add(TxtBean(it, Color.RED, 28, widthScale.toDouble(), height.toDouble()))
                    widthScale += 0.5f
                }
                height += 0.05f
            }

            // Titles each take a row below the lists. With two up entries, empty up2 and location
            // lists, and one title, the title lands at y 0.15.
            if (mTitle1 != null && !TextUtils.isEmpty(mTitle1)) {
                txtBeans.add(TxtBean(mTitle1, Color.RED, 28, 0.01, height.toDouble()))
                height += 0.05f
            }
            if (mTitle2 != null && !TextUtils.isEmpty(mTitle2)) {
                txtBeans.add(TxtBean(mTitle2, Color.RED, 28, 0.01, height.toDouble()))
                height += 0.05f
            }
            if (mTitle3 != null && !TextUtils.isEmpty(mTitle3)) {
                txtBeans.add(TxtBean(mTitle3, Color.RED, 28, 0.01, height.toDouble()))
                height += 0.05f
            }
            // Title 4 is the last top item, so height is not advanced after it.
            if (mTitle4 != null && !TextUtils.isEmpty(mTitle4)) {
                txtBeans.add(TxtBean(mTitle4, Color.RED, 28, 0.01, height.toDouble()))
            }
            //bottom
            height = 0.93f
            // The bottom block restarts at y 0.93 however far down the top block reached. Edit
            // entries share that row, split evenly across the width.
            if (bottomEditList != null && bottomEditList.size > 0) {
                // The step is the width divided by the entry count, so four entries give 0.25 and
                // x values 0.01, 0.26, 0.51 and 0.76.
                val lenth = 1 / bottomEditList.size.toFloat()
                var widthScale = 0.01f
                bottomEditList.forEach {
                    txtBeans.add(TxtBean(it, Color.RED, 28, widthScale.toDouble(), height.toDouble()))
                    widthScale += lenth
                }
                // State rows then start at 0.88, above the edit row. With no edit entries they
                // start at 0.93 instead.
                height = 0.88f
            }
            // State entries climb upward, each 0.05 above the previous one: 0.88, 0.83, 0.78 and
            // so on.
            if (bottomStateList != null && bottomStateList.size > 0) {
                bottomStateList.forEach {
                    txtBeans.add(TxtBean(it, Color.RED, 28, 0.01, height.toDouble()))
                    height -= 0.05f
                }
            }
            // This is checked before bottomStr is added, so the size test counts only the entries
            // above. With no task, the <TIME> entry is added even when other rows exist.
            if (txtBeans.size == 0 || mRecordTaskInfo == null) {
                txtBeans.add(TxtBean("<TIME>", Color.RED, 28, 0.75, 0.98))
            }
            // bottomStr is always added, at the left of row 0.98, the same row where the <TIME>
            // entry sits at x 0.75.
            txtBeans.add(TxtBean(bottomStr, Color.RED, 28, 0.01, 0.98))
            OverlayBean.setTxtData(txtBeans)
        }

        /**
         * Builds the list from OsdTextInfo items, each at its own stored position and size.
         * Distance, speed, GPS, slope and PipeId items get live values from OsdEngin.
         */
        fun showCustomData(listData: Vector<OsdTextInfo>?) {
            try {
                val txtBeans = ArrayList<TxtBean>()
                if (listData != null) {
                    for (item in listData) {
                        // Items with showState 0 are left out of the list entirely.
                        if (item.showState == 0) {
                            continue
                        }
                        // Stored coordinates are per-mille, so osdX 500 becomes x 0.5.
                        val x = item.osdX.toFloat() / 1000
                        val y = item.osdY.toFloat() / 1000
                        // Integer division drops the remainder, so 280 and 285 both give 28.
                        val size: Int = item.textSize / 10
                        var currentTxt = item.textTitle + item.textContent
                        // Time items keep title plus content behind a <TIMER> prefix. Other types
                        // start from the same title plus content and may replace it below.
                        if (item.osdType == OsdType.Time) {
                            currentTxt = "<TIMER>$currentTxt"
                        } else {
                            //测距
                            if (item.osdType == OsdType.Distance) {
                                currentTxt = item.textTitle + OsdEngin.cableDistance + "m"
                            } else if (item.osdType == OsdType.Speed) {
                                currentTxt = (item.textTitle + NumberUtil.getDecimalDit(OsdEngin.crawlerSpeed, 10 * 10) + "m/s")
                            } else if (item.osdType == OsdType.Gps) {
                                // If either coordinate is -1.0, the item keeps its plain title
                                // plus content instead of coordinates.
                                if (OsdEngin.latitude != -1.0 && OsdEngin.longitude != -1.0) {
                                    currentTxt = (item.textTitle + OsdEngin.latitude + "," + OsdEngin.longitude)
                                }
                            } else if (item.osdType == OsdType.Slope) {
                                currentTxt = item.textTitle + NumberUtil.getDecimalDit(OsdEngin.poseSlope, 10 * 10000)
                            } else if (item.osdType == OsdType.PipeId) {
                                // The number is the whole pipe lengths covered plus one. For
                                // example, cableDistance 25 with pipeLength 10 gives 2.5,
                                // truncated to 2, shown as J3.
                                currentTxt = item.textTitle + "J" + ((OsdEngin.cableDistance / OsdEngin.pipeLength).toInt() + 1)
                            }
                        }

                        val txtBean = TxtBean(currentTxt, Color.RED, size, x.toDouble(), y.toDouble())
                        txtBeans.add(txtBean)
                    }
                }
                // A null listData still reaches this call and passes an empty list.
                OverlayBean.setTxtData(txtBeans)
            } catch (ex: ConcurrentModificationException) {
                // Vector iterators fail fast when the Vector changes during the loop. The
                // exception is only logged, and setTxtData is skipped for that call.
                ex.printStackTrace()
                Log.e("PlayerOvlayOsdUtil", "showCustomData: $ex")
            }
        }

        /**
         * 显示头部信息与标题水印；isNormal 为 true 时另加底部信息，并按设置显示时间
         */
        fun showAjCameraOsd(context: BaseApplication?, headList: Vector<String>?, isNormal: Boolean, mDistanceStr: String?, mDisatancSpeed: Float, mLatitude: Double, mLontitude: Double,
                            mTitle1: String?,
                            mTitle2: String?,
                            mTitle3: String?,
                            mTitle4: String?,
                            poseSlope: Float) {
            // Uses the same top stacking as overlayShowNormalOsd, but fed only by headList and the
            // titles, with no list blocks.
            val txtBeans = ArrayList<TxtBean>()
            var height = 0.05f
            if (headList != null && headList.size > 0) {
                headList.forEach {
                    txtBeans.add(TxtBean(it, Color.RED, 28, 0.01, height.toDouble()))
                    height += 0.05f
                }
            }

            // TextUtils.isEmpty is true for null as well as for an empty string, so null titles
            // are skipped.
            if (!TextUtils.isEmpty(mTitle1)) {
                txtBeans.add(TxtBean(mTitle1, Color.RED, 28, 0.01, height.toDouble()))
                height += 0.05f
            }
            if (!TextUtils.isEmpty(mTitle2)) {
                txtBeans.add(TxtBean(mTitle2, Color.RED, 28, 0.01, height.toDouble()))
                height += 0.05f
            }
            if (!TextUtils.isEmpty(mTitle3)) {
                txtBeans.add(TxtBean(mTitle3, Color.RED, 28, 0.01, height.toDouble()))
                height += 0.05f
            }
            if (!TextUtils.isEmpty(mTitle4)) {
                txtBeans.add(TxtBean(mTitle4, Color.RED, 28, 0.01, height.toDouble()))
            }
            // When isNormal is false, only head rows and titles are set, with no bottom line or
            // time entry.
            if (isNormal) {
                val bottomStr = ProjectInfoUtil.getBottomStr(context, mDistanceStr, mDisatancSpeed, mLatitude, mLontitude, poseSlope)
                txtBeans.add(TxtBean(bottomStr, Color.RED, 28, 0.01, 0.985))
                // The <TIME> entry joins the bottom row at x 0.75 only when this stored preference
                // is on.
                if (SharePreferenceUtils.getIsVideoShowTime()) {
                    txtBeans.add(TxtBean("<TIME>", Color.RED, 28, 0.75, 0.985))
                }
            }

            OverlayBean.setTxtData(txtBeans)
        }

    }

}
