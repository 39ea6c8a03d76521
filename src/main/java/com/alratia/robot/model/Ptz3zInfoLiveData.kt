/*
 * Single shared LiveData of Ptz3zInfo, created once under a lock and reachable only through
 * getInstance.
 */
package com.alratia.robot.model

import androidx.lifecycle.MutableLiveData

class Ptz3zInfoLiveData private constructor() : MutableLiveData<Ptz3zInfo>() {




    companion object {
        // 双重检查锁方式实现单例，确保线程安全和高效性
        @Volatile
        private var instance: Ptz3zInfoLiveData? = null

        fun getInstance(): Ptz3zInfoLiveData {
            return instance ?: synchronized(this) {
                instance ?: Ptz3zInfoLiveData().also {
                    instance = it
                    // Starts with an empty command; setValue needs the main thread, so the first
                    // getInstance call must happen there.
                    it.value = Ptz3zInfo()

                }
            }
        }
    }
}
