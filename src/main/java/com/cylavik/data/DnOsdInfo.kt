package com.cylavik.data

/**
 * osdX and osdY are percentages of the bitmap size. textSize is multiplied by 10 when drawn, so
 * the default 4f gives 40 px. A colour is only parsed if it contains "#", so an empty bgColor
 * means no background box.
 */
data class DnOsdInfo(
    var content: String = "",//文本内容
    var osdX: Int = 0,//文本位置百分比 0-100
    var osdY: Int = 0,//文本位置百分比 0-100
    var textSize: Float = 4f,//字符大小
    var alpha: Float = 1f,//文本透明度 0-1
    var textColor: String = "#ffffff",//文本颜色值
    var bgColor: String = "",//背景颜色值
    var strokeColor: String = "#000000",//描边颜色值
    /**
     * 时间转换的格式
     */
    var otherMsg: String = "yyyy-MM-dd HH:mm:ss",

    )
