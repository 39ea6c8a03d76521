/*
 * Holds on-screen display settings for video. Most defaults are read from saved preferences, and
 * the two text lists are taken from OsdEngin.
 */
package com.alratia.robot.services

import com.alratia.robot.common.OsdEngin
import com.alratia.robot.utils.SharePreferenceUtils

import java.util.Vector

/**
 * Default expressions run again on each construction, so a new instance gets the preference values
 * current at that moment. isShowOSD starts false unless a value is passed in.
 */
data class VideoOverlay(
    var isShowOSD : Boolean = false,
    var modeON_OFF: Int = SharePreferenceUtils.getVideoOverlay_ModeON_OFF(),
    var colorFont: Int  = SharePreferenceUtils.getVideoOverlay_FontColor(),
    var colorHig: Int  = SharePreferenceUtils.getVideoOverlay_TextHighLighting(),
    var sizeFont: Int = SharePreferenceUtils.getVideoOverlay_FontSize(),
    var pos1: Int = SharePreferenceUtils.getVideoOverlayPosition1(),
    var pos2: Int = SharePreferenceUtils.getVideoOverlayPosition2(),
    var pos3: Int = SharePreferenceUtils.getVideoOverlayPosition3(),
    var osdHeadStrArr: Vector<String>? = OsdEngin.osdHeadStrArr,
    var osdNormalStrArr: Vector<String>? = OsdEngin.osdNormalStrArr
)
