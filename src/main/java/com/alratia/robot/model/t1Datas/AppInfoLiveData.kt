/*
 * Keeps one process-wide observable AppInfo: getInstance builds it once, and each setter changes a
 * field on that same object and then re-posts it.
 */
package com.alratia.robot.model.t1Datas

import androidx.lifecycle.MutableLiveData

class AppInfoLiveData private constructor() : MutableLiveData<AppInfo>() {
    companion object {
        @Volatile
        private var instance: AppInfoLiveData? = null
        fun getInstance(): AppInfoLiveData {
            // Double-checked locking on a @Volatile field yields one instance, whose value is set
            // before it is returned.
            return instance ?: synchronized(this) {
                instance ?: AppInfoLiveData().also {
                    instance = it
                    instance?.value = AppInfo()
                }
            }
        }
    }

    fun setCameraKind(kind: Int) {
        val value = instance?.value
        value?.mCameraKind = kind
        instance?.postValue(value)
    }

    fun setPlayState(state: Int) {
        val value = instance?.value
        value?.mPlayState = state
        instance?.postValue(value)
    }
}
