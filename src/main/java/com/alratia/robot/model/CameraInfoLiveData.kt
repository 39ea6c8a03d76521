/*
 * Holds one process-wide observable CameraInfo record for the connected camera. The companion
 * creates the single instance on first use and seeds it with a default CameraInfo. Each setter
 * changes fields on that same object and then posts it, so observers are notified on the main
 * thread. Two readers derive answers from the current value.
 */
package com.alratia.robot.model

import androidx.lifecycle.MutableLiveData

/**
 * 连接设备相机的基础信息
 */
class CameraInfoLiveData private constructor() : MutableLiveData<CameraInfoLiveData.CameraInfo>() {
    data class CameraInfo (
            /**
             * 摄像头类型
             */
            var typeName: String = "",
            var typeNum: Int = -1,
            /**
             * 视频宽高
             */
            var width: Int = 0,
            var height: Int = 0,

            var loginPassword: String = "",  /// 摄像头登录密码
            var camModel: String="" /// 摄像头型号

            )

    companion object {
        @Volatile
        private var instance: CameraInfoLiveData? = null
        fun getInstance(): CameraInfoLiveData {
            // Double-checked locking: once the volatile field is set, the lock is skipped. The
            // first call assigns value directly, which LiveData only allows on the main thread.
            return instance ?: synchronized(this) {
                instance ?: let {
                    CameraInfoLiveData().also { instance = it;instance?.value= CameraInfo() }
                }
            }
        }
    }

    /**
     * 设置相机登录密码
     */
    fun setPassword(pass: String) {
        val data = instance?.value
        data?.loginPassword = pass
        // postValue lets setters run off the main thread, but the field on the shared object has
        // already changed before observers hear of it.
        instance?.postValue(data)
    }

    /**
     * 设置相机类型
     */
    fun setTypeName(name: String) {
        val data = instance?.value
        data?.typeName = name
        instance?.postValue(data)
    }

    fun setCamModel(name:String){
        val data = instance?.value
        data?.camModel = name
        instance?.postValue(data)
    }

    /**
     * 设置相机类型
     */
    fun setTypeNum(num: Int) {
        val data = instance?.value
        data?.typeNum = num
        instance?.postValue(data)
    }

    /**
     * 设置相机视频宽高
     */
    fun setVideoWH(width: Int, height: Int) {
        val data = instance?.value
        data?.width = width
        data?.height = height
        instance?.postValue(data)
    }

    /**
     * 当前相机是否为 Hxsx 相机（类型编号为 8）
     */
    fun getIsHxsxCameraOnline():Boolean{
        val data = getInstance()?.value
        // True only when typeNum equals 8, so the default of -1 gives false.
        return data?.typeNum == 8
    }

    /**
     * 当前相机的像素（宽 × 高）
     */
    fun getCameraPixel():Int{
        val data = getInstance()?.value
       // Width times height: 1920 × 1080 gives 2073600, and the 0 × 0 defaults give 0.
       return data?.width?.times(data.height) ?:0
    }

}
