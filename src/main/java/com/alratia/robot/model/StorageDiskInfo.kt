/*
 * Describes one storage volume: path, emulated and removable flags, and total, free and used
 * space.
 */
package com.alratia.robot.model

data class StorageDiskInfo(
    var description:String = "",
    var path:String = "",
    var isEmulated:Boolean = false,
    var isRemovable:Boolean = false,
    var diskTotal:Float = 0.0f,
    var diskFree:Float = 0.0f,
    var diskUsed:Float = 0.0f
){
}
