/*
 * Shows a slider popup for screen brightness next to an anchor view and reports slider movement to
 * a caller-supplied listener. The popup is built lazily on the first showPopWin call: the layout
 * is inflated, the seek bar is seeded from SharePreferenceUtils, and then the window is sized and
 * positioned. After that, each progress change goes to onClick and each touch release goes to
 * onStopTracking. The popup itself writes nothing back to storage. setOnClick must be called
 * before the user drags, or the events are dropped.
 */
package com.alratia.robot.ui.popupwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import com.alratia.R
import com.alratia.robot.utils.ScreenUtil
import com.alratia.robot.utils.SharePreferenceUtils

class BrightnessSetPopView(context: Context, private var mBaseView: View?) : PopViewImpl{
    private var myPopWin: MyPopupWindow? = null
    private var mContext: Context?= null
    private var listener:OnClickListener?= null
    /**
     * Stays null until the popup is first built, so setSeekBarProgress has no effect before the
     * first showPopWin.
     */
    var brightnessSeekBar: SeekBar? = null

    init {
        this.mContext = context
    }

    private fun initPopWin() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.system_brightness_pop_view, null)
        initClickView(view)
        initPopwindow(view)
    }

    /**
     * The first call builds the window. Every call then toggles it: it dismisses the popup if it
     * is showing and shows it otherwise.
     */
    fun showPopWin() {
        if (myPopWin == null) {
            initPopWin()
        }
        if (myPopWin?.isShowing == true) {
            myPopWin?.dismiss()
        } else {
            myPopWin?.show(mBaseView)
        }
    }

    override fun dismiss(){
        myPopWin?.dismiss()
    }

    /**
     * Places the popup 10dp right of the anchor's right edge and 3dp above its top. y is clamped
     * so the popup's bottom stays on screen. Example: screen height 1920 and popup height 400 give
     * yy = 1520, so an anchor top of 1600 gives y = 1597, which is clamped to 1520. With no
     * anchor, x and y stay 0 and the width falls back to 500.
     */
    private fun initPopwindow(view: View) {
        val sizes: IntArray = ScreenUtil.unDisplayViewSize(view)
        var x = 0
        var y = 0
        val location = IntArray(2)
        mBaseView?.getLocationInWindow(location)
        if (mBaseView != null){
            x = location[0]+mBaseView!!.width+ScreenUtil.dip2px(mContext, 10f)
            y = location[1]-ScreenUtil.dip2px(mContext, 3f)
            val yy = ScreenUtil.getScreenHeight(mContext)-sizes[1]
            if(y>=yy){
                y = yy
            }
        }
        myPopWin = MyPopupWindow(view, mBaseView?.width ?: 500,sizes[1], true,x,y)
    }

    fun isShow(): Boolean {
        if (myPopWin != null) {
            return myPopWin!!.isShowing
        }
        return false
    }

    /**
     * Changing the progress this way also runs onProgressChanged when the value differs, so the
     * listener's onClick is called as well.
     */
    fun setSeekBarProgress(number:Int){
        brightnessSeekBar?.progress = number
    }

    private fun initClickView(view: View) {
        brightnessSeekBar = view.findViewById(R.id.brightness_seekbar)
        val progress = SharePreferenceUtils.getBrightnessSeekBar()
        // The progress is seeded before the listener is attached, so the stored starting value
        // does not reach onClick.
        brightnessSeekBar?.progress = progress
        brightnessSeekBar?.setOnSeekBarChangeListener(change)
    }

    private val change = object : SeekBar.OnSeekBarChangeListener{
        // fromUser is not checked, so changes made in code are reported the same way as drags.
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            listener?.onClick(this@BrightnessSetPopView, progress)
        }
        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            val progress = seekBar.progress
            listener?.onStopTracking(this@BrightnessSetPopView, progress)
        }
    }

    fun setOnClick(onClickListener:OnClickListener){
        listener = onClickListener
    }
    interface OnClickListener{
        fun onStopTracking(popView: BrightnessSetPopView, progress: Int)
        fun onClick(popView: BrightnessSetPopView, progress: Int)
    }
}
