package com.alratia.cameralibrary

/**
 *
 * @Package:        com.alratia.cameralibrary
 * @ClassName:      OsdContentInfo
 * 水印实体
 */
data class OsdContentInfo(
    var uid:Long = 0,
    // 水印内容
    var  txtContent:String = ""
)
