/*
 * Shows a popup of up to six fixed menu rows beside a base view; each row is filled from a stored
 * name, or hidden when that name is null. Names are copied into the rows only when showPopWin
 * first builds the popup, so setItemName and setItemName2 must come first. Highlighting is applied
 * at build time and again on each setHighlightedPosition call. Touch handling recolours a row's
 * text while it is pressed and returns false, so the click still reaches the listener, which
 * receives the row's view id rather than an index.
 */
package com.alratia.robot.ui.popupwindow

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alratia.R
import com.alratia.robot.utils.ScreenUtil

class MenuSetPopView(context: Context, baseView: View?) : PopViewImpl, View.OnClickListener,
    View.OnTouchListener {
    private var myPopWin: MyPopupWindow? = null
    private var mContext = context
    private var mBaseView = baseView

    private var listener: OnClickListener? = null

    /**
     * 控制UI
     */
    private var menuView1: ConstraintLayout? = null
    private var menuView2: ConstraintLayout? = null
    private var menuView3: ConstraintLayout? = null
    private var menuView4: ConstraintLayout? = null
    private var menuView5: ConstraintLayout? = null
    private var menuView6: ConstraintLayout? = null
    /**
     * Labels pair with the row containers by number; all of these views stay null until
     * initClickView runs, so any ?. call on them before that does nothing.
     */
    private var menuName1: TextView? = null
    private var menuName2: TextView? = null
    private var menuName3: TextView? = null
    private var menuName4: TextView? = null
    private var menuName5: TextView? = null
    private var menuName6: TextView? = null
    /**
     * Row texts set by setItemName (rows 1–3) and setItemName2 (rows 4–6); a null here hides that
     * row when the popup is built.
     */
    private var itemSetName1: String? = null
    private var itemSetName2: String? = null
    private var itemSetName3: String? = null
    private var itemSetName4: String? = null
    private var itemSetName5: String? = null
    private var itemSetName6: String? = null
    /**
     * Holds a row name, not an index; it is matched by string equality against the six item names.
     */
    private var highlightedPosition: String? = null

    /**
     * 初始化PopWin
     */
    private fun initPopWin() {
        val mInflate=LayoutInflater.from(mContext).inflate(
            R.layout.menu_set_pop_view,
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
        // Toggle: a call while the popup is showing dismisses it instead.
        if (myPopWin != null && myPopWin!!.isShowing) {
            myPopWin!!.dismiss()
        } else {
            myPopWin?.show(mBaseView)
        }
    }

    /**
     * Takes effect only if called before the first showPopWin, because the rows are filled once,
     * in initClickView.
     */
    fun setItemName(name1: String?, name2: String?, name3: String?) {
        itemSetName1 = name1
        itemSetName2 = name2
        itemSetName3 = name3
    }

    fun setItemName2(name1: String?, name2: String?, name3: String?) {
        itemSetName4 = name1
        itemSetName5 = name2
        itemSetName6 = name3
    }

    /**
     * Applies at once if the rows already exist; before the popup is built, the ?. calls do
     * nothing and initClickView applies the highlight later.
     */
    fun setHighlightedPosition(name: String?) {
        highlightedPosition = name
        showHighlighted()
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
        // Measures the layout before it is shown; the second value is used as the popup height.
        val v = ScreenUtil.unDisplayViewSize(view)
        //获取基准控件的位置信息
        val locations = IntArray(2)
        mBaseView?.getLocationInWindow(locations)
        // Without a base view the popup is 500 pixels wide and placed at 0,0.
        val popWidth = mBaseView?.width ?: 500
        val mViewHeight = v[1]
        var posX = 0
        var posY = 0
        if (mBaseView != null) {
            // Left edge goes past the base view's right edge, with a gap of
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
            // Keeps the popup's bottom within the screen height; e.g. screen 800 and popup height
            // 300 give minY 500, so a base top of 600 (posY 597) becomes 500.
            val minY = ScreenUtil.getScreenHeight(mContext) - mViewHeight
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
    fun isShow(): Boolean {
        // Returns false until showPopWin has built the window.
        return if (myPopWin != null) {
            myPopWin!!.isShowing
        } else {
            false
        }
    }

    /**
     * 初始化布局控件
     *
     * @param inflate view
     */
    private fun initClickView(inflate: View) {
        menuName1 = inflate.findViewById(R.id.tv_menu_menuName1)
        menuName2 = inflate.findViewById(R.id.tv_menu_menuName2)
        menuName3 = inflate.findViewById(R.id.tv_menu_menuName3)
        menuName4 = inflate.findViewById(R.id.tv_menu_menuName4)
        menuName5 = inflate.findViewById(R.id.tv_menu_menuName5)
        menuName6 = inflate.findViewById(R.id.tv_menu_menuName6)

        menuView1 = inflate.findViewById(R.id.cl_menuView1)
        menuView2 = inflate.findViewById(R.id.cl_menuView2)
        menuView3 = inflate.findViewById(R.id.cl_menuView3)
        menuView4 = inflate.findViewById(R.id.cl_menuView4)
        menuView5 = inflate.findViewById(R.id.cl_menuView5)
        menuView6 = inflate.findViewById(R.id.cl_menuView6)


        // The touch handler only recolours text and returns false, so the click listeners set
        // below still fire for the same tap.
        menuView1?.setOnTouchListener(this)
        menuView2?.setOnTouchListener(this)
        menuView3?.setOnTouchListener(this)
        menuView4?.setOnTouchListener(this)
        menuView5?.setOnTouchListener(this)
        menuView6?.setOnTouchListener(this)

        menuView1?.setOnClickListener(this)
        menuView2?.setOnClickListener(this)
        menuView3?.setOnClickListener(this)
        menuView4?.setOnClickListener(this)
        menuView5?.setOnClickListener(this)
        menuView6?.setOnClickListener(this)



        // A null name hides the whole row with GONE; e.g. setItemName("A","B",null) with no
        // setItemName2 call leaves only rows 1 and 2 visible.
        if (itemSetName1 != null) {
            menuName1?.text = itemSetName1
        } else {
            menuView1?.visibility = View.GONE
        }

        if (itemSetName2 != null) {
            menuName2?.text = itemSetName2
        } else {
            menuView2?.visibility = View.GONE
        }

        if (itemSetName3 != null) {
            menuName3?.text = itemSetName3
        } else {
            menuView3?.visibility = View.GONE
        }

        if (itemSetName4 != null) {
            menuName4?.text = itemSetName4
        } else {
            menuView4?.visibility = View.GONE
        }
        if (itemSetName5 != null) {
            menuName5?.text = itemSetName5
        } else {
            menuView5?.visibility = View.GONE
        }
        if (itemSetName6 != null) {
            menuName6?.text = itemSetName6
        } else {
            menuView6?.visibility = View.GONE
        }

        // Runs after the names are set, so a highlight stored before the build is drawn on the new
        // rows.
        showHighlighted()
    }

    private fun showHighlighted() {
        // With no highlight set, row backgrounds are left untouched.
        if (highlightedPosition == null) {
            return
        }
        // Resets every row first so that at most one row gets the line1 background; if names
        // repeat, the first matching row wins, and a hidden row's null name never equals the
        // non-null highlight.
        hideItemView()
        if (highlightedPosition == itemSetName1) {
            menuView1?.setBackgroundResource(R.drawable.bg_btn_radius_line1)
        } else if (highlightedPosition == itemSetName2) {
            menuView2?.setBackgroundResource(R.drawable.bg_btn_radius_line1)
        } else if (highlightedPosition == itemSetName3) {
            menuView3?.setBackgroundResource(R.drawable.bg_btn_radius_line1)
        } else if (highlightedPosition == itemSetName4) {
            menuView4?.setBackgroundResource(R.drawable.bg_btn_radius_line1)
        } else if (highlightedPosition == itemSetName5) {
            menuView5?.setBackgroundResource(R.drawable.bg_btn_radius_line1)
        } else if (highlightedPosition == itemSetName6) {
            menuView6?.setBackgroundResource(R.drawable.bg_btn_radius_line1)
        }
    }

    private fun hideItemView() {
        menuView1?.setBackgroundResource(R.drawable.bg_btn_radius_line0)
        menuView2?.setBackgroundResource(R.drawable.bg_btn_radius_line0)
        menuView3?.setBackgroundResource(R.drawable.bg_btn_radius_line0)
        menuView4?.setBackgroundResource(R.drawable.bg_btn_radius_line0)
        menuView5?.setBackgroundResource(R.drawable.bg_btn_radius_line0)
        menuView6?.setBackgroundResource(R.drawable.bg_btn_radius_line0)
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
        fun onClick(popView: MenuSetPopView, item: Int)
    }

    /**
     * Passes the row's view id, such as R.id.cl_menuView2, not a 1–6 index, so listeners must
     * compare against these ids; a null view matches no branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_menuView1 -> {
                listener?.onClick(this, v.id)
            }
            R.id.cl_menuView2 -> {
                listener?.onClick(this, v.id)
            }
            R.id.cl_menuView3 -> {
                listener?.onClick(this, v.id)
            }
            R.id.cl_menuView4 -> {
                listener?.onClick(this, v.id)
            }
            R.id.cl_menuView5 -> {
                listener?.onClick(this, v.id)
            }
            R.id.cl_menuView6 -> {
                listener?.onClick(this, v.id)
            }
        }
    }

    /**
     * Only ACTION_DOWN (white) and ACTION_UP (the black colour resource) change the label colour;
     * other actions leave it as it is.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (v?.id) {
            R.id.cl_menuView1 -> {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    menuName1?.setTextColor(Color.WHITE)
                } else if (event?.action == MotionEvent.ACTION_UP) {
                    menuName1?.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                }
            }
            R.id.cl_menuView2 -> {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    menuName2?.setTextColor(Color.WHITE)
                } else if (event?.action == MotionEvent.ACTION_UP) {
                    menuName2?.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                }
            }
            R.id.cl_menuView3 -> {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    menuName3?.setTextColor(Color.WHITE)
                } else if (event?.action == MotionEvent.ACTION_UP) {
                    menuName3?.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                }
            }
            R.id.cl_menuView4 -> {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    menuName4?.setTextColor(Color.WHITE)
                } else if (event?.action == MotionEvent.ACTION_UP) {
                    menuName4?.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                }
            }
            R.id.cl_menuView5 -> {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    menuName5?.setTextColor(Color.WHITE)
                } else if (event?.action == MotionEvent.ACTION_UP) {
                    menuName5?.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                }
            }
            R.id.cl_menuView6 -> {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    menuName6?.setTextColor(Color.WHITE)
                } else if (event?.action == MotionEvent.ACTION_UP) {
                    menuName6?.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view's own handling, including the
        // click, still runs.
        return false
    }
}
