/*
 * Holds the integer codes passed as action, switch and direction arguments to the control methods.
 * Each group starts its own numbering at 0 or 1, so codes from different groups overlap. A value
 * only has meaning together with the method that receives it.
 */
package com.alratia.robot.control.t1Control.helper

class ControlArgs {
    companion object {
        // 离合参数
        val Clutch_Li: Int = 0
        val Clutch_He: Int = 1

        // 动作指令
        /**停止 */
        val action_Stop: Int = 0
        /** 向上行进*/
        val Action_Up: Int = 1
        /** 向下行进 */
        val Action_Down: Int = 2
        /** 水平左转向 */
        val Action_Left: Int = 3
        /** 水平右转向 */
        val Action_Right: Int = 4

        // 设备开关
        /** 关闭设备 */
        val Dev_Close: Int = 0
        /** 开启设备 */
        val Dev_Open: Int = 1

        //线缆动作指令
        /** 停止 */
        val Cable_Wire_Stop: Int = 0
        /** 收线*/
        val Cable_Wire_Take: Int = 1
        /** 放线 */
        val Cable_Wire_Put: Int = 2

        //云台
        val Ptz_Left: Int = 1
        val Ptz_Right: Int = 2
        val Ptz_Top: Int = 3
        val Ptz_Bottom: Int = 4
        val Ptz_AutoH: Int = 5

        val Ptz_SetRound = 6
        val Ptz_SetTop = 7
        val Ptz_SetLeft = 8
        val Ptz_setRight = 9
        val PTZ_Stop = 0
        val Ptz_Reset = 5

        //钢丝绳控制
        val LiftCrane_Up = 1
        val LiftCrane_Down = 2
        val LiftCrane_Stop = 0
    }
}
