package com.alratia.robot.model;

/**
 * Identity of the connected device, held in AppEngin.DEV_INFO. DevUploadFileUtil stores it as
 * Gson JSON, so the field names are the JSON keys.
 */
public class DevInfo {
    private String cno;
    private String ctype;
    private String gps;
    private String time;

    public String getCno() {
        return cno;
    }

    public String getCtype() {
        return ctype;
    }

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
