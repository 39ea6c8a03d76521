/*
 * Bundles optional push info, optional video overlay settings and command bytes, which default to
 * an empty array.
 */
package com.alratia.robot.services

import com.alratia.robot.model.MiniPushInfo

data class SendData(
    var miniPushInfo: MiniPushInfo? = null,
    var videoOverlay: VideoOverlay? = null,
    var sendCommand: ByteArray =  ByteArray(0)
)
