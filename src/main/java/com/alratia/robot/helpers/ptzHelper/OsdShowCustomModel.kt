/*
 * Custom OSD template whose text lists are JSON arrays of strings held in OsdEngin, one for each
 * phase: not recording, recording, head window and record end, plus an additional list. Each
 * showNormalOsd pass parses them all again with the inherited gson and type. It appends the
 * additional list to three lists, and the recording list to the end list. It then shows one list
 * through EncodeOsdUtil, chosen by recordState, or by osdModel when a debug model is selected.
 * showHeadOsd shows the head-window list while the OsdEngin.recordHeadTime window is open.
 */
package com.alratia.robot.helpers.ptzHelper

import com.alratia.robot.common.OsdEngin
import com.alratia.robot.ui.dialogs.osddialog.OsdCustomDialog
import com.alratia.robot.utils.camera.EncodeOsdUtil
import com.alratia.robot.utils.camera.OsdModelType
import java.util.Vector

/**
 *  描述：自定义osd模板
 */
class OsdShowCustomModel : OsdShowThread() {

    override fun initBeforeThread() {
        OsdCustomDialog.initBaseData()
    }

    //*****************************************************************
    //region   正常显示（非录制）

    //显示正常osd（片头显示结束后）
    override fun showNormalOsd() {
        // Unlike the other templates, this one reads the head time straight from OsdEngin and not
        // from headShowAllTime.
        if ((System.currentTimeMillis() - mRecordStartTime) < OsdEngin.recordHeadTime * 1000) return
        val recordTaskInfo = getRecordTaskInfo()

        if(OsdEngin.authorState == 1) {
            // Only the camera OSD is cleared here; the custom text below is shown whatever
            // authorState is.
            cameraOsdUtil!!.clearCameraOsd()
        }


        val gson = gson
        val jsonType = type


        // Parsed again on every call, so changes to the JSON strings show on the next pass.
        val customVector = gson.fromJson<Vector<String>>(
            OsdEngin.osdCustomListDataAdditional,
            jsonType
        )

        val osdCustomListDataNoRecord = gson.fromJson<Vector<String>>(
            OsdEngin.osdCustomListDataNoRecord,
            jsonType
        )
        // The additional lines go after each phase's own lines.
        if (customVector.size > 0) {
            osdCustomListDataNoRecord.addAll(customVector)
        }


        val osdCustomListData10SAfter = gson.fromJson<Vector<String>>(
            OsdEngin.osdCustomListData10SAfter,
            jsonType
        )
        if (customVector.size > 0) {
            osdCustomListData10SAfter.addAll(customVector)
        }

        val osdCustomListData10SBefore = gson.fromJson<Vector<String>>(
            OsdEngin.osdCustomListData10SBefore,
            jsonType
        )
        if (customVector.size > 0) {
            osdCustomListData10SBefore.addAll(customVector)
        }

        val osdCustomListDataRecordEnd = gson.fromJson<Vector<String>>(
            OsdEngin.osdCustomListDataRecordEnd,
            jsonType
        )
        // Example: end ["E"], recording ["A"] and additional ["X"] give recording ["A","X"] and
        // end ["E","A","X"], so the end list carries the additional lines once.
        if (osdCustomListData10SAfter.size > 0) {
            osdCustomListDataRecordEnd.addAll(osdCustomListData10SAfter)
        }


        if (OsdEngin.osdModel === OsdModelType.CustomeModel) {
            //录制中或录制结束
            if (OsdEngin.recordState != 0 && recordTaskInfo != null) {
                if (OsdEngin.recordState == 2) {
                    //录制结束
                    EncodeOsdUtil.showCustomData(osdCustomListDataRecordEnd)
                } else {
                    //录制中
                    EncodeOsdUtil.showCustomData(osdCustomListData10SAfter)
                }
            } else {
                //非录制
                EncodeOsdUtil.showCustomData(osdCustomListDataNoRecord)
            }
        } else {
            //支持 模版调试
            when (OsdEngin.osdModel) {
                //录制时调试
                OsdModelType.CustomModelDebug10A -> EncodeOsdUtil.showCustomData(
                    osdCustomListData10SAfter
                )

                //录制开始弹窗
                OsdModelType.CustomModelDebug10B -> EncodeOsdUtil.showCustomData(
                    osdCustomListData10SBefore
                )

                //非录制调试
                OsdModelType.CustomModelDebugNoRecord -> EncodeOsdUtil.showCustomData(
                    osdCustomListDataNoRecord
                )

                //录制结束
                OsdModelType.CustomModelDebugRecordEnd -> EncodeOsdUtil.showCustomData(
                    osdCustomListDataRecordEnd
                )
                else -> { }
            }
        }
    }


    override fun showHeadOsd(): Boolean {
        //未录制
        if (OsdEngin.recordState == 0) {
            return true
        }

        if ((System.currentTimeMillis() - mRecordStartTime) >= OsdEngin.recordHeadTime * 1000) {
            return true
        }

        // A null, empty or "[]" head-window list returns true, so the head phase is treated as not
        // applying.
        if (OsdEngin.osdCustomListData10SBefore == null || OsdEngin.osdCustomListData10SBefore?.length == 0 || (OsdEngin.osdCustomListData10SBefore
                ?: "") == "[]"
        ) {
            return true
        }

        // This path reads OsdEngin.recordTaskInfo directly, while showNormalOsd uses
        // getRecordTaskInfo().
        if (OsdEngin.recordTaskInfo != null) {
            EncodeOsdUtil.showCustomData(
                gson.fromJson<Vector<String>>(
                    OsdEngin.osdCustomListData10SBefore,
                    type
                )
            )
        } else {
            return true
        }

        // False means the head text was shown on this pass.
        return false
    }
    //endregion
    //*****************************************************************
}
