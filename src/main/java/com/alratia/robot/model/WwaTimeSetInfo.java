package com.alratia.robot.model;

/**
 * Time and title settings that WwaPtzHelper.setTimeAndTitle writes into one command: show flags
 * for time, text and zoom, the time format, the two title texts and the places of time, title
 * and zoom.
 */
public class WwaTimeSetInfo {
    private int isShowTime;
    private int timeModel;
    private int isShowText;
    private int isShowZoom;
    private String textBytes1;
    private String textBytes2;
    private int timePlace;
    private int text1Place;
    private int zoomPlace;

    public WwaTimeSetInfo(int isShowTime, int timeModel, int isShowText, int isShowZoom, String textBytes1, String textBytes2, int timePlace, int text1Place, int zoomPlace) {
        this.isShowTime = isShowTime;
        this.timeModel = timeModel;
        this.isShowText = isShowText;
        this.isShowZoom = isShowZoom;
        this.textBytes1 = textBytes1;
        this.textBytes2 = textBytes2;
        this.timePlace = timePlace;
        this.text1Place = text1Place;
        this.zoomPlace = zoomPlace;
    }

    public int getIsShowTime() {
        return isShowTime;
    }

    public int getTimeModel() {
        return timeModel;
    }

    public int getIsShowText() {
        return isShowText;
    }

    public int getIsShowZoom() {
        return isShowZoom;
    }

    public String getTextBytes1() {
        return textBytes1;
    }

    public String getTextBytes2() {
        return textBytes2;
    }

    public int getTimePlace() {
        return timePlace;
    }

    public int getText1Place() {
        return text1Place;
    }

    public int getZoomPlace() {
        return zoomPlace;
    }
}
