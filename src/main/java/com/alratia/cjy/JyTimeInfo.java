package com.alratia.cjy;

/**
 * Device clock returned by JySDK.getDevTime; the native side fills the fields by name.
 */
public class JyTimeInfo {
    private int year;
    private int mon;
    private int day;
    private int hour;
    private int min;
    private int sec;

    public int getYear() {
        return year;
    }

    public int getMon() {
        return mon;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMin() {
        return min;
    }

    public int getSec() {
        return sec;
    }
}
