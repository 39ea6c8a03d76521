/*
 * Holds a snapshot of crawler base-plate telemetry: attitude angles, motor temperatures, speeds
 * and currents, supply readings, driver states, version and online state. It is a mutable
 * Serializable data class, so it can travel through Java serialization, and it gets equals,
 * hashCode and copy from the data class.
 */
package com.alratia.robot.model.t1Datas

import com.alratia.robot.common.AppEngin

import java.io.Serializable

/**
 * Fields start from placeholder values until set: the three pose angles start at AppEngin.NAN_INT
 * as a Float, motorMaxControlElect at 0, version at "0.0", and all other fields at -1.
 */
data class BasePlateInfo(
    var connectorAlarm: Int = -1,        //航插警报
    var posePitch: Float = AppEngin.NAN_INT.toFloat(),         //俯仰角度
    var poseRoll: Float = AppEngin.NAN_INT.toFloat(),          //横滚角度
    var poseCourse: Float = AppEngin.NAN_INT.toFloat(),        //航向角度
    var leftMotorTemp: Int = -1,         //左电机温度
    var rightMotorTemp: Int = -1,        //右电机温度
    var leftMotorRotateSpeed: Int = -1,  //左电机或者履带转速
    var rightMotorRotateSpeed: Int = -1, //右电机或者履带转速
    var leftMotorRotateElect: Int = -1,  //左电机电流
    var rightMotorRotateElect: Int = -1, //右电机电流
    var crawlTemp: Int = -1,             //温度
    var voltage36V: Float = -1f,            //36V电压
    var electric12V: Int = -1,           //12V电流
    var electric36VIadc: Int = -1,       //整机36V电流
    var gasNum: Int = -1,                //气压
    var backElectForceState: Int = -1,  //反电动势状态
    var driverOnlineState: Int = -1,  //驱动器在线状态
    var driverPowerState: Int = -1,  //驱动板电源状态
    var motorMaxControlElect: Int = 0,  //最大电机控制电流
    var version: String = "0.0",      //版本号
    var onlineState: Int = -1 //在线状态
): Serializable {
    /**
     * Replaces the generated toString with Chinese labels and quotes only the version, so a
     * default instance prints as 爬行器(航插警报=-1, ..., 最大电机控制电流=0,版本号='0.0', 在线状态=-1).
     */
    override fun toString(): String {
        return "爬行器(" +
                "航插警报=$connectorAlarm" +
                ", 俯仰角度=$posePitch" +
                ", 横滚角度=$poseRoll" +
                ", 航向角度=$poseCourse" +
                ", 左电机温度=$leftMotorTemp" +
                ", 右电机温度=$rightMotorTemp" +
                ", 左电机转速=$leftMotorRotateSpeed" +
                ", 右电机转速=$rightMotorRotateSpeed" +
                ", 左电机电流=$leftMotorRotateElect" +
                ", 右电机电流=$rightMotorRotateElect" +
                ", 温度=$crawlTemp" +
                ", 36V母线电压=$voltage36V" +
                ", 12V电流=$electric12V" +
                ", 整机36V电流=$electric36VIadc" +
                ", 气压=$gasNum" +
                ", 反电动势状态=$backElectForceState" +
                ", 驱动器在线状态=$driverOnlineState" +
                ", 驱动板电源状态=$driverPowerState" +
                ", 最大电机控制电流=$motorMaxControlElect" +
                ",版本号='$version'" +
                ", 在线状态=$onlineState" +
                ')'
    }

}
