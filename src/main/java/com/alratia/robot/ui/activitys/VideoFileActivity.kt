/*
 * Lists the recorded videos and images from the SD or USB recording folder in a grid, lets the
 * user select, play or delete them, and shows time, storage, battery and camera status in the left
 * menu. Scans run on a background thread into a local list, then replace the shared companion list
 * on the UI thread and reach the adapter through setAdapterListData. Selection lives in the
 * companion fields isShowItem and mCurrentPosition, and play and delete act on that position or on
 * the adapter's checked indices, all of which index into imgAndMp4List. Each list refresh shows
 * the loading dialog, and a global layout listener dismisses it after the next layout pass.
 */
package com.alratia.robot.ui.activitys

import android.content.Intent
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alratia.databinding.ActivityVideoFileBinding
import com.alratia.robot.base.BaseActivity
import com.alratia.robot.base.impls.OnCancelSureListener
import com.alratia.robot.common.PathConstants
import com.alratia.robot.model.MiniPushInfo
import com.alratia.robot.model.MiniPushInfoLiveData
import com.alratia.robot.ui.activitys.mainAcUtil.MainAcModel
import com.alratia.robot.ui.activitys.mainAcUtil.MainAcUiEffectUtil
import com.alratia.robot.ui.activitys.videoFileAcUtil.ClickEvent
import com.alratia.robot.ui.activitys.videoFileAcUtil.VideoFileAcUtil
import com.alratia.robot.ui.adapters.fileDelFind.FileVideoAdapter
import com.alratia.robot.ui.dialogs.RemindChooseDialog
import com.alratia.robot.ui.lifecycle.PadStateLifecycle
import com.alratia.robot.ui.utils.DeviceType
import com.alratia.robot.utils.DialogUtils
import com.alratia.robot.utils.FileTypeUtils
import com.alratia.robot.utils.FileUtil
import com.alratia.robot.utils.FragmentUtil
import com.alratia.robot.utils.TimeUtil
import com.alratia.robot.utils.ViewPicIdChooseUtil
import java.io.File

class VideoFileActivity : BaseActivity() {
    private var binding: ActivityVideoFileBinding? = null
    private var videoAdapter: FileVideoAdapter? = null

    // 分页参数
    var page = 0
    var pageSize = 50


    private var mPadStateLf: PadStateLifecycle? = null
    private var basePath = PathConstants.BasePath
    private var path = PathConstants.BasePath + PathConstants.RecordPath//录像文件目录

    private var lastItem = 0


    private var viewModel: MainAcModel? = null

    private var lastCameraID = 0
    private var lastBattery = 0

    companion object {
        val REQUEST_IMAGE_CAPTURE = 100
        /**
         * True means the four-column grid where a tap selects one file; false means the one-column
         * layout used with the adapter's checked list.
         */
        var isShowItem = true
        /**
         * Kept in the companion object, so it outlives this activity instance and stays visible to
         * other classes; adapter positions and checked indices all refer to this list.
         */
        val imgAndMp4List= ArrayList<File>()

        /**
         * -1 means nothing is selected; the play and delete buttons do nothing while it is below
         * 0, and it is reset after deletes and storage switches because old indices no longer
         * match the list.
         */
        var mCurrentPosition = -1
    }

    // 等待对话框
    private var mLoadingDialog: DialogUtils? = null
    private var isLoadingShow = false

    private var mPopVideoAcUtil: VideoFileAcUtil?=null

    /**
     * Incremented by every scan so that only the newest scan's result is applied.
     */
    private var scanGeneration = 0



    override fun getLayout(): View {
        binding = ActivityVideoFileBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun doAfterContentView() {
        super.doAfterContentView()
        mLoadingDialog = DialogUtils.getInstance()
        initView()
        initOnClick()
    }

    private fun initView() {
        // 设置四列网格布局
        binding?.videoFileRight?.videoRecyclerView?.layoutManager = GridLayoutManager(this, 4)
        videoAdapter = FileVideoAdapter { event ->
            when(event){
                is ClickEvent.onItemClick -> {
                    // 在这里实现单击事件逻辑
                    gotoPlayActivity(event.position, event.file)
                }
                is ClickEvent.onItemLongClick -> {
                    // 在这里实现长按事件逻辑
                    isShowItem=!isShowItem
                    var value = 1
                    if (isShowItem){
                        //切换回来后清空已经选中的
                        videoAdapter?.clearListCheck()
                        value=4
                    }
                    binding?.videoFileRight?.videoRecyclerView?.layoutManager = GridLayoutManager(this, value)
                    videoAdapter?.setIsShowItem(isShowItem)
                    videoAdapter?.notifyDataSetChanged()
                }
                else -> {}
            }
        }
        binding?.videoFileRight?.videoRecyclerView?.adapter = videoAdapter

        // 使用 OnGlobalLayoutListener 监听 RecyclerView 的布局完成
        binding?.videoFileRight?.videoRecyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // Fires on every layout of the tree, so the flag ensures the dialog is dismissed once
            // per refresh rather than on each later layout.
            override fun onGlobalLayout() {
                // 布局完成后执行的代码
                if (isLoadingShow) {
                    mLoadingDialog?.dismiss()
                    isLoadingShow = false
                }
            }
        })

        getListData(path)

        mPadStateLf = PadStateLifecycle()
        lifecycle.addObserver(mPadStateLf!!)

        // 绑定时间
        viewModel = ViewModelProvider(this).get(MainAcModel::class.java)
        viewModel?.mTimeLiveData?.observe(this) {
            val EEEYMD = TimeUtil.getTimeEEEYMD()
            val Time = TimeUtil.getTimeHm()
            binding?.clLeftMenuContain?.tvEeeYmd?.text = EEEYMD
            binding?.clLeftMenuContain?.tvTime?.text = Time
        }

        viewModel?.mSdCardLiveData?.observe(this) {
            val diskFree = it.diskFree
            val diskTotal = it.diskTotal
            binding?.clLeftMenuContain?.tvSdStorgeNum?.text = "${diskFree}G"
            // The SD percentage has no zero guard, unlike the USB branch below.
            val i = (diskFree / diskTotal * 100).toInt()
            binding?.clLeftMenuContain?.viewSdStorge?.setProgress(i)
        }
        viewModel?.mUsbLiveData?.observe(this) {
            val deviceType = DeviceType.identifyDeviceType(this, it?.path)
            // A non-empty path updates the menu with the identified type; an empty path passes
            // null, which hides the USB container.
            if (it?.path != "") {
                updateDeviceInfo(deviceType)
            } else updateDeviceInfo(null)
            val diskFree = it?.diskFree ?: 0f
            val diskTotal = it?.diskTotal ?: 0f
            binding?.clLeftMenuContain?.tvUsbStorgeNum?.text = "${diskFree}G"
            // Example: 8f free of 32f total gives 8 / 32 * 100 = 25; a total of 0f yields 0 and
            // also disables the container below.
            val i =
                if (diskTotal == 0f) {
                    0
                } else {
                    (diskFree / diskTotal * 100).toInt()
                }
            binding?.clLeftMenuContain?.viewUsbStorge?.setProgress(i)
            binding?.clLeftMenuContain?.clUsbStorageContains?.isEnabled = diskTotal > 0f
        }
        //菜单点击事件监听
        mPopVideoAcUtil = VideoFileAcUtil(this, binding, supportFragmentManager,
            object : MainAcUiEffectUtil.OnMainAcPopWinListener {
                // Switching drives points path at the chosen recording folder and rescans it; the
                // selection is cleared first because positions from the previous drive's list
                // would be meaningless.
                override fun chooseStorage(num: Int) {
                    //选择不同盘
                    if (num == MainAcUiEffectUtil.key_Storage_Usb) {
                        this@VideoFileActivity.basePath = viewModel?.mUsbLiveData?.value?.path+"/"
                        mCurrentPosition = -1
                        Log.e(TAG, "PadStateLifecycle: basePath = $basePath")
                        path = PathConstants.USBPath+ PathConstants.USBRecordPath
                        getListData(path)
                        mPopVideoAcUtil?.showListData(false)
                    } else if (num == MainAcUiEffectUtil.key_Storage_SD) {
                        this@VideoFileActivity.basePath = viewModel?.mSdCardLiveData?.value?.path+"/"
                        mCurrentPosition = -1
                        Log.e(TAG, "PadStateLifecycle: basePath = $basePath")
                        path = PathConstants.BasePath+ PathConstants.RecordPath
                        getListData(path)
                        mPopVideoAcUtil?.showListData(true)

                    }
                }

                override fun onLightChange(num: Int) {

                }

                override fun onSondeChange(num: Int) {

                }

            },videoAdapter)


        MiniPushInfoLiveData.getInstance().observe(this) { it: MiniPushInfo? ->
            // 电量
            if (it!=null&&lastBattery!=it.battery) {
                lastBattery=it.battery
                val batteryImgId = ViewPicIdChooseUtil.getBatteryImgId(it.battery)
                binding?.clLeftMenuContain?.imgBattery?.setImageResource(batteryImgId)
            }
            //cameraID
            if (it!=null&&lastCameraID!=it.cameraID) {
                lastCameraID=it.cameraID
                // Camera ID 1 shows "C10", 2 shows "C18", and any other value shows "NONE".
                val s = if (lastCameraID == 1) {
                    "C10"
                } else if (lastCameraID == 2) {
                    "C18"
                } else {
                    "NONE"
                }
                binding?.clLeftMenuContain?.tvTitleCameraID?.text = s
            }
        }
    }

    /**
     * 返回
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Pairs with onKeyDown: the pressed look is cleared and the back button's click runs on
        // release, so the F8 key behaves exactly like tapping the on-screen back button.
        if (keyCode == KeyEvent.KEYCODE_F8) {
            binding?.videoFileRight?.img2btnGoBack?.isPressed = false
            binding?.videoFileRight?.img2btnGoBack?.performClick()
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_F8) {
            binding?.videoFileRight?.img2btnGoBack?.isPressed = true
            // Consuming the down event keeps the default key handling from acting on F8 before the
            // release arrives.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun initOnClick() {

        binding?.videoFileRight?.img2btnGoBack?.setOnClickListener {
            // In checking mode back only returns to the grid and clears the checks; only in grid
            // mode does it close the activity.
            if (!isShowItem){
                isShowItem=!isShowItem
                var i = 1
                if (isShowItem){
                    videoAdapter?.clearListCheck()
                    i=4
                }
                binding?.videoFileRight?.videoRecyclerView?.layoutManager = GridLayoutManager(this, i)
                videoAdapter?.setIsShowItem(isShowItem)
                videoAdapter?.notifyDataSetChanged()
            }else finish()
        }

        //播放
        binding?.videoFileRight?.img2btnPlayVideo?.setOnClickListener {
            // Only the index is passed to VideoPlayActivity; the request code lets
            // onActivityResult rescan when playback returns RESULT_OK.
            if (mCurrentPosition>=0){
                val intent = Intent(this, VideoPlayActivity::class.java).apply {
                    // 传递当前选中的位置
                    putExtra("position", mCurrentPosition)
                }
                startActivityForResult(intent, REQUEST_IMAGE_CAPTURE) // 启动播放页面
            }
        }
        //删除
        binding?.videoFileRight?.img2btnDelete?.setOnClickListener {
            // The guard applies in both modes, so a multi-delete also needs a prior tap that set
            // mCurrentPosition.
            if (mCurrentPosition<0) return@setOnClickListener
            // The checked indices are captured when the button is pressed, before the user
            // confirms the dialog.
            val listCheck = videoAdapter?.getListCheck()
            //询问是否删除
            val instance = RemindChooseDialog.getInstance(
                getString(com.alratia.R.string.remind),
                getString(com.alratia.R.string.isDeleteSelectFile)
            )
            Log.e(TAG, "gotoPlayActivity initView = $listCheck")

            instance.setOnCancelSureListener(object : OnCancelSureListener {
                override fun sure(any: Any?) {
                    // In grid mode only the single selected file is deleted; the checked list is
                    // ignored.
                    if (isShowItem){
                        val file = imgAndMp4List[mCurrentPosition]
                        if (file.exists()) {
                            deleteFilesWithSameName(file)
                            // Pruning non-existent entries also drops siblings that
                            // deleteFilesWithSameName removed, for example clip.jpg listed next to
                            // clip.mp4.
                            imgAndMp4List.removeAll { !it.exists() }
                            mCurrentPosition = -1
                            imgAndMp4List.sortByDescending { it.lastModified() }
                            setAdapterListData()
                        } else {
                            println("文件不存在: ${file.absolutePath}")
                        }
                        return
                    }
                    if (listCheck==null||listCheck.size<=0) return
                    // Deleting from the highest index down keeps lower indices valid: with checks
                    // [2, 5], index 5 is removed first, so index 2 still points to the same file.
                    listCheck.sortedDescending().forEach { index-> //从下往上删除，避免下标错位
                        if (index >= 0 && index < imgAndMp4List.size) {
                            //连同名称相同的文件一起删除
                            val file = imgAndMp4List[index]
                            deleteFilesWithSameName(file)
                            imgAndMp4List.removeAt(index)
                        } else {
                            println("无效的下标: $index")
                        }
                    }
                    // Re-sorting newest first restores the order the scan produced before the
                    // adapter is refreshed.
                    imgAndMp4List.removeAll { !it.exists() }
                    mCurrentPosition = -1
                    imgAndMp4List.sortByDescending { it.lastModified() }
                    setAdapterListData()

                }

                override fun cancel() {
                }

            })

            FragmentUtil.showDialogFragment(
                supportFragmentManager, instance, "RemindChooseDialog"
            )

        }
    }
    /**
     * 记录选中位置并显示文件信息
     */
    private fun gotoPlayActivity(position: Int,file: File){
        // A tap only records the position and shows the file's details; playback starts from the
        // play button.
        mCurrentPosition = position
        mPopVideoAcUtil?.displayFileData(position,file)
    }

    /**
     * 回到顶部
     */

    private fun scrollToTop() {
        page = 0
        getListData(path)
    }

    /**
     * 取出下一个page的数据
     */
    private fun loadNextPage() {
        if (imgAndMp4List.size >= ((page) * pageSize + pageSize)) {
            ++page
            getListData(path)
        }
    }
    /**
     * Files are kept only when FileTypeUtils reports VIDEO or IMAGE and their length is above 0,
     * then sorted newest first by lastModified.
     */
    private fun getListData(rootPath:String){
        //显示等待框
        FragmentUtil.showDialogFragment(
            supportFragmentManager, mLoadingDialog, "RemindChooseDialog"
        )
        isLoadingShow = true
        // The scan runs off the main thread into a local list; the shared companion list is
        // replaced on the main thread, and only by the latest scan.
        val scanId = ++scanGeneration
        // Example: a SD scan gets id 1, then switching to USB starts scan 2; if scan 1 finishes
        // later, 1 differs from scanGeneration 2 and its result is dropped.
        Thread {
            val files = ArrayList<File>()
            val allFiles = FileUtil.getAllFiles(rootPath)
            allFiles?.forEach {
                val fileType = FileTypeUtils.getFileTypeByExtension(it)

                if (fileType == null) {
                    return@forEach
                }
                if (fileType == "VIDEO" || fileType == "IMAGE") {
                    if (it.length()>0) {
                        files.add(it)
                    }
                }
            }
            files.sortByDescending { it.lastModified() }
            runOnUiThread {
                if (scanId == scanGeneration) {
                    imgAndMp4List.clear()
                    imgAndMp4List.addAll(files)
                    setAdapterListData()
                }
            }
        }.start()

    }

    internal fun setAdapterListData() {
        // Posting to the RecyclerView queues the update after pending layout work; the loading
        // dialog shown here is dismissed by the global layout listener once the new items are laid
        // out.
        binding?.videoFileRight?.videoRecyclerView?.post {
            //显示等待框
            FragmentUtil.showDialogFragment(
                supportFragmentManager, mLoadingDialog, "RemindChooseDialog"
            )
            isLoadingShow = true
            videoAdapter?.setListData(imgAndMp4List)
            // Passes the current selection so the adapter can mark it; after a delete or drive
            // switch this is -1.
            videoAdapter?.setHighlightedPosition(mCurrentPosition)
            videoAdapter?.notifyDataSetChanged()
        }
    }


    override fun onResume() {
        super.onResume()
        // The storage progress views are redrawn 500 ms after resuming, once both are in their
        // resumed state.
        binding?.clLeftMenuContain?.viewSdStorge?.postDelayed({
            binding?.clLeftMenuContain?.viewSdStorge?.invalidate()
            binding?.clLeftMenuContain?.viewUsbStorge?.invalidate()
        }, 500)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The list is rescanned only for the player's request code and a RESULT_OK result; any
        // other result leaves the list unchanged.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            getListData(path)
        }
    }

    override fun finish() {
        super.finish()
        // 禁用动画
        overridePendingTransition(0, 0)
    }

    override fun setLayoutId(): Int {
        return 0
    }
     /**
      * Internal helper for the delete dialog; a missing file is reported and left alone, and
      * failures of individual deletes are only printed, never thrown.
      */
     fun deleteFilesWithSameName(file: File) {
        if (!file.exists()) {
            println("文件不存在: ${file.absolutePath}")
            return
        }
        // Files sharing the base name in the same directory go too, e.g. deleting clip.mp4 also
        // removes clip.jpg and the recording's clip_distance.xml; the file itself is deleted last.
        val baseName = file.nameWithoutExtension
        val parentDir = file.parentFile

        // 删除同名的其他类型文件
        if (parentDir != null && parentDir.exists() && parentDir.isDirectory) {
            parentDir.listFiles()?.forEach {
                // The it != file check keeps the loop from deleting the selected file, so its own
                // delete below reports success or failure correctly.
                if ((it.nameWithoutExtension == baseName || it.name == "${baseName}_distance.xml") && it != file) {
                    if (it.delete()) {
                        println("文件已删除: ${it.absolutePath}")
                    } else {
                        println("无法删除文件: ${it.absolutePath}")
                    }
                }
            }
        }

        // 删除原始文件
        if (file.delete()) {
            println("文件已删除: ${file.absolutePath}")
        } else {
            println("无法删除文件: ${file.absolutePath}")
        }
    }
    /**
     * 刷新usb或SD盘
     */
    private fun updateDeviceInfo(deviceType: String?) {
        binding?.clLeftMenuContain?.apply {
            clUsbStorageContains?.visibility = View.VISIBLE
            leftVv?.visibility = View.GONE

            // "USB" and "TF" each set their title; any other value, including null, hides the
            // storage container, shows leftVv and sets the title to "NONE".
            if (deviceType == "USB") {
                tvUsbStorageTitle1?.text = getString(com.alratia.R.string.SPEICHER_USB)
            } else if (deviceType == "TF") {
                val string = getString(com.alratia.R.string.SPEICHER_SD)
                tvUsbStorageTitle1?.text = string
            } else {
                clUsbStorageContains?.visibility = View.GONE
                leftVv?.visibility = View.VISIBLE
                tvUsbStorageTitle1?.text = "NONE"
            }
        }


    }
}
