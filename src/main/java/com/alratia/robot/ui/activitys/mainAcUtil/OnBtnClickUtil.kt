package com.alratia.robot.ui.activitys.mainAcUtil

/**
 * 将按钮的一些设置，抽象成一个工具类
 */

class OnBtnClickUtil{
    /**
     * btnLastTime is shared by all listeners, so pressing one button restarts the timing for any
     * other button still held.
     */
    companion object{
        //按钮按下时的系统时间
        private var btnLastTime: Long = 0
        /**
         * 用在onTouchListener中进行处理按钮点击、长按和放开事件
         */
        fun btnData(onListener: OnClickAndLongClick?,btnValue:Int){
            // A btnValue of 0 is a release and 1 is a press. Other values are ignored.
            var onListener = onListener ?: return
            //按钮事件
            when(btnValue){
                //松开事件
                0 -> {
                    if(onListener.btnIsRunning){
                        onListener.btnIsRunning = false
                        onListener.onUpClick()
                        //点击事件，在两秒钟之内表示点击
                        if((System.currentTimeMillis() - btnLastTime) <= 2000){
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
                        onListener.onDownClick()
                    }else{
                        // While held, every repeated press event after 2000 ms calls onLongClick
                        // again, not just once.
                        if((System.currentTimeMillis() - btnLastTime) > 2000){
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
