/*
 * Converts raw readings into the electrical values named by each method. Each method applies a
 * fixed linear formula, subtracting an offset and/or dividing by a scale, and hands the result
 * with DECIMADIT to NumberUtil.getDecimalDit. Methods sharing a divisor give identical results for
 * the same input.
 */
package com.alratia.robot.utils;

/**
 * 电量值 转换类
 */
public class DeviceValueUtil {

    /**
     * Second argument to every getDecimalDit call here, so changing it affects all conversions at
     * once.
     */
    private static final int DECIMADIT = 10000;

    /**
     * 清扫电机36V值 转负载电流
     */
    public static float getCrawlElectric36Iadc(float val) {
        // 1.156 becomes (1.156 - 0.156) / 0.2 = 5.0 before getDecimalDit; inputs below 0.156 give
        // negative values.
        return NumberUtil.getDecimalDit(((val - 0.156f) / 0.2f), DECIMADIT);
    }

    /**
     * 清扫左右值 转电流
     */
    public static float getCrawlLeftRightElectric(float val) {
        // Divides by 4.03 × 0.33 = 1.3299, so an input of 1.3299 gives 1.0.
        return NumberUtil.getDecimalDit(val / 4.03f / 0.33f, DECIMADIT);
    }

    /**
     * 清扫电机12V值 转电流
     */
    public static float getCrawl12VElectric(float val) {
        return NumberUtil.getDecimalDit((val / 1.2f), DECIMADIT);
    }

    /**
     * 清扫电机36V值 转电压
     */
    public static float getCrawl36VVoltage(float val) {
        // 0.698 gives 10.0; the WuShua variant below divides by 0.0414, so the same input gives a
        // larger result.
        return NumberUtil.getDecimalDit(val / 0.0698f, DECIMADIT);
    }
    /**
     * 清扫电机36V值 转电压
     */
    public static float getCrawl36VVoltageWuShua(float val) {
        return NumberUtil.getDecimalDit(val / 0.0414f, DECIMADIT);
    }

    /**
     * 举升电机24V值 转电流
     */
    public static float getLiftMotorElectric(float val) {
        // An input of 24 gives 8.0.
        return NumberUtil.getDecimalDit(val / 3f, DECIMADIT);
    }


    /**
     * 举升其他工作电流 转电流
     */
    public static float getLiftWorkElectric(float val) {
        // No scaling, only getDecimalDit, as in the alarm and battery methods below.
        return NumberUtil.getDecimalDit(val, DECIMADIT);
    }

    /**
     * 云台12V值 转电流
     */
    public static float getPtz12VElectric(float val) {
        return NumberUtil.getDecimalDit(val / 3f, DECIMADIT);
    }

    /**
     * 云台俯仰值 转电流
     */
    public static float getPtzPitchElectric(float val) {
        return NumberUtil.getDecimalDit(val / 8f, DECIMADIT);
    }

    /**
     * 云台横滚值 转电流
     */
    public static float getPtzRollElectric(float val) {
        return NumberUtil.getDecimalDit(val / 8f, DECIMADIT);
    }

    /**
     * 云台化红电流值 转电流
     */
    public static float getPtzLightElectric(float val) {
        return NumberUtil.getDecimalDit(val / 8f, DECIMADIT);
    }

    /**
     * 云台前端加热值 转电流
     */
    public static float getPtzPEHeaterElectric(float val) {
        return NumberUtil.getDecimalDit(val / 2f, DECIMADIT);
    }

    /**
     * 高顶灯值
     */
    public static float getLightTopElectric(float val) {
        return NumberUtil.getDecimalDit(val / 6f, DECIMADIT);
    }

    /**
     * 低顶灯值
     */
    public static float getLightBottomElectric(float val) {
        return NumberUtil.getDecimalDit(val / 6f, DECIMADIT);
    }

    /**
     * 后端高低灯值
     */
    public static float getLightBackElectric(float val) {
        return NumberUtil.getDecimalDit(val / 18f, DECIMADIT);
    }

    /**
     * 报警器值
     */
    public static float getCarDynamoElectric(float val) {
        return NumberUtil.getDecimalDit(val, DECIMADIT);
    }

    /**
     * 电池包电压值
     */
    public static float getBatteryVoltageElectric(float val) {
        return NumberUtil.getDecimalDit(val, DECIMADIT);
    }

    /**
     * 计算喇叭值
     */
    public static float getHoerElectric(float val) {
        // 2.639 gives (2.639 - 2.083) / 0.0556 = 10.0; inputs below 2.083 go negative.
        return NumberUtil.getDecimalDit(((val - 2.083f) / 0.0556f), DECIMADIT);
    }


}
