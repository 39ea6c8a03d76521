/*
 * Shows a list of Wi-Fi networks as rows in a RecyclerView and lets the user connect, reconnect to
 * a saved network, disconnect, or type a password for a new one. The screen passes lists in
 * through setListData, bind draws each row from wifiList, and row clicks move the single highlight
 * and expand or collapse its password area. The isStopChanged flag is shared by the adapter and
 * every holder. Typing in a password field pauses list replacement, and submitting, losing focus
 * or a two-second typing pause resumes it. The newest list that arrived while paused is then
 * applied on the main thread.
 */
package com.alratia.robot.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alratia.R
import com.alratia.databinding.RecyclerItemSetterWifiBinding
import com.alratia.robot.helpers.WifiAdmin
import com.alratia.robot.model.WifiInfo
import com.alratia.robot.utils.WifiStatusUtil

/**
 * Every use of mWifiAdmin is null-safe or returns early, so with a null admin the rows still draw
 * but the connect and disconnect actions do nothing.
 */
class SettingWifiAdapter(
    private var mWifiAdmin: WifiAdmin?
) : RecyclerView.Adapter<SettingWifiAdapter.MenuViewHolder>() {

    /**
     * This is the only data the rows read. It is refilled in place by setListData and indexed by
     * bound positions.
     */
    private val wifiList: ArrayList<WifiInfo> = arrayListOf()
    /**
     * Only one row is highlighted at a time. After each list replacement the index is looked up
     * again by SSID, so it follows the same network rather than the same slot.
     */
    private var previousHighlightedPosition: Int = -1 // 初始值为-1，表示没有高亮项
    /**
     * This is one flag for the whole adapter, and bind reads it only for the highlighted row to
     * decide whether its password area is expanded.
     */
    private var isSelectedItem = false // 项是否显示/隐藏
    private var clickChangeListener: OnClickChangeListener? = null
    /**
     * Holds the list that arrived while redraws were paused. Each new arrival overwrites it, so
     * only the newest list is applied on resume.
     */
    private var pendingList: ArrayList<WifiInfo>? = null
    var isStopChanged = false
        set(value) {
            field = value
            // Resuming redraws applies a list that arrived while they were paused.
            if (!value) pendingList?.let { list ->
                pendingList = null
                // The list is applied in a posted task, not directly. Resuming can happen inside
                // bind (clearFocus) or inside handlePasswordSubmit, and this lets the swap and
                // notifyDataSetChanged run after that code returns.
                handler.post { setListData(list) }
            }
        }
    /**
     * The main-looper handler runs the typing debounce and the deferred list swap on the UI
     * thread.
     */
    val handler = Handler(Looper.getMainLooper())
    val TAG = "SettingWifiAdapter"

    init {
        // 为每个项设置稳定的 id
        setHasStableIds(true)
    }

    /**
     * 设置列表数据
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setListData(list: ArrayList<WifiInfo>) {
        // While a password is being typed, the new list is held back and applied once redraws
        // resume, so wifiList and the bound rows stay in step.
        if (isStopChanged) {
            // The list is copied, so changes the caller makes to its own list before resume are
            // not picked up.
            pendingList = ArrayList(list)
            return
        }
        // If no row is highlighted (-1) or the index is past the end, getOrNull gives null here.
        val highlightedSSID = wifiList.getOrNull(previousHighlightedPosition)?.ssid
        wifiList.clear()
        wifiList.addAll(list)
        if (previousHighlightedPosition >= 0) {
            // For example, with "B" highlighted at 1 and a new list [C, A, B], the index becomes
            // 2. If "B" is gone, indexOfFirst yields -1 and nothing is highlighted.
            previousHighlightedPosition = wifiList.indexOfFirst { it.ssid == highlightedSSID }
        }
        if (!isStopChanged) {
            notifyDataSetChanged()
        }
    }

    // 重写 getItemId 方法，返回稳定的 id
    override fun getItemId(position: Int): Long {
        val item = wifiList[position]
        // Stable ids come from the SSID hash. A row with a null SSID falls back to its position.
        return item?.ssid?.hashCode()?.toLong() ?: position.toLong()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): MenuViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = RecyclerItemSetterWifiBinding.inflate(layoutInflater, parent, false)
        return MenuViewHolder(binding)
    }

    /**
     * A holder keeps its binding and wires its password-field listeners once, in init. bind then
     * re-sets the click listeners on every rebind so they capture the current position.
     */
    inner class MenuViewHolder(bingding: RecyclerItemSetterWifiBinding) :
        RecyclerView.ViewHolder(bingding.root) {
        var mBinding: RecyclerItemSetterWifiBinding? = null
        /**
         * This is the position from the latest bind, used by handlePasswordSubmit to find which
         * network the typed password belongs to.
         */
        private var bindingAdapterPosition = RecyclerView.NO_POSITION
        /**
         * The pending debounce task, kept so each keystroke can cancel the previous one.
         */
        var passwordInputRunnable: Runnable? = null
        /**
         * The SSID this holder last showed, used to tell a recycled holder from a rebind of the
         * same network.
         */
        private var boundSSID: String? = null

        init {
            mBinding = bingding
            // 设置键盘完成按钮的点击监听器
            mBinding?.edMainWifiPassword?.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO ||
                    (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
                ) {

                    // 获取输入的密码
                    Log.e(TAG, "bind: 键盘完成/回车按下")
                    // Done, Go, or an Enter key-down submits, and returning true consumes the
                    // event.
                    handlePasswordSubmit()
                    true
                } else {
                    false
                }
            }

            // 添加文本变化监听器，监听密码输入并在用户停止输入后自动处理
            mBinding?.edMainWifiPassword?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // 在文本改变之前的操作，此方法在本例中不做任何事情
                }

                // Any text change pauses list replacement, so the row being typed into is not
                // rebound or moved.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // 文本发生变化时，停止自动更新列表
                    isStopChanged = true
                }

                // The two-second debounce restarts on each change. Keystrokes at 0 s, 0.5 s and
                // 1.0 s leave one task, which fires at 3.0 s.
                override fun afterTextChanged(s: Editable?) {
                    // 移除之前的任务，重置输入停止检测
                    passwordInputRunnable?.let { handler.removeCallbacks(it) }

                    // 创建一个新的 Runnable 任务，在用户停止输入后执行
                    passwordInputRunnable = Runnable {
                        val password = mBinding?.edMainWifiPassword?.text?.toString()

                        // 如果密码不为空，可能是用户输入完成，恢复列表更新
                        if (!password.isNullOrEmpty()) {
                            Log.d("SettingWifiAdapter", "用户可能已完成输入，当前密码长度: ${password.length}")
                            // Updates resume only if the field is non-empty. After clearing the
                            // field, they stay paused until submit or focus loss.
                            isStopChanged = false
                        }
                    }

                    // 延时任务，2秒后执行
                    handler.postDelayed(
                        passwordInputRunnable!!,
                        2000
                    )
                }
            })

            // 设置输入框失去焦点的监听器
            mBinding?.edMainWifiPassword?.setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    var imm: InputMethodManager =
                        v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // 隐藏键盘
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                    // Losing focus always resumes updates, whether or not a password was typed.
                    isStopChanged = false
                    // 获取输入的密码
                    val password =
                        mBinding?.edMainWifiPassword?.text?.toString()?.takeIf { it.isNotEmpty() }

                    // 如果密码不为空，可能是用户输入完成
                    if (!password.isNullOrEmpty()) {
                        Log.d("SettingWifiAdapter", "输入框失去焦点，输入完成")
                    }
                }
            }
        }

        /**
         * 提交密码连接wifi
         */
        private fun handlePasswordSubmit() {
            // Updates resume before the position lookup. Since the setter posts the pending list,
            // wifiList still matches this row for the rest of the method.
            isStopChanged = false
            // 提交密码
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                val currentPassWifiInfo = wifiList[bindingAdapterPosition]
                // A null SSID is sent as an empty string.
                val currentSSID = (currentPassWifiInfo?.ssid) ?: ""
                val currentPass = mBinding?.edMainWifiPassword?.text.toString()
                if (currentPass.isNotEmpty()) {
                    Log.e(
                        TAG,
                        "提交密码连接WiFi: $currentSSID",
                        Throwable("提交密码连接WiFi")
                    ) // 记录关键操作
                    // 检查当前 SDK 版本
                    Log.e("WifiSuggestion", "当前 SDK_INT: ${Build.VERSION.SDK_INT}")

                    // 连接新的 WiFi
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Android 10 及以上，执行此逻辑
                        mWifiAdmin?.addNetwork(currentSSID, currentPass)
                    } else {
                        // 低于 Android 10，执行其他逻辑
                        mWifiAdmin?.let {
                            // 调用其他的 addNetwork 方法
                            mWifiAdmin?.addNetwork(
                                mWifiAdmin?.CreateWifiInfo(
                                    currentSSID, currentPass, 3
                                )
                            )
                        }
                    }
                    // After a submit, the expanded area collapses and the keyboard is hidden. With
                    // an empty password, nothing but the log and the resume happens.
                    isSelectedItem = false
                    notifyItemChanged(bindingAdapterPosition)
                    val imm: InputMethodManager =
                        mBinding?.root?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(mBinding?.edMainWifiPassword?.windowToken, 0)
                } else {
                    Log.e(TAG, "密码为空，请输入密码")
                }
            }
        }

        @SuppressLint("SetTextI18n", "NotifyDataSetChanged", "ClickableViewAccessibility")
        fun bind(position: Int) {
            // Missing fields default to an empty SSID, a signal strength of 0, and a confId of -1,
            // which means not saved.
            bindingAdapterPosition = position // 保存当前绑定的位置
            val currentWifiInfo = wifiList[position]
            val currentSSID = (currentWifiInfo?.ssid) ?: ""
            val currentWifiPower = (currentWifiInfo?.wifiPower) ?: 0
            val currentConnectState = (currentWifiInfo?.connectState)
            // with not "-1" is "已保存Wi-Fi"
            val currentIsConf = (currentWifiInfo?.confId) ?: -1
            /*编辑框是否显示*/
            mBinding?.tvMainWifiName?.text = currentSSID
            // A password typed for another network is not kept when this row shows a new one.
            if (boundSSID != currentSSID) {
                boundSSID = currentSSID
                if (!mBinding?.edMainWifiPassword?.text.isNullOrEmpty()) {
                    // Clearing the text fires the TextWatcher, which sets isStopChanged to true.
                    // The earlier value is saved and put back so that rebinding does not pause
                    // updates by itself.
                    val stopped = isStopChanged
                    mBinding?.edMainWifiPassword?.text?.clear()
                    isStopChanged = stopped
                }
            }
            // A saved network (confId >= 0) shows Connect and Re-enter instead of the password
            // field.
            if (currentIsConf >= 0) {
                mBinding?.tvMainWifiPassword?.visibility = View.GONE
                mBinding?.edMainWifiPassword?.visibility = View.GONE
                mBinding?.connectPwd?.visibility = View.GONE
                mBinding?.connect?.visibility = View.VISIBLE
                mBinding?.reenter?.visibility = View.VISIBLE
            } else {
                mBinding?.tvMainWifiPassword?.visibility = View.VISIBLE
                mBinding?.edMainWifiPassword?.visibility = View.VISIBLE
                mBinding?.connectPwd?.visibility = View.VISIBLE
                mBinding?.connect?.visibility = View.GONE
                mBinding?.reenter?.visibility = View.GONE
            }
            // 判断当前项是否已被点击过
            if (position == previousHighlightedPosition) {
                // Highlighted rows get the highlighted background, text color and signal-icon
                // variant.
                mBinding?.tvMainWifiName?.setBackgroundResource(R.drawable.bg_btn_radius_line1)
                mBinding?.ivMainLockImg?.setBackgroundResource(R.drawable.bg_btn_radius1)
                val textColor = ContextCompat.getColor(mBinding!!.root.context, R.color.textcolor)
                mBinding?.ivMainLockImg?.setColorFilter(textColor)
                mBinding?.tvMainWifiName?.setTextColor(
                    ContextCompat.getColor(
                        mBinding!!.root.context, R.color.textcolor
                    )
                )
                // 判断网络信号强度，更新图标
                mBinding?.ivMainWifiImg?.setImageResource(
                    WifiStatusUtil.getWifiSignalImgID(
                        currentWifiPower, true
                    )
                )

                if (isSelectedItem) {
                    // 密码框 隐藏/显示
                    mBinding?.llWifiItemContain?.visibility = View.VISIBLE
                    // Focus and the keyboard are requested 100 ms later, after the expanded area
                    // has become visible.
                    mBinding?.edMainWifiPassword?.postDelayed({
                        mBinding?.edMainWifiPassword?.requestFocus()
                        val imm: InputMethodManager =
                            mBinding?.root?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(
                            mBinding?.edMainWifiPassword, InputMethodManager.SHOW_IMPLICIT
                        )
                    }, 100)
                } else {
                    mBinding?.llWifiItemContain?.visibility = View.GONE
                    // Clearing focus triggers the focus listener, which resumes updates if the
                    // field had focus.
                    mBinding?.edMainWifiPassword?.clearFocus()
                }
            } else {
                mBinding?.tvMainWifiName?.setBackgroundResource(R.drawable.bg_btn_radius_line0)
                mBinding?.ivMainLockImg?.setBackgroundResource(R.drawable.bg_btn_radius0)
                mBinding?.ivMainLockImg?.setColorFilter(Color.TRANSPARENT)
                mBinding?.tvMainWifiName?.setTextColor(
                    ContextCompat.getColor(
                        mBinding!!.root.context, R.color.choose
                    )
                )
                // 判断网络信号强度，更新图标
                mBinding?.ivMainWifiImg?.setImageResource(
                    WifiStatusUtil.getWifiSignalImgID(
                        currentWifiPower, false
                    )
                )
                // Rows that are not highlighted are always collapsed.
                mBinding?.llWifiItemContain?.visibility = View.GONE
                mBinding?.edMainWifiPassword?.clearFocus()
            }
            // 判断是否已有配置项
            if (currentIsConf == -1) {
                // Only exactly -1 gets the unsaved lock image.
                mBinding?.ivMainLockImg?.setImageResource(R.drawable.img_lock0)     // 未配置
            } else {
                mBinding?.ivMainLockImg?.setImageResource(R.drawable.img_lock1)     // 已配置
            }

            // This runs after the highlight styling, so a connected network's green tint replaces
            // the lock tint set above.
            if (currentConnectState != null && currentConnectState == 1) {
                // "已连接"
                val connectTextColor =
                    ContextCompat.getColor(mBinding!!.root.context, R.color.green)
                mBinding?.ivMainLockImg?.setColorFilter(connectTextColor)
                mBinding?.disconnect?.visibility = View.VISIBLE
            } else {
                mBinding?.disconnect?.visibility = View.GONE
            }

            mBinding?.clFileItemContain?.setOnClickListener {
                var imm: InputMethodManager =
                    mBinding?.root?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // 隐藏键盘
                imm.hideSoftInputFromWindow(mBinding?.root?.windowToken, 0)
            }
            // Tapping the highlighted row toggles it based on whether its area is shown, and
            // tapping another row expands that one. For example, with row 2 expanded, tapping 2
            // collapses it, while tapping 5 redraws 2 plain and 5 expanded.
            mBinding?.llOnClickItemContain?.setOnClickListener { view ->
                // 更新之前高亮的项
                if (previousHighlightedPosition == position) {
                    if (mBinding?.llWifiItemContain?.isShown == true) {
                        isSelectedItem = false
                    } else {
                        isSelectedItem = true
                    }
                } else {
                    isSelectedItem = true
                }
                // Redraws the old highlight first so it loses its styling, then the new one gains
                // it.
                notifyItemChanged(previousHighlightedPosition)
                // 设置当前项为高亮项
                previousHighlightedPosition = position
                // 只更新当前点击的项
                notifyItemChanged(position)
                // The listener receives the confId that was captured when this row was last bound.
                clickChangeListener?.onClick(view, position, currentIsConf)
            }

            // 提交并连接wifi
            mBinding?.connectPwd?.setOnClickListener {
                handlePasswordSubmit()
            }
            // 连接已保存的wifi
            mBinding?.connect?.setOnClickListener {
                Log.e(TAG, "initWifiView bind: confId = $currentIsConf")
                // Connecting to the saved configuration collapses the row.
                mWifiAdmin?.connectConfiguration(currentIsConf)
                isSelectedItem = false
                notifyItemChanged(position)
            }
            // 重新输入密码
            mBinding?.reenter?.setOnClickListener {
                // Only the views change here. The next rebind of this saved network hides the
                // password controls again.
                mBinding?.tvMainWifiPassword?.visibility = View.VISIBLE
                mBinding?.edMainWifiPassword?.visibility = View.VISIBLE
                mBinding?.connectPwd?.visibility = View.VISIBLE
                mBinding?.connect?.visibility = View.GONE
                mBinding?.reenter?.visibility = View.GONE
            }

            mBinding?.disconnect?.setOnClickListener {
                // Without an admin, the tap is ignored.
                if (mWifiAdmin == null) return@setOnClickListener
                mWifiAdmin?.disconnectWifi(mWifiAdmin?.networkId!!)
                isSelectedItem = false
                notifyItemChanged(position)
            }
        }
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        // All drawing and listener setup happen in the holder's bind.
        holder.bind(position) // 传递当前位置
    }

    override fun getItemCount(): Int {
        return wifiList.size
    }

    /**
     * Passing null stops click notifications.
     */
    fun setOnClickChangeListener(listener: OnClickChangeListener?) {
        clickChangeListener = listener
    }

    /**
     * Called after each row tap, once the highlight has moved.
     */
    interface OnClickChangeListener {
        fun onClick(view: View, position: Int, confId: Int)
    }

}
