/*
 * Turns raw button press and release events into down, up, click and long-press callbacks. A touch
 * handler calls btnData with 1 on press and 0 on release. The pressed state lives in the
 * listener's own btnIsRunning flag, and press times live in the companion.
 */
package com.alratia.robot.ui.activitys.mainAcUtil

/**
 * 将按钮的一些设置，抽象成一个工具类
 */

class OnBtnClickUtil{
    /**
     * btnLastTime holds the most recent press; each listener's own press time is kept in
     * btnDownTimes, so buttons held together are timed separately.
     */
    companion object{
        //按钮按下时的系统时间
        private var btnLastTime: Long = 0
        //每个按钮各自按下时的系统时间
        private val btnDownTimes = java.util.IdentityHashMap<OnClickAndLongClick, Long>()
        /**
         * 用在onTouchListener中进行处理按钮点击、长按和放开事件
         */
        fun btnData(onListener: OnClickAndLongClick?,btnValue:Int){
            // A null listener, or a btnValue other than 0 or 1, does nothing.
            var onListener = onListener ?: return
            //按钮事件
            when(btnValue){
                //松开事件
                0 -> {
                    if(onListener.btnIsRunning){
                        onListener.btnIsRunning = false
                        onListener.onUpClick()
                        //点击事件，在两秒钟之内表示点击
                        val downTime = btnDownTimes.remove(onListener) ?: btnLastTime
                        // Example: pressed at 1000 ms and released at 2500 ms gives 1500, which is
                        // at most 2000, so onClick follows onUpClick. A hold longer than 2000 ms
                        // gives only onUpClick.
                        if((System.currentTimeMillis() - downTime) <= 2000){
                            onListener.onClick()
                        }
                    }
                }
                //按下事件
                1 -> {
                    if(!onListener.btnIsRunning){
                        onListener.btnIsRunning = true
                        //获取一次系统当前时间
                        btnLastTime = System.currentTimeMillis()
                        btnDownTimes[onListener] = btnLastTime
                        onListener.onDownClick()
                    }else{
                        // Repeated press events while the button is held fire onLongClick on every
                        // call once the hold passes 2000 ms, so it can fire more than once.
                        if((System.currentTimeMillis() - (btnDownTimes[onListener] ?: btnLastTime)) > 2000){
                            onListener.onLongClick()
                        }
                    }
                }
            }
        }
    }
    interface OnClickAndLongClick{
        var btnIsRunning:Boolean//记录一下按钮是否被按下，防止按钮多次触发按下事件
        fun onDownClick(){}
        fun onClick(){}
        fun onUpClick(){}
        fun onLongClick(){}
    }
}
