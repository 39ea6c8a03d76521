/*
 * Converts NV21 frames to ARGB_8888 bitmaps with RenderScript's YUV-to-RGB intrinsic. Each
 * instance creates the RenderScript context and intrinsic once and reuses them, while every call
 * creates and destroys its own input and output allocations.
 */
package com.alratia.robot.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;

public class NV21ToBitmap {

    private RenderScript rs;
    private ScriptIntrinsicYuvToRGB yuvToRgbIntrinsic;

    public NV21ToBitmap(Context context) {
        rs = RenderScript.create(context);
        yuvToRgbIntrinsic = ScriptIntrinsicYuvToRGB.create(rs, Element.U8_4(rs));
    }

    public Bitmap nv21ToBitmap(byte[] nv21, int width, int height){
        Bitmap bitmap = null;


        // The input is one flat byte buffer holding the whole frame. For NV21 that is
        // width*height*3/2 bytes; for example, 460800 bytes for 640x480.
        Type.Builder yuvType = new Type.Builder(rs, Element.U8(rs)).setX(nv21.length);
        Allocation inAllocation = Allocation.createTyped(rs, yuvType.create(), Allocation.USAGE_SCRIPT);

        Type.Builder rgbaType = new Type.Builder(rs, Element.RGBA_8888(rs)).setX(width).setY(height);
        Allocation outAllocation = Allocation.createTyped(rs, rgbaType.create(), Allocation.USAGE_SCRIPT);

        inAllocation.copyFrom(nv21);

        yuvToRgbIntrinsic.setInput(inAllocation);
        yuvToRgbIntrinsic.forEach(outAllocation);

        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        outAllocation.copyTo(bitmap);
        inAllocation.destroy();
        outAllocation.destroy();

        return bitmap;
    }

}
