/*
 * Drives the main screen's side-menu widgets: the probe (sonde) button, the screen-light button
 * with its slider pop-up, and the SD/USB storage selector. The constructor wires the click and
 * long-click handlers, which lead into updateShow, upLight and chooseStorage. Those methods
 * recolour views through the binding and report changes through OnMainAcPopWinListener. The chosen
 * probe is stored as an index from 0 to 2, while updateShow and the listener use 1 to 3, with 0
 * meaning off. The click handlers and updateShow share isOpenProbe and lastSondeNum, and the light
 * pop-up is built only on the first long press.
 */
package com.alratia.robot.ui.activitys.mainAcUtil

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import android.widget.SeekBar

import androidx.core.content.ContextCompat

import com.alratia.R
import com.alratia.databinding.ActivityMainBinding
import com.alratia.robot.ui.popupwindow.MyPopupWindow
import com.alratia.robot.ui.popupwindow.ProbeSetPopView
import com.alratia.robot.ui.views.Vertical_seekbar
import com.alratia.robot.utils.NumberUtil
import com.alratia.robot.utils.ScreenUtil
import com.alratia.robot.utils.SharePreferenceUtils

/**
 * MainActivity侧边栏ui处理，作为MainActivity工具类
 */
class MainAcUiEffectUtil{

    /**
     * Public copies of the constructor arguments. chooseStorage reads context from here, while the
     * other methods read mContext and binding, so reassigning only these fields leaves the rest of
     * the class on the old values.
     */
    var context: Context? = null
    var vb: ActivityMainBinding? = null

    private val TAG = "MACGesDetectorUtil"

    //items 按照顺序来匹配
    private val itemProbeName = arrayOf("33kHz", "640Hz", "512Hz") //探头名称

    //屏幕背光
    private var lightPopWin: MyPopupWindow? = null //屏幕背光调节
    /**
     * Slider inside the light pop-up. It stays null until initLightPopWin runs on the first long
     * press of the light button.
     */
    private var mSbLight: Vertical_seekbar? = null

    //探头频率
    private var sondePopWin: MyPopupWindow? = null //探头频率调节
    /**
     * Created on the first long press of the sonde button, anchored to that button, and reused
     * afterwards. A tap dismisses it only when it exists and is showing.
     */
    private var popProbe: ProbeSetPopView? = null

    private var msbSonde: Vertical_seekbar? = null

    //探头频率状态
    private var isOpenProbe = true //是否打开探头
    private var mContext:Context?=null
    private var binding: ActivityMainBinding?=null
    private var mListener:OnMainAcPopWinListener? = null

    /**
     * With a null context the probe pop-up is never created, and the colour changes that need a
     * context are skipped.
     */
    constructor(context: Context?,vb: ActivityMainBinding?,listener:OnMainAcPopWinListener ){
        this.context = context
        this.vb = vb
        mContext = context
        binding = vb
        mListener = listener

        //click长按模拟
        binding?.clRightMenuContain?.clSondeContain?.setOnClickListener {
            // Taps and long presses on the right-menu sonde tile are forwarded to img2btnSonde, so
            // both controls run the same handlers.
            binding?.img2btnSonde?.performClick()
        }
        binding?.clRightMenuContain?.clSondeContain?.setOnLongClickListener{
            binding?.img2btnSonde?.performLongClick()
            return@setOnLongClickListener true
        }

        binding?.img2btnSonde?.setOnClickListener {
            // A tap first closes an open probe pop-up; otherwise openSonde decides whether to
            // switch the probe on or off.
            if(popProbe != null && popProbe?.isShow ==true){
                popProbe?.dismiss()
            }else{
                // The stored index runs from 0 to 2, so adding 1 gives the 1 to 3 level that
                // updateShow expects; for example, stored 1 gives num 2, shown as 640Hz.
                var num  = SharePreferenceUtils.getProbeSet()+1
                openSonde(num)
            }
        }

        binding?.img2btnSonde?.setOnLongClickListener {
            // Used directly as an index into itemProbeName, so the stored value must be 0, 1 or 2.
            var checkId = SharePreferenceUtils.getProbeSet()
            if(popProbe == null){
                popProbe = if(mContext!=null) ProbeSetPopView(mContext!!,it) else null
            }
            popProbe?.setItemName(itemProbeName[0],itemProbeName[1],itemProbeName[2])
            popProbe?.setHighlightedPosition(itemProbeName[checkId])
            // The names, highlight and click listener are set again on every long press, so the
            // pop-up always reflects the stored probe.
            popProbe?.setOnClick(onProbeItemClick)
            popProbe?.showPopWin()
            // Returning true consumes the long press so no ordinary click follows it.
            true
        }

        //长按模拟 click高亮
        binding?.clRightMenuContain?.clLightContain?.setOnClickListener {
            binding?.img2btnLight?.performClick()
        }
        binding?.clRightMenuContain?.clLightContain?.setOnLongClickListener{
            binding?.img2btnLight?.performLongClick()
            return@setOnLongClickListener true
        }

        binding?.img2btnLight?.setOnLongClickListener {
            // The first long press builds the window; after that, each long press toggles it open
            // or shut.
            if (lightPopWin == null) {
                initLightPopWin()
            }

            if (lightPopWin?.isShowing() == true) {
                lightPopWin?.dismiss()
            } else {
                lightPopWin?.showUpView(binding?.img2btnLight)
                // About 100 ms after showing, the slider is given its own progress again, once the
                // window is on screen.
                binding?.img2btnLight?.postDelayed({
                    mSbLight?.setMyProgress(mSbLight?.progress?:0)
                }, 100)
            }
            true
        }
        // Both storage tiles start disabled, so they take no touches; their look changes only
        // through chooseStorage.
        binding?.clLeftMenuContain?.clSdStorageContains?.setEnabled(false)
        binding?.clLeftMenuContain?.clUsbStorageContains?.setEnabled(false)

    }

    /**
     * 探头选择点击
     */
    private val onProbeItemClick = object :ProbeSetPopView.OnClickListener{
        // Row 1 maps to index 0 and level 1, row 2 to index 1 and level 2, and row 3 to index 2
        // and level 3. Both branches end with the same updateShow and listener calls; the else
        // branch only stores the new index first, and updateShow stores num-1 anyway. Because
        // updateShow returns early when the level equals lastSondeNum, picking the active probe
        // again leaves the views untouched but still calls onSondeChange.
        override fun onClick(popView: ProbeSetPopView, viewId: Int) {
            when (viewId) {
                R.id.cl_menuView1 -> {
                    popView.setHighlightedPosition(itemProbeName[0])
                    if(SharePreferenceUtils.getProbeSet() ==0){
                        updateShow(1)
                        mListener?.onSondeChange(1)
                    }else{
                        SharePreferenceUtils.setProbeSet(0)
                        updateShow(1)
                        mListener?.onSondeChange(1)
                    }
                }
                R.id.cl_menuView2 -> {
                    popView.setHighlightedPosition(itemProbeName[1])
                    if(SharePreferenceUtils.getProbeSet() ==1){
                        updateShow(2)
                        mListener?.onSondeChange(2)
                    }else{
                        SharePreferenceUtils.setProbeSet(1)
                        updateShow(2)
                        mListener?.onSondeChange(2)
                    }
                }
                R.id.cl_menuView3 -> {
                    popView.setHighlightedPosition(itemProbeName[2])
                    if(SharePreferenceUtils.getProbeSet() ==2){
                        updateShow(3)
                        mListener?.onSondeChange(3)
                    }else{
                        SharePreferenceUtils.setProbeSet(2)
                        updateShow(3)
                        mListener?.onSondeChange(3)
                    }
                }
            }
            // isOpenProbe is false while a probe is active, so the tile label is refreshed to the
            // stored probe name only in that state.
            if (!isOpenProbe) {
                var index = SharePreferenceUtils.getProbeSet()
                binding?.clRightMenuContain?.tvSonde2?.text = itemProbeName[index]
            }
        }

    }


    /**
     * 开启探头
     */
    private fun openSonde(num:Int){
        // isOpenProbe true means the probe is currently off, so a tap switches it on at the given
        // level; otherwise the tap sends 0 and switches it off. The listener always gets the same
        // value as updateShow.
        if (isOpenProbe) {
            updateShow(num)
            mListener?.onSondeChange(num)
        } else {
            updateShow(0)
            mListener?.onSondeChange(0)
        }
    }

    /**
     * The last value handled by updateShow, starting at -1 so that the first call always runs. It
     * is recorded even for values no branch handles, such as 5 or -2.
     */
    var lastSondeNum = -1
    /**
     * @param num 0:关闭 1-3为探头频率
     */
    fun updateShow(num:Int){
        if(lastSondeNum == num ) //相同状态不重复处理
            return
        lastSondeNum = num

        // 4 selects no probe; it opens the probe pop-up by simulating a long press on the sonde
        // button.
        if(num == 4){
            binding?.img2btnSonde?.performLongClick()
        }else if(num != 0 && num <= 3){
            // For levels 1 to 3, the index num-1 is stored before the label is read back, so num 3
            // stores 2 and shows 512Hz. Clearing isOpenProbe makes the next tap switch the probe
            // off.
            mListener?.onPreviewState(num)
            SharePreferenceUtils.setProbeSet(num-1)
            //UI同步修改
            isOpenProbe = false
            binding?.img2btnSonde?.setBackgroundResource(R.drawable.bg_btn_radius1)
            binding?.img2btnSonde?.setImageResource(R.drawable.icon_sonde_active)
            binding?.clRightMenuContain?.clSondeContain?.setBackgroundResource(R.drawable.bg_btn_radius1)
            binding?.clRightMenuContain?.imgSonde2?.setImageResource(R.drawable.icon_sonde_active)
            binding?.clRightMenuContain?.tvSonde2?.text = itemProbeName[SharePreferenceUtils.getProbeSet()]
            popProbe?.setHighlightedPosition(itemProbeName[SharePreferenceUtils.getProbeSet()])
            if(mContext!=null){
                binding?.clRightMenuContain?.tvSonde2?.setTextColor(ContextCompat.getColor(mContext!!, R.color.textcolor))
            }
        }else if(num == 0){
            // 0 switches the probe off: inactive icons, the generic SONDE label, no highlighted
            // row, and isOpenProbe set so the next tap switches it back on. The stored index is
            // kept, so switching on restores the last probe.
            mListener?.onPreviewState(num)
            isOpenProbe = true
            binding?.img2btnSonde?.setBackgroundResource(R.drawable.bg_btn_radius0)
            binding?.img2btnSonde?.setImageResource(R.drawable.icon_sonde_inactive)
            binding?.clRightMenuContain?.clSondeContain?.setBackgroundResource(R.drawable.bg_btn_radius0)
            binding?.clRightMenuContain?.imgSonde2?.setImageResource(R.drawable.icon_tile_sonde_inactive)
            binding?.clRightMenuContain?.tvSonde2?.text = mContext?.getString(R.string.SONDE)
            popProbe?.setHighlightedPosition(null)
            if(mContext!=null){
                binding?.clRightMenuContain?.tvSonde2?.setTextColor(ContextCompat.getColor(mContext!!, R.color.colorTextMain))
            }
        }
    }


    /**
     * Codes passed to OnMainAcPopWinListener.chooseStorage.
     */
    companion object{
        //Storage
        val key_Storage_SD = 0
        val key_Storage_Usb = 1
    }

    /**
     * 存储路径的选择
     * @param chooseSdCardStorage boolean true为选择SD卡路径，false为USB存储口路径
     */
    fun chooseStorage(chooseSdCardStorage: Boolean) {
        // The chosen side gets the h1 background, white number and title texts and a white tag
        // background. The other side gets h0, a grey tag and colorTextMain text.
        if (chooseSdCardStorage) {
            binding?.clLeftMenuContain?.clSdStorageContains?.setBackground(context?.getResources()?.getDrawable(R.drawable.bg_btn_radius_h1))
            binding?.clLeftMenuContain?.clUsbStorageContains?.setBackground(context?.getResources()?.getDrawable(R.drawable.bg_btn_radius_h0))
            sdCardViewSetColor(Color.WHITE)
            binding?.clLeftMenuContain?.viewSdStorge?.setBgColor(Color.WHITE);
            binding?.clLeftMenuContain?.viewUsbStorge?.setBgColor(Color.parseColor("#d0d0d0"));
            // Colours read from resources are applied only when context is non-null, but the
            // listener is called either way.
            context?.let { context ->
                usbViewSetColor(context.getResources().getColor(R.color.colorTextMain))
                binding?.clLeftMenuContain?.viewSdStorge?.setTextColor(context.getResources().getColor(R.color.colorBase));
                binding?.clLeftMenuContain?.viewUsbStorge?.setTextColor(Color.BLACK);
            }
            // The listener receives key_Storage_SD (0) or key_Storage_Usb (1).
            mListener?.chooseStorage(key_Storage_SD)
        } else {
            binding?.clLeftMenuContain?.clUsbStorageContains?.setBackground(context?.getResources()?.getDrawable(R.drawable.bg_btn_radius_h1))
            binding?.clLeftMenuContain?.clSdStorageContains?.setBackground(context?.getResources()?.getDrawable(R.drawable.bg_btn_radius_h0))
            usbViewSetColor(Color.WHITE)
            binding?.clLeftMenuContain?.viewUsbStorge?.setBgColor(Color.WHITE)
            binding?.clLeftMenuContain?.viewSdStorge?.setBgColor(Color.parseColor("#d0d0d0"))
            context?.let { context ->
                sdCardViewSetColor(context.getResources().getColor(R.color.colorTextMain))
                binding?.clLeftMenuContain?.viewUsbStorge?.setTextColor(context.getResources().getColor(R.color.colorBase))
                binding?.clLeftMenuContain?.viewSdStorge?.setTextColor(Color.BLACK)
            }
            mListener?.chooseStorage(key_Storage_Usb);
        }
    }

    /**
     * 设置USB存储控件颜色
     * @param colorNum
     */
    private fun usbViewSetColor(colorNum: Int) {
        // Applies one colour to the USB tile's number and both titles; chooseStorage passes white
        // for the selected side.
        binding?.clLeftMenuContain?.tvUsbStorgeNum?.setTextColor(colorNum)
        binding?.clLeftMenuContain?.tvUsbStorageTitle1?.setTextColor(colorNum)
        binding?.clLeftMenuContain?.tvUsbStorageTitle2?.setTextColor(colorNum)
    }

    /**
     * 设置SD存储控件颜色
     * @param colorNum
     */
    private fun sdCardViewSetColor(colorNum: Int) {
        // Applies one colour to the SD tile's number and both titles, matching usbViewSetColor.
        binding?.clLeftMenuContain?.tvSdStorgeNum?.setTextColor(colorNum)
        binding?.clLeftMenuContain?.tvSdStorageTitle1?.setTextColor(colorNum)
        binding?.clLeftMenuContain?.tvSdStorageTitle2?.setTextColor(colorNum)
    }

    private fun initLightPopWin() {
        val view: View = LayoutInflater.from(mContext).inflate(com.alratia.R.layout.popuewin_seekbar, null)
        ScreenUtil.unDisplayViewSize(view)
        val loc1 = IntArray(2)
        // The window is placed at the light button's position in the window, with the button's
        // measured width and the MainPpwHeight height. If the button has not been laid out yet,
        // the width is 0.
        binding?.img2btnLight?.getLocationInWindow(loc1)
        mSbLight = view.findViewById(R.id.sbLight)
        // Slider range is 0 to 100, which is what onLightChange receives.
        mSbLight?.max = (100)
        mSbLight?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Progress is read from the seekBar itself, falling back to 0. Each change goes to the
            // listener and then to upLight, so dragging to 0 also switches the button to its
            // inactive look.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val progress = seekBar?.progress ?: 0
                mListener?.onLightChange(progress)
                upLight(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            // Sends the value again when the drag ends, so the listener receives the final value
            // twice.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val progress = seekBar?.progress ?: 0
                mListener?.onLightChange(progress)
            }
        })
        val xoff: Int = if (binding?.img2btnLight != null) loc1[0] else 0
        val yoff: Int = if (binding?.img2btnLight != null) loc1[1] else 0
        val finalWidth: Int = binding?.img2btnLight?.measuredWidth ?: 0
        val finalHeight: Int = NumberUtil.dipId2pxInt(mContext, R.dimen.MainPpwHeight)
        lightPopWin = MyPopupWindow(view, finalWidth, finalHeight,true,xoff,yoff )
    }

    /**
     * 亮度调节
     * @param progress
     */
    fun upLight(progress: Int) {
        // Only exactly 0 counts as off; any other value, even a negative one, shows the active
        // look. Nothing changes while mContext is null.
        if (progress == 0) { //关
            mContext?.let { context ->
                binding?.img2btnLight?.background =  ContextCompat.getDrawable(context, R.drawable.bg_btn_radius0)
                binding?.img2btnLight?.setImageResource(R.drawable.icon_light_inactive)
                binding?.clRightMenuContain?.clLightContain?.background = ContextCompat.getDrawable(context, R.drawable.bg_btn_radius0)
                binding?.clRightMenuContain?.tvLight2?.setTextColor(ContextCompat.getColor(context, R.color.colorTextMain))
                binding?.clRightMenuContain?.imgLight2?.setImageResource(R.drawable.icon_tile_light_inactive)
            }
        } else { //开
            mContext?.let { context ->
                binding?.img2btnLight?.background = ContextCompat.getDrawable(context, R.drawable.bg_btn_radius1)
                binding?.img2btnLight?.setImageResource(R.drawable.icon_light_active)
                binding?.clRightMenuContain?.clLightContain?.background = ContextCompat.getDrawable(context, R.drawable.bg_btn_radius1)
                binding?.clRightMenuContain?.tvLight2?.setTextColor(ContextCompat.getColor(context, R.color.textcolor))
                binding?.clRightMenuContain?.imgLight2?.setImageResource(R.drawable.icon_light_active)
            }

        }
    }
    /**
     * Builds a pop-up of frequency radio buttons, anchored to the sonde button with the same
     * placement rules as the light window, and keeps it in sondePopWin.
     */
    private fun initFrequencyPopWin() {
        val view: View = LayoutInflater.from(mContext).inflate(com.alratia.R.layout.popuewin_frequency, null)
        val rgPpwFre = view.findViewById<RadioGroup>(R.id.rgPpwFre)
        // Starts with no radio button checked.
        rgPpwFre?.clearCheck()
        rgPpwFre?.setOnCheckedChangeListener(object :RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                when (checkedId) {
                    R.id.rbPpwFre33Hz -> {
                    }
                    R.id.rbPpwFre640Hz -> {
                    }
                    R.id.rbPpwFre512Hz -> {
                    }
                }
            }
        })
        ScreenUtil.unDisplayViewSize(view)
        val loc1 = IntArray(2)
        binding?.img2btnSonde?.getLocationInWindow(loc1)
        val xoff: Int = if (binding?.img2btnSonde != null) loc1[0] else 0
        val yoff: Int = if (binding?.img2btnSonde != null) loc1[1] else 0
        val finalWidth: Int = binding?.img2btnSonde?.measuredWidth ?: 0
        val finalHeight: Int = NumberUtil.dipId2pxInt(mContext, R.dimen.MainPpwHeight)
        sondePopWin = MyPopupWindow(view, finalWidth, finalHeight,true,xoff,yoff )
    }


    /**
     * Callbacks for the side menu: onLightChange gets slider values from 0 to 100, onSondeChange
     * gets 0 to 3, and chooseStorage gets key_Storage_SD or key_Storage_Usb.
     */
    interface OnMainAcPopWinListener{
        //调节亮度监听
        fun onLightChange(num:Int)
        //探头状态监听
        fun onSondeChange(num:Int)

        /**
         * Has an empty default body, so implementers may leave it out; updateShow calls it only
         * with values from 0 to 3.
         */
        fun onPreviewState(num:Int){}

        //选择存储路径监听
        fun chooseStorage(num:Int)
    }

    //亮度调节条
    fun setLightProgress(curProgress:Int){
        // Has no effect until the first long press on the light button has built the slider.
        mSbLight?.setMyProgress(curProgress)
    }
}
