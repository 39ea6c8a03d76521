/*
 * Draws on-screen-display text into transparent ARGB bitmaps that match the video frame size, and
 * hands each drawn bitmap to MiniPushOsdBitmapHelper. A single shared instance holds three mode
 * flags (head, normal, non-record) and up to three positioned text overlays. showVideoOverlay
 * fills the overlays from preferences and recording state. getBitmap then draws either those
 * overlays or the active mode's string arrays into one of three reused bitmaps. setBitmapBytes
 * turns the last drawn bitmap into NV21 bytes, which getBitmapBytes returns, and a timer thread
 * moves head mode to normal mode after about ten seconds.
 */
package com.alratia.robot.utils.yuvOsd

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

import com.alratia.jniOsd.YuvOsdUtils
import com.alratia.robot.common.OsdEngin
import com.alratia.robot.ui.activitys.MainActivity
import com.alratia.robot.utils.SharePreferenceUtils
import com.alratia.robot.utils.TimeUtil
import com.cylavik.smartpublisher.MiniPushOsdBitmapHelper

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList

import kotlin.jvm.JvmStatic

/**
 * Instances come only from getInstance.
 */
class BitmapOsdUtil private constructor() {
    /**
     * x and y are fractions of the frame, which drawOverlay multiplies by mWidth and mHeight; y is
     * used as the text baseline.
     */
    data class Overlays(
        var text: String,
        var size: Int,
        var x: Float,
        var y: Float
    )

    /**
     * Holds at most three bitmaps, which createBitmap reuses in turn; getBitmap empties it when
     * the frame size changes.
     */
    private val mBitmapList = ArrayList<Bitmap>()
    var nv21Data: ByteArray? = null
    var bitmap: Bitmap? = null

    private var mWidth = 1920
    private var mHeight = 1080

    private var textSize = 24f

    private var textColor = Color.WHITE //默认字体颜色
    private var mStrokeColor = Color.BLACK  //描边颜色
    /**
     * While this stays 0, drawText adds a stroked outline around each string.
     */
    private var bgColor = 0
    /**
     * Volatile because the head timer thread reads it.
     */
    @Volatile
    private var nonRecord = true
    /**
     * Each setShowHeadOsd call increments this, so an older timer thread sees a different value
     * and exits.
     */
    @Volatile
    private var headGen = 0

    private var mBitmapPos = 0

    /**
     * Clears the overlays so that createBitmap falls back to mode drawing. The thread checks about
     * once a second and switches to normal mode after 10 checks; any earlier mode setter sets
     * nonRecord to true, which ends the loop. Example: calls at t=0 and t=4 give the first thread
     * a stale generation, so it exits, and normal mode starts near t=14.
     */
    fun setShowHeadOsd() {
        clearVideoOverlay()
        isShowHead = true
        isShowNormal = false
        nonRecord = false
        val gen = ++headGen
        val delayTime = Thread {
            var downTime = 0
            while (!nonRecord && gen == headGen) {
                Thread.sleep(1000)
                downTime++
                if (downTime >= 10 && gen == headGen) {
                    setShowNormalOsd()
                }
            }
        }
        delayTime.start()
    }

    /**
     * Setting nonRecord to true also stops a running head timer; the overlays are not cleared, and
     * if any are set they still take priority in createBitmap.
     */
    fun setShowNormalOsd() {
        isShowHead = false
        isShowNormal = true
        nonRecord = true
    }

    fun setNonRecordOsd() {
        isShowHead = false
        isShowNormal = false
        nonRecord = true
    }

    private var overlay1: Overlays? = null
    private var overlay2: Overlays? = null
    private var overlay3: Overlays? = null
    private var isShowHead = false // 种植头osd
    private var isShowNormal = false  // 种植osd


    fun sendOverlay1(value: String, size: Int, x: Float, y: Float) {
        overlay1 = Overlays(value, size, x, y)
    }

    fun sendOverlay2(value: String, size: Int, x: Float, y: Float) {
        overlay2 = Overlays(value, size, x, y)
    }

    fun sendOverlay3(value: String, size: Int, x: Float, y: Float) {
        overlay3 = Overlays(value, size, x, y)
    }

    fun clearVideoOverlay() {
        overlay1 = null
        overlay2 = null
        overlay3 = null
    }

    /**
     * Uses the stored mWidth and mHeight, not the arguments, and converts whatever bitmap was
     * drawn last.
     */
    fun setBitmapBytes(width: Int, height: Int) {
        nv21Data = YuvOsdUtils.bitmapToNV21(bitmap, mWidth, mHeight)
    }

    fun getBitmapBytes(): ByteArray? {
        return nv21Data
    }

    /**
     * Every call redraws. Dropping the pool on a size change forces new bitmaps at the new size
     * instead of reusing ones at the old size.
     */
    fun getBitmap(width: Int, height: Int): Bitmap? {
        if (width != mWidth || height != mHeight) {
            mBitmapList.clear()
            mBitmapPos = 0
        }
        mWidth = width
        mHeight = height
        bitmap = createBitmap()
        //byte公开给推流
        MiniPushOsdBitmapHelper.getInstance()?.setBitmapList(bitmap)
        return bitmap
    }

    /**
     * Draws only when no bitmap is cached, so the result can hold stale text.
     */
    fun getNonLLBitmap(): Bitmap {
        if (bitmap == null)
            bitmap = createBitmap()
        return bitmap!!
    }

    fun createBitmapList(): Bitmap {
        return createBitmap()
    }

    /**
     * Drops only the cached reference; the pool still holds its bitmaps.
     */
    fun clear() {
        if (bitmap != null) {
            bitmap = null
        }
    }

    /**
     * Font size index 0/1/2 maps to 24/32/40; any other value keeps the previous size. The same
     * rule applies to colours. Positions are computed first, but in head or normal mode the
     * overlays are left unchanged.
     */
    fun showVideoOverlay() {
        val date = TimeUtil.getTimeEEEYMDHms()
        val time = TimeUtil.formatTime(MainActivity.RECORD_TIME, true, true, true)
        // Rounds HALF_UP to two decimals, then goes through Float, so 3.456 becomes "3.46M" and
        // 2.50 becomes "2.5M".
        val bd = BigDecimal(MainActivity.currentDistance.toDouble()).
        setScale(2, RoundingMode.HALF_UP)
        val distance = bd.toFloat().toString() + "M"
        val fontColor= SharePreferenceUtils.getVideoOverlay_FontColor()
        val highLighting= SharePreferenceUtils.getVideoOverlay_TextHighLighting()
        val fontSize=SharePreferenceUtils.getVideoOverlay_FontSize()
        when(fontSize){
            0->textSize=24f
            1->textSize=32f
            2->textSize=40f
        }
        when(fontColor){
            0-> textColor = Color.WHITE
            1-> textColor = Color.BLACK
        }
        when(highLighting){
            0-> mStrokeColor = Color.BLACK
            1-> mStrokeColor=Color.WHITE
        }
        val pos1 = SharePreferenceUtils.getVideoOverlayPosition1()
        val pos2 = SharePreferenceUtils.getVideoOverlayPosition2()
        val pos3 = SharePreferenceUtils.getVideoOverlayPosition3()
        val posOverlay1 = getVideoOverlayPosition(pos1, 1, date)
        val posOverlay2 = getVideoOverlayPosition(pos2, 2, time)
        val posOverlay3 = getVideoOverlayPosition(pos3, 3, distance)
        if (isShowHead||isShowNormal)
            return
        sendOverlay1(date, textSize.toInt(), posOverlay1[0], posOverlay1[1])
        sendOverlay2(time, textSize.toInt(), posOverlay2[0], posOverlay2[1])
        sendOverlay3(distance, textSize.toInt(), posOverlay3[0], posOverlay3[1])
    }

    /**
     * @return floatArrayOf(x,y)
     */
    fun getVideoOverlayPosition(pos:Int, ids: Int,text:String):FloatArray{
        // An unknown pos keeps 1f,1f, which places the text at the frame's right and bottom edge.
        val xyOf= floatArrayOf(1f,1f)
        // Estimated text width as a fraction of the frame. Example: 19 chars at 24f gives
        // 19*0.0125/2 = 0.119, so pos 2 gives x ≈ 0.701 and pos 1 gives x ≈ 0.441.
        val ofScale:Float= (text.length * (textSize/1920f)/2f)  // 乘以字体占比 * 字体scroll/2
        when (pos) {
            0 -> {
                xyOf[0] = 0.18f
                xyOf[1] = 0.1f
            }
            1 -> {
                xyOf[0] = 0.5f - ofScale/2
                xyOf[1] = 0.1f
            }
            2 -> {
                xyOf[0] = 0.82f - ofScale
                xyOf[1] = 0.1f
            }
            3 -> {
                xyOf[0] = 0.18f
                xyOf[1] = 0.9f
            }
            4 -> {
                xyOf[0] = 0.5f - ofScale/2
                xyOf[1] = 0.9f
            }
            5 -> {
                xyOf[0] = 0.82f - ofScale
                xyOf[1] = 0.9f
            }
        }
        return xyOf
    }


    private fun drawOverlay(
        canvas: Canvas,
        overlay: Overlays, mTextPaint: Paint, scale: Float
    ) {
        val x = overlay.x * mWidth
        val y = overlay.y * mHeight

        drawText(canvas, overlay.text, x, y, mTextPaint, scale)
    }

    private fun drawText(
        canvas: Canvas,
        text: String,
        hX: Float,
        hY: Float,
        mTextPaint: Paint,
        alpha:Float
    ) {
        // The Paint is shared across calls, so every property is set again on each call.
        mTextPaint.isSubpixelText = true
        mTextPaint.xfermode =
            PorterDuffXfermode(PorterDuff.Mode.OVERLAY)
        mTextPaint.color = textColor
        mTextPaint.style = Paint.Style.FILL
        mTextPaint.textSize = textSize
        mTextPaint.isAntiAlias = true
        // alpha is a 0..1 factor converted to 0..255; every caller here passes 1f, which gives
        // 255.
        mTextPaint.alpha = (alpha * 255).toInt()
        canvas.drawText(text, hX, hY, mTextPaint)

        //make it a rim
        if (bgColor == 0) {
            // The stroke is drawn after the fill, so the 2px outline sits over the glyph edges.
            mTextPaint.style = Paint.Style.STROKE
            mTextPaint.strokeWidth = 2.0f
            mTextPaint.color = mStrokeColor
            mTextPaint.alpha = (alpha * 255).toInt()
            canvas.drawText(text, hX, hY, mTextPaint)
        }
    }

    private fun createBitmap(): Bitmap {
        // TODO: 添加osd绘制文字位置在这里
        var mBitmap: Bitmap? = null
        // The first three calls allocate new bitmaps. Later calls cycle through list[0], list[1],
        // list[2] and wrap back to 0.
        if (mBitmapList.size < 3) {
            mBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888)
            mBitmapList.add(mBitmap)
        } else {
            mBitmap = mBitmapList[mBitmapPos]
            mBitmapPos++
            if (mBitmapPos >= mBitmapList.size)
                mBitmapPos = 0
        }
        // A recycled bitmap is replaced by a fresh one, but the replacement is not stored in the
        // pool.
        if (mBitmap.isRecycled)
            mBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888)

        // A reused bitmap still holds the previous frame's text, so it is wiped to transparent
        // first.
        mBitmap.eraseColor(Color.argb(0, 0, 0, 0))

        // 注意这里bitmap更新数据
        val cv = Canvas(mBitmap)

        val mTextPaint = Paint()
        val marginX= mWidth*0.18f
        // Any set overlay wins over the mode-based text.
        if (overlay1 != null || overlay2 != null || overlay3 != null) {
            overlay1?.let { drawOverlay(cv, it, mTextPaint, 1f) }
            overlay2?.let { drawOverlay(cv, it, mTextPaint, 1f) }
            overlay3?.let { drawOverlay(cv, it, mTextPaint, 1f) }
        } else {
            // ofY grows before each line, so at 24f the first baseline is at 79. A null entry
            // still advances ofY, and normal-mode lines continue below the head-mode lines.
            var ofY = 50f
            if (isShowHead) {
                // 种植头osd绘制
                val arr = OsdEngin.osdHeadStrArr
                arr?.let {
                    for (i in 0 until it.size) {
                        ofY += (textSize + 5)
                        val text = it[i]
                        text?.let {
                            drawText(cv, text, marginX, ofY, mTextPaint, 1f)
                        }
                    }
                }
            }
            if (isShowNormal) {
                // 种植中绘制
                val arr = OsdEngin.osdNormalStrArr
                arr?.let {
                    for (i in 0 until it.size) {
                        ofY += (textSize + 5)
                        val text = it[i]
                        text?.let {
                            drawText(cv, text, marginX, ofY, mTextPaint, 1f)
                        }
                    }
                }
            }
            if (nonRecord) {
                val text = TimeUtil.getTimeEEEYMDHms()
                // The baseline sits two text heights above the bottom, for example 1080 - 48 =
                // 1032 at 24f.
                drawText(cv, text, marginX, mHeight - textSize * 2, mTextPaint, 1f)
            }
        }

        return mBitmap
    }

    companion object {
        /**
         * Created on the first getInstance call and reused after that.
         */
        private var instance: BitmapOsdUtil? = null

        @JvmStatic
        fun getInstance(): BitmapOsdUtil {
            if (instance == null) {
                instance = BitmapOsdUtil()
            }
            return instance!!
        }
    }
}
