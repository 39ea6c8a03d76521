package com.alratia.cameralibrary

/**
 * Reordering entries changes the ordinal values of later entries.
 */
enum class OsdShowTime {
    RecordBefore10S, // 录像前10s
    RecordAfter10S, //录像后10s
    NoRecord, //没有录像
    additional,
    RecordEnd  //录像结束
}
