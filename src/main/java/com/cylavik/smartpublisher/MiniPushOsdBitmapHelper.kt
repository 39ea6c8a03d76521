/*
 * Keeps up to three bitmaps in a ring held in the companion object, with separate write and read
 * cursors. setBitmapList appends until three are held and then overwrites slots in turn.
 * getBitmapList returns slots in turn and returns null only when nothing has been stored. The
 * cursors move independently, so a read may repeat or skip a bitmap.
 */
package com.cylavik.smartpublisher

import android.graphics.Bitmap

class MiniPushOsdBitmapHelper {

    companion object {
        @Volatile
        private var instance: MiniPushOsdBitmapHelper? = null

        private var mSetBitmapPos: Int = 0
        private var mBitmapPos: Int = 0
        private var mBitmapList: ArrayList<Bitmap?> = ArrayList<Bitmap?>()

        fun getInstance(): MiniPushOsdBitmapHelper? {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = MiniPushOsdBitmapHelper()
                    }
                }
            }
            return instance
        }
    }

    fun setBitmapList(bitmap: Bitmap?) {
        if (mBitmapList.size < 3) {
            mBitmapList.add(bitmap)
        } else {
            mBitmapList[mSetBitmapPos] = bitmap
            mSetBitmapPos++
            if (mSetBitmapPos >= mBitmapList.size) {
                mSetBitmapPos = 0
            }

        }

    }

    fun getBitmapList(): Bitmap? {
        // Null entries can be stored and are returned unchanged.
        if (mBitmapList.size <=0) return null
        val bitmap = mBitmapList[mBitmapPos]
        mBitmapPos++
        if (mBitmapPos >= mBitmapList.size) {
            mBitmapPos = 0
        }
        return bitmap
    }
}
