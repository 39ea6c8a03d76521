/*
 * Mutable holder for one snapshot of numeric values, six button states and a version string; every
 * field has a default, so MiniPushInfo() is fully populated.
 */
package com.alratia.robot.model

data class MiniPushInfo(
    var power : Int = 0,
    var light:Int = 0,
    var frequency:Int = 0,
    var distance:Float = 0.0f,
    var battery:Int = 0,
    var btn1:Int = 0,
    var btn2:Int = 0,
    var btn3:Int = 0,
    var btn4:Int = 0,
    var btn5:Int = 0,
    var btn6:Int = 0,
    var electric:Float = 0.0f,
    var cameraID:Int = 0,
    var version:String = "1.0.0",
    var currentDistance:Float = 0.0f){ //相机信息
}
