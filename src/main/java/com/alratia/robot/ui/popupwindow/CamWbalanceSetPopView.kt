/*
 * Shows a white-balance popup with a mode spinner and, for each of the red and blue offsets, a
 * seek bar with plus and minus buttons. Stored values live in SharedPreferences under keys
 * suffixed with the current camera's typeNum, so each camera type keeps its own settings. The
 * popup is built lazily on the first showPopWin call, and initPopWin loads the stored values into
 * fields before the views are created from them. Each commit writes both offsets and passes mode,
 * red and blue to OnJyBalanceModelListener. Dragging only updates the fields and labels; a commit
 * happens on touch release, a button press or a spinner selection.
 */
package com.alratia.robot.ui.popupwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import com.alratia.R
import com.alratia.robot.base.BaseApplication
import com.alratia.robot.model.CameraInfoLiveData
import com.alratia.robot.utils.ScreenUtil

class CamWbalanceSetPopView(context: Context, private var mBaseView: View?, private var mListener: OnJyBalanceModelListener)
    : SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    private var myPopWin: MyPopupWindow? = null
    private var mContext: Context?= null

    init {
        this.mContext = context
    }

    /**
     * The fields are loaded first because initSeekbarAndValue and initModelSpinner read them.
     */
    private fun initPopWin() {
        mBalanceModel = getModleShare()
        mRedOffset = getRedOffsetShare()
        mBlueOffset = getBlueOffsetShare()
        val view = LayoutInflater.from(mContext).inflate(R.layout.pwin_cam_wbalance_set, null)
        initClickView(view)
        initSeekbarAndValue(view)
        initModelSpinner(view)
        initPopwindow(view)
    }

    /**
     * The width is fixed at 600 and the height comes from the second entry of the measured size. x
     * and y take the anchor's window location, or 0 when there is no anchor.
     */
    private fun initPopwindow(lview : View) {
        val sizes: IntArray = ScreenUtil.unDisplayViewSize(lview)
        val location = IntArray(2)
        mBaseView?.getLocationInWindow(location)
        var x = 0
        var y = 0
        if(mBaseView!=null){
            x = location[0]
            y = location[1]
        }
        myPopWin = MyPopupWindow(lview, 600,sizes[1], true,x,y)
    }

    /**
     * 显示或隐藏弹窗
     */
    fun showPopWin(lview: View) {
        if (myPopWin == null) {
            initPopWin()
        }
        if (myPopWin?.isShowing == true) {
            myPopWin?.dismiss()
        } else {
            // lview only supplies the width passed along here; the window is shown relative to
            // mBaseView.
            myPopWin?.showUpView2(mBaseView,lview.width)
        }
    }

    fun isShow(): Boolean {
        if (myPopWin != null) {
            return myPopWin!!.isShowing
        }
        return false
    }

    /**
     * These labels show the seek bar progress as plain numbers and are kept in step by
     * onProgressChanged.
     */
    var tvRedOffset: TextView? = null
    var tvBlueOffset: TextView? = null
    /**
     * mBalanceModel holds the spinner position, and the offsets hold the latest seek bar progress.
     * commitData saves and sends these three fields.
     */
    var mBalanceModel = 0
    var mRedOffset = 0
    var mBlueOffset = 0
    var mRedOffsetSeekbar: SeekBar? = null
    var mBlueOffsetSeekbar: SeekBar? = null

    /**
     * 设置 Seekbar
     */
    private fun initSeekbarAndValue(contentView: View) {
        tvRedOffset = contentView.findViewById(R.id.tvRedOffsetNum)
        tvBlueOffset = contentView.findViewById(R.id.tvBlueOffsetNum)
        // The labels use the fields loaded in initPopWin, while the seek bars below read the
        // preferences again. Both sources hold the same values unless storage changed in between.
        tvRedOffset?.text = mRedOffset.toString()
        tvBlueOffset?.text = mBlueOffset.toString()

        mRedOffsetSeekbar = contentView.findViewById(R.id.sbRedOffset)
        mBlueOffsetSeekbar = contentView.findViewById(R.id.sbBlueOffset)
        mRedOffsetSeekbar?.progress = getRedOffsetShare()
        mBlueOffsetSeekbar?.progress = getBlueOffsetShare()
        // The listener is attached after the progress is seeded, which is why the labels had to be
        // set by hand above.
        mRedOffsetSeekbar?.setOnSeekBarChangeListener(this)
        mBlueOffsetSeekbar?.setOnSeekBarChangeListener(this)
    }

    private fun initClickView(contentView: View) {
        // `!!` throws NullPointerException if the layout lacks any of these ids, so the layout
        // must contain every one of them.
        val btnCancel = contentView.findViewById<ImageView>(R.id.img2btnCancelBset)!!
        btnCancel.setOnClickListener(this)

        val btnRedAdd = contentView.findViewById<ImageView>(R.id.img2BtnRedOffsetAdd)!!
        val btnRedSub = contentView.findViewById<ImageView>(R.id.img2BtnRedOffsetSub)!!
        btnRedAdd.setOnClickListener(this)
        btnRedSub.setOnClickListener(this)

        val btnBlueAdd = contentView.findViewById<ImageView>(R.id.img2BtnBlueOffsetAdd)!!
        val btnBlueSub = contentView.findViewById<ImageView>(R.id.img2BtnBlueOffsetSub)!!
        btnBlueAdd.setOnClickListener(this)
        btnBlueSub.setOnClickListener(this)
    }

    /**
     * This runs for drags and also for progress set in code by btnChangeSb. That keeps the field
     * current before commitData reads it. Nothing is saved or sent from here.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when(seekBar?.id){
            R.id.sbRedOffset->{
                //改变
                tvRedOffset?.text = progress.toString()
                mRedOffset = seekBar!!.progress
            }
            R.id.sbBlueOffset->{
                //改变
                tvBlueOffset?.text = progress.toString()
                mBlueOffset = seekBar!!.progress
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    /**
     * Saves the moved offset, then commitData saves both offsets again and notifies the listener.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        when(seekBar?.id){
            R.id.sbRedOffset->{
                mRedOffset = seekBar!!.progress
                setRedOffsetShare(seekBar.progress)
                commitData()
            }
            R.id.sbBlueOffset->{
                mBlueOffset = seekBar!!.progress
                setBlueOffsetShare(seekBar.progress)
                commitData()
            }
        }
    }

    /**
     * Each call makes two synchronous commit() writes and then passes the current mode and both
     * offsets to the listener.
     */
    private fun commitData() {
        setRedOffsetShare(mRedOffset)
        setBlueOffsetShare(mBlueOffset)
        mListener?.setModel(mBalanceModel, mRedOffset, mBlueOffset)
    }

    /**
     * The options come from the JyWBalanceModel string array, and the stored mode selects the
     * initial position. The drop-down rows are recoloured with colorBase.
     */
    private fun initModelSpinner(btnView: View) {
        val mSpinner = btnView.findViewById<Spinner>(R.id.spBalanceModel)!!
        val jyModelValues = mContext?.resources?.getStringArray(R.array.JyWBalanceModel)
        val mAdapter: ArrayAdapter<String> = object : ArrayAdapter<String>(mContext!!,
            R.layout.android_spinner_item, jyModelValues!!
        ) {
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val view = super.getDropDownView(position, convertView, parent) as TextView
                if (mContext != null) {
                    view.setTextColor(mContext!!.resources.getColor(R.color.colorBase))
                }
                return view
            }
        }
        mSpinner.adapter = mAdapter
        mSpinner.setSelection(mBalanceModel)
        mSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The spinner position is stored and sent directly as the mode number, so the
                    // order of the string array defines the mode numbers.
                    setModelShare(position)
                    mBalanceModel = position
                    commitData()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img2btnCancelBset -> {
                myPopWin?.dismiss()
            }
            R.id.img2BtnRedOffsetAdd -> {
                //红色偏移+
                btnChangeSb(0, true)
            }
            R.id.img2BtnRedOffsetSub -> {
                //红色偏移-
                btnChangeSb(0, false)
            }
            R.id.img2BtnBlueOffsetAdd -> {
                //蓝光+
                btnChangeSb(1, true)
            }
            R.id.img2BtnBlueOffsetSub -> {
                //蓝光-
                btnChangeSb(1, false)
            }
        }
    }

    /**
     * A model of 1 selects the blue seek bar, and any other value selects red. The value moves by
     * one and is clamped to the range 0 to max. Example: with max 100 and progress 100, adding
     * gives 101, which is clamped to 100. Setting the progress triggers onProgressChanged, which
     * updates the field and label before commitData runs.
     */
    private fun btnChangeSb(model: Int, isAdd: Boolean) {
        var sb: SeekBar? = null
        var value = 0
        sb = if (model == 1) {
            mBlueOffsetSeekbar
        } else {
            mRedOffsetSeekbar
        }
        val max = sb?.max ?: 0
        value = sb?.progress ?: 0
        if (isAdd) {
            ++value
            if (value >= max) {
                value = max
            }
        } else {
            --value
            if (value <= 0) {
                value = 0
            }
        }
        sb?.progress = value
        commitData()
    }

    //白平衡模式监听者
    interface OnJyBalanceModelListener {
        fun setModel(modelNum: Int, redOffset: Int, blueOffset: Int)
    }

    /**
     * Each key is a fixed prefix plus the camera typeNum. When the LiveData value is null, Kotlin
     * string concatenation appends the text "null", so those settings share one separate key.
     */
    companion object {
        private val JY_Balance_Model_Key = "CamWbalanceSetPopView_JY_Balance_Model_Key"
        private val JY_Balance_RedOffset = "CamWbalanceSetPopView_JY_Balance_RedOffset"
        private val JY_Balance_BlueOffset = "CamWbalanceSetPopView_JY_Balance_BlueOffset"
        fun getModleShare(): Int {
            return BaseApplication.getSharedPreferences().getInt(JY_Balance_Model_Key+ CameraInfoLiveData.getInstance().value?.typeNum, 0)
        }

        fun setModelShare(model: Int) {
            BaseApplication.getSharedPreferences().edit().putInt(JY_Balance_Model_Key+ CameraInfoLiveData.getInstance().value?.typeNum, model).commit()
        }

        fun getRedOffsetShare(): Int {
            return BaseApplication.getSharedPreferences().getInt(JY_Balance_RedOffset + CameraInfoLiveData.getInstance().value?.typeNum, 0)
        }

        fun setRedOffsetShare(redOffset: Int) {
            BaseApplication.getSharedPreferences().edit().putInt(JY_Balance_RedOffset + CameraInfoLiveData.getInstance().value?.typeNum, redOffset).commit()
        }

        fun getBlueOffsetShare(): Int {
            return BaseApplication.getSharedPreferences().getInt(JY_Balance_BlueOffset+ CameraInfoLiveData.getInstance().value?.typeNum , 0)
        }

        /**
         * The parameter is named redOffset, but the value is stored under the blue-offset key.
         */
        fun setBlueOffsetShare(redOffset: Int) {
            BaseApplication.getSharedPreferences().edit().putInt(JY_Balance_BlueOffset+ CameraInfoLiveData.getInstance().value?.typeNum, redOffset).commit()
        }
    }

}
