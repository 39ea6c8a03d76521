/*
 * Renders text overlays onto transparent ARGB bitmaps of a configurable frame size. Callers queue
 * whole lists of DnOsdInfo through addOsdTest. Each createBitmap call takes the next queued list
 * if there is one, otherwise it redraws the last list, and writeOsd paints every item with one
 * shared Paint that is reset for each item. Output bitmaps come from a pool of three held in the
 * companion object, so each bitmap is erased and redrawn again three calls later.
 */
package com.cylavik.smartpublisher

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import com.cylavik.data.DnOsdInfo
import com.cylavik.util.DnUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ConcurrentLinkedQueue

class LayerBitmapHelper {
    /**
     * 画笔工具
     */
    var mTextPaint: Paint = Paint()
    /**
     * Pending lists, oldest first, capped at five by addOsdTest; mBaseList is the list drawn on
     * every frame until something new is polled.
     */
    private var osdList = ConcurrentLinkedQueue<ConcurrentLinkedQueue<DnOsdInfo>>()
    private var mBaseList = ConcurrentLinkedQueue<DnOsdInfo>()

    /**
     * 画笔默认的 Xfermode
     */
    private var defaultXfermode = mTextPaint.xfermode
    /**
     * Sizes newly allocated pool bitmaps and converts percentage positions to pixels, so set it
     * with setBitmapSize before the first createBitmap.
     */
    var mWidth = 1920
    var mHeight = 1080
    /**
     * 字体大小
     */
    var mTextSize = 40f
    /**
     * 边线颜色
     */
    var mStrokeColor = -0x1000000
    /**
     * 填充颜色
     */
    var mFillColor = -0x1
    /**
     * 边宽
     */
    var mTextStrokeWidth = 3.8f

    /**
     * 设置字体
     * @param typeFace
     */
    fun setTextFonts(typeFace: Typeface) {
        mTextPaint.typeface = typeFace
    }

    fun createBitmap(): Bitmap? {
        val bitmap: Bitmap?
        //创建一个背景透明的图片
        if (mBitmapList.size < 3) {
            // The first three calls allocate; later calls cycle through the pool as 0, 1, 2, 0, so
            // each bitmap is handed out again every third call.
            bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888)
            mBitmapList.add(bitmap)
        } else {
            bitmap = mBitmapList[mBitmapPos]
            mBitmapPos++
            if (mBitmapPos >= mBitmapList.size) {
                mBitmapPos = 0
            }
        }
        if (bitmap == null) return null
        //清除画布
        bitmap.eraseColor(Color.argb(0, 0, 0, 0))
        val canvas = Canvas(bitmap)
        if (osdList.size > 0) {
            // Clearing empties the list object that the caller passed to addOsdTest before it is
            // swapped out. With nothing queued, the previous list is kept, so overlays persist
            // across frames.
            mBaseList.clear()
            var poll = osdList.poll()
            if (poll != null) {
                mBaseList = poll
            }
        }
        for (item in mBaseList) {
            writeOsd(canvas, item)
        }

        return bitmap
    }

    init {
        mTextPaint.color = mFillColor
        mTextPaint.strokeWidth = 2f
        //消除锯齿
        mTextPaint.isAntiAlias = true
        //平滑项
        mTextPaint.isDither = true
        //设置样式
        mTextPaint.style = Paint.Style.FILL
        //设置字体大小
        mTextPaint.textSize = mTextSize
        //设置字体样式常规,加粗,斜体,加粗斜体等
        mTextPaint.isFakeBoldText = false
        mTextPaint.typeface = Typeface.DEFAULT_BOLD
        //设置字母间的距离
        mTextPaint.letterSpacing = 0.04f
        //设置字体的宽度
        mTextPaint.textScaleX = 1.05f
    }

    /**
     * Replaces DnUtil.TIME_CODE with the current time, then draws an optional background box, then
     * the filled text and, only when there is no background, an outline. It holds the same lock as
     * addOsdTest.
     */
    private fun writeOsd(canvas: Canvas, item: DnOsdInfo) {
        //设置字体颜色
        synchronized(this@LayerBitmapHelper) {
            var text = item.content
            if(text.contains(DnUtil.TIME_CODE)){
                text = text.replace(DnUtil.TIME_CODE, getDateStr(item.otherMsg), false)
            }
            // The default textSize 4f becomes 40 pixels.
            mTextPaint.textSize = item.textSize * 10
            val fontMetrics = mTextPaint.fontMetrics
            val height = (fontMetrics.bottom - fontMetrics.top).toInt()
            // Offset from the baseline to the glyphs' vertical middle, used to centre the text in
            // a band of this height.
            val dy = (fontMetrics.descent + fontMetrics.ascent) / 2
            val textWidth = mTextPaint.measureText(text)
            var textColor: Int = mFillColor
            var strokeColor = 0
            var bgColor = 0
            try {
                // Only values containing '#' are parsed, so the default empty bgColor stays 0 and
                // no box is drawn. On a parse error, colours parsed earlier keep their values.
                if (item.textColor.contains("#")) {
                    textColor = Color.parseColor(item.textColor)
                }
                if (item.strokeColor.contains("#")) {
                    strokeColor = Color.parseColor(item.strokeColor)
                }
                if (item.bgColor.contains("#")) {
                    bgColor = Color.parseColor(item.bgColor)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The percentages give the box's top-left corner: osdX = 50 with mWidth = 1920 gives x
            // = 960.
            val x = mWidth * (item.osdX / 100f)
            val y = mHeight * (item.osdY / 100f)
            mTextPaint.isSubpixelText = false
            mTextPaint.xfermode = defaultXfermode

            if (bgColor != 0) {
                mTextPaint.style = Paint.Style.FILL
                //画背景
                mTextPaint.color = bgColor
                // Setting color replaces alpha, so the item's alpha is applied after it each time;
                // alpha 0.5 gives 127.
                mTextPaint.alpha = (255 * item.alpha).toInt()
                canvas.drawRect(x, y, x + textWidth, y + height, mTextPaint)
            }

            mTextPaint.color = textColor
            mTextPaint.style = Paint.Style.FILL
            mTextPaint.alpha = (255 * item.alpha).toInt()
            // A baseline of y - dy + height / 2 puts the text's middle at y + height / 2, which is
            // the centre of the background box.
            canvas.drawText(text, x, (y - dy).toFloat() + height / 2, mTextPaint)

            if (bgColor == 0 && strokeColor != 0) {
                // The outline pass redraws the text over the fill in STROKE style with SCREEN
                // blending. The xfermode is restored at the start of the next item.
                mTextPaint.isSubpixelText = true
                //设置Xfermode为了和原图背景融合
                mTextPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SCREEN)
                //边线画笔设置
                mTextPaint.style = Paint.Style.STROKE
                //边线宽度
                mTextPaint.strokeWidth = mTextStrokeWidth
                //边线颜色
                mTextPaint.color = strokeColor
                mTextPaint.alpha = (255 * item.alpha).toInt()
                canvas.drawText(text, x, (y - dy).toFloat() + height / 2, mTextPaint)
            }


        }

    }
    private fun getDateStr(otherMsg: String): String {
        // An empty pattern falls back to DnOsdInfo's default; the pattern is formatted with the
        // default locale at draw time.
        val format = if (TextUtils.isEmpty(otherMsg)) "yyyy-MM-dd HH:mm:ss" else otherMsg
        val simpleDateFormat = SimpleDateFormat(format)
        return simpleDateFormat.format(Date())
    }
    private fun writeStr(canvas: Canvas, text: String, x: Float, y: Float) {
        val fontMetrics = mTextPaint.fontMetrics
        val height = (fontMetrics.bottom - fontMetrics.top).toInt()
        val dy = (fontMetrics.descent + fontMetrics.ascent) / 2
        Log.e("dsfsdfsdfs", "writeStr: $height" )
        mTextPaint.strokeWidth = 0f
        mTextPaint.color = mFillColor
        mTextPaint.style = Paint.Style.FILL
        mTextPaint.textSize = mTextSize
        canvas.drawText(text, x, y - dy + height / 2, mTextPaint)
        mTextPaint.style = Paint.Style.STROKE
        mTextPaint.strokeWidth = mTextStrokeWidth
        mTextPaint.color = mStrokeColor
        canvas.drawText(text, x, y - dy + height / 2, mTextPaint)
    }

    fun setBitmapSize(width: Int, height: Int) {
        mWidth = width
        mHeight = height
    }

    /**
     * Adding a sixth waiting list removes and clears the oldest; for example, lists 1 to 6 added
     * before any frame leave lists 2 to 6.
     */
    fun  addOsdTest( osdInfoList: ConcurrentLinkedQueue<DnOsdInfo>) {
        synchronized(this@LayerBitmapHelper) {
            osdList.add(osdInfoList)
            if (osdList.size >5){
                var poll = osdList.poll()
                if (poll != null) {
                    poll.clear()
                }
            }
        }
    }

    companion object {
        @Volatile
        private var instance: LayerBitmapHelper? = null
        /**
         * Shared by every instance, so all instances draw into one pool.
         */
        private var mBitmapPos: Int = 0
        private var mBitmapList: ArrayList<Bitmap> = ArrayList<Bitmap>()

        fun getInstance(): LayerBitmapHelper? {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = LayerBitmapHelper()
                    }
                }
            }
            return instance
        }
    }

}
