package com.alratia.robot.utils;

import android.content.Context;

public class NumberUtil {

    /**
     * Rounds to the nearest step of 1 / scale: scale 100 keeps two decimals, so 1.2371f gives 1.24f.
     */
    public static float getDecimalDit(float value, int scale) {
        return Math.round(value * scale) / (float) scale;
    }

    public static double getDecimalDit(double value, int scale) {
        return Math.round(value * scale) / (double) scale;
    }

    /**
     * Pixel size of a dimension resource, e.g. R.dimen.MainPpwHeight.
     */
    public static int dipId2pxInt(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }
}
