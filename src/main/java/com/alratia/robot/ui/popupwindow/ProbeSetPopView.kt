/*
 * Shows a popup of up to three named rows placed above a base view, highlights the row whose name
 * equals a chosen value, and passes row clicks to a listener. The first showPopWin call inflates
 * the layout, binds the rows, hides those without a name, applies any stored highlight and builds
 * the window; later calls only toggle it. Rows are bound only in that first build, so setItemName
 * must run before it, while setHighlightedPosition also restyles an already built popup.
 */
package com.alratia.robot.ui.popupwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alratia.R
import com.alratia.robot.utils.ScreenUtil

class ProbeSetPopView(context: Context, baseView: View?) : PopViewImpl, View.OnClickListener,View.OnTouchListener {
    private val mContext = context
    private val mBaseView = baseView
    private var myPopWin: MyPopupWindow? = null

    private var menuView1: ConstraintLayout? = null
    private var menuView2: ConstraintLayout? = null
    private var menuView3: ConstraintLayout? = null

    private var menuName1: TextView? = null
    private var menuName2: TextView? = null
    private var menuName3: TextView? = null

    private var itemSetName1:String? = null
    private var itemSetName2:String? = null
    private var itemSetName3:String? = null

    private var listener: OnClickListener? = null


    private fun initPopWin() {
        var customView = LayoutInflater.from(mContext).inflate(R.layout.probe_set_pop_view, null)
        initClickView(customView)
        initPopwindow(customView)
    }

    /**
     * Matched by string equality against the item names, not by index; kept even before the rows
     * exist so the first build can apply it.
     */
    private var highlightedPosition: String? = null

    /**
     * The first call builds the popup; after that, a call while showing dismisses it and a call
     * while hidden shows it.
     */
    public fun showPopWin() {
        if (myPopWin == null) {
            initPopWin()
        }
        myPopWin?.let {
            if (it.isShowing) {
                it.dismiss()
            } else {
                it.show(mBaseView)
            }
        }
    }

    fun setItemName(name1: String?,name2: String?,name3:String?){
        itemSetName1 = name1
        itemSetName2 = name2
        itemSetName3 = name3
    }
    /**
     * Acts only when all three names are set: every row gets the plain background, then the match
     * gets the highlighted one. Before the first build the rows are null and only the stored value
     * counts.
     */
    fun setHighlightedPosition(name: String?) {
        this.highlightedPosition = name
        if(itemSetName1 !=null && itemSetName2 != null && itemSetName3 != null){
            hideHighLight()
            showItemHighLight()
        }
    }

    private fun hideHighLight() {
        menuView1?.setBackgroundResource(R.drawable.bg_btn_radius_w0)
        menuView2?.setBackgroundResource(R.drawable.bg_btn_radius_w0)
        menuView3?.setBackgroundResource(R.drawable.bg_btn_radius_w0)
    }

    override fun dismiss() {
        myPopWin?.dismiss()
    }

    private fun initPopwindow(cv: View?) {
        val size: IntArray = ScreenUtil.unDisplayViewSize(cv)
        val location = IntArray(2)
        var x = 0
        var y = 0
        mBaseView?.getLocationInWindow(location)
        // 弹窗显示在基准视图上方，且不超出屏幕底部
        if (mBaseView != null) {
            x = location[0]
            // Example: base view at y=500, popup height 200 and 3 dp as 6 px give y=294; on a 1000
            // px screen the cap below limits y to 800. Without a base view x and y stay 0.
            y = location[1] - size[1] - ScreenUtil.dip2px(mContext, 3f)
            if (y >= ScreenUtil.getScreenHeight(mContext) - size[1]) {
                y = ScreenUtil.getScreenHeight(mContext) - size[1]
            }
        }
        // Width is fixed at 600; height is the measured height of the inflated layout.
        myPopWin =
            MyPopupWindow(cv, 600, size[1], true, x, y)
    }

    /**
     * False until the first showPopWin has built the window.
     */
    val isShow: Boolean
        get() = if (myPopWin != null) {
            myPopWin!!.isShowing
        } else false

    private fun initClickView(customView: View?) {
        menuName1 = customView?.findViewById(R.id.tv_menu_menuName1)
        menuName2 = customView?.findViewById(R.id.tv_menu_menuName2)
        menuName3 = customView?.findViewById(R.id.tv_menu_menuName3)

        menuView1 = customView?.findViewById(R.id.cl_menuView1)
        menuView2 = customView?.findViewById(R.id.cl_menuView2)
        menuView3 = customView?.findViewById(R.id.cl_menuView3)

        menuView1?.setOnTouchListener(this)
        menuView2?.setOnTouchListener(this)
        menuView3?.setOnTouchListener(this)

        menuView1?.setOnClickListener(this)
        menuView2?.setOnClickListener(this)
        menuView3?.setOnClickListener(this)

        if(itemSetName1!=null){
            menuName1?.text = itemSetName1
        }else{
            menuView1?.visibility = View.GONE
        }

        if(itemSetName2!=null){
            menuName2?.text = itemSetName2
        }else{
            menuView2?.visibility = View.GONE
        }

        if(itemSetName3!=null){
            menuName3?.text = itemSetName3
        }else{
            menuView3?.visibility = View.GONE
        }
        if (highlightedPosition == null) {
            return
        }
        showItemHighLight()
    }
    private fun showItemHighLight() {
        // First match wins, so with two equal names only the earlier row lights up; no match
        // leaves every row plain.
        if (highlightedPosition == itemSetName1) {
            menuView1?.setBackgroundResource(R.drawable.bg_btn_radius_w1)
        } else if (highlightedPosition == itemSetName2) {
            menuView2?.setBackgroundResource(R.drawable.bg_btn_radius_w1)
        } else if (highlightedPosition == itemSetName3) {
            menuView3?.setBackgroundResource(R.drawable.bg_btn_radius_w1)
        }
    }
    override fun onClick(v: View?) {
        hideItemView()
        // The listener gets the row's view id, such as R.id.cl_menuView2, not a position.
        if (v?.id == R.id.cl_menuView1||v?.id == R.id.cl_menuView2||v?.id == R.id.cl_menuView3) {
            listener?.onClick(this, v.id)
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        v?.id
        return false
    }

    fun setOnClick(onClickListener: OnClickListener?) {
        this.listener = onClickListener
    }
    public interface OnClickListener {
        fun onClick(popView: ProbeSetPopView, item: Int)
    }

    private fun hideItemView(){

    }

}
