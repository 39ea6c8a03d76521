/*
 * Builds and runs the video-overlay part of the settings screen, as two one-column lists:
 * appearance (mode, font color, font size, text highlighting) and the positions of three overlay
 * items (date/time, timecode, meter counter). The constructor turns the stored
 * SharePreferenceUtils indices into display text, and initVideoOverlay later binds that text to
 * the two adapters. Tapping a row opens a MenuSetPopView with that row's options. The chosen menu
 * id is saved back as an index, and the row's value is reread from preferences. Each popup handler
 * edits the shared Overlay objects in place, then calls highlightedPosition on both adapters.
 */
package com.alratia.robot.ui.activitys.setAcUtil

import android.view.View

import com.alratia.R
import com.alratia.databinding.FragmentSettingBinding
import com.alratia.robot.base.BaseActivity
import com.alratia.robot.ui.activitys.MainActivity
import com.alratia.robot.ui.adapters.SettingOverlayAdapter
import com.alratia.robot.ui.adapters.layoutManager.DelayedNaviGridLayoutManager
import com.alratia.robot.ui.fragments.SettingsFragment
import com.alratia.robot.ui.popupwindow.MenuSetPopView
import com.alratia.robot.utils.SharePreferenceUtils

class VideoOverlayAcUtils(val context: BaseActivity?, var binding: FragmentSettingBinding?) {

    /**
     * One list row: title is the localized label that the click listeners match on to pick a
     * popup, and value is the text of the current choice.
     */
    data class Overlay(var title: String? = "",var value: String? = "")

    /**
     * Adapters exist only after initVideoOverlay runs; before that, highlightedPosition does
     * nothing and isHighlightedPosition returns false.
     */
    private var overlayAdapter1: SettingOverlayAdapter? = null
    private var overlayAdapter2: SettingOverlayAdapter? = null
    private var appearanceItem = ArrayList<Overlay>()
    private var positionItem = ArrayList<Overlay>()
    private var modeItem = arrayOf<String?>()             //模式
    private var fontColorItem = arrayOf<String?>()        //字体颜色
    private var fontSizeItem = arrayOf<String?>()         //字体大小
    private var textHighItem = arrayOf<String?>()         //文字高亮
    /**
     * Six position names whose indices 0–5 are the values stored as overlay positions; the
     * position listener blanks entries with null before showing it, and initPosition rebuilds it.
     */
    private var positionArray = arrayOf<String?>()        //位置3选1组合


    init {
        // Each stored position is an index into the six names of positionArray, turned into text
        // by getPositionName.
        val pos1 = SharePreferenceUtils.getVideoOverlayPosition1()
        val pos2 = SharePreferenceUtils.getVideoOverlayPosition2()
        val pos3 = SharePreferenceUtils.getVideoOverlayPosition3()
        positionItem = arrayListOf(
            Overlay(context?.getString(R.string.date_time_position),getPositionName(pos1)),
            Overlay(context?.getString(R.string.timecode_position), getPositionName(pos2)),
            Overlay(context?.getString(R.string.meter_counter_position), getPositionName(pos3))
        )

        // The order of each option array fixes the stored index: index 0 is the option for menu
        // item 1, index 1 for menu item 2, and so on.
        modeItem = arrayOf(
            context?.getString(R.string.mode_item_on), context?.getString(R.string.mode_item_off)
        )  //模式

        fontColorItem = arrayOf(
            context?.getString(R.string.font_color_item_white), context?.getString(R.string.font_color_item_black)
        ) //字体颜色

        fontSizeItem = arrayOf(
            context?.getString(R.string.font_size_item_small), context?.getString(R.string.font_size_item_medium), context?.getString(
                R.string.font_size_item_large
            )
        ) //字体大小

        textHighItem = arrayOf(
            context?.getString(R.string.text_high_item_black_box),context?.getString(R.string.text_high_item_white_box)
        ) //文字高亮

        // Fills positionArray before any position row can be clicked.
        initPosition()

        // The stored appearance indices must lie within their arrays: 0–1 for mode, color and
        // highlighting, 0–2 for size; for example, a stored font size of 2 shows the large label.
        appearanceItem = arrayListOf(
            Overlay(context?.getString(R.string.mode_on_off),modeItem[SharePreferenceUtils.getVideoOverlay_ModeON_OFF()]),
            Overlay(context?.getString(R.string.font_color),fontColorItem[SharePreferenceUtils.getVideoOverlay_FontColor()]),
            Overlay(context?.getString(R.string.font_size),fontSizeItem[SharePreferenceUtils.getVideoOverlay_FontSize()]),
            Overlay(context?.getString(R.string.text_highlighting),textHighItem[SharePreferenceUtils.getVideoOverlay_TextHighLighting()])
        )


        (context as MainActivity?)?.startHandler()

    }

    /**
     * Rebuilds the array from resources with "" for a null context, restoring any entries that
     * overlayListener2 set to null.
     */
    private fun initPosition() {
        positionArray = arrayOf(
            context?.getString(R.string.position_top_left) ?: "",
            context?.getString(R.string.position_top_middle) ?: "",
            context?.getString(R.string.position_top_right) ?: "",
            context?.getString(R.string.position_bottom_left) ?: "",
            context?.getString(R.string.position_bottom_middle) ?: "",
            context?.getString(R.string.position_bottom_right) ?: ""
        )
    }


    /**
     * Must run before the adapters can react; it shows the overlay panel and gives each
     * RecyclerView its own adapter, listener and data list.
     */
    fun initVideoOverlay() {
        binding?.settingVideoOverlay?.root?.visibility = View.VISIBLE

        binding?.settingVideoOverlay?.settingVideoRecyclerView1?.layoutManager = DelayedNaviGridLayoutManager(context, 1)
        overlayAdapter1 = SettingOverlayAdapter().apply {
            setOnClickChangeListener(overlayListener1)
        }
        binding?.settingVideoOverlay?.settingVideoRecyclerView1?.adapter = overlayAdapter1
        overlayAdapter1?.setListData(appearanceItem)
        overlayAdapter1?.notifyDataSetChanged()

        binding?.settingVideoOverlay?.settingVideoRecyclerView2?.layoutManager = DelayedNaviGridLayoutManager(context, 1)
        overlayAdapter2 = SettingOverlayAdapter().apply {
            setOnClickChangeListener(overlayListener2)
        }
        binding?.settingVideoOverlay?.settingVideoRecyclerView2?.adapter = overlayAdapter2
        overlayAdapter2?.setListData(positionItem)
        overlayAdapter2?.notifyDataSetChanged()


    }


    //设置选中项并更新当前item
    fun highlightedPosition() {
        overlayAdapter1?.highlightedPosition()
        overlayAdapter2?.highlightedPosition()

    }

    //已创建的列表均无选中项时返回true
    fun isHighlightedPosition(): Boolean {
        // When neither adapter has been created yet, the final branch returns false.
        return if (overlayAdapter1 != null && overlayAdapter2 != null) {
            overlayAdapter1?.previousHighlightedPosition() == -1 && overlayAdapter2?.previousHighlightedPosition() == -1
        }else if(overlayAdapter1 == null && overlayAdapter2 != null){
            overlayAdapter2 != null && overlayAdapter2?.previousHighlightedPosition() == -1
        }else if(overlayAdapter2 == null && overlayAdapter1 != null){
            overlayAdapter1 != null && overlayAdapter1?.previousHighlightedPosition() == -1
        }else false
    }
    /**
     * Handles taps on the appearance list: it matches the row title against the four label strings
     * and opens the matching option popup. A null title or an unmatched title opens nothing.
     */
    private val overlayListener1 = object : SettingOverlayAdapter.OnClickChangeListener {
        override fun onClick(imageView: View?, position: Int) {
            if (appearanceItem[position]?.title == null) {
                return
            }
            when (appearanceItem[position]?.title) {
                context?.getString(R.string.mode_on_off)        -> {
                    showItemView(imageView, modeItem, onOnAndOffItemClick)
                }
                context?.getString(R.string.font_color)        -> {
                    showItemView(imageView, fontColorItem, onFontColorItemClick)
                }
                context?.getString(R.string.font_size)        -> {
                    showItemView(imageView, fontSizeItem, onFontSizeItemItemClick)
                }
                context?.getString(R.string.text_highlighting)        -> {
                    showItemView(imageView, textHighItem, onTextHighItemItemClick)
                }
            }

            // A tap here also calls highlightedPosition on the position list's adapter.
            overlayAdapter2?.highlightedPosition()
        }

    }


    /**
     * Handles taps on the position list. The options for one item exclude the slots held by the
     * other two items. Example: with stored positions 0, 3 and 5, the date/time popup gets
     * top-left, top-middle, top-right, null, bottom-middle, null.
     */
    private val overlayListener2 = object : SettingOverlayAdapter.OnClickChangeListener {
        override fun onClick(ivLeft: View?, position: Int) {
            if (positionItem[position]?.title == null) {
                return
            }
            // Stored positions must be 0–5 to index positionArray.
            val position1 = SharePreferenceUtils.getVideoOverlayPosition1()
            val position2 = SharePreferenceUtils.getVideoOverlayPosition2()
            val position3 = SharePreferenceUtils.getVideoOverlayPosition3()

            when (positionItem[position]?.title) {
                context?.getString(R.string.date_time_position)        -> {
                    positionArray[position2] = null
                    positionArray[position3] = null
                    showItemView(ivLeft, positionArray, onDateTimeItemClick)
                }
                context?.getString(R.string.timecode_position)        -> {
                    positionArray[position1] = null
                    positionArray[position3] = null
                    showItemView(ivLeft, positionArray, onTimeCodeItemClick)
                }
                context?.getString(R.string.meter_counter_position)        -> {
                    positionArray[position1] = null
                    positionArray[position2] = null
                    showItemView(ivLeft, positionArray, onMeterCounterItemClick)
                }
            }

            overlayAdapter1?.highlightedPosition()
            // The popup has already received the names, so positionArray can be rebuilt right
            // away; the next tap then starts again from all six names.
            initPosition()

        }
    }



    //模式
    private val onOnAndOffItemClick = object : MenuSetPopView.OnClickListener {
        // Menu item 1 stores 0 (on) and starts MainActivity's handler; item 2 stores 1 (off) and
        // stops it.
        override fun onClick(popView: MenuSetPopView, clickId: Int) {
            when (clickId) {
                R.id.cl_menuView1 -> {
                    SharePreferenceUtils.setVideoOverlay_ModeON_OFF(0)
                    (context as MainActivity?)?.startHandler()

                }
                R.id.cl_menuView2 -> {
                    SharePreferenceUtils.setVideoOverlay_ModeON_OFF(1)
                    (context as MainActivity?)?.stopHandler()
                }
            }
            // The row value is read back from preferences rather than from clickId, so an
            // unmatched id just redisplays the stored choice.
            appearanceItem[0]?.value = modeItem[SharePreferenceUtils.getVideoOverlay_ModeON_OFF()]
            highlightedPosition()
            popView.dismiss()
        }
    }

    //字体颜色
    private val onFontColorItemClick = object : MenuSetPopView.OnClickListener {
        override fun onClick(popView: MenuSetPopView, clickId: Int) {
            when (clickId) {
                R.id.cl_menuView1 -> {
                    SharePreferenceUtils.setVideoOverlay_FontColor(0)
                }
                R.id.cl_menuView2 -> {
                    SharePreferenceUtils.setVideoOverlay_FontColor(1)
                }
            }
            // Index 0 is white and index 1 is black, matching the order of fontColorItem.
            appearanceItem[1]?.value = fontColorItem[SharePreferenceUtils.getVideoOverlay_FontColor()]
            highlightedPosition()
            popView.dismiss()
        }
    }

    //字体大小
    private val onFontSizeItemItemClick = object : MenuSetPopView.OnClickListener {
        override fun onClick(popView: MenuSetPopView, clickId: Int) {
            when (clickId) {
                R.id.cl_menuView1 -> {
                    SharePreferenceUtils.setVideoOverlay_FontSize(0)
                }
                R.id.cl_menuView2 -> {
                    SharePreferenceUtils.setVideoOverlay_FontSize(1)
                }
                R.id.cl_menuView3 -> {
                    SharePreferenceUtils.setVideoOverlay_FontSize(2)
                }
            }
            // Three menu items map to sizes 0, 1 and 2 (small, medium, large).
            appearanceItem[2]?.value = fontSizeItem[SharePreferenceUtils.getVideoOverlay_FontSize()]

            highlightedPosition()
            popView.dismiss()
        }
    }

    //文字高亮
    private val onTextHighItemItemClick = object : MenuSetPopView.OnClickListener {
        override fun onClick(popView: MenuSetPopView, clickId: Int) {
            when (clickId) {
                R.id.cl_menuView1 -> {
                    SharePreferenceUtils.setVideoOverlay_TextHighLighting(0)
                }
                R.id.cl_menuView2 -> {
                    SharePreferenceUtils.setVideoOverlay_TextHighLighting(1)
                }
            }
            // Index 0 is the black box and index 1 the white box, matching textHighItem.
            appearanceItem[3]?.value = textHighItem[SharePreferenceUtils.getVideoOverlay_TextHighLighting()]
            highlightedPosition()
            popView.dismiss()
        }
    }

    //日期时间
    private val onDateTimeItemClick = object : MenuSetPopView.OnClickListener {
        override fun onClick(popView: MenuSetPopView, clickId: Int) {
            // Item 0 selects the date/time preference; the chosen menu id becomes a position from
            // 0 to 5.
            upDataPosItem(clickId, 0)
            positionItem[0]?.value = getPositionName(SharePreferenceUtils.getVideoOverlayPosition1())
            highlightedPosition()
            popView.dismiss()

        }
    }

    //时间码
    private val onTimeCodeItemClick = object : MenuSetPopView.OnClickListener {
        override fun onClick(popView: MenuSetPopView, clickId: Int) {
            // Item 1 selects the timecode preference.
            upDataPosItem(clickId, 1)
            positionItem[1]?.value = getPositionName(SharePreferenceUtils.getVideoOverlayPosition2())
            highlightedPosition()
            popView.dismiss()
        }
    }

    //码表器
    private val onMeterCounterItemClick = object : MenuSetPopView.OnClickListener {
        override fun onClick(popView: MenuSetPopView, clickId: Int) {
            // Item 2 selects the meter counter preference.
            upDataPosItem(clickId, 2)
            positionItem[2]?.value = getPositionName(SharePreferenceUtils.getVideoOverlayPosition3())
            highlightedPosition()
            popView.dismiss()
        }
    }

    /**
     * Maps cl_menuView1 to cl_menuView6 onto positions 0–5 in the same order as positionArray.
     * Example: cl_menuView4 stores 3, which is bottom-left. Any other id stores nothing.
     */
    private fun upDataPosItem(clickId: Int, item: Int) {
        when (clickId) {
            R.id.cl_menuView1 -> {
                setVideoOverlayPosition(item, 0)

            }
            R.id.cl_menuView2 -> {
                setVideoOverlayPosition(item, 1)
            }
            R.id.cl_menuView3 -> {
                setVideoOverlayPosition(item, 2)
            }
            R.id.cl_menuView4 -> {
                setVideoOverlayPosition(item, 3)

            }
            R.id.cl_menuView5 -> {
                setVideoOverlayPosition(item, 4)

            }
            R.id.cl_menuView6 -> {
                setVideoOverlayPosition(item, 5)

            }
        }
    }

    /**
     * Routes the value to one of the three position preferences by item (0 date/time, 1 timecode,
     * 2 meter counter); other item numbers are ignored.
     */
    private fun setVideoOverlayPosition(item: Int, value: Int) {

        when (item) {
            0 -> {
                SharePreferenceUtils.setVideoOverlayPosition1(value)
            }
            1 -> {
                SharePreferenceUtils.setVideoOverlayPosition2(value)
            }
            2 -> {
                SharePreferenceUtils.setVideoOverlayPosition3(value)
            }
        }

    }

    /**
     * The array size picks the popup layout: 2 or 3 names fill the first row, where a null third
     * name is passed for 2 names, and 6 names fill two rows of three. Other sizes leave the names
     * unset. Null entries, such as blanked positions, are passed through as null names.
     */
    fun showItemView(anchorView: View?, item: Array<String?>, onClick: MenuSetPopView.OnClickListener?) {
        // With a null context no popup is built, so the calls below do nothing and
        // SettingsFragment.popView is set to null.
        val popView = context?.let { MenuSetPopView(it, anchorView) }
        when (item.size) {
            2    -> {
                popView?.setItemName(item[0], item[1], null)
            }
            3    -> {
                popView?.setItemName(item[0], item[1], item[2])
            }
            6    -> {
                popView?.setItemName(item[0], item[1], item[2])
                popView?.setItemName2(item[3], item[4], item[5])
            }
        }
        popView?.setOnClick(onClick)
        popView?.showPopWin()
        // Stores the open popup in SettingsFragment's popView field.
        SettingsFragment.popView = popView
    }

    /**
     * Turns a stored position index into its localized name. Indices outside 0–5 give "". A null
     * context also gives "", through the early return in each branch.
     */
    private fun getPositionName(position: Int): String {
        var result = ""
        when (position) {
            0 -> result = context?.getString(R.string.position_top_left) ?:return result
            1 -> result = context?.getString(R.string.position_top_middle) ?:return result
            2 -> result = context?.getString(R.string.position_top_right) ?:return result
            3 -> result = context?.getString(R.string.position_bottom_left) ?:return result
            4 -> result = context?.getString(R.string.position_bottom_middle) ?:return result
            5 -> result = context?.getString(R.string.position_bottom_right) ?:return result
        }
        return result
    }


}
