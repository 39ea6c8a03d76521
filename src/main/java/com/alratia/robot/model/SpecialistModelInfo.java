/*
 * Carries one row of expert-mode device data: a device name, a data style, the current value with
 * min and max bounds, and display flags, plus a message, a connection-state text and an abnormal
 * flag. Three constructors cover increasing levels of detail, and everything else is a getter or
 * setter. How currentValue is stored depends on the entry point, described below.
 */
package com.alratia.robot.model;

/**
 * 专家模式模型实体类，存放主机信息
 */

public class SpecialistModelInfo {
    private String device;
    private String dataStyle;
    /**
     * Declared as Object, but the six-argument constructor and setCurrentValue store
     * String.valueOf of the input, so 3.5f becomes "3.5" and null becomes "null". The two longer
     * constructors keep the object unchanged, so getCurrentValue may return a String or the
     * original type.
     */
    private Object currentValue;
    private float minValue;
    private float maxValue;
    private boolean isShowSet;

    public boolean isNotShowMaxMin() {
        return isNotShowMaxMin;
    }

    public void setNotShowMaxMin(boolean notShowMaxMin) {
        isNotShowMaxMin = notShowMaxMin;
    }

    //判断是否是不显示最大最小值的item
    private boolean isNotShowMaxMin;
    //设备的自身状态或有没有异常及提示信息
    private String message;
    //连接状态
    private String stateStr;
    //判断item的值是否异常
    private boolean isAbnormal;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Strings and currentValue start null, the floats 0 and every flag false.
     */
    public SpecialistModelInfo() {
    }

    /**
     * Converts currentValue to its string form; isNotShowMaxMin, message, stateStr and isAbnormal
     * keep their defaults.
     */
    public SpecialistModelInfo(String device, String dataStyle, Object currentValue, float minValue, float maxValue, boolean isShowSet) {
        this.device = device;
        this.dataStyle = dataStyle;
        this.currentValue = String.valueOf(currentValue);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.isShowSet = isShowSet;
    }

    /**
     * Stores currentValue as passed without string conversion; stateStr stays null and isAbnormal
     * false.
     */
    public SpecialistModelInfo(String device, String dataStyle, Object currentValue, float minValue, float maxValue, boolean isShowSet, boolean isNotShowMaxMin,String message) {
        this.device = device;
        this.dataStyle = dataStyle;
        this.currentValue = currentValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.isShowSet = isShowSet;
        this.isNotShowMaxMin = isNotShowMaxMin;
        this.message = message;
    }

    public SpecialistModelInfo(String device, String dataStyle, Object currentValue, float minValue, float maxValue, boolean isShowSet, boolean isNotShowMaxMin,String message,String stateStr,boolean isAbnormal) {
        this.device = device;
        this.dataStyle = dataStyle;
        this.currentValue = currentValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.isShowSet = isShowSet;
        this.isNotShowMaxMin = isNotShowMaxMin;
        this.message = message;
        this.stateStr = stateStr;
        this.isAbnormal = isAbnormal;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getDataStyle() {
        return dataStyle;
    }

    public void setDataStyle(String dataStyle) {
        this.dataStyle = dataStyle;
    }

    public Object getCurrentValue() {
        return currentValue;
    }

    /**
     * Converts to a string as the six-argument constructor does, so a value set here is never a
     * number afterwards.
     */
    public void setCurrentValue(Object currentValue) {
        this.currentValue = String.valueOf(currentValue);
    }

    public float getMinValue() {
        return minValue;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public boolean isShowSet() {
        return isShowSet;
    }

    public void setShowSet(boolean showSet) {
        isShowSet = showSet;
    }

    public String getStateStr() {
        return stateStr;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    public boolean isAbnormal() {
        return isAbnormal;
    }

    public void setAbnormal(boolean abnormal) {
        isAbnormal = abnormal;
    }
}
