/*
 * Keeps one process-wide LiveData holding a T100CrawlInfo, created lazily under double-checked
 * locking and seeded with default values. setPoseOverAlarm changes the pose-limit flag on that
 * shared object and posts it so observers see the change.
 */
package com.alratia.robot.model.t1Datas

import androidx.lifecycle.MutableLiveData

class T100CrawlInfoLiveData private constructor() : MutableLiveData<T100CrawlInfo>() {
    companion object {
        @Volatile
        private var instance: T100CrawlInfoLiveData? = null

        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: T100CrawlInfoLiveData().also {
                    instance = it
                    // Seeding here means readers of value get a non-null object from the first
                    // access on.
                    instance?.value = T100CrawlInfo(
                        RegisterInfo(),
                        BasePlateInfo(),
                        LiftCraneInfo(),
                        PtzBaseInfo(),
                        CrawlBaseInfo(),
                        CrawlSetStateInfo(),
                        false,
                        false)
                }
            }

        fun setPoseOverAlarm(state: Boolean) {
            var t100CrawlInfo: T100CrawlInfo? = instance?.getValue()
            if (t100CrawlInfo != null) {
                // Returns early when the flag already matches, so observers get no redundant post.
                if (t100CrawlInfo.crawlPoseOverState == state) {
                    return
                }
            }
            t100CrawlInfo=instance?.value
            t100CrawlInfo?.crawlPoseOverState = state
            // postValue allows calls from any thread; the same object is changed and re-posted,
            // and nothing happens if getInstance has never run.
            instance?.postValue(t100CrawlInfo)
        }
    }
}
