/*
 * Single shared LiveData of MiniPushInfo, reachable only through getInstance.
 */
package com.alratia.robot.model

import androidx.lifecycle.MutableLiveData

class MiniPushInfoLiveData private constructor() : MutableLiveData<MiniPushInfo>() {




    companion object {
        // 双重检查锁方式实现单例，确保线程安全和高效性
        @Volatile
        private var instance: MiniPushInfoLiveData? = null

        fun getInstance(): MiniPushInfoLiveData {
            return instance ?: synchronized(this) {
                instance ?: MiniPushInfoLiveData().also {
                    instance = it
                    // Seeds a default snapshot; setValue must run on the main thread, so the first
                    // getInstance call must too.
                    it.value = MiniPushInfo()

                }
            }
        }
    }
}
