/*
 * Parses pipe size strings, written either as a single number or as "width*diameter", and maps
 * sizes, travel lengths and sediment ratios to ruler values and defect grades. getMaxDiameter
 * combines the two parsers to take the larger dimension. A string that fails to parse yields 0
 * instead of throwing.
 */
package com.alratia.robot.utils;

import android.text.TextUtils;

public class PipeUtil {
    public static int getDiameter(String pipeDiameter) {
        if (TextUtils.isEmpty(pipeDiameter)) {
            return 0;
        }
        int diamete = 0;
        if (pipeDiameter.contains("*")) {
            try {
                // Takes the text after the first '*', so "800*600" gives 600; "800*600*2" leaves
                // "600*2", which fails to parse and keeps 0.
                diamete = Integer.valueOf(pipeDiameter.substring(pipeDiameter.indexOf("*") + 1, pipeDiameter.length()));
            } catch (Exception e) {
                e.printStackTrace();
                Debug.e(e.toString());
            }
        } else {
            try {
                diamete = Integer.valueOf(pipeDiameter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return diamete;
    }

    public static int getWidth(String pipeDiameter) {
        if (TextUtils.isEmpty(pipeDiameter)) {
            return 0;
        }
        int width = 0;
        if (pipeDiameter.contains("*")) {
            try {
                // Takes the text before the first '*', 800 for "800*600"; a plain number has no
                // width and stays 0.
                width = Integer.valueOf(pipeDiameter.substring(0, pipeDiameter.indexOf("*")));
            } catch (Exception e) {
                e.printStackTrace();
                Debug.e(e.toString());
            }
        }
        return width;
    }

    public static int getMaxDiameter(String pipeDiameter) {
        if (TextUtils.isEmpty(pipeDiameter)) {
            return 0;
        }
        int diameter = getDiameter(pipeDiameter);
        int width = getWidth(pipeDiameter);
        // A plain "500" has diameter 500 and width 0, giving 500; "800*600" gives 800.
        if (diameter <= width) {
            return width;
        }
        return diameter;
    }

    /**
     * 管径设置下标 index
     * @param value
     * @return
     */
    public static int getIndex(int value) {
        // Values not listed, including 1, negatives and anything above 8, fall back to 6.
        int index = 6;
        switch (value) {
            case 0:
                index = 4;
                break;
            case 2:
                index = 8;
                break;
            case 3:
                index = 10;
                break;
            case 4:
                index = 20;
                break;
            case 5:
                index = 30;
                break;
            case 6:
                index = 40;
                break;
            case 7:
                index = 50;
                break;
            case 8:
                index = 60;
                break;
        }
        return index;
    }

    /**
     * 参考底部按钮区标尺
     * 0.25 | 0.5 | 0.75 | 1 | 2 | 3 | 4 | 5 | 6
     * 行进长度 250 | 500 | 750 | 1000 | 2000 | 3000 | 4000 | 5000 | 6000
     *
     * @param length
     * @return
     */
    public static float getMaxDiameterPosition(final int length) {
        // Each length maps to the smallest ruler step at or above it, so 1200 gives 2; anything
        // above 5000 gives 6, and zero or negative gives 0.25.
        if (length <= 250) {
            return 0.25f;
        } else if (length <= 500) {
            return 0.5f;
        } else if (length <= 750) {
            return 0.75f;
        } else if (length <= 1000) {
            return 1f;
        } else if (length <= 2000) {
            return 2f;
        } else if (length <= 3000) {
            return 3f;
        } else if (length <= 4000) {
            return 4f;
        } else if (length <= 5000) {
            return 5f;
        } else {
            return 6f;
        }
    }

    /**
     * 根据管径和泥沙高度，获取管内缺陷等级
     * @param pDiameter
     * @param sediment
     * @return
     */
    public static int getPipeDefectLevel(int pDiameter, int sediment) {
        // A zero diameter is graded 0 here, before the float division below could produce an
        // infinite ratio.
        if (pDiameter == 0) {
            return 0;
        }
        // Grades rise every tenth of the diameter above one fifth: sediment 150 in a 500 pipe is
        // 0.3, grade 1; a ratio above 0.5 gives 4.
        float n = (float) sediment / pDiameter;
        if (n <= 0.2F)
            return 0;
        if (n <= 0.3F)
            return 1;
        if (n <= 0.4F)
            return 2;
        if (n <= 0.5F)
            return 3;
        return 4;
    }

}
