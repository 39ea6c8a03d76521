package com.alratia.robot.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    public static void save(String dirPath, String fileName, Bitmap bitmap) throws IOException {
        new File(dirPath).mkdirs();
        save(new File(dirPath, fileName).getAbsolutePath(), bitmap);
    }

    /**
     * Writes a PNG for a ".png" path and a JPEG (quality 100) otherwise.
     */
    public static void save(String path, Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            throw new IOException("No bitmap to save: " + path);
        }
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        FileOutputStream fos = new FileOutputStream(path);
        try {
            bitmap.compress(format, 100, fos);
            fos.flush();
        } finally {
            fos.close();
        }
    }

    /**
     * Draws the overlay stretched over the whole picture, on a new bitmap of the picture's size.
     * Without an overlay the picture is returned as it is.
     */
    public static Bitmap mergeBitmap(Bitmap picture, Bitmap overlay) {
        if (overlay == null) {
            return picture;
        }
        Bitmap merged = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(merged);
        canvas.drawBitmap(picture, 0, 0, null);
        canvas.drawBitmap(overlay, null, new Rect(0, 0, picture.getWidth(), picture.getHeight()), null);
        return merged;
    }
}
