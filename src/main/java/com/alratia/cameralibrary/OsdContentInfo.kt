/*
 * Room entity that stores one watermark text per row in table t_osd_content_info, keyed by uid.
 */
package com.alratia.cameralibrary

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 *
 * @Package:        com.alratia.cameralibrary
 * @ClassName:      OsdContentInfo
 * 水印实体
 */
@Entity(tableName = OsdContentInfo.TABLE_NAME)
data class OsdContentInfo(
    @PrimaryKey
    var uid:Long = 0,
    // 水印内容
    var  txtContent:String = ""
) {
    companion object {
        const val TABLE_NAME = "t_osd_content_info"
    }
}
