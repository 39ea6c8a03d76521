/*
 * Shows one entry of the shared list VideoFileActivity.imgAndMp4List, picked by mCurrentPosition,
 * either as a video in the IJK player view or as an image loaded with Glide, depending on
 * FileTypeUtils. initVideoAndImage is the central step: it resets speed, loads an optional
 * "_distance.xml" sidecar into recordList and clickList, and switches the layout; the
 * previous/next, delete and key handlers all change mCurrentPosition and call it again. One
 * background thread, started by setSeekBarMove, polls the player every progressDelay ms, moves the
 * seek bar, and steps forward or backward by pausing and seeking. The seek-bar listener reads
 * recordList and clickList at progress / progressDelay to show distances, and fields such as
 * isStop, mSeekBarStartTouch, mIsPlaying, speedfast, speedSlow and lastCurrentPlace are shared
 * between that thread, the UI thread and the player callbacks.
 */
package com.alratia.robot.ui.activitys

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.SeekBar

import com.alratia.R
import com.alratia.databinding.ActivityVideoPlayBinding
import com.alratia.robot.base.BaseActivity
import com.alratia.robot.base.impls.OnCancelSureListener
import com.alratia.robot.ui.dialogs.RemindChooseDialog
import com.alratia.robot.ui.lifecycle.InitVideoLifecycle
import com.alratia.robot.ui.views.VideoPlayerIJK
import com.alratia.robot.ui.views.VideoPlayerListener
import com.alratia.robot.utils.FileTypeUtils
import com.alratia.robot.utils.FragmentUtil
import com.alratia.robot.utils.TimeUtil
import com.alratia.robot.utils.recordUtil.RecordData
import com.alratia.robot.utils.recordUtil.RecordManage
import com.bumptech.glide.Glide

import java.io.File
import java.io.IOException

import javax.xml.parsers.ParserConfigurationException

import org.xml.sax.SAXException

import tv.danmaku.ijk.media.player.IMediaPlayer

class VideoPlayActivity : BaseActivity() {

    /**
     * Created in getLayout; the rest of the class reads it through safe calls, so UI work before
     * inflation does nothing.
     */
    private var binding: ActivityVideoPlayBinding? = null

    private var videoView: VideoPlayerIJK? = null
    /**
     * Set to true only in onDestroy; the polling thread checks it once per tick and leaves its
     * loop.
     */
    private var isStop = false //播放是否停止

    /**
     * Keyed by record index, which onProgressChanged derives as seek-bar progress / progressDelay;
     * reset to null whenever another file is loaded.
     */
    private var recordList: Map<Int, RecordData?>? = null//记录集合
    /**
     * Walked in order by the img2btnVideo handler using clickListItem, and also probed by the same
     * index as recordList in onProgressChanged.
     */
    private var clickList: Map<Int, RecordData?>? = null//点击集合
    private var clickListItem = 0//点击集合的下标
    /**
     * Step-mode position estimate; the forward branch only lets it grow and the backward branch
     * only lets it shrink, and both reset it to 0 when a limit is reached.
     */
    private var lastCurrentPlace: Long = 0// 上一次记录的当前时间

    /**
     * True between onResume and onPause; onClickKey ignores key presses while it is false.
     */
    private var isShowVideoPlayActivity = true

    /**
     * Duration in ms from onPrepared; while it is 0 the polling thread's end-of-video check is
     * skipped.
     */
    private var videoAllTime: Long = 0// 视频总时长

    /**
     * Timestamp for throttling onProgressChanged so labels update at most once per 100 ms.
     */
    private var lastCurrentTime: Long = 0//上一次设置的时间（防抖）

    /**
     * Index into VideoFileActivity.imgAndMp4List; comes from the "position" intent extra, default
     * 0, and wraps around in the previous/next handlers.
     */
    var mCurrentPosition = 0// 当前图片列表展示到的位置
    private var mPath: String? = null // 当前播放的地址
    private var mIsPlaying = false//是否在播放中
    /**
     * True while the user drags the seek bar or after the end of a video is reached; the polling
     * thread does not move the bar then, and setPlayPlace clears it after each seek.
     */
    private var mSeekBarStartTouch = false //是否主动滑动SeekBar

    override fun getLayout(): View {
        binding = ActivityVideoPlayBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun setLayoutId(): Int = 0


    /**
     * initView must run before initVideoAndImage because the player start and the isPlaying check
     * use videoView.
     */
    override fun doAfterContentView() {
        super.doAfterContentView()
        mCurrentPosition = intent.getIntExtra("position", 0)
        initView()
        initClick()
        initVideoAndImage()
    }

    override fun onResume() {
        super.onResume()
        isShowVideoPlayActivity = true
    }

    override fun onPause() {
        super.onPause()
        isShowVideoPlayActivity = false
    }

    /**
     * Loads the file at mCurrentPosition. If the index is out of range, mPath keeps its earlier
     * value, and only a null mPath finishes the activity; a file that is neither VIDEO nor IMAGE
     * leaves the screen unchanged.
     */
    fun initVideoAndImage() {
        // A running video goes through isPlaying(), which pauses it and sets the play icon before
        // the next file is loaded.
        if (videoView?.isPlaying == true) {
            isPlaying()
        }

        // Both multipliers go back to 1 so the new file starts at normal rate and the speed label
        // is blank.
        speedfast = 1
        speedSlow = 1
        setSpeedTv(speedfast)

        if (VideoFileActivity.imgAndMp4List.size > mCurrentPosition) {
            mPath = VideoFileActivity.imgAndMp4List[mCurrentPosition].absolutePath

            // Sidecar path example: "/d/a.mp4" gives extension "mp4", and removing ".mp4" gives
            // "/d/a_distance.xml".
            val mPathKey = MimeTypeMap.getFileExtensionFromUrl(mPath)
            //判断xml文件是否存在
            val mPathXml = "${mPath?.substringBeforeLast(".$mPathKey")}_distance.xml"
            val mRecordXml = File(mPathXml)
            // Cleared before parsing so a file without a sidecar, or one that fails to parse,
            // shows no distances left over from the previous file.
            recordList = null
            clickList = null
            clickListItem = 0
            // Parse failures are only printed; the lists stay null, which every reader handles
            // with safe calls.
            if (mRecordXml.exists()) {
                try {
                    processXmlDocument(mRecordXml)
                } catch (e: ParserConfigurationException) {
                    e.printStackTrace()
                } catch (e: SAXException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        mPath?.apply {
            // The type check decides which view is shown; videos go through the player setup and
            // images through Glide.
            if (FileTypeUtils.getFileTypeByExtension(File(this)) == "VIDEO") {
                setIsVideo(true)
                initVideo()
            } else if (FileTypeUtils.getFileTypeByExtension(File(this)) == "IMAGE") {
                setIsVideo(false)
                pictureClick(this)
            }
        } ?: finish()
    }

    /**
     * 读取 xml 文件（记录文件）
     */
    @Throws(ParserConfigurationException::class, SAXException::class, IOException::class)
    fun processXmlDocument(xmlFile: File) {
        // Both maps come from the same file under two names; if the first read throws, the second
        // is not attempted.
        recordList = RecordManage.readDataFromFile(xmlFile, "recordList")
        clickList = RecordManage.readDataFromFile(xmlFile, "clickList")
    }

    /**
     * 初始化视频控件
     */
    private fun initView() {
        videoView = binding?.videoPlayerNew?.playerSurface//视频控件绑定
    }

    /**
     * 按键抬起时复位按钮状态，并触发对应按钮的点击
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        resetButtonStates()
        onClickKey(keyCode)
        return super.onKeyUp(keyCode, event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Keys 131 to 138 are consumed on key-down, so only the pressed highlight is shown until
        // key-up.
        if (keyCode in 131..138) {
            setButtonPressed(keyCode)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun resetButtonStates() {
        binding?.videoBottomView?.img2btnPlayVideo?.isPressed = false
        binding?.videoBottomView?.img2btnJumpToStart?.isPressed = false
        binding?.videoBottomView?.img2btnBackward?.isPressed = false
        binding?.videoBottomView?.img2btnForward?.isPressed = false
        binding?.videoBottomView?.img2btnJumpToEnd?.isPressed = false
        binding?.videoBottomView?.img2btnVideo?.isPressed = false
        binding?.videoBottomView?.img2btnDelete?.isPressed = false
        binding?.videoBottomView?.img2btnGoBack?.isPressed = false
    }

    private fun setButtonPressed(keyCode: Int) {
        // This mapping must match the one in onClickKey, or the highlighted button and the clicked
        // button would differ.
        val buttonToPress: ImageView? = when (keyCode) {
            131 -> binding?.videoBottomView?.img2btnPlayVideo
            132 -> binding?.videoBottomView?.img2btnBackward
            133 -> binding?.videoBottomView?.img2btnJumpToStart
            134 -> binding?.videoBottomView?.img2btnJumpToEnd
            135 -> binding?.videoBottomView?.img2btnForward
            136 -> binding?.videoBottomView?.img2btnVideo
            137 -> binding?.videoBottomView?.img2btnDelete
            138 -> binding?.videoBottomView?.img2btnGoBack
            else -> null
        }
        buttonToPress?.isPressed = true
    }

    private fun onClickKey(keyCode: Int) {
        if (isShowVideoPlayActivity) {
            val buttonToPress: ImageView? = when (keyCode) {
                131 -> binding?.videoBottomView?.img2btnPlayVideo
                132 -> binding?.videoBottomView?.img2btnBackward
                133 -> binding?.videoBottomView?.img2btnJumpToStart
                134 -> binding?.videoBottomView?.img2btnJumpToEnd
                135 -> binding?.videoBottomView?.img2btnForward
                136 -> binding?.videoBottomView?.img2btnVideo
                137 -> binding?.videoBottomView?.img2btnDelete
                138 -> binding?.videoBottomView?.img2btnGoBack
                else -> null
            }
            // performClick runs the same listener as a touch, so keys and touches share one code
            // path.
            buttonToPress?.performClick()
        }
    }

    private fun initClick() {
        binding?.videoBottomView?.img2btnPower?.setOnLongClickListener {
            showPowerMenu(this)
            true
        }

        binding?.videoBottomView?.img2btnGoBack?.setOnClickListener {
            // Returns RESULT_OK with an empty intent to the caller.
            setResult(RESULT_OK, Intent())
            finish()
        }

        /**
         * 播放、暂停视频
         */
        binding?.videoBottomView?.img2btnPlayVideo?.setOnClickListener {
            // Both the bar button and the overlay button toggle playback through the same method.
            isPlaying()
        }
        binding?.videoPlayerNew?.imgPlayer?.setOnClickListener {
            isPlaying()
        }
        // Toggles the side panel and bottom controls; isHideView throttles repeated taps.
        binding?.videoPlayerNew?.onViewClickHide?.setOnClickListener {
            //隐藏相关的 view
            runOnUiThread { binding?.let { isHideView(it) } }
        }


        /**
         * 快速 前进、后退
         */
        binding?.videoBottomView?.img2btnForward?.setOnClickListener {
            // At most one of speedfast and speedSlow is above 1. Forward first halves a backward
            // multiplier, then doubles the forward one up to 16; e.g. slow 4 goes to 2 (label
            // "-2X"), then 1 (blank), then fast 2, 4, 8, 16.
            if (speedSlow != 1) {
                speedSlow /= 2
                setSpeedTv(-speedSlow)
            } else {
                speedfast = if (speedfast >= 16) {
                    16
                } else {
                    speedfast * 2
                }
                setSpeedTv(speedfast)
            }
            Log.e(TAG, "initVideo: speed = $speedfast")
            Log.e(TAG, "initVideo: speed = $speedSlow")
        }
        binding?.videoBottomView?.img2btnBackward?.setOnClickListener {
            // Mirror of forward: fast 8 goes to 4, 2, 1, then slow doubles 2, 4, 8, 16 and stays
            // at 16.
            if (speedfast != 1) {
                speedfast /= 2
                setSpeedTv(speedfast)
            } else {

                speedSlow = if (speedSlow >= 16) {
                    16
                } else {
                    speedSlow * 2
                }
                setSpeedTv(-speedSlow)
            }
            Log.e(TAG, "initVideo: speed = $speedfast")
            Log.e(TAG, "initVideo: speed = $speedSlow")
        }

        /**
         * 播放跳转文件
         */
        binding?.videoBottomView?.img2btnJumpToStart?.setOnClickListener {
            // Wraps from the first entry to the last.
            mCurrentPosition =
                if (mCurrentPosition <= 0) {
                    VideoFileActivity.imgAndMp4List.lastIndex
                } else {
                    mCurrentPosition - 1
                }
            initVideoAndImage()
        }
        binding?.videoBottomView?.img2btnJumpToEnd?.setOnClickListener {
            mCurrentPosition =
                if (mCurrentPosition >= VideoFileActivity.imgAndMp4List.lastIndex) {
                    0
                } else {
                    mCurrentPosition + 1
                }
            initVideoAndImage()
        }

        /**
         * 跳转到点击位置
         */
        binding?.videoBottomView?.img2btnVideo?.visibility = View.INVISIBLE
        binding?.videoBottomView?.img2btnVideo?.setOnClickListener {
            // Cycles through click positions: with three entries, clicks seek to entries 0, 1, 2,
            // then wrap to 0. A missing entry seeks to 0.
            val tempClickList = clickList ?: return@setOnClickListener
            if (tempClickList.isNotEmpty()) {
                if (clickListItem >= tempClickList.size) {
                    clickListItem = 0
                }
                val recordData = tempClickList[clickListItem]
                // The entry's tvAbstand value is used directly as the seek target in ms.
                setPlayPlace((recordData?.tvAbstand ?: 0).toInt())
                clickListItem++
            }
        }

        /**
         * 点击删除按钮
         */
        binding?.videoBottomView?.img2btnDelete?.setOnClickListener {
            val dialog = RemindChooseDialog.getInstance(
                getString(R.string.remind),
                getString(R.string.isDeleteSelectFile)
            )
            dialog?.setOnCancelSureListener(object : OnCancelSureListener {

                override fun sure(obj: Any?) {
                    // Runs only on confirmation. The entry is removed from the list even if
                    // File.delete fails, and if the file no longer exists the list is left
                    // untouched.
                    val file = VideoFileActivity.imgAndMp4List[mCurrentPosition]
                    if (file.exists()) {
                        if (file.delete()) {
                            println("文件已删除: ${file.absolutePath}")
                        } else {
                            println("无法删除文件: ${file.absolutePath}")
                        }
                        VideoFileActivity.imgAndMp4List.removeAt(mCurrentPosition)
                        // The list is re-sorted newest first, so indices after the removed entry
                        // can change.
                        VideoFileActivity.imgAndMp4List.sortByDescending { it.lastModified() }
                        // Deleting the last remaining file returns RESULT_OK and closes the
                        // viewer.
                        if (VideoFileActivity.imgAndMp4List.isEmpty()) {
                            val resultIntent = Intent()
                            setResult(RESULT_OK, resultIntent)
                            //结束此界面
                            finish()
                            return
                        }
                        // Keeps the index in range; e.g. deleting index 4 of 5 leaves lastIndex 3,
                        // and the index becomes 3.
                        if (mCurrentPosition >= VideoFileActivity.imgAndMp4List.lastIndex) //如果当前位置超过
                            mCurrentPosition = VideoFileActivity.imgAndMp4List.lastIndex
                        //刷新页面
                        initVideoAndImage()
                    } else {
                        println("文件不存在: ${file.absolutePath}")
                    }
                }

                override fun cancel() {}
            })
            // getInstance may return null, which is why the listener is set with a safe call.
            FragmentUtil.showDialogFragment(supportFragmentManager, dialog, "RemindChooseDialog")
        }
    }

    private fun showPowerMenu(context: Context) {
        try {
            // Sends the REQUEST_SHUTDOWN action with confirmation asked. If no activity accepts it
            // or access is refused, the exception is printed and nothing else happens.
            val intent = Intent("com.android.internal.intent.action.REQUEST_SHUTDOWN")
            intent.putExtra("android.intent.extra.KEY_CONFIRM", true)
            intent.putExtra("android.intent.extra.REASON", "Power Menu")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var lastAnimationTime = 0L
    private var animationTime = 1000L
    /**
     * Toggles the controls. A call within animationTime (1000 ms) of the previous one is dropped,
     * so hide and show animations never overlap.
     */
    private fun isHideView(binding: ActivityVideoPlayBinding) {
        val currentTime = System.currentTimeMillis()

        if ((currentTime - lastAnimationTime) <= animationTime) {
            return
        }

        lastAnimationTime = currentTime

        // imgPlayer's visibility is the shown/hidden flag. It is set INVISIBLE when hiding and
        // VISIBLE when showing, and isPlaying only changes its alpha, which does not affect
        // isShown.
        if (binding.videoPlayerNew.imgPlayer.isShown) {
            // 如果播放按钮正在显示，则执行隐藏操作
            binding.videoRightView.root.animate().translationX(binding.videoRightView.root.width.toFloat()).setDuration(animationTime).start()

            // Bottom views slide down by their combined height; e.g. 120 + 10 + 30 px gives 160
            // px, enough to move all three off screen.
            val yPos =
                (binding.videoBottomView.root.height + binding.vVideoBottomView.height + binding.playerSeekbar.height).toFloat()
            binding.videoBottomView.root.animate().translationY(yPos).setDuration(animationTime).start()
            binding.vVideoBottomView.animate().translationY(yPos).setDuration(animationTime).start()
            binding.playerSeekbar.animate().translationY(yPos).setDuration(animationTime).start()
            binding.videoPlayerNew.imgPlayer.visibility = View.INVISIBLE

            // Visibility is changed only after the slide has had animationTime to run, so the
            // motion stays visible before the views are removed.
            Thread {
                Thread.sleep(animationTime)
                runOnUiThread {
                    binding.videoRightView.root.visibility = View.INVISIBLE
                    binding.videoBottomView.root.visibility = View.GONE
                    binding.vVideoBottomView.visibility = View.GONE
                    binding.playerSeekbar.visibility = View.GONE
                }
            }.start()
        } else {
            // 如果播放按钮没有显示，则执行显示操作
            binding.videoPlayerNew.imgPlayer.visibility = View.VISIBLE
            binding.videoRightView.root.visibility = View.VISIBLE
            binding.videoBottomView.root.visibility = View.VISIBLE
            binding.vVideoBottomView.visibility = View.VISIBLE
            binding.playerSeekbar.visibility = View.VISIBLE
            // 恢复 View 的位置到原始位置
            binding.videoRightView.root.animate().translationX(0f).setDuration(animationTime).start()
            binding.videoBottomView.root.animate().translationY(0f).setDuration(animationTime).start()
            binding.vVideoBottomView.animate().translationY(0f).setDuration(animationTime).start()
            binding.playerSeekbar.animate().translationY(0f).setDuration(animationTime).start()
        }
    }


    /**
     * 初始化视频
     */
    private fun initVideo() {
        Log.e(TAG, "initVideo: $mPath")
        mPath?.apply {
            // The player is set up with this activity's VideoPlayer listener, whose onPrepared
            // sets the duration, seek-bar max and first start.
            InitVideoLifecycle(this, videoView, VideoPlayer()).initVideo()
            // Called for every video: seek-bar max and listener are reset each time, but the
            // polling thread is started only once.
            setSeekBarMove()
        }
    }

    /**
     *
     * 展示图片
     * @param path 要展示图片的路径
     */
    fun pictureClick(path: String?) {
        // Glide scales the image with fitCenter into photoViewPic; a null path shows the
        // background colour instead.
        if (path != null) {
            if (binding?.photoViewPic != null)
                Glide.with(context()).load(path).fitCenter().into(binding!!.photoViewPic)
        } else { //如果没有图片
            binding?.photoViewPic?.setImageDrawable(ColorDrawable(resources.getColor(R.color.background)))
        }
    }

    /**
     *
     * 设置当前显示的控件是视频还是图片
     * @param isVideo 是否是视频
     */
    private fun setIsVideo(isVideo: Boolean) {
        // Shows the player, seek bar and play/speed buttons for video; for images these are hidden
        // and photoViewPic is shown.
        if (isVideo) {
            binding?.apply {
                videoPlayerNew.root.visibility = View.VISIBLE
                playerSeekbar.visibility = View.VISIBLE
                photoViewPic.visibility = View.GONE

                videoBottomView.img2btnPlayVideo.visibility = View.VISIBLE
                videoBottomView.img2btnForward.visibility = View.VISIBLE
                videoBottomView.img2btnBackward.visibility = View.VISIBLE
            }
        } else {
            binding?.apply {
                videoPlayerNew.root.visibility = View.INVISIBLE
                playerSeekbar.visibility = View.INVISIBLE
                photoViewPic.visibility = View.VISIBLE

                videoBottomView.img2btnPlayVideo.visibility = View.INVISIBLE
                videoBottomView.img2btnForward.visibility = View.INVISIBLE
                videoBottomView.img2btnBackward.visibility = View.INVISIBLE
            }
        }
    }


    var firstGetTime: Long = 0
    private val change: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // After a drag, progress is in ms once onPrepared has set max to the duration;
            // setPlayPlace seeks there and clears mSeekBarStartTouch so polling resumes.
            val currentPosition = seekBar.progress
            Log.e(TAG, "initVideo: currentPosition = $currentPosition")
            setPlayPlace(currentPosition)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            mSeekBarStartTouch = true
        }

        @SuppressLint("SetTextI18n")
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Fires for changes the polling thread makes as well as drags, so throttling limits
            // label updates during playback too.
            if (System.currentTimeMillis() - lastCurrentTime >= 100) { //防抖
                lastCurrentTime = System.currentTimeMillis()
                // The time label comes from the player's current position, not from the progress
                // value.
                videoView?.currentPosition?.also {
                    val time = TimeUtil.formatTime(it, true, true, true)
                    runOnUiThread {
                        binding?.videoRightView?.tvRecordTimeHms?.text = time
                    }
                }

                // One record per progressDelay ms; e.g. progress 4500 gives index 22.
                val position = progress / progressDelay

                // Past the last record neither label is updated.
                if (position >= (recordList?.size ?: 0)) return

                val recordData = recordList?.get(position)
                recordData?.apply {
                    binding?.videoRightView?.tvPosition?.text = "${this.mDistance}m"
                }
                // The click entry only decides whether the label changes; the value shown is
                // tvAbstand from the record entry.
                clickList?.get(position)?.apply {
                    binding?.videoRightView?.tvAbstand?.text = "${recordData?.tvAbstand}m"
                }
            }
        }
    }

    /**
     * 移动player seekbar
     */
    private val progressDelay = 200 // 播放进度刷新时间
    private var speedfast = 1  // 快进  最大16
    private var speedSlow = 1  // 慢速  最大 -16
    /**
     * Guards against a second polling thread when another video is loaded in the same activity.
     */
    private var isSeekBarThreadStarted = false
    private fun setSeekBarMove() {
        // Placeholder range until onPrepared replaces it with the duration in ms.
        binding?.playerSeekbar?.max = 1000 //初始化 seekBar
        binding?.playerSeekbar?.setOnSeekBarChangeListener(change) //设置监听
        if (isSeekBarThreadStarted) return
        isSeekBarThreadStarted = true
        // Polling loop: every progressDelay ms it reads the position, applies step mode, checks
        // for the end and moves the seek bar.
        Thread {
            while (!isStop) {
                run {
                    // 如果用户没有主动滑动
                    if (!mSeekBarStartTouch) {
                        // 视频时间相关
                        var currentPlace: Long = try {
                            videoView?.currentPosition ?: 0
                        } catch (e: IllegalStateException) {
                            Log.e(TAG, "获取当前播放位置异常：Error：$e")
                            0
                        }

                        // 快进操作
                        if (speedfast != 1 && videoView != null && mIsPlaying) {
                            runOnUiThread {
                                videoView?.pause()
                            }
                            Log.e(TAG, "initVideo run: $currentPlace")
                            currentPlace += (speedfast.toLong() * progressDelay)
                            runOnUiThread {
                                if (videoView == null) return@runOnUiThread
                                setPlayPlace(currentPlace.toInt())
                                // Reaching the seek-bar max (the duration once prepared) ends step
                                // mode: speeds reset, label cleared and playback paused.
                                if ((binding?.playerSeekbar?.max ?: 0) <= currentPlace) { // 如果跳转的时间大于视频总时长时
                                    speedfast = 1
                                    speedSlow = 1
                                    lastCurrentPlace = 0
                                    setSpeedTv(speedfast)
                                    mIsPlaying = false
                                    videoView?.pause()
                                }
                            }
                            // Keeps the estimate from moving backward when the player still
                            // reports a position from before the last seek.
                            if (currentPlace - lastCurrentPlace > 0) {
                                lastCurrentPlace = currentPlace
                            } else {
                                currentPlace = lastCurrentPlace
                            }
                        } else if (speedSlow != 1 && videoView != null && mIsPlaying) { /*慢速操作*/
                            runOnUiThread {
                                videoView?.pause()
                            }
                            currentPlace -= (speedSlow.toLong() * progressDelay)
                            Log.e(TAG, "initVideo run: $currentPlace")
                            runOnUiThread {
                                if (videoView == null) return@runOnUiThread
                                setPlayPlace(currentPlace.toInt())
                                if (currentPlace <= 0) { // 如果后退的时间小于0时，后退禁用
                                    speedfast = 1
                                    speedSlow = 1
                                    lastCurrentPlace = 0
                                    setSpeedTv(speedfast)
                                    mIsPlaying = false
                                    videoView?.pause()
                                }
                            }
                            // The backward branch keeps the smaller of the two values, treating 0
                            // as unset, so the estimate only moves toward the start.
                            if (lastCurrentPlace == 0L || currentPlace - lastCurrentPlace < 0) {
                                lastCurrentPlace = currentPlace
                            } else {
                                currentPlace = lastCurrentPlace
                            }
                        }
                        // End check: within one tick of the duration, polling is suspended through
                        // mSeekBarStartTouch, the video restarts at 0, and isPlaying pauses it if
                        // it reports playing. E.g. duration 60000 and position 59850: 59850 + 200
                        // ≥ 60000.
                        if (videoView != null) {
                            if (videoAllTime > 0 && currentPlace + progressDelay >= videoAllTime) {
                                currentPlace = videoAllTime
                                mSeekBarStartTouch = true
                                runOnUiThread {
                                    videoView?.start()
                                    setPlayPlace(0)
                                    //是否正在播放
                                    if (videoView?.isPlaying == true) {
                                        isPlaying()
                                    }
                                }
                                // Skips the seek-bar update for this tick; the sleep below still
                                // runs.
                                return@run
                            }
                            binding?.playerSeekbar?.let { it.progress = currentPlace.toInt() }
                        }
                    }
                }
                try {
                    Thread.sleep(progressDelay.toLong())
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * 视频播放
     */
    private fun isPlaying() {
        // Play/pause toggle. In step mode the player stays paused, and only mIsPlaying flips,
        // which the polling thread reads to start or stop stepping.
        Log.e(TAG, "initVideo: videoView?.isPlaying1 = ${videoView?.isPlaying}")
        if (videoView?.isPlaying == false) {
            if (speedfast == 1 && speedSlow == 1) {
                videoView?.start()
                mIsPlaying = true
                mSeekBarStartTouch = false
            } else {
                videoView?.pause()
                mIsPlaying = !mIsPlaying
            }
            val playIcon = if (mIsPlaying) R.drawable.img_playing else R.drawable.img_play
            binding?.videoBottomView?.img2btnPlayVideo?.setImageResource(playIcon)
            binding?.videoPlayerNew?.imgPlayer?.setImageResource(playIcon)
            // The overlay is hidden through alpha, so it stays "shown" for isHideView.
            binding?.videoPlayerNew?.imgPlayer?.alpha = if (mIsPlaying) 0.0f else 1.0f
        } else {
            // Playing video is paused and both buttons show the play icon at full opacity.
            videoView?.pause()
            mIsPlaying = false
            binding?.videoBottomView?.img2btnPlayVideo?.setImageResource(R.drawable.img_play)
            binding?.videoPlayerNew?.imgPlayer?.setImageResource(R.drawable.img_play)
            binding?.videoPlayerNew?.imgPlayer?.alpha = 1.0f
        }
        Log.e(TAG, "initVideo: videoView?.isPlaying2 = ${videoView?.isPlaying}")
    }

    /**
     * 设置视频播放进度
     */
    private fun setPlayPlace(progress: Int) {
        // Posts the seek to the UI thread, so the polling thread can call it, and clears
        // mSeekBarStartTouch after the seek is issued.
        Log.e("CCC", "---------------setPlayPlace: $progress  ")
        runOnUiThread {
            videoView?.seekTo(progress.toLong())
            mSeekBarStartTouch = false
        }
    }

    /**
     * 设置播放速度
     *
     * @param position 播放速度倍数，负数表示后退
     */
    private fun setSpeedTv(position: Int) {
        // Positive values are forward multipliers and negative values are backward; ±1 blanks the
        // label, and any other value leaves the text unchanged.
        val tvVideoPlaySpeed = binding?.videoPlayerNew?.tvVideoPlaySpeed
        when (position) {
            1 -> tvVideoPlaySpeed?.text = ""
            2 -> tvVideoPlaySpeed?.text = "2X"
            4 -> tvVideoPlaySpeed?.text = "4X"
            8 -> tvVideoPlaySpeed?.text = "8X"
            16 -> tvVideoPlaySpeed?.text = "16X"
            -1 -> tvVideoPlaySpeed?.text = ""
            -2 -> tvVideoPlaySpeed?.text = "-2X"
            -4 -> tvVideoPlaySpeed?.text = "-4X"
            -8 -> tvVideoPlaySpeed?.text = "-8X"
            -16 -> tvVideoPlaySpeed?.text = "-16X"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The polling thread stops after at most one more tick, and the player is released right
        // away.
        isStop = true
        videoView?.release()
    }

    override fun finish() {
        super.finish()
        // Disables the closing transition animation.
        overridePendingTransition(0, 0)
    }

    /**
     * Player callbacks; only onPrepared changes state, and the others just log.
     */
    inner class VideoPlayer : VideoPlayerListener() {

        /**
         * 当视频准备好了后执行的操作
         */

        override fun onPrepared(mp: IMediaPlayer?) {
            // Duration in ms becomes the seek-bar max, so progress values and seek positions share
            // one unit.
            videoAllTime = mp?.duration ?: 0 //获取视频时间
            binding?.playerSeekbar?.max = videoAllTime.toInt() //设置滑动条的最大时间
            Log.e(TAG, "initVideo: videoAllTime = $videoAllTime")
            if (mp != null && mp.videoWidth > 0 && mp.videoHeight > 0) {
                val lp = videoView?.layoutParams
                val height = mp.videoHeight
                // height × width / height equals videoWidth exactly in integer math; e.g. 720 ×
                // 1280 / 720 = 1280, so the view takes the video's pixel size.
                val width = height * mp.videoWidth / mp.videoHeight
                lp?.width = width
                lp?.height = height
                videoView?.layoutParams = lp
            }
            Log.e(TAG, "initVideoPlay: onPrepared ")
            Thread.sleep(50L)
            // Starts and seeks to 0; if the player then reports playing, isPlaying pauses it, so a
            // new video waits at 0 with the play icon.
            runOnUiThread {
                videoView?.start() //开始视频
                setPlayPlace(0)
                //是否正在播放
                if (videoView?.isPlaying == true) {
                    isPlaying()
                }
            }
        }

        /**
         * 当视频播放完后执行的操作
         */
        override fun onCompletion(mp: IMediaPlayer?) {
            Log.e(TAG, "initVideoPlay: onCompletion ")
        }

        /**
         * 当视频加载缓存时的回调
         */
        override fun onBufferingUpdate(mp: IMediaPlayer?, percent: Int) {
            Log.e(TAG, "initVideoPlay: onBufferingUpdate ")
        }

        /**
         * 视频跳转完成时的回调
         */
        override fun onSeekComplete(mp: IMediaPlayer?) {
            Log.e(TAG, "initVideoPlay: onSeekComplete ")
        }

        /**
         * 视频尺寸变化时的回调
         */
        override fun onVideoSizeChanged(mp: IMediaPlayer?, width: Int, height: Int, sar_num: Int, sar_den: Int) {
            Log.e(TAG, "initVideoPlay: onVideoSizeChanged ")
        }

        /**
         * 播放错误时的回调
         *
         * @return true     break、done。
         * false    continue。
         */
        override fun onError(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
            Log.e(TAG, "initVideoPlay: onError ")
            // Only logs and returns false, as onInfo does below.
            return false
        }

        /**
         * 播放中的一些事件参考
         *
         * @param what:         见 {IjkMediaPlayer.MEDIA_INFO_xx}
         * @param extra:        见 {IjkMediaPlayer.MEDIA_ERROR_xx}
         * @return true     break、done。
         * false    continue。
         */
        override fun onInfo(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
            Log.e(TAG, "initVideoPlay: onInfo ")
            return false
        }
    }

}
