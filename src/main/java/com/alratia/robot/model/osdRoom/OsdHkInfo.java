/*
 * Holds one text overlay in five fields, filled by the full constructor or one setter at a time;
 * the no-argument constructor leaves every number 0.
 */
package com.alratia.robot.model.osdRoom;

/**
 * One Hikvision text overlay, as HkSetHelper sends it: text, show flag (1 shows it), position and
 * font size. Same order of arguments as OsdText.
 */
public class OsdHkInfo {

    /**
     * Starts empty rather than null, so getsString on an instance made without arguments still
     * returns a String.
     */
    private String sString = "";

    private int showStr;

    private int osdX;

    private int osdY;

    private int strSize;

    public OsdHkInfo() {
    }

    /**
     * Arguments run text, show flag, x, y, size; swapping osdX and osdY compiles silently since
     * both are int.
     */
    public OsdHkInfo(String sString, int showStr, int osdX, int osdY, int strSize) {
        this.sString = sString;
        this.showStr = showStr;
        this.osdX = osdX;
        this.osdY = osdY;
        this.strSize = strSize;
    }

    public String getsString() {
        return sString;
    }

    public void setsString(String sString) {
        this.sString = sString;
    }

    public int getShowStr() {
        return showStr;
    }

    public void setShowStr(int showStr) {
        this.showStr = showStr;
    }

    public int getOsdX() {
        return osdX;
    }

    public void setOsdX(int osdX) {
        this.osdX = osdX;
    }

    public int getOsdY() {
        return osdY;
    }

    public void setOsdY(int osdY) {
        this.osdY = osdY;
    }

    public int getStrSize() {
        return strSize;
    }

    public void setStrSize(int strSize) {
        this.strSize = strSize;
    }
}
