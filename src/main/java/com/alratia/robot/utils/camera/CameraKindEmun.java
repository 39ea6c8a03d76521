/*
 * Ten int constants numbered 0 through 9 without gaps; as plain ints, any int value can be passed
 * where one of these kinds is expected.
 */
package com.alratia.robot.utils.camera;

// Identifiers of the supported camera kinds.
public class CameraKindEmun {
    public static final int C_HK = 0;
    public static final int C_HH = 1;
    public static final int C_WWA = 2;
    public static final int C_JY = 3;
    public static final int C_SH = 4;
    public static final int C_AJ = 5;
    public static final int C_HSYK = 6;
    public static final int C_RS = 7;
    public static final int C_HXSX = 8;
    public static final int C_CHJZ = 9;
}
