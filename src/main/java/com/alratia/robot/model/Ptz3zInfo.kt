/*
 * Wraps one command string, empty by default, for Ptz3zInfoLiveData to publish.
 */
package com.alratia.robot.model

data class Ptz3zInfo(
    var commandStr : String = "",
) { //PTZ
}
