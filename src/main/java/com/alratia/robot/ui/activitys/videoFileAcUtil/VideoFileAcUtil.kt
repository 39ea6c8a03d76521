/*
 * Drives the video-file screen: it styles the SD/USB storage toggle, fills the right-hand
 * information panel for one file, and copies chosen media to a USB folder behind a confirmation
 * dialog and a progress dialog. The download button goes to downloadSelectFile, which builds a
 * file list on confirmation and hands it to downloadListFile; that method copies on a worker
 * thread and reports back on the UI thread. Which files are chosen comes from VideoFileActivity's
 * static mCurrentPosition, isShowItem and imgAndMp4List, plus the adapter's checked positions.
 * displayFileData also works on a worker thread and uses displayGeneration so that only the latest
 * request updates the panel.
 */
package com.alratia.robot.ui.activitys.videoFileAcUtil

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentManager
import com.alratia.R
import com.alratia.databinding.ActivityVideoFileBinding
import com.alratia.robot.base.BaseActivity
import com.alratia.robot.base.impls.OnCancelSureListener
import com.alratia.robot.common.PathConstants
import com.alratia.robot.ui.activitys.VideoFileActivity
import com.alratia.robot.ui.activitys.mainAcUtil.MainAcUiEffectUtil
import com.alratia.robot.ui.adapters.fileDelFind.FileVideoAdapter
import com.alratia.robot.ui.dialogs.RemindChooseDialog
import com.alratia.robot.ui.dialogs.progress.CustomProgressDialog
import com.alratia.robot.utils.FileTypeUtils
import com.alratia.robot.utils.FileUtil
import com.alratia.robot.utils.FragmentUtil
import com.alratia.robot.utils.TimeUtil
import com.alratia.robot.utils.mediaMetadata.MediaInfoRetriever
import com.bumptech.glide.Glide
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

/**
 * The constructor keeps its nullable arguments as public properties and also copies them into
 * private fields; the methods below read both sets.
 */
class VideoFileAcUtil(
    var context: BaseActivity?, var vb: ActivityVideoFileBinding?,
    var fm: FragmentManager?, listener: MainAcUiEffectUtil.OnMainAcPopWinListener, adapter: FileVideoAdapter?
) {
    private val TAG = "VideoFileAcUtil"
    internal var mContext: BaseActivity? = context
    private var binding: ActivityVideoFileBinding? = vb
    private var supportFragmentManager: FragmentManager? = fm
    private var mListener: MainAcUiEffectUtil.OnMainAcPopWinListener? = listener
    private var videoAdapter: FileVideoAdapter? = adapter
    /**
     * Each displayFileData call bumps this counter, and its UI posts run only while the counter
     * still holds their captured value. For example, if A is shown (1) and then B (2), A's late
     * posts see 2 ≠ 1 and are dropped.
     */
    private val displayGeneration = AtomicInteger()

    /**
     * One progress dialog instance is reused for every download batch.
     */
    internal var progressDialog: CustomProgressDialog? = CustomProgressDialog()

    init {

        // A tap on the SD area selects SD (true) and a tap on the USB area selects USB (false).
        binding?.clLeftMenuContain?.clSdStorageContains?.setOnClickListener { chooseStorage(true) }
        binding?.clLeftMenuContain?.clUsbStorageContains?.setOnClickListener { chooseStorage(false) }
        binding?.videoFileRight?.img2btnDownload?.setOnClickListener {
            // A negative mCurrentPosition means no item is current, so the tap is ignored.
            if (VideoFileActivity.mCurrentPosition < 0) {
                return@setOnClickListener
            }
            downloadSelectFile()
        }
    }

    /**
     * The two branches mirror each other: the chosen side gets the bg_btn_radius_h1 background and
     * white labels, the other side gets h0 with colorTextMain labels, and the listener is then
     * told which storage key was picked.
     */
    private fun chooseStorage(chooseSdCardStorage: Boolean) {
        if (chooseSdCardStorage) {
            binding?.clLeftMenuContain?.clSdStorageContains?.setBackground(
                context?.resources?.getDrawable(R.drawable.bg_btn_radius_h1)
            )
            binding?.clLeftMenuContain?.clUsbStorageContains?.setBackground(
                context?.resources?.getDrawable(R.drawable.bg_btn_radius_h0)
            )
            sdCardViewSetColor(Color.WHITE)
            binding?.clLeftMenuContain?.viewSdStorge?.setBgColor(Color.WHITE)
            binding?.clLeftMenuContain?.viewUsbStorge?.setBgColor(Color.parseColor("#d0d0d0"))
            // When context is null this block is skipped, so the storage text colours stay
            // unchanged, but the listener is still notified below.
            context?.apply {
                usbViewSetColor(resources.getColor(R.color.colorTextMain))
                binding?.clLeftMenuContain?.viewSdStorge?.setTextColor(resources.getColor(R.color.colorBase))
                binding?.clLeftMenuContain?.viewUsbStorge?.setTextColor(Color.BLACK)
            }

            mListener?.chooseStorage(MainAcUiEffectUtil.key_Storage_SD)
        } else {
            binding?.clLeftMenuContain?.clUsbStorageContains?.setBackground(
                context?.resources?.getDrawable(R.drawable.bg_btn_radius_h1)
            )
            binding?.clLeftMenuContain?.clSdStorageContains?.setBackground(
                context?.resources?.getDrawable(R.drawable.bg_btn_radius_h0)
            )
            usbViewSetColor(Color.WHITE)
            binding?.clLeftMenuContain?.viewUsbStorge?.setBgColor(Color.WHITE)
            binding?.clLeftMenuContain?.viewSdStorge?.setBgColor(Color.parseColor("#d0d0d0"))
            context?.apply {
                sdCardViewSetColor(resources.getColor(R.color.colorTextMain))
                binding?.clLeftMenuContain?.viewUsbStorge?.setTextColor(resources.getColor(R.color.colorBase))
                binding?.clLeftMenuContain?.viewSdStorge?.setTextColor(Color.BLACK)
            }

            mListener?.chooseStorage(MainAcUiEffectUtil.key_Storage_Usb)
        }
    }

    /**
     * Sets one colour on the USB count and both USB title labels.
     */
    private fun usbViewSetColor(colorNum: Int) {
        binding?.clLeftMenuContain?.tvUsbStorgeNum?.setTextColor(colorNum)
        binding?.clLeftMenuContain?.tvUsbStorageTitle1?.setTextColor(colorNum)
        binding?.clLeftMenuContain?.tvUsbStorageTitle2?.setTextColor(colorNum)
    }

    /**
     * Sets one colour on the SD count and both SD title labels.
     */
    private fun sdCardViewSetColor(colorNum: Int) {
        binding?.clLeftMenuContain?.tvSdStorgeNum?.setTextColor(colorNum)
        binding?.clLeftMenuContain?.tvSdStorageTitle1?.setTextColor(colorNum)
        binding?.clLeftMenuContain?.tvSdStorageTitle2?.setTextColor(colorNum)
    }

    /**
     * The file is read off the UI thread. Name, type, date and time are posted first, and each
     * slow value (duration, quality, thumbnail) is posted as soon as it is known. Types other than
     * VIDEO and IMAGE get only the first post.
     */
    fun displayFileData(position: Int, file: File) {
        val generation = displayGeneration.incrementAndGet()
        Thread {
            val fileType = FileTypeUtils.getFileTypeByExtension(file)
            val fileName = file.name
            val lastModified = file.lastModified()
            val fileDate: String = TimeUtil.getDMY(lastModified)
            // "UHR" is appended straight after the HMS text, with no space.
            val fileTime: String = TimeUtil.getHMS(lastModified) + "UHR"
            // quality and playTime are vars that the later UI posts also read, so each post shows
            // whatever value they hold when it runs.
            var quality: String = ""
            var bitmap: Bitmap? = null
            var playTime = "0"

            mContext?.runOnUiThread {
                // This drops the update if a newer displayFileData call has started since this
                // thread began.
                if (generation != displayGeneration.get()) return@runOnUiThread
                binding?.videoFileRight?.videoFileInformation?.tvVideoMARKERS?.text =
                    position.toString()
                binding?.videoFileRight?.videoFileInformation?.tvVideoTYP?.text =
                    fileType
                binding?.videoFileRight?.videoFileInformation?.tvVideoNAME?.text = fileName
                binding?.videoFileRight?.videoFileInformation?.tvVideoDATE?.text =
                    fileDate
                binding?.videoFileRight?.videoFileInformation?.tvVideoTIME?.text =
                    fileTime
                binding?.videoFileRight?.videoFileInformation?.tvVideoQUALITY?.text = quality
            }

            // The type is compared against the exact strings FileTypeUtils returns; any other
            // value falls through with no media-specific fields filled.
            if (fileType == "VIDEO") {
                val videoDuration = MediaInfoRetriever.getVideoDuration(file.absolutePath)
                playTime = TimeUtil.formatTime(videoDuration, true, true, true)
                Log.e(
                    BaseActivity.TAG,
                    "displayFileData: gotoPlayActivity duration = " + videoDuration
                )
                mContext?.runOnUiThread {
                    if (generation != displayGeneration.get()) return@runOnUiThread
                    binding?.videoFileRight?.videoFileInformation?.tvVideoDURATION?.text =
                        playTime
                }
                // Quality is fetched after the duration post is queued, so duration can appear on
                // screen before quality.
                quality = MediaInfoRetriever.getMediaInfo(file.absolutePath)
                mContext?.runOnUiThread {
                    if (generation != displayGeneration.get()) return@runOnUiThread
                    binding?.videoFileRight?.videoFileInformation?.tvVideoQUALITY?.text = quality
                }

                // VideoThumbnailUtil is used from this same package. When it returns null, nothing
                // is posted and the earlier thumbnail stays on screen.
                bitmap = VideoThumbnailUtil.getInstance().getVideoFrameView(file.absolutePath)
                if (bitmap != null) {
                    binding?.videoFileRight?.playerThumbnail?.post {
                        if (generation != displayGeneration.get()) return@post
                        binding?.videoFileRight?.playerThumbnail?.setImageBitmap(
                            bitmap
                        )
                    }
                }
            } else if (fileType == "IMAGE") {
                quality = MediaInfoRetriever.getImageResolution(file.absolutePath)
                mContext?.runOnUiThread {
                    if (generation != displayGeneration.get()) return@runOnUiThread
                    binding?.videoFileRight?.videoFileInformation?.tvVideoQUALITY?.text = quality
                    // For images playTime was never reassigned, so the duration field shows "0".
                    binding?.videoFileRight?.videoFileInformation?.tvVideoDURATION?.text =
                        playTime

                    mContext?.let {
                        // The !! needs binding and playerThumbnail to be present whenever an image
                        // is shown; if either is null, the UI thread throws.
                        Glide.with(it).load(file.absolutePath).fitCenter()
                            .into(binding?.videoFileRight?.playerThumbnail!!)
                    }
                }
            }
        }.start()
    }

    /**
     * The download button is visible only while SD storage is selected.
     */
    fun showListData(chooseSdCardStorage: Boolean) {
        if (chooseSdCardStorage) {
            binding?.videoFileRight?.img2btnDownload?.visibility = View.VISIBLE
        } else {
            binding?.videoFileRight?.img2btnDownload?.visibility = View.GONE
        }
    }

    /**
     * Downloading needs a non-empty USBPath that exists on disk; otherwise only a toast is shown.
     * The checked positions are read when the dialog is built, not when the user confirms.
     */
    fun downloadSelectFile() {
        if (PathConstants.USBPath != "" && File(PathConstants.USBPath).exists()) {
            val selectPositons = videoAdapter?.getListCheck()
            var remindChooseDialog =
                RemindChooseDialog.getInstance(
                    mContext?.getString(R.string.remind),
                    mContext?.getString(R.string.isDownloadSelectFile)
                )
            Log.e(
                BaseActivity.TAG,
                "gotoPlayActivity initView = " + selectPositons
            )
            remindChooseDialog.setOnCancelSureListener(object : OnCancelSureListener {
                override fun sure(entity: Any?) {
                    // In single-item mode only the current file (plus its xml) is copied, and the
                    // adapter's checked positions are ignored.
                    if (VideoFileActivity.isShowItem) {
                        Log.e(
                            BaseActivity.TAG,
                            "VideoFileActivity.mCurrentPosition = " + VideoFileActivity.mCurrentPosition
                        )

                        val selectFileList = mutableListOf<File>()
                        // This guards against an empty list and a negative position before
                        // indexing imgAndMp4List.
                        if (VideoFileActivity.imgAndMp4List.size > 0 && VideoFileActivity.mCurrentPosition >= 0) {
                            val mediaFile =
                                VideoFileActivity.imgAndMp4List[VideoFileActivity.mCurrentPosition]

                            selectFileList.add(mediaFile)

                            // The companion xml path is whatever FileUtil.replacePostFix builds
                            // from the media path with "xml". It is copied only if that file
                            // exists.
                            val xmlFile =
                                File(FileUtil.replacePostFix(mediaFile.absolutePath, "xml"))
                            if (xmlFile.exists()) {
                                selectFileList.add(xmlFile)
                            }
                            downloadListFile(selectFileList)
                        }
                    } else {
                        // An empty or null checked list means confirming does nothing.
                        if (null != selectPositons && selectPositons.size > 0) {
                            val selectFileList = mutableListOf<File>()
                            selectPositons.forEach { position ->
                                if (position >= 0 && position < VideoFileActivity.imgAndMp4List.size) {
                                    val mediaFile = VideoFileActivity.imgAndMp4List[position]

                                    val xmlFile =
                                        File(
                                            FileUtil.replacePostFix(
                                                mediaFile.absolutePath,
                                                "xml"
                                            )
                                        )
                                    if (xmlFile.exists()) {
                                        selectFileList.add(xmlFile)
                                    }
                                    selectFileList.add(mediaFile)
                                } else {
                                    println("无效的下标: $position")
                                }
                            }
                            // downloadListFile starts a thread and returns at once, so the re-sort
                            // below runs while the copy is still going. The copy list is already
                            // built, so the re-sort does not change what is copied.
                            downloadListFile(selectFileList)

                            // The shared list is sorted in place, newest first, and pushed back
                            // into the adapter so the list is refreshed.
                            VideoFileActivity.imgAndMp4List.sortByDescending { it.lastModified() }
                            videoAdapter?.setListData(VideoFileActivity.imgAndMp4List)
                            videoAdapter?.notifyDataSetChanged()
                        }
                    }
                }

                override fun cancel() {
                }
            })
            FragmentUtil.showDialogFragment(
                supportFragmentManager,
                remindChooseDialog,
                "RemindChooseDialog"
            )

        } else {
            // The toast is posted to the UI thread, so it works from any caller thread.
            mContext?.runOnUiThread { mContext?.toast(mContext?.getString(R.string.storageCard)) }
        }
    }

    /**
     * Files go to USBPath + USBRecordPath joined as plain strings. The dialog is shown on the UI
     * thread and copying runs on a new thread.
     */
    fun downloadListFile(fileList: List<File>) {

        if (fileList.isEmpty()) return
        val usbPathTarget = PathConstants.USBPath + PathConstants.USBRecordPath
        if (PathConstants.USBPath != "" && File(PathConstants.USBPath).exists()) {
            mContext?.runOnUiThread {
                FragmentUtil.showDialogFragment(
                    supportFragmentManager,
                    progressDialog,
                    "progressDialog"
                )
            }
            Thread {
                val targetDirFile = File(usbPathTarget)
                // Holds the highest copied byte count reported so far. The UI posts read it when
                // they run and pass it to setProgress.
                var sum: Long = 0

                try {
                    FileCopyProgress.copyFilesWithProgress(fileList, targetDirFile) { copied, total ->
                        println("PadStateLifecycle 已复制: $copied / 总计: $total")
                        if (copied > sum) sum = copied
                        mContext?.runOnUiThread {

                            // On the final callback the copy is checked. Source lengths are summed
                            // and compared with the lengths of same-named files in the target
                            // folder. For example, with sources of 100 and 50 bytes, maxLength is
                            // 150. If both copies exist with those sizes, sum is 150 and sync
                            // runs. If one copy is missing, the dialog closes at once.
                            if (copied >= total) {
                                // Compare the total source size with what actually arrived in the target directory
                                var maxLength: Long = 0
                                // This local sum shadows the outer one only inside this if block;
                                // setProgress below still reads the outer running maximum.
                                var sum = 0L
                                for (item in fileList) {
                                    maxLength += item.length()
                                }

                                var successful = true
                                for (file in fileList) {
                                    // Copies are matched by file name alone, so two sources with
                                    // the same name point to one target file.
                                    val destFile = File(targetDirFile, file.name)
                                    if (destFile.exists()) {
                                        sum += destFile.length()
                                        println("PadStateLifecycle 已复制destFile.length = " + destFile.length())
                                    } else {
                                        successful = false
                                    }
                                }
                                println("PadStateLifecycle 已复制完成 maxLength = $maxLength  ===  sum = $sum")
                                println("PadStateLifecycle 已复制完成 = $successful")

                                if (successful && maxLength == sum) {
                                    // sync is run with waitFor on its own thread so the UI thread
                                    // does not block. The dialog is dismissed after sync returns
                                    // or throws.
                                    Thread {
                                        try {
                                            Runtime.getRuntime().exec("sync").waitFor()
                                        } catch (e: Exception) {
                                        }
                                        mContext?.runOnUiThread { progressDialog?.dismiss() }
                                    }.start()
                                } else {
                                    progressDialog?.dismiss()
                                }
                            }
                            // This also runs on the final callback, after the dismiss above has
                            // been called or queued.
                            progressDialog?.setProgress(sum, total)
                        }
                    }
                } catch (e: IOException) {
                    // A failed copy ends the batch: the dialog closes and no sync runs.
                    mContext?.runOnUiThread { progressDialog?.dismiss() }
                }

            }.start()
        } else {
            mContext?.runOnUiThread { mContext?.toast(mContext?.getString(R.string.storageCard)) }
        }
    }

}
