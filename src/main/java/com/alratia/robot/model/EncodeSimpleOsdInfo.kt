package com.alratia.robot.model

/**
 *  保存简单osd的信息
 */
data class EncodeSimpleOsdInfo(

    var msg: String,  ///消息内容
    var xPos: Float, ///x 位置
    var yPos: Float///y 位置
)
