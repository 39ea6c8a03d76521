package com.alratia.robot.model.t1Datas

/**
 * Mutable set-state record whose fields are all vars, so one instance can be updated in place.
 * Being a data class, equals, hashCode and copy still cover every constructor field, including all
 * duty-cycle values.
 */
data class CrawlSetStateInfo(
    var crawlActionX: Int = 128,
    var crawlActionY: Int = 128,
    var crawlCluthState: Int = 0,//离合开关 0 离合 1 咬合
    var ptzAction: Int = 0,//云台动作 0 停止,1 左转, 2 右转, 3 上转, 4 下转, 5 焦距加, 6 焦距减 7 聚焦
    var ptzSpeed: Int = 0,//云台速度，0，1，2，3，4 速度越高转动越快
    var ptzPeState: Int = 0,//PE 除雾开关 0 关闭 1 开启
    var ptzLaser: Int = 0,//激光开关
    var ptzLight: Int = 0,//云台里面的灯光

    var liftCraneAction: Int = 0,//升降机机械手开关 0 停止,1 升 2 降 3 开 4 关
    var liftCraneSpeed :Int = 0,
    var lightFrontNum: Int = 0,//灯光 远灯开关 0 关闭， 1 开启
    var lightBackNum: Int = 0,//灯光 后灯开关 0 关闭， 1 开启
    var lightPlusNum: Int = 0,//灯光 增强灯开关 0 关闭， 1 开启

    var lightPtzPowerMax: Int = 0,//云台附带灯光亮度占空比 最大值
    var lightFrontPowerMax: Int = 0,//远灯亮度占空比 最大值
    var lightBackPowerMax: Int = 0,//后灯亮度占空比 最大值
    var lightPlusPowerMax: Int = 0,//增强灯亮度占空比 最大值
    var lightPtzPowerMin: Int = 0,//云台附带灯光亮度占空比 最小值
    var lightFrontPowerMin: Int = 0,//远灯亮度占空比 最小值
    var lightBackPowerMin: Int = 0,//后灯亮度占空比 最小值
    var lightPlusPowerMin: Int = 0,//增强灯亮度占空比 最小值
    var lightPtzPowerCur: Int = 0,//云台附带灯光亮度占空比 当前值
    var lightFrontPowerCur: Int = 0,//远灯亮度占空比 当前值
    var lightBackPowerCur: Int = 0,//后灯亮度占空比 当前值
    var lightPlusPowerCur: Int = 0,//增强灯亮度占空比 当前值
    var lightFloodPowerMax: Int = 0,//泛光灯的亮度占空比 最大值
    var lightFloodPowerMin: Int = 0,//泛光灯的亮度占空比 最小值
    var lightFloodPowerCur: Int = 0,//泛光灯的亮度占空比 当前值
) {

    /**
     * Replaces the generated data-class toString with a labelled, multi-line summary. Each light
     * gets its own line with its max, min and current duty cycle, while the floodlight shows only
     * its current value.
     */
    override fun toString(): String {
        return "当前设置状态(" +
                "摇杆X=$crawlActionX, " +
                "摇杆Y=$crawlActionY, " +
                "离合=$crawlCluthState, " +
                "云台动作=$ptzAction, " +
                "云台速度=$ptzSpeed, " +
                "PE除雾开关=$ptzPeState, " +
                "激光开关=$ptzLaser, " +
                "云台灯=$ptzLight, " +
                "升降动作=$liftCraneAction, " +
                "升降速度=$liftCraneSpeed, \n" +
                "远灯=$lightFrontNum, 后灯=$lightBackNum,增强灯=$lightPlusNum，泛光灯=$lightFloodPowerCur,\n" +
                "近灯最高占空比=$lightPtzPowerMax,近灯最低占空比=$lightPtzPowerMin,近灯当前占空比=$lightPtzPowerCur，\n" +
                "远灯最高占空比=$lightFrontPowerMax,远灯最低占空比=$lightFrontPowerMin,远灯当前占空比=$lightFrontPowerCur，\n" +
                "后灯最高占空比=$lightBackPowerMax,后灯最低占空比=$lightBackPowerMin,后灯当前占空比=$lightBackPowerCur，\n" +
                "增强灯最高占空比=$lightPlusPowerMax,增强灯最低占空比=$lightPlusPowerMin,增强灯当前占空比=$lightPlusPowerCur" +
                ")"
    }

}
