package com.alratia.robot.model.t1Datas

/**
 *云台信息
 * @property pitchAngle Float 俯仰角度
 * @property rollAngle Float 横滚角度
 * @property pitchPoseAngle Float 俯仰姿态
 * @property rollPoseAngle Float 横滚姿态
 * @property gasNum Int 气压
 * @property elect12V Int 12V电流
 * @property pitchMachineElect Int 俯仰电机电流
 * @property rollMachineElect Int 横滚电机电流
 * @property lightPtzElect Int 灯光电流
 * @property peHeaterElect Int 加热膜电流
 * @property ptzPosState Int 置位状态
 * @property version String 版本号
 * @property mainBoardOnline Int 主板状态
 * @property backBoardOnline Int 尾板状态
 */
data class PtzBaseInfo(
    var pitchAngle:Float=-1f,
    var rollAngle:Float=-1f,
    var pitchPoseAngle:Float=-1f,
    var rollPoseAngle:Float=-1f,
    var gasNum:Int=-1,
    var elect12V:Int=-1,
    var pitchMachineElect:Int=-1,
    var rollMachineElect:Int=-1,
    var lightPtzElect:Int=-1,
    var peHeaterElect:Int=-1,
    var ptzPosState:Int=-1,
    var version:String="",
    var mainBoardOnline:Int=-1,
    var backBoardOnline:Int=-1
){
    /**
     * Replaces the data-class default with labelled fields. Any field never assigned prints its
     * constructor default: -1 for numbers and empty quotes for version. So a -1 in the output
     * shows the value was not set, not a reading.
     */
    override fun toString(): String {
        return "云台(俯仰角度=${pitchAngle}, 横滚角度=$rollAngle,俯仰姿态=$pitchPoseAngle,横滚姿态=$rollPoseAngle, 气压=${gasNum}, 12V电流=${elect12V}, 俯仰电机电流=${pitchMachineElect}, 横滚电机电流=$rollMachineElect, 灯光电流=${lightPtzElect}, 加热膜电流=${peHeaterElect}, 置位状态=${ptzPosState}, 版本号='${version}', 主板状态=${mainBoardOnline}, 尾板状态=${backBoardOnline})"
    }
}
