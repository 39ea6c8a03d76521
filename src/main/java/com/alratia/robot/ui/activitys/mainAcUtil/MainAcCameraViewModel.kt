/*
 * Holds a camera screen's state as LiveData. The action fields carry requests such as capture and
 * record start, stop, pause or resume. The state, time and path fields carry results, using the
 * integer codes from the companion object.
 */
package com.alratia.robot.ui.activitys.mainAcUtil

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MainAcCameraViewModel: ViewModel() {

    /**
     * The codes are plain Ints that overlap across groups. For example, 0 means both the
     * stop-record action and the un-record state, so a code's meaning depends on which LiveData
     * carries it.
     */
    companion object {
        //Action
        //stop record
        val key_Action_StopRecord = 0
        //start record
        val key_Action_StartRecord = 1
        //pause record
        val key_Action_PauseRecord = 2
        //resume record
        val key_Action_ResumeRecord = 3

        //record State
        val key_State_UnRecord = 0
        val key_State_Recording = 1
        val key_State_RecordPause = 2

        //preview State
        val key_State_Preview_Start = 1
        val key_State_Preview_Stop = 2
        /**
         * The push codes 0 and 1 overlap the preview codes, so a value of 1 could mean either
         * group.
         */
        val key_State_PushPreview = 0
        val key_State_PushStop = 1
    }

    var mCaptureActionLiveData = MutableLiveData<Int>()
    var mRecordActionLiveData = MutableLiveData<Int>()

    var mRecordStateLiveData = MutableLiveData<Int>()
    var mRecordTimeLiveData = MutableLiveData<Long>()

    var mRecordPathLiveData = MutableLiveData<String>()
    var mCapturePathLiveData = MutableLiveData<String>()

    var mPreviewStateLiveData = MutableLiveData<Int>()
    var mPushStateLiveData = MutableLiveData<Int>()


    /**
     * Gives observers idle starting values: stopped and unrecorded, zero time and empty paths.
     * mPushStateLiveData gets no starting value here.
     */
    init {
        mCaptureActionLiveData.value = 0
        mRecordPathLiveData.value = ""
        mCapturePathLiveData.value = ""
        mRecordActionLiveData.value = key_Action_StopRecord
        mRecordStateLiveData.value = key_State_UnRecord
        mRecordTimeLiveData.value = 0L
        mPreviewStateLiveData.value = key_State_PushPreview
    }
}
