/*
 * Builds and handles MainActivity's settings pop-up menus for primary storage, language, screen
 * brightness, day/night theme, clock format and time source, sidebar mode and file prefix. Each
 * show method reads the saved choice from SharePreferenceUtils and fills a pop view with labels
 * from the arrays built in init. It then highlights the saved label, attaches one of the listener
 * fields and stores the view in SettingsFragment.popView so dismissPopView can close it. The
 * listeners save the new choice and call back into the activity. Writing a timestamp to the clock
 * runs shell commands through su on a worker thread, and setBasePath derives the recording path
 * from the stored storage type.
 */
package com.alratia.robot.ui.activitys.setAcUtil

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.SystemClock
import android.util.Log
import android.view.View
import com.alratia.R
import com.alratia.robot.base.BaseApplication
import com.alratia.robot.base.impls.OnCancelSureListener
import com.alratia.robot.common.PathConstants
import com.alratia.robot.ui.activitys.MainActivity
import com.alratia.robot.ui.dialogs.RemindChooseDialog
import com.alratia.robot.ui.dialogs.storage.FilePrefixDialog
import com.alratia.robot.ui.fragments.SettingsFragment
import com.alratia.robot.ui.popupwindow.BrightnessSetPopView
import com.alratia.robot.ui.popupwindow.ListPopView
import com.alratia.robot.ui.popupwindow.MenuSetPopView
import com.alratia.robot.utils.DateTimeUtils
import com.alratia.robot.utils.FragmentUtil
import com.alratia.robot.utils.LanguageUtil
import com.alratia.robot.utils.LogThreadUtil
import com.alratia.robot.utils.SharePreferenceUtils
import com.alratia.robot.utils.ntpTime.NetworkTimeSyncService
import com.alratia.robot.utils.ntpTime.SntpClient
import java.io.Closeable
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * context may be null; each use goes through ?. or a null check, so with a null context no pop
 * view or dialog is shown and the label arrays hold nulls.
 */
class SettingAcUtils(val context: MainActivity?) {
    private val TAG = "SettingAcUtils"

    /**
     * Labels are matched by text, since setHighlightedPosition receives a label string. The stored
     * storage, clock-format and sidebar values index these arrays directly, so the order built in
     * init must stay aligned with them; for example, storage type 3 is the USB label at index 3.
     */
    private var itemMemory: Array<String?> = arrayOf()
    private var itemTimeType: Array<String?> = arrayOf()
    private var itemSidebar: Array<String?> = arrayOf()
    /**
     * Native-language names shown in the language list; onLanguageItemClick maps each name, not
     * its position, to a language code.
     */
    private var LIST_MENU: ArrayList<String> = arrayListOf()

    init {
        //内存设置
        itemMemory = arrayOf(
            context?.getString(R.string.AUTO_SELECT_STORAGE),
            context?.getString(R.string.SET_SD_AS_PRIMARY_STORAGE),
            context?.getString(R.string.FORMAT_SD_CARD),
            context?.getString(R.string.SET_USB_AS_PRIMARY_STORAGE),
            context?.getString(R.string.FORMAT_USB_DRIVE),
            context?.getString(R.string.SET_FILE_PREFIX)
        )
        //时钟设置
        itemTimeType = arrayOf(
            context?.getString(R.string.IOS),
            context?.getString(R.string.HOURS_12),
            context?.getString(R.string.HOURS_24),
            context?.getString(R.string.NETWORK_TIME_PROTOCOL),
            context?.getString(R.string.SET_TIME_MANUALLY)
        )
        //侧边栏设置
        itemSidebar = arrayOf(
            context?.getString(R.string.SLIDE_IN_OUT),
            context?.getString(R.string.ALWAYS_ON_TOP)
        )
        //语言
        LIST_MENU = arrayListOf(
            "中文简体",
            "Deutsch",
            "English",
            "Español",
            "Français",
            "Italiano",
            "Polski",
            "Magyar",
            "Svenska",
            "Dansk",
            "한국어",
            "Ελληνικά",
            "Nederlands"
        )
    }


    /**
     * 关闭 PopView 对象
     */
    fun dismissPopView() {
        // popView holds whichever pop view was shown last by any show method here, and only that
        // one is dismissed.
        if (SettingsFragment.popView != null) {
            SettingsFragment.popView!!.dismiss()
        }
    }

    /**
     * 主存储点击事件
     */
    private val onStorageItemClick = object : MenuSetPopView.OnClickListener {
        // id is the clicked row's view id, and rows 1 to 6 follow the six itemMemory labels. Each
        // storage choice is saved first, then setBasePath recomputes MiniPushRecordPath from it,
        // then the activity checks the storage path.
        override fun onClick(mView: MenuSetPopView, id: Int) {
            when (id) {
                //自动选择
                R.id.cl_menuView1 -> {
                    // Stores 0, the automatic choice, which setBasePath treats the same as the SD
                    // choice.
                    SharePreferenceUtils.setStorageSet(0)
                    mView.setHighlightedPosition(itemMemory[0])
                    //修改存储照片的路径
                    setBasePath()
                    //检查存储路径是否存在
                    context?.chooseStorage()
                }
                //使用外部SD卡为主存储
                R.id.cl_menuView2 -> {
                    // setBasePath below assigns the same value again for type 1.
                    PathConstants.MiniPushRecordPath = PathConstants.BasePath + PathConstants.RecordPath
                    SharePreferenceUtils.setStorageSet(1)
                    mView.setHighlightedPosition(itemMemory[1])
                    //修改存储照片的路径
                    setBasePath()
                    //检查存储路径是否存在
                    context?.chooseStorage()
                }
                //格式化SD卡
                R.id.cl_menuView3 -> {
                    // Contents are cleared only after the user confirms. The directory BasePath +
                    // RecordPath itself is kept, and cancel does nothing.
                    val dialog = RemindChooseDialog.getInstance(
                        context?.getString(R.string.dataClearRemind),
                        context?.getString(R.string.isDeleteFormatFileSD)
                    )
                    dialog.setOnCancelSureListener(object : OnCancelSureListener {
                        override fun sure(entity: Any?) {
                            val filePath = PathConstants.BasePath + PathConstants.RecordPath
                            deleteAllFilesInDirectory(filePath)
                        }

                        override fun cancel() {}
                    })
                    FragmentUtil.showDialogFragment(
                        context?.supportFragmentManager,
                        dialog,
                        "RemindChooseDialog"
                    )
                }
                //使用USB为主存储
                R.id.cl_menuView4 -> {
                    // USB is accepted only when a path is known and exists on disk. Otherwise the
                    // saved type stays as it was and setBasePath still runs; for a stored type 3
                    // with the drive gone, it falls back to type 0.
                    if (PathConstants.USBPath == "" || !File(PathConstants.USBPath).exists()) {
                        toast(context?.getString(R.string.storageCard))
                        //修改存储照片的路径
                        setBasePath()
                    } else {
                        // Type 3 is saved only once the drive is found, and setBasePath then
                        // points recording at USBPath + USBRecordPath.
                        SharePreferenceUtils.setStorageSet(3)
                        mView.setHighlightedPosition(itemMemory[3])
                        //修改存储照片的路径
                        setBasePath()
                        //检查存储路径是否存在
                        context?.chooseStorage()
                    }
                }
                //格式化U盘
                R.id.cl_menuView5 -> {
                    if (PathConstants.USBPath == "" || !File(PathConstants.USBPath).exists()) {
                        toast(context?.getString(R.string.storageCard))
                        //修改存储照片的路径
                        setBasePath()
                    } else {
                        val dialog = RemindChooseDialog.getInstance(
                            context?.getString(R.string.dataClearRemind),
                            context?.getString(R.string.isDeleteFormatFileUSB)
                        )
                        dialog.setOnCancelSureListener(object : OnCancelSureListener {
                            override fun sure(entity: Any?) {
                                // The drive is checked again inside the confirm callback because
                                // it can be removed while the dialog is open. The whole USB root
                                // is cleared, not only its record folder.
                                if (PathConstants.USBPath != "" && File(PathConstants.USBPath).exists()) {
                                    deleteAllFilesInDirectory(PathConstants.USBPath)
                                } else {
                                    toast(context?.getString(R.string.storageCard))
                                }
                            }

                            override fun cancel() {}
                        })
                        FragmentUtil.showDialogFragment(
                            context?.supportFragmentManager,
                            dialog,
                            "RemindChooseDialog"
                        )
                    }
                }
                //文件前缀设置
                R.id.cl_menuView6 -> {
                    showSetPrefix()
                }
            }
        }
    }


    /**
     * 设置程序主存储
     */
    fun showMemory(view: View) {
        //主存储类型，用于标记主存储的
        val storageSet = SharePreferenceUtils.getStorageSet()
        // The first slot gets the SD label, the second slot null and the third the format-SD
        // label. The USB rows appear only when a drive is present, while the prefix row is always
        // filled.
        val menuPopView = context?.let { MenuSetPopView(it, view) }
        //第一项替换为SD卡选项
        itemMemory[0] = itemMemory[1]
        val phoneState = itemMemory[1]
        menuPopView?.setItemName(phoneState, null, itemMemory[2])
        //USB
        //如果USB路径不为空并且USB存在，也就是此时已经检测到U盘
        if (PathConstants.USBPath != "" && File(PathConstants.USBPath).exists()) {
            menuPopView?.setItemName2(itemMemory[3], itemMemory[4], itemMemory[5])
        } else {
            menuPopView?.setItemName2(null, null, itemMemory[5])
        }
        // storageSet indexes itemMemory directly and is valid only for 0..5; for example, a stored
        // 3 highlights the USB-as-primary label.
        menuPopView?.setHighlightedPosition(itemMemory[storageSet])
        menuPopView?.setOnClick(onStorageItemClick) //设置按钮监听
        menuPopView?.showPopWin() //显示PopView
        SettingsFragment.popView = menuPopView
    }


    /**
     * 显示语言选项
     *
     * @param view PopView 父容器
     */
    fun upDataLanguage(view: View) {
        // The stored value goes straight to setHighlightedPosition. LIST_MENU order does not
        // follow the codes used by changeLanguage: Deutsch is at position 1 but has code 5.
        val language = SharePreferenceUtils.getSysLanguage()
        val listPopView = context?.let { ListPopView(it, view) }
        listPopView?.setListName(LIST_MENU)
        listPopView?.setHighlightedPosition(language)
        listPopView?.setOnClick(onLanguageItemClick)
        listPopView?.showPopWin()
        SettingsFragment.popView = listPopView
    }


    /**
     * 语言选项
     */
    private val onLanguageItemClick = object : ListPopView.OnClickListener {
        override fun onClick(mView: ListPopView, item: Int) {
            // For example, tapping "Français" at position 4 calls changeLanguage(4), while
            // "Español" at position 3 calls 6. A label not listed here falls back to code 1, the
            // same as English.
            when (LIST_MENU[item]) {
                "中文简体" -> changeLanguage(0)

                "Deutsch" -> changeLanguage(5)

                "English" -> changeLanguage(1)

                "Español" -> changeLanguage(6)

                "Français" -> changeLanguage(4)

                "Italiano" -> changeLanguage(7)

                "Polski" -> changeLanguage(8)

                "Magyar" -> changeLanguage(9)

                "Svenska" -> changeLanguage(10)

                "Dansk" -> changeLanguage(11)

                "한국어" -> changeLanguage(12)

                "Ελληνικά" -> changeLanguage(13)

                "Nederlands" -> changeLanguage(14)

                else -> changeLanguage(1)
            }
        }
    }

    /**
     * 切换语言
     */
    fun changeLanguage(languageTag: Int) {
        // Picking the active language returns early, so the activity is not rebuilt. Otherwise the
        // code is stored, applied to the application context and logged before reActivity runs.
        val currentLanguage = LanguageUtil.getLanguageNum()
        if (currentLanguage == languageTag) return
        LanguageUtil.remenberLanguage(languageTag)
        LanguageUtil.setLanguage(BaseApplication.context(), languageTag)
        LogThreadUtil.writeSetLog("语言选择：$languageTag")
        context?.reActivity()
    }

    /**
     * 亮度调节
     */
    fun systemBrightness(view: View) {
        // Brightness is applied live to this activity's window while the user drags. The seek bar
        // position is saved only when tracking stops, in onStopTracking.
        val onDiyTypeFace = context?.let { BrightnessSetPopView(it, view) }
        onDiyTypeFace?.setOnClick(onSystemBrightnessItemClick)
        onDiyTypeFace?.showPopWin() //显示PopView
        SettingsFragment.popView = onDiyTypeFace
    }

    /**
     * 系统屏幕亮度点击事件
     */
    private val onSystemBrightnessItemClick = object : BrightnessSetPopView.OnClickListener {
        override fun onClick(find: BrightnessSetPopView, seekBarValue: Int) {
            // Scales the seek bar value to window brightness; for example, 75 becomes 0.75.
            val brightness = seekBarValue / 100f  // 转换为0-1之间的值
            val window = context?.window
            if (window != null) {
                val layoutParams = window.attributes
                if (layoutParams != null) {
                    layoutParams.screenBrightness = brightness
                }
                // The window attributes must be assigned back for the changed brightness to take
                // effect on the window.
                window.attributes = layoutParams
            }
        }

        override fun onStopTracking(find: BrightnessSetPopView, seekBarValue: Int) {
            SharePreferenceUtils.setBrightnessSeekBar(seekBarValue)
        }
    }


    /**
     * 切换日夜
     */
    fun upDataNightMode(view: View) {
        //**设置默认皮肤项
        val themeMode = SharePreferenceUtils.loadThemeMode()
        // Dark is the first row and light the second. A stored theme mode of 2 highlights dark,
        // and any other value highlights light.
        val itemNightMode = arrayOfNulls<String>(2)
        itemNightMode[0] =
            context?.getString(R.string.DARK_MODE)
        itemNightMode[1] =
            context?.getString(R.string.LIGHT_MODE)
        val menuPopView = context?.let { MenuSetPopView(it, view) }
        menuPopView?.setItemName(itemNightMode[0], itemNightMode[1], null)
        when (themeMode) {
            //暗模式
            2 -> menuPopView?.setHighlightedPosition(itemNightMode[0])
            else -> menuPopView?.setHighlightedPosition(itemNightMode[1])
        }
        menuPopView?.setOnClick(onScreenModeItemClick) //设置按钮监听
        menuPopView?.showPopWin() //显示PopView
        SettingsFragment.popView = menuPopView
    }

    /**
     * 日夜点击事件
     */
    private val onScreenModeItemClick = object : MenuSetPopView.OnClickListener {
        override fun onClick(mView: MenuSetPopView, id: Int) {
            // Row 1 asks the activity for mode 2 (dark) and row 2 for mode 1 (light), the same
            // values loadThemeMode is compared against.
            when (id) {
                R.id.cl_menuView1 -> {
                    //切换到暗模式
                    context?.toggleDayNightMode(2)
                }
                R.id.cl_menuView2 -> {
                    //切换到日模式
                    context?.toggleDayNightMode(1)
                }
            }
        }
    }

    /**
     * 显示时间和时区
     */
    fun timeAndDate(view: View) {
        val dateTypeSet = SharePreferenceUtils.getDateTypeSet()
        val menuPopView = context?.let { MenuSetPopView(it, view) }
        // The IOS label at index 0 is not offered. The rows shown are 12 h, 24 h, NTP and manual.
        menuPopView?.setItemName(null, itemTimeType[1], itemTimeType[2])
        menuPopView?.setItemName2(itemTimeType[3], itemTimeType[4], null)
        // While the auto-sync flag is set, the NTP row is highlighted whatever format is stored.
        // Otherwise the stored format indexes itemTimeType; for example, 2 highlights the 24-hour
        // label.
        when {
            SharePreferenceUtils.getAutoTimeSyncEnabled() -> {
                menuPopView?.setHighlightedPosition(itemTimeType[3])
            }

            else -> {
                menuPopView?.setHighlightedPosition(itemTimeType[dateTypeSet])
            }
        }
        menuPopView?.setOnClick(onDateItemClick) //设置按钮监听
        menuPopView?.showPopWin() //显示PopView
        SettingsFragment.popView = menuPopView
    }

    /**
     * 时间点击事件
     */
    private val onDateItemClick = object : MenuSetPopView.OnClickListener {
        override fun onClick(mView: MenuSetPopView, id: Int) {
            // The format rows only store the format index and leave the auto-sync flag as it is.
            when (id) {
                //iOS
                R.id.cl_menuView1 -> {
                    SharePreferenceUtils.setDateTypeSet(0)
                    mView.setHighlightedPosition(itemTimeType[0])
                }
                //12小时
                R.id.cl_menuView2 -> {
                    SharePreferenceUtils.setDateTypeSet(1)
                    mView.setHighlightedPosition(itemTimeType[1])
                }
                //24小时
                R.id.cl_menuView3 -> {
                    SharePreferenceUtils.setDateTypeSet(2)
                    mView.setHighlightedPosition(itemTimeType[2])
                }
                //网络时间协议
                R.id.cl_menuView4 -> {
                    // Starts the shared network sync service, then records the flag that
                    // timeAndDate reads to highlight this row.
                    updateTime()
                    SharePreferenceUtils.setAutoTimeSyncEnabled(true)
                    mView.setHighlightedPosition(itemTimeType[3])
                }
                //手动设置时间
                R.id.cl_menuView5 -> {
                    //获取当前时间并解析为年、月、日
                    val calendar = Calendar.getInstance()
                    // Calendar months are zero-based. The picker takes and returns the same
                    // zero-based month, which showTimePickerDialog passes back into Calendar.set
                    // unchanged.
                    val year = calendar.get(Calendar.YEAR)
                    val month = calendar.get(Calendar.MONTH)
                    val day = calendar.get(Calendar.DAY_OF_MONTH)

                    if (context != null) {
                        //弹出日期选择器，并设置默认时间为当前时间
                        val datePickerDialog = DatePickerDialog(
                            context,
                            { _, y, m, d ->
                                // 用户选择日期后弹出时间选择器
                                showTimePickerDialog(y, m, d)
                            },
                            year,
                            month,
                            day
                        )
                        datePickerDialog.show()
                    }
                }
            }
        }
    }

    var timestamp: Long = 0

    /**
     * 显示时间选择弹窗，用于用户选择时分秒
     */
    private fun showTimePickerDialog(year: Int, month: Int, day: Int) {
        // 获取当前时间的小时和分钟
        val calendar = Calendar.getInstance()
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = calendar.get(Calendar.MINUTE)

        // 创建时间选择器对话框，并设置默认时间为当前时间
        val timePickerDialog = TimePickerDialog(
            context,
            { _, hour, minute ->
                // 处理用户选择的时间
                val selectedCalendar = Calendar.getInstance()
                // Seconds are set to 0, so choosing 14:30 yields the picked date at 14:30:00 local
                // time. The millisecond field keeps whatever getInstance gave it.
                selectedCalendar.set(year, month, day, hour, minute, 0)

                // 获取选择的时间戳
                val selectedTimestamp = selectedCalendar.timeInMillis

                // 将时间戳转换为可读的日期格式
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                // The formatted text is only shown as a toast; the clock is set from the raw
                // timestamp.
                val formattedDateTime = dateFormat.format(Date(selectedTimestamp))

                toast(formattedDateTime)
                updateTime(selectedTimestamp)
                // The auto-sync flag is cleared after a manual time, so timeAndDate highlights the
                // stored format instead of NTP.
                SharePreferenceUtils.setAutoTimeSyncEnabled(false)
            },
            currentHour,
            currentMinute,
            true
        )

        // 显示时间选择器对话框
        timePickerDialog.show()
    }

    /**
     * 设置侧边栏
     */
    fun setSidebar(view: View) {
        // sidebarType indexes itemSidebar, so only 0 (slide in/out) and 1 (always on top) are
        // valid.
        val sidebarType = SharePreferenceUtils.getSidebarType()
        val menuPopView = context?.let { MenuSetPopView(it, view) }
        menuPopView?.setItemName(itemSidebar[0], itemSidebar[1], null)
        menuPopView?.setHighlightedPosition(itemSidebar[sidebarType])
        menuPopView?.setOnClick(onSidebarItemClick) //设置按钮监听
        menuPopView?.showPopWin() //显示PopView
        SettingsFragment.popView = menuPopView
    }

    /**
     * 侧边栏点击事件
     */
    private val onSidebarItemClick = object : MenuSetPopView.OnClickListener {
        override fun onClick(mView: MenuSetPopView, id: Int) {
            when (id) {
                R.id.cl_menuView1 -> {
                    //进出
                    SharePreferenceUtils.setSidebarType(0)
                    mView.setHighlightedPosition(itemSidebar[0])
                }

                R.id.cl_menuView2 -> {
                    //常驻
                    SharePreferenceUtils.setSidebarType(1)
                    mView.setHighlightedPosition(itemSidebar[1])
                    // Only the always-on-top choice sets up the activity's gesture detector again;
                    // slide in/out does not.
                    context?.initGestureDetector()
                }
            }
        }
    }


    /**
     * 效果：文件前缀设置
     */

    private fun showSetPrefix() {
        // Both buttons close the dialog themselves. A null prefix leaves the stored prefix
        // unchanged, and any other value is cast to String before saving.
        val filePrefixDialog = FilePrefixDialog.getInstance()
        filePrefixDialog.setOnCancelSureListener(object : OnCancelSureListener {
            override fun cancel() {
                filePrefixDialog.dismiss()
            }

            override fun sure(prefix: Any?) {
                if (prefix != null) {
                    SharePreferenceUtils.setFilePrefix(prefix as String)
                }
                filePrefixDialog.dismiss()
            }
        })

        FragmentUtil.showDialogFragment(
            context?.supportFragmentManager,
            filePrefixDialog,
            "filePrefixDialog"
        )
    }

    /**
     * 显示Toast
     */
    fun toast(message: String?) {
        // Posts to the UI thread so the toast can be requested from dialog callbacks or worker
        // threads; with a null context nothing happens.
        context?.runOnUiThread { context?.toast(message) }
    }

    /**
     * 删除指定目录下的所有文件。
     *
     * @param directoryPath 指定目录的绝对路径。
     *
     * 使用方法：
     * 此函数会删除指定目录下的所有文件，但不会删除指定目录本身。
     * 如果指定目录下还有子目录，则会递归地删除子目录下的文件和目录。
     * 如果指定的路径不存在或不是一个目录，则此函数将不会执行任何操作。
     */
    fun deleteAllFilesInDirectory(directoryPath: String) {
        // 创建一个 File 对象，表示指定的目录路径
        val directory = File(directoryPath)
        // 检查目录是否存在并且是一个目录
        if (directory.exists() && directory.isDirectory) {
            // 获取目录下的所有文件和子目录
            val files = directory.listFiles()
            //有可能为null，所以要判断
            if (files != null) {
                // 递归遍历所有文件和子目录
                for (file in files) {
                    // 如果是文件，则删除它
                    if (file.isFile) {
                        // Files are deleted directly. A subdirectory is first emptied by the
                        // recursive call and then removed, since File.delete only removes empty
                        // directories.
                        file.delete()
                    } else if (file.isDirectory) {
                        // 如果是子目录，则递归调用此函数以删除它的所有文件
                        deleteAllFilesInDirectory(file.absolutePath)
                        // 删除空的子目录
                        file.delete()
                    }
                }
            }
        }
    }


    /**
     * 修改时间
     *
     * @param timestamp
     */
    private fun updateTime(timestamp: Long) {
        // 调用 setSystemTime() 方法并传入时间戳
        DateTimeUtils.setSystemTime(context, timestamp)

        //另一种修改方法
        val ts = timestamp
        // Both ways of setting the clock run: DateTimeUtils first, then the shell commands. The
        // zone is captured on the calling thread and reused in the worker, so the formatted digits
        // and the persisted timezone property refer to the same zone.
        val zone = TimeZone.getDefault()
        // Each su call blocks until its process ends, so the steps run on a new thread in a fixed
        // order. Automatic time and zone are switched off first so network-provided values do not
        // take over again. Then come the zone property, the date command and hwclock -w, which
        // copies the system time to the hardware clock.
        val th = Thread {
            Log.d(TAG, "开始修改")
            //关闭自动时间同步
            excuseCMD("settings put global auto_time 0")
            Log.d(TAG, "关掉自动时间同步")

            //关闭自动时区同步
            excuseCMD("settings put global auto_time_zone 0")
            Log.d(TAG, "关掉自动时区同步")

            val date = Date(ts)
            // The clock is written in the device's own zone, and that zone is set again before
            // the date command reads the digits. For example, in GMT timestamp 0 gives
            // "010100001970.00" (MMddHHmmyyyy.ss). After this runs, the device time zone is kept.
            Log.d(TAG, "设置时间，日期格式为 MMddHHmmyyyy.ss")
            val sdf = SimpleDateFormat("MMddHHmmyyyy.ss",
                Locale.getDefault())
            //使用设备当前时区格式化时间
            sdf.timeZone = zone
            val time = sdf.format(date)
            Log.d(TAG, "得到的时间为: $time")
            val command = "date $time"
            Log.d(TAG, "adb命令为: $command")
            //设置时区
            excuseCMD("setprop persist.sys.timezone ${zone.id}")
            //修改时间
            excuseCMD(command)
            //更新硬件时间和系统时间同步
            excuseCMD("hwclock -w")
        }
        // The method returns before the commands finish, and the Boolean result of each excuseCMD
        // is not used.
        th.start()
    }

    /**
     * 从服务器获取时间
     */
    private fun updateTime() {
        // 初始化 networkTimeSyncService
        if (BaseApplication.networkTimeSyncService == null) {
            // The service lives in BaseApplication and is created once on first use, so later
            // calls reuse the same instance and its sync state.
            BaseApplication.networkTimeSyncService = NetworkTimeSyncService(context)
        }
        // 开启自动同步
        if (!BaseApplication.networkTimeSyncService!!.isAutoSyncEnabled) BaseApplication.networkTimeSyncService!!.enableAutoSync()
    }

    /**
     * 是否有root权限
     *
     * @return
     */
    private fun hasRootPermission(): Boolean {
        // Starting at -1 makes any exception, such as su being absent, yield false. Only exit code
        // 0 from su -c id counts as root.
        var result = -1
        try {
            Log.d(TAG, "请求root检查权限")
            val process = Runtime.getRuntime().exec(arrayOf("su", "-c", "id"))
            result = process.waitFor()
        } catch (e: Exception) {
            Log.e(TAG, "SystemTime hasRootPermission: e : $e")
            e.printStackTrace()
        }
        return result == 0
    }


    /**
     * 执行adb命令
     *
     * @param cmd
     */
    private fun excuseCMD(cmd: String): Boolean {
        var process: Process? = null
        var os: DataOutputStream? = null
        try {
            Log.d(TAG, "开始请求root权限")
            // Each command gets a new su shell. The command and then exit are written to its
            // stdin, and the exit code from waitFor decides the result: 0 returns true, while any
            // other code or an exception returns false. The finally block closes the stream and
            // destroys the process on every path.
            process = Runtime.getRuntime().exec("su")
            os = DataOutputStream(process!!.outputStream)
            Log.d(TAG, "开始写入命令 : $cmd")
            os.writeBytes(cmd + "\n")
            Log.d(TAG, "写入完成")
            // Without exit the shell would keep reading stdin and waitFor would not return.
            os.writeBytes("exit\n")
            Log.d(TAG, "退出目前的shell")
            os.flush()
            Log.d(TAG, "flush")
            val value = process.waitFor()
            Log.d(TAG, "waitFor = $value")
            return value == 0
        } catch (e: Exception) {
            Log.e(TAG, "close excuseCMD : $e")
            e.printStackTrace()
            return false
        } finally {
            //关闭流
            close(os)
            //销毁进程
            process?.destroy()
        }
    }


    /**
     * 关闭流
     *
     * @param obj
     */
    fun close(obj: Any?) {
        // Anything not Closeable, including null, is ignored, and a failing close is only logged.
        if (obj is Closeable) {
            try {
                obj.close()
            } catch (e: IOException) {
                Log.e(TAG, "close err : $e")
                e.printStackTrace()
            }
        }
    }


    /**
     * 检查当前的ntpServer是多少
     *
     * @return
     */
    fun getNtpServer(): String {
        // Stays "" unless a reply is read. One su shell is asked for the global ntp_server
        // setting, and the reply is read after a fixed 3-second sleep only if bytes are already
        // available. A slower reply therefore gives "", and only the first line is kept.
        var ntpServer = ""
        var os: DataOutputStream? = null
        var input: DataInputStream? = null
        try {
            val process = Runtime.getRuntime().exec("su")
            os = DataOutputStream(process.outputStream)
            input = DataInputStream(process.inputStream)
            os.writeBytes("settings get global ntp_server\n")
            os.flush()
            // 休眠3s，等待结果返回
            Thread.sleep(3000)
            // 读取结果
            if (input.available() > 0) {
                ntpServer = input.readLine()
            }
            Log.d(TAG, ntpServer)

            //关闭流
            try {
                os.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                input.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            //关闭流
            if (os != null) {
                try {
                    os.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            if (input != null) {
                try {
                    input.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return ntpServer
    }


    /**
     * 请求获取指定时间
     *
     * @param host
     */
    private fun getNetTime(host: String) {
        // The SNTP request runs on its own thread, and nothing further happens when requestTime
        // returns false.
        val th = Thread {
            val client = SntpClient()
            if (client.requestTime(host, 30000)) {
                val ntpTime = client.ntpTime
                val ntpTimeReference = client.ntpTimeReference
                val result = String.format(
                    "Host:%s -> ntpTime = %s, elapsedRealtime = %s, ntpTimeReference = %s.",
                    host,
                    ntpTime,
                    SystemClock.elapsedRealtime(),
                    ntpTimeReference,
                )
                // cTime adds the time elapsed since the reference point to the NTP time. For
                // example, ntpTime 1000000, reference 500 and elapsed 2500 give 1002000. It is
                // only logged, and updateTime receives ntpTime as returned.
                val cTime = ntpTime + SystemClock.elapsedRealtime() - ntpTimeReference
                val cDate = Date(cTime)
                Log.d(TAG, cDate.toString())
                Log.d(TAG, result)
                Log.d(TAG, cDate.toString())
                updateTime(ntpTime)
            }
        }
        th.start()
    }


    /**
     * setBasePath sits in the companion so it can run without an instance. It only writes
     * PathConstants fields and may reset the stored type.
     */
    companion object {

        /**
         * 设置程序的存储路径
         */
        fun setBasePath() {
            //主存储类型，用于标记主存储的
            val type = SharePreferenceUtils.getStorageSet()
            Log.e("PadStateLifecycle", "主存储类型 type = $type")
            //如果 type = 自动选择
            if (type == 0) {
                PathConstants.MiniPushRecordPath = PathConstants.BasePath + PathConstants.RecordPath
            }
            //如果 type = SD
            if (type == 1) {
                PathConstants.MiniPushRecordPath = PathConstants.BasePath + PathConstants.RecordPath
            }
            //如果 type = USB
            if (type == 3) {
                //USB路径不为空
                if (PathConstants.USBPath != "") {
                    PathConstants.MiniPushRecordPath =
                        PathConstants.USBPath + PathConstants.USBRecordPath
                    // The USB path is set first and undone when the drive directory is missing.
                    // The stored type drops to 0 and USBPath is cleared, so later checks that test
                    // USBPath against "" see no drive.
                    if (!File(PathConstants.USBPath).exists()) {
                        //如果USB不存在，那么就是手机内部路径
                        SharePreferenceUtils.setStorageSet(0)
                        PathConstants.USBPath = ""
                        PathConstants.MiniPushRecordPath =
                            PathConstants.BasePath + PathConstants.RecordPath
                    }
                }
            }
        }
    }

}
