/*
 * Builds, on first show, a popup with a vertical grid list of menu strings placed to the right of
 * a base view, and reports taps on rows by their adapter position. The list and the highlighted
 * row are read only when the popup is first built. So setListName and setHighlightedPosition must
 * be called before the first showPopWin, because later calls never reach the adapter that was
 * built. showPopWin creates the window lazily, then toggles it between shown and dismissed.
 */
package com.alratia.robot.ui.popupwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alratia.R
import com.alratia.robot.ui.adapters.SettingMenuAdapter
import com.alratia.robot.ui.adapters.layoutManager.DelayedNaviGridLayoutManager
import com.alratia.robot.utils.ScreenUtil

class ListPopView(context: Context, baseView: View?) : PopViewImpl {
    private var myPopWin: MyPopupWindow? = null
    private var mContext = context
    private var mBaseView = baseView
    private var listener: OnClickListener? = null
    private var LIST_MENU = ArrayList<String>()
    private var menuAdapter: SettingMenuAdapter? = null
    /**
     * -1 means no highlight; initClickView skips highlighting for any negative value.
     */
    private var mLanguage = -1

    /**
     * 初始化PopWin
     */
    private fun initPopWin() {
        val mInflate = LayoutInflater.from(mContext).inflate(
            R.layout.list_pop_view,
            null
        )
        initClickView(mInflate)
        initPopwindow(mInflate)
    }

    /**
     * 显示选择View
     */
    fun showPopWin() {
        if (myPopWin == null) {
            initPopWin()
        }
        // Toggle: a second call while the popup is showing dismisses it instead of showing it
        // again.
        if (myPopWin != null && myPopWin!!.isShowing) {
            myPopWin!!.dismiss()
        } else {
            myPopWin?.show(mBaseView)
        }
    }

    fun setListName(list: ArrayList<String>) {
        LIST_MENU = list
    }

    fun setHighlightedPosition(language: Int) {
        mLanguage = language
        // Maps the given code to a row index; for example 5 becomes 1 and 1 becomes 2, while codes
        // not listed, such as 2 or 3, keep their own value.
        when (language) {
            0 -> mLanguage = 0
            1 -> mLanguage = 2
            4 -> mLanguage = 4
            5 -> mLanguage = 1
            6 -> mLanguage = 3
            7 -> mLanguage = 5
            8 -> mLanguage = 6
            9 -> mLanguage = 7
            10 -> mLanguage = 8
            11 -> mLanguage = 9
            12 -> mLanguage = 10
        }
    }

    /**
     * 取消PopupWindow
     */
    override fun dismiss() {
        myPopWin?.dismiss()
    }

    /**
     * 初始化PopupWindow
     *
     * @param view 显示View
     */
    private fun initPopwindow(view: View) {
        val v = ScreenUtil.unDisplayViewSize(view)
        //获取基准控件的位置信息
        val locations = IntArray(2)
        mBaseView?.getLocationInWindow(locations)
        // Without a base view the popup is 500 pixels wide and sits at 0,0, since the positioning
        // block below is skipped.
        val popWidth = mBaseView?.width ?: 500
        val screenHeight = ScreenUtil.getScreenHeight(mContext)
        val mViewHeight = v[1]
        var posX = 0
        var posY = 0
        if (mBaseView != null) {
            // Puts the popup's left edge past the base view's right edge, with a gap of
            // ScreenUtil.dip2px(mContext, 10.0f).
            posX =
                locations[0] + popWidth + ScreenUtil.dip2px(
                    mContext,
                    10.0f
                )
            posY = locations[1] - ScreenUtil.dip2px(
                mContext,
                3.0f
            )
            // Clamp so the popup's bottom stays at or above the screen height; e.g. screen 1080
            // and popup height 400 give minY 680, so a base top of 900 (posY 897) moves up to 680.
            val minY = screenHeight - mViewHeight
            if (posY >= minY) {
                posY = minY
            }
        }
        myPopWin =
            MyPopupWindow(view, popWidth, mViewHeight, true, posX, posY)
    }

    /**
     * 判断是否正在显示
     *
     * @return true 是、false 否
     */
    val isShow: Boolean
        get() = if (myPopWin != null) {
            myPopWin!!.isShowing
        } else {
            false
        }

    /**
     * 初始化布局控件
     *
     * @param inflate view
     */
    private fun initClickView(inflate: View) {
        /*菜单*/
        val menuSettingRecyclerView: RecyclerView? =
            inflate.findViewById(R.id.settingMenu_recyclerView)
        menuSettingRecyclerView?.layoutManager = DelayedNaviGridLayoutManager(
            mContext, RecyclerView.VERTICAL
        )
        menuAdapter = SettingMenuAdapter()
        menuAdapter!!.setOnClickChangeListener(menuListener)
        menuAdapter!!.setListData(LIST_MENU)
        if (mLanguage >= 0) {
            menuAdapter!!.setHighlightedPosition(mLanguage)
        }
        menuSettingRecyclerView?.adapter = menuAdapter
    }

    /**
     * Initialized when the object is constructed, so it is already set by the time initClickView
     * runs from showPopWin; it forwards the adapter position unchanged.
     */
    private val menuListener = object : SettingMenuAdapter.OnClickChangeListener {
        override fun onClick(view: View, position: Int) {
            listener?.onClick(this@ListPopView, position)
        }
    }

    /**
     * 设置监听器
     *
     * @param onClickListener 监听器
     */
    fun setOnClick(onClickListener: OnClickListener?) {
        listener = onClickListener
    }

    /**
     * 监听器
     */
    interface OnClickListener {
        fun onClick(popView: ListPopView, item: Int)
    }
}
