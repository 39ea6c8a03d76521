/*
 * Holds one snapshot of lift crane readings as mutable properties, so fields can be filled one by
 * one after construction. A default instance has -1 in every Int field and an empty version
 * string; equality and copying come from the data class, and only toString is replaced.
 */
package com.alratia.robot.model.t1Datas

/** 升降架 */
data class LiftCraneInfo(
    /** 高度 */
    var height: Int = -1,
    /** 角度 */
    var angle: Int = -1,
    /** 温度 */
    var liftTempNum: Int = -1,
    /** 气压 */
    var gasNum: Int = -1,
    /** 工作电流 */
    var workElectricity: Int = -1,
    /** 升降电机电流 */
    var liftMotorElect: Int = -1,
    /** 上远灯温度 */
    var lightTopTemp: Int = -1,
    /** 下远灯温度 */
    var lightBottomTemp: Int = -1,
    /** 上远光灯气压 */
    var gasLightNum: Int = -1,
    /** 上远灯电流 */
    var lightTopElect: Int = -1,
    /** 下远灯电流 */
    var lightBottomElect: Int = -1,
    /** 后灯电流 */
    var lightBackElect: Int = -1,
    /** 版本号 */
    var version: String = "",
    /** 上远灯在线 */
    var lightTopOnline: Int = -1,
    /** 下远灯在线 */
    var lightBottomOnline: Int = -1,
    /** 升降在线 */
    var liftOnline: Int = -1,
    /** 升降电机温度 */
    var liftMotorTemp: Int = -1,
    /** 升降电机转速 */
    var liftMotorRotateSpeed: Int = -1
) {
    /**
     * Replaces the generated toString with Chinese labels; it lists all eighteen properties but
     * moves lift motor temperature and speed up beside lift motor current.
     */
    override fun toString(): String {
        // On a default instance the output begins 升降架(高度=-1, 角度=-1 and shows 版本号='' because
        // version is quoted.
        return "升降架(" +
                "高度=$height, " +
                "角度=$angle, " +
                "温度=$liftTempNum, " +
                "气压=$gasNum, " +
                "工作电流=$workElectricity, " +
                "升降电机电流=$liftMotorElect, " +
                "升降电机温度=$liftMotorTemp, " +
                "升降电机转速=$liftMotorRotateSpeed, " +
                "上远灯温度=$lightTopTemp, " +
                "下远灯温度=$lightBottomTemp, " +
                "上远光灯气压=$gasLightNum, " +
                "上远灯电流=$lightTopElect, " +
                "下远灯电流=$lightBottomElect, " +
                "后灯电流=$lightBackElect, " +
                "版本号='$version', " +
                "上远灯在线=$lightTopOnline, " +
                "下远灯在线=$lightBottomOnline, " +
                "升降在线=$liftOnline" +
                ")"
    }
}
