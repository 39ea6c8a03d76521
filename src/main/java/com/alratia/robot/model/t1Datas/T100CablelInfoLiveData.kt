/*
 * A process-wide LiveData singleton holds one CableT1Info, created with a default value on the
 * first getInstance call; the two methods mutate jimiAllNum on that same object and then post it
 * back.
 */
package com.alratia.robot.model.t1Datas

import android.util.Log
import androidx.lifecycle.MutableLiveData

class T100CablelInfoLiveData private constructor() : MutableLiveData<CableT1Info>() {
    companion object {
        @Volatile
        private var instance: T100CablelInfoLiveData? = null

        fun getInstance(): T100CablelInfoLiveData {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = T100CablelInfoLiveData()
                        // setValue runs on this first call, so the first getInstance must happen
                        // on the main thread.
                        instance?.value = CableT1Info()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * 补偿电缆总长
     */
    fun addDistanceToAll(){
        val t100Info = instance?.value
        val jimiAllNum = t100Info?.jimiAllNum ?: 0L
        Log.e("sdfsdfsdf", "addDistanceToAll: $jimiAllNum,${t100Info?.distanceNum}", )
        // Null fields count as 0, e.g. jimiAllNum 100, distanceNum 20 and jimiOffset 5 give 125.
        val l=jimiAllNum +(t100Info?.distanceNum?:0L)+(t100Info?.jimiOffset?:0L)
        t100Info?.jimiAllNum=l
        Log.e("sdfsdfsdf", "addDistanceToAll: -------------------------------------$l", )
        // postValue delivers on the main thread later, but the object is already changed in place.
        instance?.postValue(t100Info)
    }

    /**
     * 清空总长
     */
    fun clearDistanceToAll(){
        val t100Info = instance?.value
        t100Info?.jimiAllNum=0
        instance?.postValue(t100Info)
    }
}
