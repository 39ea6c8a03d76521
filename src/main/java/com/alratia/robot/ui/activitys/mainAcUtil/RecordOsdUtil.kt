/*
 * Asks whether to add a header to a recording, gathers project details for the on-screen overlay,
 * and works out the video file path. The path goes to the listener set by setOnSureListener.
 * showRecordStartRemind opens a yes/no dialog: "no" clears the header data and starts at once,
 * while "yes" opens a project info dialog whose result is stored and started one second later on
 * the main looper. startRecordInFragment copies the stored header and overlay strings into
 * OsdEngin and sets OsdEngin.recordState to 1. It then either asks for a file name or builds one
 * from the saved naming mode. No path is delivered if no listener has been set.
 */
package com.alratia.robot.ui.activitys.mainAcUtil

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import com.alratia.R
import com.alratia.robot.base.BaseActivity
import com.alratia.robot.base.impls.OnCancelSureListener
import com.alratia.robot.base.impls.OnCancelSureListenerPlus
import com.alratia.robot.common.OsdEngin
import com.alratia.robot.common.PathConstants
import com.alratia.robot.model.RecordTaskInfo
import com.alratia.robot.model.VideoInfo
import com.alratia.robot.ui.dialogs.DefaultFileNameDialog
import com.alratia.robot.ui.dialogs.ProjectInfoInputDialog
import com.alratia.robot.ui.dialogs.RemindChooseDialog
import com.alratia.robot.utils.Debug
import com.alratia.robot.utils.FileUtil
import com.alratia.robot.utils.FragmentUtil
import com.alratia.robot.utils.RecordFileNameUtil
import com.alratia.robot.utils.SharePreferenceUtils

import java.io.File
import java.text.SimpleDateFormat
import java.util.Vector

class RecordOsdUtil(activity: BaseActivity) {
    internal val TAG = "RecordOsdUtil"
    internal var mRecordTaskInfo: RecordTaskInfo? = null
    internal var mHeadArray: Vector<String>? = null
    internal var mNormalArray: Vector<String>? = null
    /**
     * Set true once the remind dialog is shown, and back to false when it or the project info
     * dialog is cancelled.
     */
    internal var mIsWaitRecording = false
    /**
     * Bound to the main looper, so the delayed starts run on the UI thread.
     */
    internal var mHandle: Handler = Handler(Looper.getMainLooper())
    internal var onListener: OnCancelSureListener? = null
    private var recordRemindChooseDialog: RemindChooseDialog? = null
    private var mVideoInfo: VideoInfo? = null

    private var mContext: BaseActivity? = activity

    fun setOnSureListener(listener: OnCancelSureListener){
        this.onListener = listener
    }
    fun showRecordStartRemind(){
        recordRemindChooseDialog = RemindChooseDialog.getInstance(mContext?.getString(R.string.remind),
            mContext?.getString(R.string.isAddRecordHead), false)
        recordRemindChooseDialog?.setOnCancelSureListenerPlus(object :
            OnCancelSureListenerPlus {
            // Only clears the waiting flag; no recording starts and the stored header data is
            // kept.
            override fun cancelWithouPrss() {
                mIsWaitRecording = false
            }

            override fun cancel() {//否
                mIsWaitRecording = false
                recordRemindChooseDialog?.dismiss()
                mRecordTaskInfo = null
                mHeadArray = null
                mNormalArray = null
                // The fields are nulled first so OsdEngin receives no header or overlay text.
                // startRecordInFragment pushes them only when task info is non-null.
                setOsdAndDeposition()
                startRecordInFragment()
            }

            override fun sure(obj: Any?) {//是
                val projectInfoInputDialog = ProjectInfoInputDialog()
                projectInfoInputDialog.setOnRecordHeadCommitListener(object :
                    ProjectInfoInputDialog.OnRecordHeadCommitListener {
                    override fun cancel() {
                        mIsWaitRecording = false
                        // Recording still starts after cancelling here, using whatever task info
                        // was stored before.
                        mHandle.postDelayed({ startRecordInFragment() }, 1000)
                    }

                    override fun dataInput(
                        headArray: Vector<String>?,
                        normalArray: Vector<String>?,
                        info: RecordTaskInfo
                    ) {
                        Log.e("TAG", "dataInput: ---------------start-----" )
                        mRecordTaskInfo = info
                        mHeadArray = headArray
                        mNormalArray = normalArray
                        // The start runs one second later on the main thread and reads the values
                        // just stored.
                        mHandle.postDelayed({ startRecordInFragment() }, 1000)
                        Log.e("TAG", "dataInput: ---------------end-----" )
                    }
                })
                FragmentUtil.showDialogFragment(mContext?.supportFragmentManager, projectInfoInputDialog, "ProjectInfoInputDialog")
            }
        })
        FragmentUtil.showDialogFragment(mContext?.supportFragmentManager, recordRemindChooseDialog, "RemindChooseDialog")
        mIsWaitRecording = true
    }
    /**
     * 将视频头和水印信息一起设置给OsdEngin
     */
    private fun setOsdAndDeposition() {
        OsdEngin.recordTaskInfo = mRecordTaskInfo
        OsdEngin.osdHeadStrArr = mHeadArray
        OsdEngin.osdNormalStrArr = mNormalArray
    }

    internal fun startRecordInFragment() {
        // Kept so that a cancelled file name dialog can restore the state that held before this
        // call.
        val previousRecordState = OsdEngin.recordState
        OsdEngin.recordState = 1
        if (mRecordTaskInfo != null) {
            setOsdAndDeposition()
        }
        mVideoInfo = VideoInfo()
        mVideoInfo?.setRecordTaskInfo(mRecordTaskInfo)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val path: File = FileUtil.checkMkdirVideoDir(PathConstants.MiniPushRecordPath)
        var recordFileName = getRecordPath()
        // Naming mode 2 lets the user edit the suggested name in a dialog for this directory with
        // the .mp4 suffix. The path is delivered only from its sure callback.
        if (SharePreferenceUtils.getFileNameModel() == 2) {
            val defaultFileNameDialog: DefaultFileNameDialog = DefaultFileNameDialog.getInstance(
                mContext?.getString(R.string.defaultRecordFileName),
                recordFileName,
                null,
                null,
                path.absolutePath,
                ".mp4"
            )
            defaultFileNameDialog.setOnCancelSureListener(object : OnCancelSureListener{
                override fun cancel() {
                    OsdEngin.recordState = previousRecordState
                    
                }
    
                override fun sure(obj: Any?) {
                    var fileName = obj as String
                    // An empty name delivers nothing and leaves recordState at 1. A name without a
                    // leading slash gets one, so "a.mp4" becomes the directory path plus "/a.mp4".
                    if (!TextUtils.isEmpty(fileName)) {
                        if (!fileName.startsWith("/")) {
                            fileName = "/$fileName"
                        }
                        val filePath = File(path.path).path + fileName
                        Log.e(TAG, "startRecordInFragment开始录制: 录像路径 path = $filePath")
                        onListener?.sure(filePath)
                    }
                }
            })

            FragmentUtil.showDialogFragment(mContext?.supportFragmentManager, defaultFileNameDialog, "DefaultFileNameDialog")
        } else {
            // Mode 1 prefixes a running number; any other mode uses the generated name unchanged.
            if (SharePreferenceUtils.getFileNameModel() == 1) {
                val fileNo: Int = SharePreferenceUtils.getVideoFileNo()
                //先保存下一个序号，计数回绕时由getCountName重置为1
                SharePreferenceUtils.setVideoFileNo(fileNo + 1)
                // Example: stored number 7 gives "07-" plus the name and saves 8 as the next
                // number.
                recordFileName = getCountName(fileNo, true) + "-" + recordFileName
            }
            val filePath = File(path.path).path + "/" + recordFileName
            Debug.e("录像路径： $filePath")
            Log.e(TAG, "startRecordInFragment开始录制: 录像路径 path = $filePath")

            onListener?.sure(filePath)
        }
    }

    private fun getRecordPath(): String? {
        return RecordFileNameUtil.getRecorFileName(mRecordTaskInfo)
    }

    private fun getCountName(count: Int, isVideo: Boolean): String? {
        var countName: String?
        countName =
            if (count == 10000) {
                if (isVideo) {
                    SharePreferenceUtils.setVideoFileNo(1)
                } else {
                    SharePreferenceUtils.setPicFileNo(1)
                }
                "00"
            } else if (count < 10) {
                "0$count"
            } else {
                "" + count
            }
        return countName
    }

}
