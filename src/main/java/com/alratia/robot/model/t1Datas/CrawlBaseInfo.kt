/*
 * A mutable data class holding a crawler's connection count, control IP and device kind, all as
 * Ints.
 */
package com.alratia.robot.model.t1Datas

/**
 * 爬行器基本信息对象类
 */
data class CrawlBaseInfo(
    //连接数量
    var connNum: Int = 0,
    //控制ip
    var contorlIp: Int = -1,
    //设备类型
    var deviceKind: Int = -1

) {
    /**
     * Replaces the generated toString, using Chinese labels in place of property names.
     */
    override fun toString(): String {
        return "爬行器基本信息(" +
                "连接数量=" + connNum +
                ", 控制ip=" + contorlIp +
                ", 设备类型=" + deviceKind +
                ")"
    }
}
