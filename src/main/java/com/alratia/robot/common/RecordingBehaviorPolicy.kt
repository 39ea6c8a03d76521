/*
 * Pure recording rules that pick which time code to show and decide when low storage should stop a
 * session.
 */
package com.alratia.robot.common

import kotlin.jvm.JvmStatic

object RecordingBehaviorPolicy {
    const val MIN_FREE_SPACE_MB = 500L
    const val STORAGE_CHECK_INTERVAL_MS = 5_000L

    @JvmStatic
    fun displayTimeCode(remoteTimeCode: String?, localTimeCode: String): String {
        return remoteTimeCode ?: localTimeCode
    }

    @JvmStatic
    fun shouldStopForLowStorage(
        recordingSessionActive: Boolean,
        hasEnoughSpace: Boolean,
        alreadyTriggered: Boolean
    ): Boolean {
        // An active session that is short of space and not yet triggered gives true; once
        // triggered, repeated calls give false.
        return recordingSessionActive && !hasEnoughSpace && !alreadyTriggered
    }
}
