package com.alratia.jniOsd;

import android.graphics.Bitmap;

import java.util.Arrays;

/**
 * Burns the OSD into camera frames. bitmapToNV21 turns the OSD bitmap into a semi-planar YUV
 * 4:2:0 image (Y plane, then interleaved V/U pairs, BT.601 studio range), and overlayNV12OnYUV
 * lays that image over a camera frame of the same layout.
 * Studio range keeps real Y, U and V values within 16..240, so 0 marks the transparent parts of
 * the OSD: a pixel with alpha below 128 gets Y = 0, and a 2x2 block with no opaque pixel gets
 * V = U = 0. The overlay keeps the frame wherever the OSD holds 0.
 */
public class YuvOsdUtils {
    private static final int TRANSPARENT = 0;

    private YuvOsdUtils() {
    }

    /**
     * Converts bitmap into a width x height NV21 image (width * height * 3 / 2 bytes). The part of
     * the frame that the bitmap does not cover stays transparent. Returns null for no bitmap.
     */
    public static byte[] bitmapToNV21(Bitmap bitmap, int width, int height) {
        if (bitmap == null || bitmap.isRecycled() || width <= 0 || height <= 0) {
            return null;
        }
        int w = Math.min(width, bitmap.getWidth());
        int h = Math.min(height, bitmap.getHeight());
        int[] argb = new int[w * h];
        bitmap.getPixels(argb, 0, w, 0, 0, w, h);

        int chromaW = width / 2;
        byte[] yuv = new byte[width * height * 3 / 2];
        int[] uSum = new int[chromaW];
        int[] vSum = new int[chromaW];
        int[] count = new int[chromaW];
        for (int y = 0; y < h; y++) {
            if ((y & 1) == 0) {
                Arrays.fill(uSum, 0);
                Arrays.fill(vSum, 0);
                Arrays.fill(count, 0);
            }
            for (int x = 0; x < w; x++) {
                int c = argb[y * w + x];
                if ((c >>> 24) < 128) {
                    continue;
                }
                int r = (c >> 16) & 0xff;
                int g = (c >> 8) & 0xff;
                int b = c & 0xff;
                yuv[y * width + x] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                int cx = x / 2;
                if (cx < chromaW) {
                    uSum[cx] += ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                    vSum[cx] += ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
                    count[cx]++;
                }
            }
            if ((y & 1) == 1 || y == h - 1) {
                int row = width * height + (y / 2) * width;
                if (y / 2 >= height / 2) {
                    continue;
                }
                for (int cx = 0; cx < chromaW; cx++) {
                    if (count[cx] > 0) {
                        yuv[row + 2 * cx] = (byte) (vSum[cx] / count[cx]);
                        yuv[row + 2 * cx + 1] = (byte) (uSum[cx] / count[cx]);
                    }
                }
            }
        }
        return yuv;
    }

    /**
     * Writes frame with osd laid over it into out (both width x height semi-planar 4:2:0, the
     * same chroma order as osd). Where osd is transparent out gets the frame. An osd of another
     * size is not laid over: out then gets the frame alone.
     */
    public static void overlayNV12OnYUV(byte[] frame, byte[] out, byte[] osd, int width, int height) {
        int lumaSize = width * height;
        int size = Math.min(lumaSize * 3 / 2, Math.min(frame.length, out.length));
        if (osd == null || osd.length != lumaSize * 3 / 2) {
            System.arraycopy(frame, 0, out, 0, size);
            return;
        }
        int luma = Math.min(lumaSize, size);
        for (int i = 0; i < luma; i++) {
            out[i] = osd[i] != TRANSPARENT ? osd[i] : frame[i];
        }
        for (int i = lumaSize; i + 1 < size; i += 2) {
            if (osd[i] != TRANSPARENT || osd[i + 1] != TRANSPARENT) {
                out[i] = osd[i];
                out[i + 1] = osd[i + 1];
            } else {
                out[i] = frame[i];
                out[i + 1] = frame[i + 1];
            }
        }
    }
}
