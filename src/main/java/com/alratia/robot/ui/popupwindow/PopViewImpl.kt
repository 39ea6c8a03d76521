/*
 * Common popup contract: dismiss does nothing unless a class overrides it.
 */
package com.alratia.robot.ui.popupwindow

interface PopViewImpl {
    /** 取消PopupWindow*/
    fun dismiss() {}
}
