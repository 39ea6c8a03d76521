/*
 * One sample with a time value and two float readings, written as XML.
 */
package com.alratia.robot.utils.recordUtil

data class RecordData(
    val mRecordTime: Long,
    val mDistance:Float,
    val tvAbstand:Float,
)
