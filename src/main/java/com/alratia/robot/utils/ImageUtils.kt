/*
 * Turns a YUV_420_888 camera Image into an ARGB_8888 Bitmap. saveImageFromImageProxy packs the Y
 * plane, then interleaved U,V pairs, into one byte array, and convertYUV420ToARGB8888 reads that
 * exact layout back pixel by pixel, so changing one side means changing the other.
 */
package com.alratia.robot.utils

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.media.Image

class ImageUtils {
    companion object {

    /**
     * Converts images collected by the camera to a Bitmap
     */
    fun saveImageFromImageProxy(image: Image): Bitmap {
        val width = image.width
        val height = image.height
        val planes = image.planes
        // Y的size
        val yBuffer = planes[0].buffer
        val ySize = yBuffer.remaining()
        // Y的Bitmap
        val yBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Any other format throws IllegalArgumentException, since the strides read below assume
        // the three-plane layout.
        if (image.format != ImageFormat.YUV_420_888) {
            throw IllegalArgumentException("Unsupported image format: " + image.format)
        }
        val yRowStride = planes[0].rowStride
        val uvRowStride = planes[1].rowStride
        val uvPixelStride = planes[1].pixelStride
        // Holds width*height luma bytes plus one U,V pair per 2x2 block; for 640x480 that is
        // 307200 + 320*240*2 = 460800 bytes.
        val nv21 = ByteArray((width / 2) * (height / 2) * 2 + width * height)
        // 读取全部Y数据
        val yStart = yBuffer.position()
        // Copies row by row because rowStride can exceed width, so each row's trailing padding is
        // skipped.
        for (row in 0 until height) {
            yBuffer.position(yStart + row * yRowStride)
            yBuffer.get(nv21, row * width, width)
        }
        // U和V数据，U和V数据是交叉存储的
        var pos = width * height
        val uB = planes[1].buffer
        val vB = planes[2].buffer
        for (row in 0 until height / 2) {
            for (col in 0 until width / 2) {
                // Both chroma planes are indexed with plane 1's strides through absolute get, so
                // plane 2 is read as if it had the same layout, and the buffers' positions are
                // ignored.
                val i = row * uvRowStride + col * uvPixelStride
                // u先于v
                nv21[pos++] = uB.get(i)
                nv21[pos++] = vB.get(i)
            }
        }
        return convertYUV420ToARGB8888(nv21, width, height)
    }


        /**
         * yuv 转化为 rbg 内部计算
         */
        private fun convertYUV420ToARGB8888(
            yuv420sp: ByteArray,
            width:Int,
            height:Int,
        ): Bitmap {
             val output = IntArray(width*height)
             var  yIndex = 0
             var  uvIndex = width*height
            // YUV转ARGB
            for (posY in 0 until height){

                for (posX in 0 until width){
                    var y:Int = (yuv420sp[yIndex].toInt() and 0xff) - 16
                    // Each 2x2 pixel block shares one U,V pair; at width 640, pixel (5,3) reads
                    // offset uvIndex + 1*320*2 + 2*2 = uvIndex + 644.
                    val uvPos = uvIndex + (posY / 2) * (width / 2) * 2 + (posX / 2) * 2
                    val u = (yuv420sp[uvPos].toInt() and 0xff) - 128// U 在前一位
                    val v = (yuv420sp[uvPos + 1].toInt() and 0xff) - 128// V 在后一位
                    // Video-range BT.601 coefficients scaled by 256; adding 128 before shr 8
                    // rounds to nearest.
                    y = 298 * y
                    var r = (y + 409 * v + 128) shr 8
                    var g = (y - 100 * u - 208 * v + 128) shr 8
                    var b = (y + 516 * u + 128) shr 8
                    r = clamp(r)
                    g = clamp(g)
                    b = clamp(b)
                    // Alpha is fixed at 255 and channels are packed as 0xAARRGGBB, the layout
                    // setPixels takes.
                    output[yIndex++] = (255 shl 24 or (r shl 16) or (g shl 8) or b)
                }
            }
            val bitmap = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888
            )
            bitmap.setPixels(output,0,width,0,0,width,height)
            return bitmap
        }
        private fun clamp(i:Int):Int{
            if (i<0){
                return 0
            }else if (i > 255){
                return 255
            }else{
                return i
            }
        }
    }

}
