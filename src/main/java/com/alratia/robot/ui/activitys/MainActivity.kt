/*
 * Runs the device's main screen, tying live camera, recording and probe controls to the views of
 * ActivityMainBinding. Readings flow in through LiveData from MainAcModel (time, storage, Wi-Fi),
 * MainAcCameraViewModel (record time and state) and MiniPushInfoLiveData (distance, battery,
 * camera ID, light, frequency), and each observer writes only to the views. User actions go the
 * other way: they are posted as LiveData values to MainAcCameraViewModel or sent through
 * MiniPushControlHelper. Hardware keys F1–F8 press and click the matching on-screen buttons.
 * Recording flags gate playback, theme changes and some key highlights, and distance state lives
 * in the companion object. Receivers and the FTP binding are created during setup and resume, and
 * released in onPause or onDestroy.
 */
package com.alratia.robot.ui.activitys

import android.app.ActivityOptions
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowInsets

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alratia.R
import com.alratia.databinding.ActivityMainBinding
import com.alratia.robot.base.BaseActivity
import com.alratia.robot.base.BaseApplication
import com.alratia.robot.common.AppEngin
import com.alratia.robot.common.PathConstants
import com.alratia.robot.control.SerialControl.MiniPushControlHelper
import com.alratia.robot.model.MiniPushInfoLiveData
import com.alratia.robot.model.WLANHotspotLiveData
import com.alratia.robot.services.PowerConnectionReceiver
import com.alratia.robot.services.ftp.FtpServerManager
import com.alratia.robot.smartpublisher.SmartMediaStream
import com.alratia.robot.ui.activitys.mainAcUtil.MainAcCameraViewModel
import com.alratia.robot.ui.activitys.mainAcUtil.MainAcChangePageUtil
import com.alratia.robot.ui.activitys.mainAcUtil.MainAcGestureDetectorUtil
import com.alratia.robot.ui.activitys.mainAcUtil.MainAcModel
import com.alratia.robot.ui.activitys.mainAcUtil.MainAcUiEffectUtil
import com.alratia.robot.ui.activitys.setAcUtil.SettingAcUtils
import com.alratia.robot.ui.lifecycle.PadStateLifecycle
import com.alratia.robot.ui.utils.DeviceType
import com.alratia.robot.ui.utils.SystemPropertyHelper
import com.alratia.robot.ui.utils.ToastUtils
import com.alratia.robot.utils.AppUtils
import com.alratia.robot.utils.SharePreferenceUtils
import com.alratia.robot.utils.TimeUtil
import com.alratia.robot.utils.ViewPicIdChooseUtil
import com.alratia.robot.utils.recordUtil.RecordManage

import java.math.BigDecimal
import java.math.RoundingMode

class MainActivity : BaseActivity() {
    /**
     * Probe frequency passed in through the "curSondeNum" extra, which reActivity sets. It is 0
     * when the extra is absent, and only values above 0 are restored in upDataBtnChange.
     */
    private var curSondeNum=0
    /**
     * Light level passed in through the "curLight" extra. It is also copied into lastLight, so the
     * first device report with the same level does not redraw the ring again.
     */
    private var curLight=0
    /**
     * Working state of the frequency settling window in the MiniPushInfoLiveData observer: the
     * candidate reading, whether a window is open, and when that window opened.
     */
    var lastFrequencyItem = 0
    var isFrequencyTime = false
    var lastFrequencyTime: Long = 0

    /**
     * Last settled probe frequency. It starts at 0, so the first non-zero report opens a settling
     * window.
     */
    private var lastFrequency=0

    /**
     * Inflates the binding and returns its root. setLayoutId returns 0 because this view is used
     * as the layout instead. Every later view access goes through binding?, which is null until
     * this runs.
     */
    override fun getLayout(): View {
        val inflate1 = LayoutInflater.from(this)
        binding = ActivityMainBinding.inflate(inflate1)
        return binding!!.root
    }

    /**
     * Asks the platform to shut down, with the confirm extra set so no dialog is requested.
     * FLAG_ACTIVITY_NEW_TASK lets this start from any Context. Any exception from startActivity is
     * printed and swallowed, so a failed request leaves the screen as it was.
     */
    fun showPowerMenu(context: Context) {
        try {
            // 创建关机请求意图
            val intent = Intent("com.android.internal.intent.action.REQUEST_SHUTDOWN").apply {
                putExtra("android.intent.extra.KEY_CONFIRM", true) // 直接确认关机
                putExtra("android.intent.extra.REASON", "Power Menu") // 设置关机原因
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent) // 启动关机请求
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Hides the navigation bar through WindowInsetsController on API 30 and above. Then, on every
     * version, it writes the immersive and fullscreen flags straight into the systemUiVisibility
     * field of the window's layout params by reflection. If reflection fails, the stack trace is
     * printed and only the insets step takes effect.
     */
    private fun setupEnhancedKeyboardListener() {
        // 立即隐藏系统导航栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.navigationBars())
        }

        // 通过反射设置窗口的 systemUiVisibility
        try {
            val window: Window = window
            val params = window.attributes
            val field = params.javaClass.getDeclaredField("systemUiVisibility")
            field.isAccessible = true
            field.setInt(params, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            // Assigning the attributes back is what makes the window apply the changed flags.
            // Editing params alone has no visible effect.
            window.attributes = params
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    

    /**
     * Builds the screen in a set order. Navigation is hidden, FTP is bound, the hotspot is set up,
     * the extras are read, serial commands start, gestures and audio are set up, and then the
     * listeners and observers are attached. mPopwinUtil must exist before upDataBtnChange runs,
     * because that method posts calls on it.
     */
    override fun doAfterContentView() {
        super.doAfterContentView()

        Log.e(TAG, "doAfterContentView: rtsp =======================================", )

        //-----------------------------隐藏系统导航栏------------------
        setupEnhancedKeyboardListener()

        //----------------------------FTP 服务--------------------------
        bindService(Intent(this, FtpServerManager::class.java), ftpServiceConnection, BIND_AUTO_CREATE)

        //----------------------------热点显示-------------------------
        initHotspot()

        //--------------------------获取上次探头频率------------------
        val intent = intent
        // These extras come from reActivity when the theme changes, so the probe settings survive
        // the restart.
        curSondeNum=intent.getIntExtra("curSondeNum",0)
        curLight=intent.getIntExtra("curLight",0)
        lastLight=curLight

        // A serial start-up failure is only printed, so the rest of the screen still gets set up
        // without the device link.
        try {
            MiniPushControlHelper.getInstance().sendBaseCommand()
            MiniPushControlHelper.getInstance().initBaseServer(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        initGestureUtil()

        startHandler()

        AppUtils.getScreenSizeLog()

        // Playback is blocked while a recording is running or paused. A toast is shown instead of
        // opening VideoFileActivity.
        binding?.img2btnPlayback?.setOnClickListener {
            if (mIsRecording || mIsRecordPause){
                recordingToast()
            }else{
                val intent = Intent(context(), VideoFileActivity::class.java)
                val options = ActivityOptions.makeCustomAnimation(
                    this,
                    R.anim.start_in2,
                    R.anim.start_out2
                ).toBundle()
                ActivityCompat.startActivity(context(), intent, options)
            }
        }

        //--------------------------------------------------LiveData 获取时间-----------------------
        viewModel = ViewModelProvider(this).get(MainAcModel::class.java)
        // Each tick refreshes the date and time text. The time size depends on the date-type
        // setting: 1 uses the _25sp dimension, anything else uses _35sp. getDimension returns
        // pixels and the textSize setter takes sp, so the value is divided by scaledDensity. For
        // example, 25sp at scaledDensity 2 gives 50px, and 50 / 2 sets 25sp.
        viewModel?.mTimeLiveData?.observe(this, object: Observer<Long> {
            override fun onChanged(t: Long) {
                var time = TimeUtil.getTimeEEEYMD()
                var timeHm = TimeUtil.getTimeHm()

                binding?.clLeftMenuContain?.tvEeeYmd?.text = time
                binding?.clLeftMenuContain?.tvTime?.text = timeHm

                var setDateType = SharePreferenceUtils.getDateTypeSet()
                if (setDateType == 1){
                    val textSizeInPixels: Float = resources.getDimension(R.dimen._25sp)
                    val textSizeInSp =
                        textSizeInPixels / resources.displayMetrics.scaledDensity
                    binding?.clLeftMenuContain?.tvTime?.textSize = textSizeInSp

                }else{
                    val textSizeInPixels: Float = resources.getDimension(R.dimen._35sp)
                    val textSizeInSp =
                        textSizeInPixels / resources.displayMetrics.scaledDensity
                    binding?.clLeftMenuContain?.tvTime?.textSize = textSizeInSp
                }
            }
        })

        //--------------------------------------------------弹窗工具类 ----------------------------
        mPopwinUtil = MainAcUiEffectUtil(this, binding, object : MainAcUiEffectUtil.OnMainAcPopWinListener{
            override fun onLightChange(light: Int) {
                MiniPushControlHelper.getInstance().setLight(light)
            }

            override fun onSondeChange(sonde: Int) {
                //设置串口频率
                MiniPushControlHelper.getInstance().setFrequency(sonde)

            }

            // Points AppEngin.Dev_Base_Dir at the chosen device's path from the matching LiveData.
            // The record path is rewritten only when the storage setting is 0, the value the
            // record button falls back to when USB is missing. Any other setting keeps its own
            // path.
            override fun chooseStorage(item: Int) {
                if (item == MainAcUiEffectUtil.key_Storage_Usb){
                    AppEngin.Dev_Base_Dir = viewModel?.mUsbLiveData?.value?.path
                    if(SharePreferenceUtils.getStorageSet() == 0){
                        PathConstants.MiniPushRecordPath = PathConstants.USBPath + PathConstants.USBRecordPath
                    }
                }else if (item == MainAcUiEffectUtil.key_Storage_SD){
                    AppEngin.Dev_Base_Dir = viewModel?.mSdCardLiveData?.value?.path
                    if(SharePreferenceUtils.getStorageSet() == 0){
                        PathConstants.MiniPushRecordPath = PathConstants.BasePath + PathConstants.RecordPath
                    }
                }
            }

            // State 1 posts a preview stop, and every other value posts a preview start.
            override fun onPreviewState(state: Int) {
                if (state == 1){
                    // 结束预览
                    mCameraViewModel?.mPreviewStateLiveData?.postValue(MainAcCameraViewModel.key_State_Preview_Stop)
                }
                if (state != 1){
                    // 开始预览
                    mCameraViewModel?.mPreviewStateLiveData?.postValue(MainAcCameraViewModel.key_State_Preview_Start)
                }
            }
        })

        // changeLightPower advances the helper's light step and returns the new level. That level
        // then updates the popup slider, is sent to the device, and redraws the ring.
        binding?.img2btnLight?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // 改变当前 光圈档位  并更新光圈 UI
                val lightNumber = MiniPushControlHelper.getInstance().changeLightPower()
                mPopwinUtil?.setLightProgress(lightNumber)
                MiniPushControlHelper.getInstance().setLight(lightNumber)
                // 更新光圈圆环 进度
                mPopwinUtil?.upLight(lightNumber)
            }
        })

        // 设置长按关机功能
        binding?.img2btnPower?.setOnLongClickListener(object: View.OnLongClickListener{
            // Returning true consumes the long press, so no click follows it.
            override fun onLongClick(v: View?): Boolean {
                // 执行关机逻辑
                showPowerMenu(context = this@MainActivity)
                return true
            }
        })


        //--------------------------------------------------页面切换工具类----------------------
        mAcChangPageUtil = MainAcChangePageUtil(this@MainActivity, supportFragmentManager, binding)

        // 添加生命周期监听
        mPadStateLf = PadStateLifecycle()
        // mPadStateLf is registered as a lifecycle observer here. The storage receiver also calls
        // initStore and pudataStore on it when media is mounted or removed.
        lifecycle.addObserver(mPadStateLf!!)
        // The storage receiver is registered once here and unregistered in onDestroy, so its
        // lifetime matches the activity.
        showStorageReceiver()


        //-------------------恢复探头频率与灯光档位显示------------
        upDataBtnChange()

        //SD卡
        viewModel?.mSdCardLiveData?.observe(this, Observer {
            // Missing storage info shows 0G. The bar shows free space as a whole percent of total,
            // for example 8G free of 32G gives 25.
            var freeSize: Float = it?.diskFree ?: 0f
            var totalSize =it?.diskTotal ?: 0f
            binding?.clLeftMenuContain?.tvSdStorgeNum?.setText("${freeSize}G")


            var pencent = (freeSize / totalSize * 100).toInt()
            binding?.clLeftMenuContain?.viewSdStorge?.setProgress(pencent)
        })



        // Only an empty path is treated as no USB device and hides the USB panel. Any other path,
        // null included, passes the type found by DeviceType to updateDeviceInfo.
        viewModel?.mUsbLiveData?.observe(this, Observer {
            val devType: String? = DeviceType.identifyDeviceType(this, it?.path)
            if (it?.path !=""){
                updateDeviceInfo(devType)
            }else{
                updateDeviceInfo(null)
            }



            var freeSize: Float = it?.diskFree ?: 0f
            var totalSize =it?.diskTotal ?: 0f
            binding?.clLeftMenuContain?.tvUsbStorgeNum?.setText("${freeSize}G")
            // A total of 0 shows 0 percent. Otherwise, for example, 3G free of 16G gives 18 after
            // truncation.
            var pencent = if (totalSize==0f) 0 else (freeSize / totalSize * 100).toInt()
            binding?.clLeftMenuContain?.viewUsbStorge?.setProgress(pencent)
        })

        //--------------------------------------------------LiveData 获取 wifi----------------------
        viewModel?.mWifiStateLive?.observe(this, Observer {
            if (it?.ipAddress!=null && it.ipAddress!="0.0.0.0" && it.ipAddress != lastIpAddress ){
                lastIpAddress = it.ipAddress
                AppEngin.mIpAddress = lastIpAddress
                ftpServiceBinder?.service?.restartServer()
            }

            // The Wi-Fi tile uses the active look when connectState is 1 or when the hotspot
            // LiveData is true. Otherwise it uses the inactive look.
            if((it?.connectState != null && it.connectState==1) || WLANHotspotLiveData.getInstance().value==true){
                binding?.clRightMenuContain?.clWifiContain?.background = ContextCompat.getDrawable(this, R.drawable.bg_btn_radius1)
                binding?.clRightMenuContain?.tvWifi?.setTextColor(ContextCompat.getColor(this,R.color.textcolor))
                binding?.clRightMenuContain?.imgWifi?.setImageResource(R.drawable.img_wifi_active5_light)
                binding?.clRightMenuContain?.imgHotspot?.setImageResource(R.drawable.img_wifi_hotspot_1)
            }else{
                binding?.clRightMenuContain?.clWifiContain?.background = ContextCompat.getDrawable(this, R.drawable.bg_btn_radius0)
                binding?.clRightMenuContain?.tvWifi?.setTextColor(ContextCompat.getColor(this,R.color.colorTextMain))
                binding?.clRightMenuContain?.imgWifi?.setImageResource(R.drawable.icon_wifi_inactive)
                binding?.clRightMenuContain?.imgHotspot?.setImageResource(R.drawable.img_wifi_hotspot)
            }

        })

        //--------------------------------------------------录像、拍照、实时坐标相关---------------
        //拍照
        mCameraViewModel = ViewModelProvider(this).get(MainAcCameraViewModel::class.java)
        // The capture path is record directory + file prefix + current epoch milliseconds +
        // ".jpg". It is posted before the capture action so the action's handler can find it set.
        binding?.img2btnCapture?.setOnClickListener {
            mCameraViewModel?.mCapturePathLiveData?.postValue(PathConstants.MiniPushRecordPath + SharePreferenceUtils.getFilePrefix()+ System.currentTimeMillis() + ".jpg")
            mCameraViewModel?.mCaptureActionLiveData?.postValue(0)
        }

        //间隔距离
        binding?.clRightMenuContain?.clAbstandContain?.setOnClickListener {
            if(isIntervalCompute){
                isIntervalCompute = false
                lastTvAbstand = BigDecimal(0.0).setScale(2, RoundingMode.HALF_UP).toFloat()
                binding?.clRightMenuContain?.tvAbstand?.text = "${lastTvAbstand}m"
                //如果录像状态 收集一条数据
                if (mCameraViewModel?.mRecordStateLiveData?.value != null && mCameraViewModel?.mRecordStateLiveData?.value == MainAcCameraViewModel.key_State_Recording){
                    recordManage?.collectClickData(lastRecordDataTime,currentDistance, lastTvAbstand)
                }
            }else{
                isIntervalCompute = true
                intervalDistance = currentDistance
                lastTvAbstand = BigDecimal((currentDistance - intervalDistance).toDouble()).setScale(2, RoundingMode.HALF_UP).toFloat()
                binding?.clRightMenuContain?.tvAbstand?.text = "${lastTvAbstand}m"
                //如果录像状态 收集一条数据
                if (mCameraViewModel?.mRecordStateLiveData?.value != null && mCameraViewModel?.mRecordStateLiveData?.value == MainAcCameraViewModel.key_State_Recording){
                    recordManage?.collectClickData(lastRecordDataTime,currentDistance, lastTvAbstand)
                }
            }

        }

        //LiveData 获取录像时间
        mCameraViewModel?.mRecordTimeLiveData?.observe(this, object: Observer<Long> {
            // Stores the elapsed time in the shared RECORD_TIME and shows hours, minutes and
            // seconds with colons removed. While recording, one data point is collected for each
            // new time value. It is stamped with the previous tick, because lastRecordDataTime is
            // only updated after the check.
            override fun onChanged(t: Long) {
                RECORD_TIME = t
                val timeh = TimeUtil.formatTime(RECORD_TIME,true, false, false)
                val timem = TimeUtil.formatTime(RECORD_TIME,false, true, false)
                val times = TimeUtil.formatTime(RECORD_TIME,false, false, true)
                binding?.clRightMenuContain?.tvRecordTimeHH?.text = timeh.replace(":","")
                binding?.clRightMenuContain?.tvRecordTimeMM?.text = timem.replace(":","")
                binding?.clRightMenuContain?.tvRecordTimeS?.text = times.replace(":","")


                //如果录像状态 收集一条数据
                if (t != lastRecordDataTime){
                    if (mCameraViewModel?.mRecordStateLiveData?.value != null && mCameraViewModel?.mRecordStateLiveData?.value == MainAcCameraViewModel.key_State_Recording){
                        recordManage?.collectData(lastRecordDataTime,currentDistance, lastTvAbstand)
                    }
                }

                lastRecordDataTime = t
            }
        })

        //LiveData 获取录像状态
        mCameraViewModel?.mRecordStateLiveData?.observe(this, object: Observer<Int> {
            // Recording enables the stop button and sets mIsRecording. Pause swaps the flags.
            // UnRecord clears both flags, disables stop, resets the clock text to 00, and zeroes
            // RECORD_TIME and lastRecordDataTime, so the next recording starts its data from 0.
            override fun onChanged(t: Int) {
                if (t == MainAcCameraViewModel.key_State_Recording){
                    binding?.img2btnRecordStop?.isEnabled = true
                    mIsRecording = true
                    mIsRecordPause = false
                    binding?.img2btnRecord?.setImageResource(R.drawable.img_playing)
                    binding?.img2btnRecord?.background = ContextCompat.getDrawable(context(), R.drawable.bg_btn_radius1)
                }else if (t == MainAcCameraViewModel.key_State_RecordPause){
                    mIsRecordPause = true
                    mIsRecording = false
                    binding?.img2btnRecord?.setImageResource(R.drawable.img_circle0)
                }else if (t == MainAcCameraViewModel.key_State_UnRecord){
                    mIsRecording = false
                    mIsRecordPause = false
                    binding?.img2btnRecordStop?.isEnabled = false
                    binding?.clRightMenuContain?.tvRecordTimeS?.text = "00"
                    binding?.clRightMenuContain?.tvRecordTimeHH?.text = "00"
                    binding?.clRightMenuContain?.tvRecordTimeMM?.text = "00"
                    RECORD_TIME = 0L
                    lastRecordDataTime = 0L
                    binding?.img2btnRecord?.background = ContextCompat.getDrawable(context(), R.drawable.bg_btn_radius0)
                    binding?.img2btnRecord?.setImageResource(R.drawable.img_circle0)
                }
            }
        })

        //录像按钮
        binding?.img2btnRecord?.setOnClickListener {
            // One button cycles three states: paused resumes, recording pauses, and idle starts.
            // Before starting, USB storage (setting 3) with an empty USBPath falls back to setting
            // 0, and setBasePath runs first so the new record path uses the fallback directory.
            if (mIsRecordPause){
                //处于暂停录像中
                mCameraViewModel?.mRecordActionLiveData?.postValue(MainAcCameraViewModel.key_Action_ResumeRecord)
            }else{
                //非暂停中
                if (mIsRecording){
                    mCameraViewModel?.mRecordActionLiveData?.postValue(MainAcCameraViewModel.key_Action_PauseRecord)
                }else{
                    //选择了USB存储但未插入USB 则改为自动存储
                    if (SharePreferenceUtils.getStorageSet() == 3 && PathConstants.USBPath == ""){
                        Log.e("PadStateLifecycle", "未插入USB存储 已更改自动存储 ", )
                        SharePreferenceUtils.setStorageSet(0)
                        SettingAcUtils.setBasePath()
                    }
                    startRecord(PathConstants.MiniPushRecordPath + SharePreferenceUtils.getFilePrefix()+ System.currentTimeMillis())
                }
            }
        }

        //停止录像按钮
        binding?.img2btnRecordStop?.setOnClickListener {
            recordStop()
        }

        //日夜模式 按钮
        binding?.img2btnDayNightModel?.setOnClickListener {
            toggleDayNightMode()
        }

        //--------------------------------------------------实时坐标部分---------------------------
        MiniPushInfoLiveData.getInstance().observe(this, Observer {
            // The shown position is the device total minus the shared differenceDistance, for
            // example 25.5 − 5.0 = 20.5. It is written back into the info object so other readers
            // of that object see the same value. Missing info counts as 0.
            totalDistance = it?.distance ?: 0f

            currentDistance = totalDistance - differenceDistance
            if (it != null) {
                it.currentDistance = currentDistance
            }

            //更新实时坐标
            if(lastCurrentDistance != currentDistance){
                lastCurrentDistance = currentDistance
                var tvPosition = BigDecimal(currentDistance.toDouble()).setScale(2, RoundingMode.HALF_UP).toFloat()
                binding?.clRightMenuContain?.tvPosition?.text = "${tvPosition}m"

                //如果间隔距离计算  更新间隔距离  并且 距离改变 才重新计算
                if(isIntervalCompute){
                    // The interval is measured from the origin set by the toggle, for example
                    // 20.50 − 18.25 shows 2.25m. It is rounded HALF_UP to two places, and the text
                    // changes only when the rounded value changes.
                    val intervalltemp = currentDistance - intervalDistance
                    val tvAbstand = BigDecimal(intervalltemp.toDouble()).setScale(2, RoundingMode.HALF_UP).toFloat()
                    if (lastTvAbstand != tvAbstand){
                        lastTvAbstand = tvAbstand
                        binding?.clRightMenuContain?.tvAbstand?.text = "${lastTvAbstand}m"
                    }
                }
            }

            //更新电池电量
            if (it != null ){
                // The battery icon is swapped only when the reported level changes.
                // ViewPicIdChooseUtil picks the image for the level.
                if (lastBattery != it.battery){
                    lastBattery = it.battery

                    val img = ViewPicIdChooseUtil.getBatteryImgId(lastBattery)
                    binding?.clLeftMenuContain?.imgBattery?.setImageResource(img)

                }
            }

            //更新探头类型
            if (it!=null){
                // Camera ID 1 shows "C10", 2 shows "C18", and any other value, 0 included, shows
                // "NONE". The title changes only when the ID changes.
                if (lastCameraID != it.cameraID){
                    lastCameraID = it.cameraID

                    var cameraString ="NONE"
                    if (lastCameraID != 0){
                        if (lastCameraID == 1){
                            cameraString = "C10"
                        }else if (lastCameraID == 2){
                            cameraString = "C18"
                        }
                    }
                    binding?.clLeftMenuContain?.tvTitleCameraID?.text = cameraString
                }
            }

           //更新灯光档位
            val lightPower = it?.light ?: 0
            // A missing report counts as light 0. The ring is redrawn only when the level differs
            // from the last one shown.
            if (lightPower!= lastLight){
                lastLight = lightPower
                mPopwinUtil?.upLight(lastLight)
            }

            //更新探头频率
            val curFrequency = it?.frequency

            // Frequency changes are settled over a window. Each new differing reading (re)opens the
            // window and stores that reading in lastFrequencyItem. The window only closes on a
            // later report arriving at least 1000 ms after it opened, since nothing runs on a
            // timer.
            if (curFrequency!=null && curFrequency!= lastFrequency){
                // Worked case with lastFrequency 2: a reading of 3 at 0 ms opens a window holding
                // 3. A second 3 at 1200 ms leaves the window as it is, finds 0 ≤ 200, and settles
                // lastFrequency at 3. A 4 arriving in between would have restarted the window with
                // 4.
                if (!isFrequencyTime || curFrequency != lastFrequencyItem){
                    isFrequencyTime = true
                    lastFrequencyItem = curFrequency
                    lastFrequencyTime = System.currentTimeMillis()
                }

                //相隔1秒没有再次变化 则更新UI 并更新 lastfrequency
                if (lastFrequencyTime <= (System.currentTimeMillis() - 1000)){
                    lastFrequencyTime = System.currentTimeMillis()
                    isFrequencyTime = false
                    lastFrequency = curFrequency
                    //仅当 当前时间内 频率变化了 才更新Ui 过度的频率 不更新
                    if (lastFrequencyItem == lastFrequency){
                        Log.e(TAG, "onChanged: lastFrequency = $lastFrequency", )
                        // The popup is updated only when the settled frequency differs from the
                        // number it already shows.
                        if (curFrequency != mPopwinUtil?.lastSondeNum){
                            mPopwinUtil?.updateShow(curFrequency)
                        }
                    }
                }
            } else if (curFrequency == lastFrequency) {
                // A report equal to the settled value closes any open window, so a short-lived
                // different reading is dropped.
                isFrequencyTime = false
            }


        })
    }

    /**
     * Posts the stop action and tells RecordManage to stop writing. Theme changes and USB loss
     * also come through here.
     */
    fun recordStop(){
        mCameraViewModel?.mRecordActionLiveData?.postValue(MainAcCameraViewModel.key_Action_StopRecord)
        recordManage?.removeWrite()
    }



    private var viewModel : MainAcModel? = null
    private val TAG = "MainActivity"

    /**
     * True between onResume and onPause. onClickKey only acts on hardware keys while it is true.
     */
    private var isShowMainActivity = true
    var mAcChangPageUtil : MainAcChangePageUtil? = null
    private var mPadStateLf : PadStateLifecycle? = null

    private var binding: ActivityMainBinding? = null

    /**
     * lastBattery, lastCameraID and lastLight cache the last values drawn, so the info observer
     * skips redundant view updates.
     */
    private var lastBattery= 0

    private var lastCameraID=0

    private var lastLight=0

    private var mPopwinUtil: MainAcUiEffectUtil?= null
    private var mCameraViewModel : MainAcCameraViewModel? = null

    private var recordManage: RecordManage? = null
    var mIsRecording = false
    var mIsRecordPause = false
    /**
     * The last distance drawn, compared against each report so the position is recomputed only on
     * change.
     */
    private var lastCurrentDistance=0f

    private var lastIpAddress = "0.0.0.0"
    private var ftpServiceBinder: FtpServerManager.FtpServerBinder? = null

    private var ftpManager: FtpServerManager? = null

    /**
     * Holds the FTP binder once the bound service connects. The binder is used to restart the
     * server when the IP changes.
     */
    private var ftpServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            ftpServiceBinder = service as FtpServerManager.FtpServerBinder
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Log.e(TAG, "onServiceDisconnected: ComponentName = $name" )

        }
    }

    /**
     * Sets up the hotspot LiveData's Wi-Fi manager, then observes it to show either the Wi-Fi or
     * the hotspot icon. Finally it posts the current hotspot state, so the icon is right without
     * waiting for a change.
     */
    private fun initHotspot() {
        WLANHotspotLiveData.getInstance().initWifiManager(this)

        WLANHotspotLiveData.getInstance().observe(this){
            if (it){
                binding?.clRightMenuContain?.imgWifi?.visibility = View.GONE
                binding?.clRightMenuContain?.imgHotspot?.visibility = View.VISIBLE
            }else{
                binding?.clRightMenuContain?.imgWifi?.visibility = View.VISIBLE
                binding?.clRightMenuContain?.imgHotspot?.visibility = View.GONE
            }
        }

        WLANHotspotLiveData.getInstance().postValue(WLANHotspotLiveData.getInstance().isHotspotEnabled())
    }

    /**
     * Posts the block to the light button's queue, so it runs after the view is attached. It
     * reapplies only the frequency and light values above 0 that came in through the extras.
     */
    private fun upDataBtnChange() {
        binding?.img2btnLight?.post {
            if (curSondeNum > 0){
                mPopwinUtil?.updateShow(curSondeNum)
            }
            if (curLight > 0){
                mPopwinUtil?.upLight(curLight)
            }
        }
    }

    override fun setLayoutId(): Int {
       return 0
    }


    /**
     * 监听功能按键 F1-F8
     * */
    private var isLongPressTriggered = false
    /**
     * Every key release clears all pressed highlights, then clicks the button mapped to the key.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // 键抬起，取消颜色渐变
        resetButtonStates()
        // 键抬起，处理点击事件
        onClickKey(keyCode)
        return super.onKeyUp(keyCode, event)
    }

    /**
     * F1–F8 are consumed here and highlight their button. For F1 and F2, a long press performs the
     * button's long click once per hold, guarded by isLongPressTriggered. onClickKey then skips
     * the click on release and clears the flag. Other keys go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            in KeyEvent.KEYCODE_F1..KeyEvent.KEYCODE_F8 -> {
                // 键按下，开始颜色渐变
                setButtonPressed(keyCode)
                // 键长按逻辑处理
                if (event != null && event.isLongPress) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_F1 -> {
                            if (!isLongPressTriggered) {
                                isLongPressTriggered = true
                                binding?.img2btnLight?.performLongClick() // 长按事件触发
                            }
                        }
                        KeyEvent.KEYCODE_F2 -> {
                            if (!isLongPressTriggered) {
                                isLongPressTriggered = true
                                binding?.img2btnSonde?.performLongClick() // 长按事件触发
                            }
                        }
                    }
                }

                return true // 消费按键事件，防止透出
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Clears the pressed look on all eight key-mapped buttons, whichever key was released.
     */
    private fun resetButtonStates() {
        // 取消所有按钮的渐变效果
        binding?.img2btnLight?.isPressed = false
        binding?.img2btnSonde?.isPressed = false
        binding?.img2btnRecord?.isPressed = false
        binding?.img2btnRecordStop?.isPressed = false
        binding?.img2btnCapture?.isPressed = false
        binding?.img2btnPlayback?.isPressed = false
        binding?.img2btnDayNightModel?.isPressed = false
        binding?.img2btnSetting?.isPressed = false
    }

    /**
     * Each key highlights its own button. F7 (day/night) and F8 (settings) are not highlighted
     * while recording or paused, since those actions are blocked then.
     */
    private fun setButtonPressed(keyCode: Int) {
        // 根据按键码设置对应按钮的渐变效果
        when (keyCode) {
            KeyEvent.KEYCODE_F1 -> {
                binding?.img2btnLight?.isPressed = true
            }
            KeyEvent.KEYCODE_F2 -> {
                binding?.img2btnSonde?.isPressed = true
            }
            KeyEvent.KEYCODE_F3 -> {
                binding?.img2btnRecord?.isPressed = true
            }
            KeyEvent.KEYCODE_F4 -> {
                binding?.img2btnRecordStop?.isPressed = true
            }
            KeyEvent.KEYCODE_F5 -> {
                binding?.img2btnCapture?.isPressed = true
            }
            KeyEvent.KEYCODE_F6 -> {
                binding?.img2btnPlayback?.isPressed = true
            }
            KeyEvent.KEYCODE_F7 -> {
                if (!(mIsRecording ||mIsRecordPause)){
                    binding?.img2btnDayNightModel?.isPressed = true
                }
            }
            KeyEvent.KEYCODE_F8 -> {
                if (!(mIsRecording ||mIsRecordPause)){
                    binding?.img2btnSetting?.isPressed = true
                }
            }
        }
    }

    /**
     * Only acts while this screen is resumed. F1 and F2 skip the click if a long press already
     * fired, and they reset the flag on every release.
     */
    private fun onClickKey(keyCode: Int) {

        if (isShowMainActivity){
            // 根据按键码执行对应按钮的点击事件
            when (keyCode) {
                KeyEvent.KEYCODE_F1 -> {
                    if (!isLongPressTriggered) {
                        binding?.img2btnLight?.performClick()
                    }
                    isLongPressTriggered = false
                }
                KeyEvent.KEYCODE_F2 -> {
                    if (!isLongPressTriggered) {
                        binding?.img2btnSonde?.performClick()
                    }
                    isLongPressTriggered = false
                }
                KeyEvent.KEYCODE_F3 -> {
                    binding?.img2btnRecord?.performClick()
                }
                KeyEvent.KEYCODE_F4 -> {
                    binding?.img2btnRecordStop?.performClick()
                }
                KeyEvent.KEYCODE_F5 -> {
                    binding?.img2btnCapture?.performClick()
                }
                KeyEvent.KEYCODE_F6 -> {
                    binding?.img2btnPlayback?.performClick()
                }
                KeyEvent.KEYCODE_F7 -> {
                    binding?.img2btnDayNightModel?.performClick()
                }
                KeyEvent.KEYCODE_F8 -> {
                    binding?.img2btnSetting?.performClick()
                }
            }
        }

    }


    /**
     * Posts the video path with ".mp4" and then the start action. It also creates a fresh
     * RecordManage writing a distance XML with the same base name; for example, base ".../P123"
     * gives P123.mp4 and P123_distance.xml.
     */
    private fun startRecord(path: String){
        mCameraViewModel?.mRecordPathLiveData?.postValue("${path}.mp4")
        mCameraViewModel?.mRecordActionLiveData?.postValue(MainAcCameraViewModel.key_Action_StartRecord)
        recordManage = RecordManage()
        recordManage?.startWriteRecordXML("${path}_distance.xml")
    }

    private var mGestureUtil: MainAcGestureDetectorUtil? = null
    /**
     * Builds the gesture helper on the binding. onTouchEvent forwards touches to its detector.
     */
    private fun initGestureUtil() {
        mGestureUtil = MainAcGestureDetectorUtil(this,binding)
        mGestureUtil?.initGestureDetector()
    }

    fun initGestureDetector(){
        mGestureUtil?.showSidebar()
    }

    // 电池充电动画
    private var chargingAnimationHandler: Handler? = null
    private var chargingAnimationRunnable: Runnable? = null
    /**
     * Cancels any pending animation frame first, so repeated calls never run two loops. When
     * charging, a main-thread runnable shows one of six images each second while the receiver
     * still reports connected. After the last image it restarts at the index for the current
     * battery level, so at 50% it loops images 2, 3, 4, 5. When not charging, the status icon is
     * hidden.
     */
    private fun setPowerState(isPower:Boolean){
        Log.d("ChargingStatus", "开启充电线程 充电状态 = ${isPower}")
        try{
            // 清除之前的Runnable
            chargingAnimationRunnable?.let {
                chargingAnimationHandler?.removeCallbacks(it)
            }
            chargingAnimationRunnable = null
            if (isPower){
                if (chargingAnimationHandler == null){
                    chargingAnimationHandler = Handler(Looper.getMainLooper())
                }
                binding?.clLeftMenuContain?.imgBatteryStatus?.visibility = View.VISIBLE
                // 定义电量动画的6个状态
                val batteryLevels = listOf(
                    R.drawable.img_battery_0,
                    R.drawable.img_battery_1,
                    R.drawable.img_battery_2,
                    R.drawable.img_battery_3,
                    R.drawable.img_battery_4,
                    R.drawable.img_battery_5
                )
                chargingAnimationRunnable = object : Runnable {
                    override fun run() {
                        // 再次检查充电状态
                        if (mPowerReceiver?.POWER_CONNECTED_STATE==true){
                            // 更新电量动画的状态
                            binding?.clLeftMenuContain?.imgBatteryStatus?.setImageResource(batteryLevels[currentLevel])
                            currentLevel++
                            if (currentLevel >= batteryLevels.size) {
                                currentLevel = getBatteryImgId(lastBattery)
                            }
                            // 1秒后再次执行
                            chargingAnimationHandler?.postDelayed(this, 1000)
                        }else{
                            binding?.clLeftMenuContain?.imgBatteryStatus?.visibility = View.GONE
                        }
                    }
                }

                // 开始动画
                chargingAnimationRunnable?.let {
                    chargingAnimationHandler?.post(it)
                }
            }else{
                binding?.clLeftMenuContain?.imgBatteryStatus?.visibility = View.GONE
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Returns the gesture detector's result when the helper and detector exist. Otherwise it falls
     * back to the default handling.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        if (event != null) {
            mGestureUtil?.mGestureDetector?.onTouchEvent(event)?.let {
                return it
            }
        }
        return super.onTouchEvent(event)
    }

    private var mPowerReceiver : PowerConnectionReceiver?= null
    private var mPowerIntentFilter : IntentFilter? = null
    /**
     * Each resume creates and registers a new power receiver, and onPause unregisters it. Its
     * callback drives setPowerState. The charging state is also checked once right away, so the
     * animation starts without waiting for a broadcast. The storage bars are redrawn after 500 ms.
     */
    override fun onResume() {
        super.onResume()

        isShowMainActivity = true

        binding?.clLeftMenuContain?.viewSdStorge?.postDelayed({
            binding?.clLeftMenuContain?.viewSdStorge?.invalidate()
            binding?.clLeftMenuContain?.viewUsbStorge?.invalidate()
        }, 500)
        mPowerReceiver = PowerConnectionReceiver()
        mPowerReceiver?.setPowerConnected {
            setPowerState(it)
        }
        val isCharged = mPowerReceiver?.isCharging(this)
        if (isCharged == true){
            setPowerState(isCharged)
        }

        mPowerIntentFilter = IntentFilter()
        mPowerIntentFilter?.addAction("android.intent.action.ACTION_POWER_CONNECTED")
        mPowerIntentFilter?.addAction("android.intent.action.ACTION_POWER_DISCONNECTED")
        registerReceiver(mPowerReceiver, mPowerIntentFilter)

        // 禁用系统手势
        disableSystemGestures()

        SystemPropertyHelper.hideSystemUI()
    }

    /**
     * Index of the next charging image. It persists across setPowerState calls.
     */
    var currentLevel = 0

    /**
     * Storage setting 3 passes false to the popup's chooser, and any other setting passes true.
     */
    fun chooseStorage(){
        if(SharePreferenceUtils.getStorageSet() == 3){
            mPopwinUtil?.chooseStorage(false)
        }else{
            mPopwinUtil?.chooseStorage(true)
        }
    }

    /**
     * Undoes onResume: it clears the flag, unregisters and drops the power receiver, restores
     * system gestures and shows the system UI.
     */
    override fun onPause() {
        super.onPause()

        isShowMainActivity = false

        if (mPowerReceiver!=null){
            unregisterReceiver(mPowerReceiver)
            mPowerReceiver = null
        }

        // 启用系统手势
        enableSystemGestures()

        SystemPropertyHelper.showSystemUI()
    }


    /**
     * Releases what doAfterContentView set up: the serial server, the FTP service binding and the
     * storage receiver.
     */
    override fun onDestroy() {
        super.onDestroy()
        MiniPushControlHelper.getInstance().stopServer(this)
        unbindService(ftpServiceConnection)

        unregisterReceiver(storageReceiver)

    }

    /**
     * Media broadcasts carry file: URIs, so the filter needs the "file" data scheme to match them.
     * ACTION_MEDIA_SHARED is only added on API 33 and above.
     */
    private fun showStorageReceiver() {
        // 添加存储设备监听
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED)
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED)
        filter.addAction(Intent.ACTION_MEDIA_REMOVED)
        filter.addAction(Intent.ACTION_MEDIA_EJECT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            filter.addAction(Intent.ACTION_MEDIA_SHARED)
        }
        filter.addDataScheme("file")
        registerReceiver(storageReceiver, filter)
    }
    /**
     * USB和SD 卡状态监听
     * */
    private val storageReceiver = object : BroadcastReceiver() {
        // Mount and removal refresh the USB panel and reload storage through mPadStateLf. Eject
        // and unmount only hide the USB panel.
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            val data = intent.data
            val path = data?.path

            when (action) {
                Intent.ACTION_MEDIA_MOUNTED -> {
                    Log.d("PadStateLifecycle", "设备已挂载: $path")
                    val devType = DeviceType.identifyDeviceType(this@MainActivity,path)
                    updateDeviceInfo(devType)
                    mPadStateLf?.initStore()
                    mPadStateLf?.pudataStore()
                }
                Intent.ACTION_MEDIA_EJECT -> {
                    Log.d("PadStateLifecycle", "设备已弹出（用户请求）: $path")
                    updateDeviceInfo(null)
                }
                Intent.ACTION_MEDIA_UNMOUNTED -> {
                    Log.d("PadStateLifecycle", "设备已卸载: $path")
                    updateDeviceInfo(null)
                }
                Intent.ACTION_MEDIA_REMOVED -> {
                    Log.d("PadStateLifecycle", "设备已移除: $path")
                    updateDeviceInfo(null)
                    mPadStateLf?.initStore()
                    mPadStateLf?.pudataStore()
                }
            }
        }
    }

    private var isStop = true
    /**
     * Previous record-time tick, used as the timestamp for each data point. It is 0 when nothing
     * is recording.
     */
    private var lastRecordDataTime = 0L

    /**
     * Last interval value shown. It is sent with every collected data point.
     */
    private var lastTvAbstand = 0f
    var audioManager: AudioManager? = null
    /**
     * On a background thread, switches audio to communication mode and starts Bluetooth SCO.
     */
    fun startHandler() {
         val th = Thread {
             audioManager =
             getSystemService(Context.AUDIO_SERVICE) as AudioManager?
             audioManager?.setMode(AudioManager.MODE_IN_COMMUNICATION)
             audioManager?.setBluetoothScoOn(true)
            audioManager?.startBluetoothSco()
         }
          th.start()
    }

    fun stopHandler() {
        isStop = true
    }

    /**
     * Runs on the UI thread so it can be called from any thread. A null type means the USB device
     * is gone. If USB storage (setting 3) was selected, it falls back to setting 0 and stops both
     * the stream recording and the UI recording. It then toggles the USB panel and refreshes the
     * popup's storage choice.
     */
    private fun updateDeviceInfo(devType: String?) {
        runOnUiThread {
            if (devType == null) {
                if (SharePreferenceUtils.getStorageSet() == 3){
                    SharePreferenceUtils.setStorageSet(0)
                    SettingAcUtils.setBasePath()
                    // 正在录像则停止录像
                    if (SmartMediaStream.getInstance().getStartRecordingFlag()){
                        SmartMediaStream.getInstance().stopRecording()
                        binding?.img2btnRecordStop?.performClick()
                    }
                }
                binding?.clLeftMenuContain?.clUsbStorageContains?.visibility = View.GONE
                binding?.clLeftMenuContain?.leftVv?.visibility = View.VISIBLE
            } else {
                binding?.clLeftMenuContain?.clUsbStorageContains?.visibility = View.VISIBLE
                binding?.clLeftMenuContain?.leftVv?.visibility = View.GONE
            }
            chooseStorage()
        }
    }

    /**
     * Process-wide distance and record-time state, reachable from other classes. It also persists
     * across the restart in reActivity. differenceDistance is the offset subtracted from the
     * device total.
     */
    companion object{
        var differenceDistance = 0f
        var currentDistance = 0f
        var totalDistance = 0f
        var intervalDistance = 0f
        var isIntervalCompute = false
        var RECORD_TIME = 0L
    }


    /**
     * Does nothing when recording (a toast is shown instead) or when the saved mode already equals
     * nightMode. Otherwise it applies and saves the mode and restarts the screen.
     */
    fun toggleDayNightMode(nightMode: Int) {

        if (mIsRecording || mIsRecordPause){
            //正在录像
            recordingToast()
            return
        }

        if (SharePreferenceUtils.loadThemeMode() == nightMode){
            return
        }

        AppCompatDelegate.setDefaultNightMode(nightMode)
        SharePreferenceUtils.saveThemeMode(nightMode)
        reActivity()


    }

    /**
     * Flips between night and day based on the saved mode, not the current configuration, then
     * restarts the screen. It is blocked while recording.
     */
    private fun toggleDayNightMode(){
        if (mIsRecording || mIsRecordPause){
            //正在录像
            recordingToast()
            return
        }
        if (SharePreferenceUtils.loadThemeMode() == AppCompatDelegate.MODE_NIGHT_YES){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            SharePreferenceUtils.saveThemeMode(AppCompatDelegate.MODE_NIGHT_NO)
        }else{
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            SharePreferenceUtils.saveThemeMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
        reActivity()
    }

    /**
     * Stops recording and pushing, then starts a new instance carrying the popup's frequency and
     * the helper's light level as extras. The current one is removed at once and again 500 ms
     * later.
     */
    fun reActivity() {
        recordStop()
        mCameraViewModel?.mPushStateLiveData?.postValue(MainAcCameraViewModel.key_State_PushStop)

        val intent = Intent(BaseApplication.context(), MainActivity::class.java)
        val lastSondeNum = mPopwinUtil?.lastSondeNum
        val curLight = MiniPushControlHelper.getInstance().mCurLightPower
        intent.putExtra("curSondeNum",lastSondeNum)
        intent.putExtra("curLight",curLight)
        startActivity(intent)

        removeActivity()


        Handler(Looper.getMainLooper()).postDelayed({
            removeActivity()
        }, 500)


    }




    // 在需要禁用手势的Activity中调用
    private fun disableSystemGestures() {
        // Posted so the decor view has its size. It then excludes the whole view from system
        // gestures while this screen is resumed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val decorView = window.decorView
            decorView.post {
                val exclusionRect = android.graphics.Rect(0, 0, decorView.width, decorView.height)
                val systemGestureExclusionRects = arrayListOf(exclusionRect)
                decorView.systemGestureExclusionRects = systemGestureExclusionRects
            }
        }
    }

    // 在需要启用手势的Activity中调用
    private fun enableSystemGestures() {
        // Clears the exclusion set by disableSystemGestures, giving system gestures back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val decorView = window.decorView
            decorView.systemGestureExclusionRects = arrayListOf()
        }
    }

    /**
     * 正在录像时的 Toast 提示
     * */
    fun recordingToast(){
        // Posts to the UI thread, so the toast can be shown from any caller.
        runOnUiThread {
            ToastUtils.showCustomToast(this,R.string.recording)
        }
    }

    /**
     * Maps a battery percentage to an image index 0–5: up to 20 gives 0, 21–40 gives 1, 41–60
     * gives 2, 61–80 gives 3, 81–99 gives 4, and 100 or more gives 5. For example, 55 gives 2.
     */
    fun getBatteryImgId(batery: Int): Int {
        return  when {
            batery <= 20 -> {
                 0
            }
            batery <=40 -> {
                1
            }
            batery <=60-> {
                2
            }
            batery <=80-> {
                3
            }
            batery <100-> {
                4
            }
            else->{
                5
            }
        }
    }
}
