/*
 * Declares the commands an implementing controller must accept: authorization, clutch, travel and
 * speed, light levels, pan-tilt head, lift and calibration. Every parameter is a plain Int,
 * Boolean or String, such as the codes in ControlArgs. getclutchState is the only member that
 * returns a value.
 */
package com.alratia.robot.control.t1Control.helper

interface CrawkControlImpl {

    fun forceGetAuthor(get:Boolean)
    fun setRegistrationCode(code:String)
    /**
     * Clutch codes in ControlArgs are Clutch_Li (0) and Clutch_He (1).
     */
    fun setClutch(action:Int)

    fun setFarLight(power:Int)
    fun lightFrontPowerTs(power:Int)
    fun lightPowerFrontMax(power:Int)
    fun lightPowerFrontMin(power:Int)


    fun lightPtzPowerTs(power:Int)
    fun lightPowerPtzMax(power:Int)
    fun lightPowerPtzMin(power:Int)


    fun lightBackPowerTs(power:Int)
    fun lightPowerBackMax(power:Int)
    fun lightPowerBackMin(power:Int)


    fun lightPlusPowerTs(power:Int)
    fun lightPowerPlusMax(power:Int)
    fun lightPowerPlusMin(power:Int)

    /** 泛光灯  */
    fun setFloodLight(power:Int)

    fun lightFloodPowerTs(power:Int)
    fun lightPowerFloodMax(power:Int)
    fun lightPowerFloodMin(power:Int)

    fun clearPlugAlarm(sw:Int)
    /**
     * Action codes in ControlArgs run from action_Stop (0) to Action_Right (4).
     * CrawlControlFather.getCrawlActionArr takes the same codes together with a speed and a
     * maximum.
     */
    fun setCrawlAction(action:Int)
    fun updateDevCode(devObj:Int,cotrol:Int)
    fun setCrawlSpeed(speed:Int,speedMax:Int)

    /** 云台灯光  */
    fun setPtzLight(power:Int)
    fun setPtzSpeed(speed:Int)
    fun setPtzAction(action:Int)


    /** 云台镭射开关  */
    fun setPtzLaserSwitch(sw:Int)

    /** 云台电加热开关  */
    fun setPtzPeHeaterSwitch(sw:Int)

    fun setMotorControlElect(motorValue:Int)

    fun setbackLight(power:Int)

    fun setLiftCran(action:Int)

    fun getclutchState():Int

    fun setPtzCalibration(controlNum:Int,calibrationPos:Int)
    /** 吊车上下电机校准控制 */

    fun setLiftCraneCalibration(controlNum:Int,calibrationPos:Int)
}
