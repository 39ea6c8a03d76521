/*
 * Integer codes for a playback outcome: -1 default, 0 success, 1 error.
 */
package com.alratia.robot.ConstantEnum

class AppArgsEmues {
    companion object {
        val Play_Default = -1
        val Play_Success = 0
        val Play_Error = 1
    }
}
