package com.alratia.robot.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.Log
import android.view.TextureView

class WatermarkTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr) {

    // Paint for drawing on TextureView
    private val paint = Paint().apply {
        color = Color.WHITE // Text color, adjust as needed
        style = Paint.Style.FILL
        textSize = 50f // Text size, adjust as needed
    }

    // Watermark text
    private var watermarkText = "My Watermark"
    private var watermarkX = 100f
    private var watermarkY = 100f

    init {
        // Non-opaque so the CLEAR fill in drawWatermark lets whatever lies beneath this view show
        // around the text.
        isOpaque = false // Make TextureView transparent
    }

    private fun drawWatermark() {
        // lockCanvas returns null while the surface isn't ready; the new text or position is still
        // stored and is drawn on the next setter call.
        val canvas = lockCanvas()
        if (canvas == null){
            return
        }else{
            Log.e("TAG"," CameraPlayFragment : 触发 drawWatermark")
            // 清空Canvas并设置透明背景
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            canvas.drawText(watermarkText, watermarkX, watermarkY, paint)
            // Every canvas from a successful lockCanvas must be posted here, or the surface stays
            // locked.
            unlockCanvasAndPost(canvas)
        }
    }

    // Function to update watermark text
    fun setWatermarkText(text: String) {
        watermarkText = text
        drawWatermark()
    }

    // Function to update watermark position
    fun setWatermarkPosition(x: Float, y: Float) {
        watermarkX = x
        watermarkY = y
        drawWatermark()
    }
}
