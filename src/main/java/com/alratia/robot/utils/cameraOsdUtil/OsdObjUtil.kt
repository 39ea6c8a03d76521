/*
 * Converts TxtBean entries into a fresh queue of DnOsdInfo and passes it in one call to
 * addOsdTest. If getInstance returns null, nothing is passed.
 */
package com.alratia.robot.utils.cameraOsdUtil

import com.cylavik.data.DnOsdInfo
import com.cylavik.smartpublisher.LayerBitmapHelper
import java.util.concurrent.ConcurrentLinkedQueue
import org.jalrinix.overlay.bean.TxtBean

class OsdObjUtil {
    companion object {
        // 将水印文字转换为大牛推流叠加信息，含 <TIME> 的条目单独作为时间水印
        fun setTxtBeanToDaniu(txtData: List<TxtBean>) {
            val osd_list: ConcurrentLinkedQueue<DnOsdInfo> = ConcurrentLinkedQueue<DnOsdInfo>()
            for (item in txtData) {
                var mOsdStr = item.content
                if (mOsdStr == null) {
                    mOsdStr = ""
                }
                var mTimeStr = ""
                // Text containing <TIME> is split. The shown string becomes just the tag, and the
                // rest with the tag removed goes in the last argument, so "<TIME>ab" gives
                // "<TIME>" and "ab".
                if (mOsdStr.contains("<TIME>")) {
                    mTimeStr = mOsdStr.replace("<TIME>", "")
                    mOsdStr = "<TIME>"
                }
                // Rates are scaled by 100 and truncated, so 0.985 becomes 98 and 0.01 becomes 1.
                val times = 100.0
                osd_list.add(DnOsdInfo(mOsdStr, (item.getxRate() * times).toInt(), (item.getyRate() * times).toInt(), 3.6f, 1.0f, "#ffffff", "", "#000000", mTimeStr))
            }
            LayerBitmapHelper.getInstance()?.addOsdTest(osd_list)
        }
    }

}
