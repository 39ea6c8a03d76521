package com.alratia.robot.utils.camera

/**
 * Live OSD model of the custom template, kept in OsdEngin.osdModel. CustomeModel picks the list
 * from the record state; the debug models show one fixed list while OsdCustomDialog previews it.
 */
enum class OsdModelType {
    CustomeModel,
    CustomModelDebug10A, // 录像后10s
    CustomModelDebug10B, // 录像前10s
    CustomModelDebugNoRecord, // 没有录像
    CustomModelDebugRecordEnd // 录像结束
}
