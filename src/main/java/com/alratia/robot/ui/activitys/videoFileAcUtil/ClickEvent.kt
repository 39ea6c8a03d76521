/*
 * Click events for a file list; the item events carry the file and its position.
 */
package com.alratia.robot.ui.activitys.videoFileAcUtil

import java.io.File

sealed class ClickEvent{
    object ItemClick: ClickEvent()
    data class onItemClick(var file: File, var position: Int): ClickEvent()
    data class onItemLongClick(var file: File, var position: Int): ClickEvent()
}
