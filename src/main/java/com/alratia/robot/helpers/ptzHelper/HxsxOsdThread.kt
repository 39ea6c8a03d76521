/*
 * Draws a time string on a camera OSD through the Ptz3zConnHelper singleton every 500 ms, while
 * callers add text rows below it from other threads. All text sits at x 50 on rows 40 apart from y
 * 45: the time at 45, the addChangeData line at 85, and appended rows from posY, which starts at
 * 165. addData appends messages it has not drawn before. setOsdText compares a list with its cache
 * and redraws only the rows that changed. release ends the loop, after which run calls clearOsd on
 * this thread.
 */
package com.alratia.robot.helpers.ptzHelper

import com.alratia.robot.model.osdRoom.OsdText
import com.alratia.robot.presenters.crawlerControl.Ptz3zConnHelper
import com.alratia.robot.utils.TimeUtil

/**
 *  描述：华翔视讯摄像头转发osd线程
 */
class HxsxOsdThread : Thread() {

    /**
     * Volatile so the loop in run sees a release made from another thread.
     */
    @Volatile
    private var mIsStop = false

    /**
     * Messages drawn by addData, kept to skip duplicates; emptied only by clearOsd.
     */
    private val osdList = arrayListOf<String>()

    private val StartY = 45
    private val offsetY = 40

    /**
     * Next free row for addData and the base row for setOsdText: 45 + 40 * 3 = 165, which leaves
     * rows 45 and 85 for the time and the addChangeData line.
     */
    var posY = StartY + offsetY * 3

    private var mListOsdTextInfo = arrayListOf<OsdText>()

    private var mLastBottomStr: String = ""

    override fun run() {
        super.run()
        // The flag is read once per pass, so a stop takes effect after at most one 500 ms sleep.
        while (!mIsStop) {
            // 每500ms刷新一次时间
            Ptz3zConnHelper.getInstance().setOsd(50, StartY, TimeUtil.getTimeNoCH22()!!)
            Thread.sleep(500)
        }
        clearOsd()
    }

    fun release() {
        mIsStop = true
    }

    fun resetPos() {
        posY = StartY + offsetY * 3
    }

    /**
     * Each new message goes one row lower than the last, at 165, then 205, then 245.
     */
    fun addData(msg: String) {
        if (!osdList.contains(msg)) {//除重
            Ptz3zConnHelper.getInstance().setOsd(50, posY, msg)
            osdList.add(msg)
            posY += offsetY
        }
    }

    /**
     * @param osdTextInfo   摄像头osd显示文本
     */
    fun setOsdText(osdTextInfo:List<OsdText>) {
        // Row i of the list is drawn at posY + 40 * i and compared with cache entry i.
        var i = 0
        for (osdText in osdTextInfo) {
            val newContent = osdText.textContent
            if (i < mListOsdTextInfo.size) {
                val oldContent = mListOsdTextInfo[i].textContent
                // Rows whose text is unchanged are not sent again.
                if (newContent != oldContent) {
                    // 字节长度不同时先清除该行旧内容
                    if(newContent!!.toByteArray().size != oldContent!!.toByteArray().size) {
                        // A new text with the same byte length is drawn over the old one without
                        // clearing first.
                        Ptz3zConnHelper.getInstance().clearOsdPos(0, posY + offsetY * i, 2704, offsetY)
                    }
                    Ptz3zConnHelper.getInstance().setOsd(50, posY+(offsetY*i), newContent)
                    mListOsdTextInfo[i] = osdText
                }
            } else {
                // Rows beyond the cached list are new, so they are drawn with no clearing.
                Ptz3zConnHelper.getInstance().setOsd(50, posY+(offsetY*i), newContent!!)
                mListOsdTextInfo.add(osdText)
            }
            i++
        }

        // Rows past the end of the new list are cleared on screen and removed from the cache.
        if(osdTextInfo.size < mListOsdTextInfo.size) {
            // Example: cache of 5 and a new list of 3 leaves i at 3, so rows 3 and 4 are cleared
            // and the cache is cut to 3.
            for(row in i until mListOsdTextInfo.size){
                Ptz3zConnHelper.getInstance().clearOsdPos(0, posY + offsetY * row, 2704, offsetY)
            }
            mListOsdTextInfo.subList(i, mListOsdTextInfo.size).clear()
        }

    }

    /**
     * Rewrites the single line at y 85 (45 + 40), and keeps the last text for the byte-length
     * check.
     */
    fun addChangeData(msg: String) {
        // 字节长度不同时先清除该行旧内容
        if(mLastBottomStr.toByteArray().size != msg.toByteArray().size) {
            Ptz3zConnHelper.getInstance().clearOsdPos(0, StartY + offsetY, 2704, offsetY)
        }
        Ptz3zConnHelper.getInstance().setOsd(50, StartY + offsetY, msg)
        mLastBottomStr = msg
    }

    fun clearOsd() {
        // Returns at once if addData has drawn nothing, otherwise resets posY to 165 and clears
        // every position; the setOsdText cache and the last bottom line are kept.
        if (osdList.size == 0) return
        osdList.clear()
        posY = StartY + offsetY * 3
        Ptz3zConnHelper.getInstance().clearAllOsdPos()
    }

}
