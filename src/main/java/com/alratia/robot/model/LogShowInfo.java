package com.alratia.robot.model;

/**
 * One row of LogShowAdapter: time, operation and an optional status.
 */
public class LogShowInfo {
    private String time;
    private String operate;
    private String status;

    public String getTime() {
        return time;
    }

    public String getOperate() {
        return operate;
    }

    public String getStatus() {
        return status;
    }
}
