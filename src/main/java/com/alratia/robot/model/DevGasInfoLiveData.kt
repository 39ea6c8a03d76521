/*
 * Keeps one process-wide observable GasInfo. getInstance creates it lazily under a lock and seeds
 * it with a default GasInfo.
 */
package com.alratia.robot.model

import androidx.lifecycle.MutableLiveData

/**
 * 检测气体的信息
 */
class DevGasInfoLiveData private constructor() : MutableLiveData<GasInfo>() {
    companion object {
        @Volatile
        private var instance: DevGasInfoLiveData? = null
        fun getInstance(): DevGasInfoLiveData {
            return instance ?: synchronized(this) {
                instance ?: let {
                    DevGasInfoLiveData().also { instance = it;instance?.value= GasInfo() }
                }
            }
        }
    }
}
