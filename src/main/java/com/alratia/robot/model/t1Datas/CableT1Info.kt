/*
 * Holds one cable vehicle's state as a mutable, serializable record: counters, sensor readings,
 * status flags, IP strings and the last sent and received command text. Every property has a
 * default, so an instance can be built empty and filled in field by field. Counters and dlProtect
 * start at 0, the other readings at -1, strings empty and flags false. As a plain class rather
 * than a data class, it compares and hashes by identity.
 */
package com.alratia.robot.model.t1Datas

import java.io.Serializable

/**
 * 线缆基本信息类
 */
class CableT1Info(
    //全桥数量
    var jimiAllNum: Long = 0,
    var mLastAddJimiTime: Long = 0,
    //累计线缆移动数量
    var jimiOffset: Long = 0,
    //编码器测量距离
    var distanceNum: Long = -1,
    //蓄电池电量
    var batteryNum: Int = -1,
    //气压
    var gasNum: Int = -1,
    //温度值
    var tempNum: Int = -1,
    //发电机电压
    var dynamoElect: Int = -1,
    //风扇转速
    var dynomoSpeed: Int = -1,
    //线缆类型
    var cableKind: Int = -1,
    //报警值
    var alarmNum: Int = -1,
    //电池电压
    var voltageBattery: Int = -1,
    //电池电流
    var batteryElect: Int = -1,
    //电放保护状态码
    var dlProtect: Int = 0,

    // 控制板ip地址
    var controlIp: String = "",
    var cableDriverStatus: Boolean = false,
    // 开关机
    var wireSwitch: Boolean = false,
    // 是否在线
    var cableOnline: Boolean = false,
    // 是否在自动模式
    var autoWireMoveModel: Boolean = false,

    //发送指令
    var sendCommand: String? = "",
    //接收指令
    var resultCommand: String? = "",
    //本地Ip
    var localIp: String? = ""

):Serializable{
    /**
     * Lists every property under the 线缆车 label in declaration order. controlIp is quoted, and the
     * nullable localIp and command strings come last, split by blank lines; a null value prints as
     * the text null.
     */
    override fun toString(): String {
        return "线缆车(" +
                "jimiAllNum=" + jimiAllNum +
                ", mLastAddJimiTime=" + mLastAddJimiTime +
                ", jimiOffset=" + jimiOffset +
                ", distanceNum=" + distanceNum +
                ", batteryNum=" + batteryNum +
                ", gasNum=" + gasNum +
                ", tempNum=" + tempNum +
                ", dynamoElect=" + dynamoElect +
                ", dynomoSpeed=" + dynomoSpeed +
                ", cableKind=" + cableKind +
                ", alarmNum=" + alarmNum +
                ", voltageBattery=" + voltageBattery +
                ", batteryElect=" + batteryElect +
                ", dlProtect=" + dlProtect +
                ", controlIp='" + controlIp + '\'' +
                ", cableDriverStatus=" + cableDriverStatus +
                ", wireSwitch=" + wireSwitch +
                ", cableOnline=" + cableOnline +
                ", autoWireMoveModel=" + autoWireMoveModel +
                ", ," +
                "localIp=" + localIp +"\n\n"+
                " 发送指令="+sendCommand+",\n\n" +
                " 接收指令="+resultCommand+"" +
                ")"
    }
}
