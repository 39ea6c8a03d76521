/*
 * Slides the main screen's left and right side menus off screen and back. Toggles come from single
 * taps or from a delayed request. The GestureDetector reacts only to a single tap, which calls
 * initGesture. showSidebar reaches the same method from a worker thread through the left menu's
 * message queue. Both paths share isShownDetector and the throttle in initGesture, which drops
 * calls that arrive within animationTime of the last accepted one.
 */
package com.alratia.robot.ui.activitys.mainAcUtil

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.TranslateAnimation

import com.alratia.databinding.ActivityMainBinding
import com.alratia.robot.utils.SharePreferenceUtils

class MainAcGestureDetectorUtil(var context: Context?, var vb: ActivityMainBinding?){
    private val TAG = "MACGesDetectorUtil"
    private var mContext = context
    private var binding = vb
    var mGestureDetector:GestureDetector? = null
    private var mLRPadding = 0F
    private var mLRWidth = 0
    private var mRCurOffsetX = 0F
    private var mLCurOffsetX = 0F

    private var animationTime:Long = 1000//动画时间
    private var lastAnimationTime:Long = 0//上次动画的时间

    //true表示侧边栏显示，false表示侧边栏隐藏
    private var isShownDetector = true

    fun initGestureDetector(){
        mGestureDetector = GestureDetector(
            mContext,
            object : GestureDetector.OnGestureListener {
                override fun onDown(e: MotionEvent): Boolean {
                    return false
                }
    
                override fun onShowPress(e: MotionEvent) {
    
                }

                //单击
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    initGesture()
                    return false
                }

                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    return false
                }

                override fun onLongPress(e: MotionEvent) {

                }
                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    return false
                }
            }
        )
    }

    /**
     * 显示侧边栏
     */
    fun showSidebar(){
        //判断侧边栏是否显示，只有在侧边栏隐藏的情况下才会发送显示侧边栏的事件
        if(!isShownDetector){
            //开启子线程，延迟1秒后在主线程切换侧边栏
            Thread {
                //睡眠1秒
                Thread.sleep(1000)

                // The sleep runs off the UI thread, and post hands initGesture back to it. A
                // toggle accepted just before this call has aged out of the one-second throttle by
                // then. With the state hidden, initGesture takes its show branch. Nothing is
                // posted if the binding or the left menu is null.
                binding?.clLeftMenuContain?.root?.post{
                    initGesture()
                }
            }.start()
        }
    }

    /**
     * Plays a fixed one-second TranslateAnimation from offset (sx, sy) to (dx, dy). fillAfter
     * keeps the view drawn at the end offset after it stops, and a null view is skipped.
     */
    fun translateView(view: View?,sx:Float,dx:Float,sy:Float,dy:Float){
        val translateAnimation = TranslateAnimation(sx, dx, sy, dy)
        translateAnimation.duration = 1000
        translateAnimation.fillAfter = true
        view?.startAnimation(translateAnimation)
        view?.animation = translateAnimation
        translateAnimation.start()
    }

    fun initGesture(){
        //当前时间和上次动画的时间要是小于设定的动画时间，则不执行该动作
        val time = System.currentTimeMillis()
        // Example: a call accepted at 5000 ms blocks calls up to 6000 ms inclusive, and one at
        // 6001 ms runs. The time is stored before the branch, so every accepted call restarts the
        // window.
        if(time - lastAnimationTime <= animationTime){
            return
        }else{
            lastAnimationTime = time
        }

        // The menus hide only when they are shown and the saved sidebar type is 0. Any other case,
        // including shown with another type, marks them shown and animates both back to offset 0.
        if(isShownDetector && (SharePreferenceUtils.getSidebarType() == 0)){
            isShownDetector = false
            // Moving by the full width puts the left menu just past the left edge and the right
            // menu past the right edge. A null binding gives width 0 and no movement.
            val leftSidebarHeight = binding?.clLeftMenuContain?.root?.width ?: 0
            binding?.clLeftMenuContain?.root?.animate()
                ?.translationX(-leftSidebarHeight.toFloat())
                ?.setDuration(animationTime)?.start()
            val rightSidebarHeight = binding?.clRightMenuContain?.root?.width ?: 0
            binding?.clRightMenuContain?.root?.animate()
                ?.translationX(rightSidebarHeight.toFloat())
                ?.setDuration(animationTime)?.start()
        }else{
            isShownDetector = true
            binding?.clLeftMenuContain?.root?.animate()
                ?.translationX(0F)?.setDuration(animationTime)?.start()
            binding?.clRightMenuContain?.root?.animate()
                ?.translationX(0F)?.setDuration(animationTime)?.start()
        }
    }
}
