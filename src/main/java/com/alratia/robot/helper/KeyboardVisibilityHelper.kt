/*
 * Reports soft-keyboard show and hide events by checking, on every global layout pass, how much of
 * the root view's height the visible window frame leaves uncovered. The listener fires only when
 * visibility flips, not on every height change.
 */
package com.alratia.robot.helper

import android.graphics.Rect
import android.view.View

class KeyboardVisibilityHelper(private val rootView: View) {
    interface OnKeyboardVisibilityListener {
        /**
         * 当键盘的显示状态发生改变时调用。
         * @param visible 键盘是否可见。
         * @param keyboardHeight 键盘当前的高度（单位：px）。
         */
        fun onVisibilityChanged(visible: Boolean, keyboardHeight: Int)
    }

    private var isKeyboardVisible = false
    private var keyboardHeight = 0

    fun setKeyboardListener(listener: OnKeyboardVisibilityListener) {
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect) // 获取 rootView 视图在窗口中的可见区域
            val screenHeight = rootView.rootView.height // 获取根布局的高度
            val currentKeyboardHeight = screenHeight - rect.bottom // 计算键盘高度

            // 判断键盘是否可见，并且高度大于一定阈值
            val currentIsKeyboardVisible = currentKeyboardHeight > screenHeight * 0.15 // 键盘高度要超过屏幕的 15% 才算可见

            // 如果显示状态发生变化，则回调
            if (currentIsKeyboardVisible != isKeyboardVisible) {
                isKeyboardVisible = currentIsKeyboardVisible
                keyboardHeight = currentKeyboardHeight
                listener.onVisibilityChanged(isKeyboardVisible, keyboardHeight)
            }
        }
    }
}
